/*
 * Builds the report map for the wallet's third operations slot: the fragment's path, a fixed slot
 * id, and the url and id of activeAdList entry 2, with action 100. The list needs at least three
 * entries.
 */
package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.WalletIndexBean;

import java.util.HashMap;

/**
 * 第三运营位上报参数
 */
class ThirdAdExposeParams extends HashMap<String, String> {

    final WalletFragment2 fragment;
    final WalletIndexBean bean;

    ThirdAdExposeParams(WalletFragment2 fragment, WalletIndexBean bean) {
        super();
        this.fragment = fragment;
        this.bean = bean;

        put("path", fragment.getPath());
        put("slot_id", "Operations");
        put("link", bean.activeAdList.get(2).url);
        put("Operationsid", bean.activeAdList.get(2).adId);
        put("position", "第三");
        put("action", "100");
    }

}
