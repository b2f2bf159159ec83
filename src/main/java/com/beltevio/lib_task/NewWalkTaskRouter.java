package com.beltevio.lib_task;

import com.ralrobex.lib_common.rxbus.RxBus;

/**
 * Switches the home screen to the walk tab ("new_walk"); MainActivity handles the event.
 */
class NewWalkTaskRouter implements ITaskRouter {

    @Override
    public void finish(String page) {
        // Subscribers listen on the tag "to_new_walk", and page goes along as the payload.
        RxBus.getDefault().post("to_new_walk", page);
    }
}
