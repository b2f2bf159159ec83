/*
 * Reports events through a routed service: click maps, optionally paired with a page-view map, and
 * page views by path and rurl.
 */
package com.provider.lib_provider.report;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * Event reporting, reached at RouterPaths.REPORT_SERVICE.
 */
public interface ReportServiceProvider extends IProvider {

    void reportClick(Map<String, String> clickMap);

    void reportClick(Map<String, String> clickMap, Map<String, String> pvMap);

    void pvReport(String path, String rurl);
}
