package com.beltevio.lib_step;

import com.ralrobex.lib_base.base.ActivityStack;
import com.beltevio.lib_step.util.Logger;
import com.beltevio.lib_step.util.StepStorage;

import java.util.Random;

class StepUpdateAction implements io.reactivex.functions.Consumer<Long> {

    final StepCounter owner;
    final Random random;

    StepUpdateAction(StepCounter owner, Random random) {
        this.owner = owner;
        this.random = random;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (ActivityStack.getInstance().getAppState() == 3) {
            Logger.log(" ==== 15秒钟更新步数 不需要更新" + aLong);
            return;
        }
        // 每15秒钟增加步数 7到10步
        int addSteps = random.nextInt(4) + 7;
        owner.steps += addSteps;
        Logger.log(" ==== 15秒钟更新步数" + aLong + "  " + addSteps + " " + owner.steps);
        StepStorage.saveSteps(owner.context, owner.steps);
        if (owner.listener != null) {
            owner.listener.onStepsUpdated(owner.steps, 0);
        }
    }

}
