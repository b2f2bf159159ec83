package com.weltetro.module_turntable.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.round.RoundInfo;
import com.ralrobex.beltevio_api.bean.round.RoundStep;

/**
 * Turntable tab: the day's spins and milestone boxes, a spin, doubling a coin award and claiming a
 * milestone box. Every failure goes to loadDataError.
 */
public interface TurntableContract {

    interface TurntableView extends BaseView {

        void showRoundInfo(RoundInfo roundInfo);

        void showRoundStep(RoundStep roundStep);

        void showDoublingResult(RoundStep roundStep);

        void showBoxAward(RoundStep roundStep);

        /**
         * Receives the message of any failed call. Throwable.getMessage may be null, so
         * implementations must accept null.
         */
        void loadDataError(String error);
    }

    interface TurntablePresenter extends BasePresenter<TurntableView> {

        void loadRoundInfo();

        void startRound();

        /**
         * doublingId names the spin award to double; the answer arrives through
         * showDoublingResult, not showRoundStep.
         */
        void doubleAward(String doublingId);

        /**
         * Claims milestone box stage (1 to 3).
         */
        void getCumulative(int stage);
    }
}
