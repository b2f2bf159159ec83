package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.AppCardBean;

/**
 * The scratch page: scratching a card reveals its award; the reward video watched for it is
 * reported with the card id.
 */
public interface ScratchCardContract {

    interface View extends BaseView {
        /**
         * Receives the server's bean for the scratched card.
         */
        void showCard(AppCardBean appCardBean);

        /**
         * Receives only the throwable's message, which can be null.
         */
        void showCardError(String message);
    }

    /**
     * lookAd's outcome is only logged and never reaches the View.
     */
    interface Presenter extends BasePresenter<ScratchCardContract.View> {
        /**
         * 刮卡
         */
        void scratch(String cardId);

        /**
         * 奖励视频汇报
         */
        void lookAd(String cardId, String sceneId);
    }
}
