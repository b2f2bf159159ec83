/*
 * Bridges RxBus events to a fragment by unpacking each RxEvent into its what and body fields
 * before the fragment's handler sees them.
 */
package com.ralrobex.lib_base.base;

import com.ralrobex.lib_common.rxbus.RxEvent;

import io.reactivex.functions.Consumer;

/**
 * Hands each RxBus event to the fragment's onCustomEvent.
 */
class RxEventConsumer implements Consumer<RxEvent> {
    final BaseFragment fragment;

    RxEventConsumer(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(RxEvent rxEvent) {
        fragment.onCustomEvent(rxEvent.what, rxEvent.body);
    }
}
