package com.beltevio.lib_step;

/**
 * 传感器方法回调
 *
 */
class SensorCallback implements StepCounter.StepListener {

    final StepService service;

    SensorCallback(StepService service) {
        this.service = service;
    }

    @Override
    public void onReady() {
        service.registerStepSensor();
    }

    @Override
    public void onStepsUpdated(int step, int offset) {
        service.notifyStepChanged(step);

        //保存数据
        service.steps[0] = step;
        service.steps[1] = offset;
    }
}
