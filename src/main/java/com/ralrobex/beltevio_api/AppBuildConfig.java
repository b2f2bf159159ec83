/*
 * Build-time constants for a release build: debug off, a fixed application id, a channel tag and
 * version one.
 */
package com.ralrobex.beltevio_api;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralrobex.beltevio_api";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "qmlzl";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
