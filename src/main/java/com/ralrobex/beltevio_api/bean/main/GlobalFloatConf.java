package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Floating buoy config: the flow ad scene of its dialog and the reward video scene.
 */
public class GlobalFloatConf extends BaseBean {
    /**
     * Both scene ids are strings and stay null when absent.
     */
    public String sceneId;
    public String sceneIdFloatAlert;
}
