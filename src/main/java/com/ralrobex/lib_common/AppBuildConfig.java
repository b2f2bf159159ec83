/*
 * Fixed build metadata as compile-time constants: a release build type, debugging off, the package
 * name, the version name and code, and a channel tag.
 */
package com.ralrobex.lib_common;

public final class AppBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.ralrobex.lib_common";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String CHANNEL = "qmlzl";
}
