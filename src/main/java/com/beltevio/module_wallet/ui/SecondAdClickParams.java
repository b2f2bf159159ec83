package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.WalletIndexBean;

import java.util.HashMap;

/**
 * 第二运营位上报参数
 */
class SecondAdClickParams extends HashMap<String, String> {

    final WalletFragment2 fragment;
    final WalletIndexBean bean;

    SecondAdClickParams(WalletFragment2 fragment, WalletIndexBean bean) {
        super();
        this.fragment = fragment;
        this.bean = bean;

        put("path", fragment.getPath());
        put("slot_id", "Operations");
        // Needs two or more entries in activeAdList; no "action" key, as this one is sent on a tap.
        put("link", bean.activeAdList.get(1).url);
        put("Operationsid", bean.activeAdList.get(1).adId);
        put("position", "第二");
    }

}
