package com.ralrobex.beltevio_api.bean.task;

import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * Welfare entries of the walk tab: operating games, recommended activities (dailyTask) and
 * limited-time tasks (tmpActive); each entry is an image with a link.
 */
public class WelfareBean extends BaseBean {
    public List<AdInfo> gameList;
    public List<AdInfo> dailyTask;
    public List<AdInfo> tmpActive;
}
