package com.beltevio.module_step;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltevio.lib_step.IStepService;

/**
 * Hands the bound StepService's binder to the walk fragment, reporting today's steps, and takes it
 * back on disconnect.
 */
class StepServiceConnection implements ServiceConnection {

    final WalkFragment2 fragment;

    StepServiceConnection(WalkFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // For a null binder asInterface returns null, and nothing is reported.
        fragment.stepServiceBinder = IStepService.Stub.asInterface(service);
        if (fragment.stepServiceBinder == null) {
            return;
        }
        fragment.reportSteps();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The binder is cleared when the service dies, so users must null-check it before each
        // call.
        fragment.stepServiceBinder = null;
    }
}
