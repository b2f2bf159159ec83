package com.ralrobex.lib_base.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the requests started for it; detaching clears the view and disposes
 * every request still running.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    /**
     * Null before attach and after detach; callbacks must check it first.
     */
    protected V view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView(V view) {
        this.view = null;
        // clear, not dispose, so requests can be added again after a later attach.
        disposables.clear();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
