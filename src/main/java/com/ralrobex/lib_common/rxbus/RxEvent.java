package com.ralrobex.lib_common.rxbus;

/**
 * One bus event: its name and an optional body.
 */
public class RxEvent {
    public final String what;
    /**
     * The body can be null when the event carries no payload.
     */
    public final Object body;

    public RxEvent(String what, Object body) {
        this.what = what;
        this.body = body;
    }
}
