/*
 * Runs each of the four turntable requests through ApiHelper.toSubscribe and registers the result
 * with addDisposable, so it is tracked with the presenter's other requests. Success goes to one
 * view method per request, and every failure goes to the shared onError. Each callback checks view
 * first, because an answer can arrive after the view has detached.
 */
package com.weltetro.module_turntable.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.weltetro.module_turntable.contract.TurntableContract;

/**
 * Each answer goes to the matching view method and each failure to loadDataError, which also
 * re-enables the spin button; a late answer after detach is dropped.
 */
public class TurntablePresenterImpl extends BasePresenterImpl<TurntableContract.TurntableView> implements TurntableContract.TurntablePresenter {

    @Override
    public void loadRoundInfo() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().roundInfo()
                , roundInfo -> {
                    if (view != null)
                        view.showRoundInfo(roundInfo);
                }
                , this::onError));
    }

    @Override
    public void startRound() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().roundStep()
                , roundStep -> {
                    if (view != null)
                        view.showRoundStep(roundStep);
                }
                , this::onError));
    }

    @Override
    public void doubleAward(String doublingId) {
        // The doublingId is put into a DoubleAwardParams map, whose only entry is doublingId.
        // ApiHelper.getText then turns that map into the request body.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().roundStepDouble(ApiHelper.getText(new DoubleAwardParams(this, doublingId)))
                , roundStep -> {
                    if (view != null)
                        view.showDoublingResult(roundStep);
                }
                , this::onError));
    }

    @Override
    public void getCumulative(int stage) {
        // Builds the body the same way as doubleAward, with the single entry stage. No range check
        // happens here, so any int the caller passes is sent.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().roundStepAll(ApiHelper.getText(new CumulativeParams(this, stage)))
                , roundStep -> {
                    if (view != null)
                        view.showBoxAward(roundStep);
                }
                , this::onError));
    }

    /**
     * One handler serves all four requests, so the view cannot tell which call failed. getMessage
     * can be null for a throwable built without a message.
     */
    private void onError(Throwable throwable) {
        if (view != null)
            view.loadDataError(throwable.getMessage());
    }
}
