/*
 * Holds fixed build constants for module_main: non-debug release build, flavor qmlzl, version code
 * 1, name 1.0.
 */
package com.ralrobex.module_main;

public final class ModuleMainBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralrobex.module_main";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qmlzl";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
