package com.provider.lib_provider.step;

import android.content.Context;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/**
 * Step counting service, reached at RouterPaths.STEP_PROVIDER.
 */
public interface IStepProvider extends IProvider {

    /**
     * list is the lock-screen list handed to the service; it may be null.
     */
    void startStepService(Context context, ArrayList<Parcelable> list);
}
