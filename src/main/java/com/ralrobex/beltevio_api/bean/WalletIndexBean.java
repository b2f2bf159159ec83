package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * Wallet tab payload: up to three operations banners, the user's balance, the inline ad scene
 * and the reward video shown on every alertDisplayNum-th visit.
 */
public class WalletIndexBean extends BaseBean {
    /**
     * activeAdList may be null when absent.
     */
    public List<AdInfo> activeAdList;
    public UserBean user;
    public String sceneId;
    public String sceneIdAlert;
    /**
     * With a value of 3, the video plays on visits 3, 6 and 9. When unset, this is 0.
     */
    public int alertDisplayNum;
}
