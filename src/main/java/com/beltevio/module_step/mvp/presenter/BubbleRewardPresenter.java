/*
 * Sends the claim for one bubble by id, registers the subscription through addDisposable, and
 * hands the server's result or error to the attached view.
 */
package com.beltevio.module_step.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.BubbleRewardContract;

import java.util.HashMap;

/**
 * Claims a cash bubble.
 */
public class BubbleRewardPresenter extends BasePresenterImpl<BubbleRewardContract.View> implements BubbleRewardContract.Presenter {

    @Override
    public void bubbleReport(String bubbleId) {
        // bubbleId goes into a one-entry map that is passed through ApiHelper.getText.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().bubbleReport(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("bubbleId", bubbleId);
                }})),
                bean -> {
                    // The view is read once into a local and checked, so a result arriving while
                    // no view is attached is dropped.
                    BubbleRewardContract.View view = this.view;
                    if (view != null) {
                        view.onReportSuccess(bean);
                    }
                },
                throwable -> {
                    BubbleRewardContract.View view = this.view;
                    if (view != null) {
                        view.onReportError(throwable);
                    }
                }));
    }
}
