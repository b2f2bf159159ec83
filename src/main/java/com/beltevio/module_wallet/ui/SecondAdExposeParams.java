/*
 * Exposure report map for the second entry of activeAdList: its url and adId, position "第二",
 * slot_id "Operations" and action "100".
 */
package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.WalletIndexBean;

import java.util.HashMap;

/**
 * 第二运营位上报参数
 */
class SecondAdExposeParams extends HashMap<String, String> {

    final WalletFragment2 fragment;
    final WalletIndexBean bean;

    SecondAdExposeParams(WalletFragment2 fragment, WalletIndexBean bean) {
        super();
        this.fragment = fragment;
        this.bean = bean;

        put("path", fragment.getPath());
        put("slot_id", "Operations");
        // get(1) throws IndexOutOfBoundsException unless activeAdList holds at least two entries.
        put("link", bean.activeAdList.get(1).url);
        put("Operationsid", bean.activeAdList.get(1).adId);
        put("position", "第二");
        put("action", "100");
    }

}
