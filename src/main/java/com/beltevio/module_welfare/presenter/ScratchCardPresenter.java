/*
 * Sends the two card requests for the scratch page. scratch posts the card id and passes the
 * revealed card, or the error message, to the view. lookAd posts the card and scene ids and only
 * logs the outcome, so a failed video report never reaches the view.
 */
package com.beltevio.module_welfare.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_welfare.contract.ScratchCardContract;

import java.util.HashMap;

public class ScratchCardPresenter extends BasePresenterImpl<ScratchCardContract.View> implements ScratchCardContract.Presenter {

    @Override
    public void scratch(String cardId) {
        // The body is an anonymous HashMap subclass that fills itself in its initializer,
        // capturing cardId.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().appCard(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("cardId", cardId);
                }})),
                appCardBean -> {
                    if (view != null) {
                        view.showCard(appCardBean);
                    }
                },
                throwable -> {
                    if (view != null) {
                        view.showCardError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void lookAd(String cardId, String sceneId) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().lookAd(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("cardId", cardId);
                    put("sceneId", sceneId);
                }})),
                baseBean -> Logger.log("card ad reported " + cardId),
                throwable -> Logger.log("card ad report error " + throwable.getMessage())));
    }
}
