/*
 * Build constants for the common ad library: release build with debug off, plus its application
 * id, flavor and version. They are inlined wherever they are used.
 */
package com.dalsanex.lib_common_ad;

public final class CommonAdBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dalsanex.lib_common_ad";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "qmlzl";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
