/*
 * Declares the report plugin contract: click reports built from string maps, optionally with a
 * page-view map, plus page-view reports by ad id and source.
 */
package com.dalsanex.common.plugin;

import java.util.Map;

public interface IReportUtil {

    void reportClick(Map<String, String> clickMap);

    void reportClick(Map<String, String> clickMap, Map<String, String> pvMap);

    void pvReport(String adid, String source);

}
