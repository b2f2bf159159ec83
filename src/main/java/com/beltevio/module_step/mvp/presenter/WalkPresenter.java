/*
 * Sends the walk tab's six requests and routes each answer to the view method that matches it.
 * Each method builds its call with ApiHelper.getRequest(), subscribes through
 * ApiHelper.toSubscribe and registers the subscription with addDisposable. Two of the calls carry
 * a step count as their only body field, under the key "walk". Every callback copies the view
 * field into a local and returns quietly when it is null, so a late answer after detach changes
 * nothing.
 */
package com.beltevio.module_step.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.WalkContract;

import java.util.HashMap;

/**
 * Walk tab requests. Results reach the view only while it is attached.
 */
public class WalkPresenter extends BasePresenterImpl<WalkContract.View> implements WalkContract.Presenter {

    @Override
    public void loadWalk() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().loadWalk(),
                data -> {
                    // The local copy keeps the null check and the call on one reference, even if
                    // the view field changes in between.
                    WalkContract.View view = this.view;
                    if (view != null) {
                        view.onLoadWalk(data);
                    }
                },
                throwable -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        view.onLoadWalkError(throwable);
                    }
                }));
    }

    @Override
    public void loadWalletIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walletIndex(),
                data -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        view.onWalletIndex(data);
                    }
                },
                throwable -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        view.onWalletIndexError(throwable);
                    }
                }));
    }

    @Override
    public void loadWithdrawProgress() {
        // Only the server's progress is passed on; nothing is cached here, so each call makes a
        // new request.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailyWithdrawGetProgress(),
                data -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        view.onWithdrawProgress(data);
                    }
                },
                throwable -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        view.onWithdrawProgressError(throwable);
                    }
                }));
    }

    @Override
    public void bubbleToSpeed() {
        // The callback gets the raw response bean, not unpacked data, and passes it to the view
        // unchanged.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().bubbleToSpeed(),
                baseBean -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        view.onBubbleSpeedSuccess(baseBean);
                    }
                },
                throwable -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        view.onBubbleSpeedError(throwable);
                    }
                }));
    }

    @Override
    public void stepExchange(int index, int walkStepNum) {
        // The steps to exchange are the only field of the request body; index stays on this side
        // and is handed back to the view with the result.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().stepCntBubble(ApiHelper.getText(new HashMap<String, Object>() {{
                    // The map holds one entry, "walk" mapped to walkStepNum; ApiHelper.getText
                    // turns it into the request body.
                    put("walk", walkStepNum);
                }})),
                data -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        // Both index and walkStepNum come back with the data, so the view can
                        // apply the result to the item the request was made for without storing
                        // them itself.
                        view.onStepExchange(index, walkStepNum, data);
                    }
                },
                throwable -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        // The error path returns the index but not the step count, so the view
                        // must find the failed item by index alone.
                        view.onStepExchangeError(index, throwable);
                    }
                }));
    }

    @Override
    public void stepReport(int steps) {
        // The body has the same single "walk" key as stepExchange, but it goes to walkRecord,
        // which reports the total steps instead of exchanging them.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walkRecord(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("walk", steps);
                }})),
                data -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        view.onStepReportSuccess(data);
                    }
                },
                throwable -> {
                    WalkContract.View view = this.view;
                    if (view != null) {
                        view.onStepReportError(throwable);
                    }
                }));
    }
}
