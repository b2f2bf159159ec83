/*
 * Build constants for the calendar reminder library: release build with debug off, plus its
 * application id, flavor and version. They are compile-time constants, so code that reads them
 * keeps the old values until it is recompiled.
 */
package com.dalsanex.lib_calendar_reminder;

public final class ReminderBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalsanex.lib_calendar_reminder";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qmlzl";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
