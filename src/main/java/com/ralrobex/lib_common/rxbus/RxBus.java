package com.ralrobex.lib_common.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus. Subscribers see only events posted after they subscribe, on the
 * posting thread unless they choose a scheduler.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    /**
     * toSerialized lets several threads post at once; a plain PublishSubject needs its onNext
     * calls serialized.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /**
     * Every post is an RxEvent, so only toObservable with RxEvent or a supertype receives
     * anything.
     */
    public void post(String what, Object body) {
        bus.onNext(new RxEvent(what, body));
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
