/*
 * Tap report map for the third entry of activeAdList, with its url and adId, position "第三" and
 * slot_id "Operations"; no action key is added.
 */
package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.WalletIndexBean;

import java.util.HashMap;

class ThirdAdClickParams extends HashMap<String, String> {
    final WalletFragment2 fragment;
    final WalletIndexBean bean;

    ThirdAdClickParams(WalletFragment2 fragment, WalletIndexBean walletIndexBean) {
        super();
        this.fragment = fragment;
        this.bean = walletIndexBean;
        put("path", fragment.getPath());
        put("slot_id", "Operations");
        // Index 2 needs at least three ads in the list, or get throws.
        put("link", walletIndexBean.activeAdList.get(2).url);
        put("Operationsid", walletIndexBean.activeAdList.get(2).adId);
        put("position", "第三");
    }
}
