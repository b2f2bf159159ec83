package com.weltetro.module_turntable;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.weltetro.module_turntable";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qmlzl";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
