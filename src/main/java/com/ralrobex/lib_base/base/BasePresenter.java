package com.ralrobex.lib_base.base;

/**
 * Presenter side of the MVP contracts. The base activity and fragment attach the view when they
 * create their presenters and detach it when they are torn down.
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    /**
     * The base implementation drops its view reference whatever view is passed.
     */
    void detachView(V view);
}
