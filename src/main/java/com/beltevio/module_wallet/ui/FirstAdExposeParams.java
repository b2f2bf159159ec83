package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.WalletIndexBean;

import java.util.HashMap;

/**
 * 第一运营位上报参数
 */
class FirstAdExposeParams extends HashMap<String, String> {

    final WalletFragment2 fragment;
    final WalletIndexBean bean;

    FirstAdExposeParams(WalletFragment2 fragment, WalletIndexBean bean) {
        super();
        this.fragment = fragment;
        this.bean = bean;

        put("path", fragment.getPath());
        put("slot_id", "Operations");
        // Only index 0 is read, so activeAdList must hold at least one entry or this throws.
        put("link", bean.activeAdList.get(0).url);
        put("Operationsid", bean.activeAdList.get(0).adId);
        put("position", "第一");
        // The "action" value 100 marks this as the exposure sent when the banner is bound; the map
        // sent on a tap leaves it out.
        put("action", "100");
    }

}
