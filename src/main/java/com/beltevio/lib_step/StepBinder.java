package com.beltevio.lib_step;

import android.os.RemoteException;

/**
 * Binder 对象，被 StepService 的 binder 对象的类型
 */
class StepBinder extends IStepService.Stub {

    final StepService service;

    StepBinder(StepService service) {
        this.service = service;
    }

    @Override
    public int[] getSteps() throws RemoteException {
        return service.steps;
    }

    @Override
    public void updateSteps(int step) throws RemoteException {
        service.stepCounter.addSteps(step);
    }

}
