package com.ralrobex.lib_common.config;

/**
 * TopOn app id; empty until assigned.
 */
public class TopOnConfig {
    /**
     * It starts as "" rather than null, so callers can test it with isEmpty without a null check.
     */
    public static String appId = "";
}
