package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.step.StepCntBubbleBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

/**
 * Walk tab: page data, wallet, withdraw progress, bubble speed-up and step exchange.
 */
public interface WalkContract {

    interface View extends BaseView {

        void onLoadWalk(LoadWalkBean data);

        void onLoadWalkError(Throwable e);

        void onWalletIndex(WalletIndexBean data);

        void onWalletIndexError(Throwable e);

        void onWithdrawProgress(WithdrawProgressBean data);

        void onWithdrawProgressError(Throwable e);

        void onBubbleSpeedSuccess(BaseBean baseBean);

        void onBubbleSpeedError(Throwable e);

        /**
         * index and walkStepNum are the ones passed to stepExchange.
         */
        void onStepExchange(int index, int walkStepNum, StepCntBubbleBean bubbleInfo);

        /**
         * index tells which bubble slot the failed exchange was for.
         */
        void onStepExchangeError(int index, Throwable e);

        /**
         * index is the bubble slot the report was for.
         */
        void onBubbleReport(int index, BubbleReportBean bubbleInfo);

        /**
         * index tells which bubble slot the failed report was for.
         */
        void onBubbleReportError(int index, Throwable e);

        void onStepReportSuccess(BaseBean baseBean);

        void onStepReportError(Throwable e);
    }

    interface Presenter extends BasePresenter<WalkContract.View> {

        /**
         * The answer arrives in onLoadWalk or in onLoadWalkError.
         */
        void loadWalk();

        void loadWalletIndex();

        void loadWithdrawProgress();

        /**
         * Speeds up the bubble countdown after the speed-up video.
         */
        void bubbleToSpeed();

        /**
         * Exchanges the walk bubble at view slot index, worth walkStepNum steps.
         */
        void stepExchange(int index, int walkStepNum);

        /**
         * Reports today's step count, which the server offers in the walk bubble.
         */
        void stepReport(int steps);
    }
}
