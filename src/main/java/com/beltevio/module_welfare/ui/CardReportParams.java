/*
 * Builds the fixed key-value map that WelfareCardAdapter sends to the report service each time an
 * ad card is attached. The card's item id, link and order number fill the variable entries.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.lib_common.util.TextFormatUtil;
import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

class CardReportParams extends HashMap<String, String> {

    final WelfareCardAdapter adapter;
    final AppIndexBean.CardInfo card;

    CardReportParams(WelfareCardAdapter adapter, AppIndexBean.CardInfo card) {
        this.adapter = adapter;
        this.card = card;

        // path = index
        // slot_id=Operations
        // Operationsid=id
        // link=跳转地址
        // position=第几个卡片
        // action=100
        put("path", "index");
        put("slot_id", "Operations");
        put("Operationsid", card.itemId);
        put("link", card.url);
        // orderNum goes through nullToEmpty, while itemId and url are stored exactly as the card
        // holds them.
        put("position", TextFormatUtil.nullToEmpty(card.orderNum));
        put("action", "100");
    }
}
