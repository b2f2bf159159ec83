/*
 * Holds one process-wide implementation each of the ad, report and system plugin interfaces in
 * static fields. Each getter returns null until the matching setter has been called, and a later
 * setter call replaces the earlier implementation for every caller.
 */
package com.dalsanex.common.plugin;

public class CommonUtils {

    private static IAdUtil adUtilImpl;

    private static ISystemUtil systemUtilImpl;

    private static IReportUtil reportUtilImpl;

    public static IAdUtil getAdUtil(){
        return adUtilImpl;
    }

    public static IReportUtil getReportUtil(){
        return reportUtilImpl;
    }

    public static ISystemUtil getSystemUtil(){
        return systemUtilImpl;
    }

    public static void setAdUtilImpl(IAdUtil impl){
        adUtilImpl = impl;
    }

    public static void setReportUtilImpl(IReportUtil impl){
        reportUtilImpl = impl;
    }

    public static void setSystemUtilImpl(ISystemUtil impl){
        systemUtilImpl = impl;
    }

}
