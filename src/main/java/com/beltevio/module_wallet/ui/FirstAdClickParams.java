package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.WalletIndexBean;

import java.util.HashMap;

/**
 * 第一运营位上报参数
 */
class FirstAdClickParams extends HashMap<String, String> {

    final WalletFragment2 fragment;
    final WalletIndexBean bean;

    FirstAdClickParams(WalletFragment2 fragment, WalletIndexBean bean) {
        super();
        this.fragment = fragment;
        this.bean = bean;

        put("path", fragment.getPath());
        put("slot_id", "Operations");
        // Needs at least one entry in activeAdList; unlike the expose map, no "action" key is put.
        put("link", bean.activeAdList.get(0).url);
        put("Operationsid", bean.activeAdList.get(0).adId);
        put("position", "第一");
    }

}
