/*
 * Routed provider that other modules look up by the path "/step/step_provider" to start
 * StepService. The service starts only when PreferenceFlags reports walking enabled and the global
 * flag checked second is off. An optional list of parcelables is handed to the service as an
 * extra.
 */
package com.beltevio.module_step.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.util.Logger;
import com.provider.lib_provider.step.IStepProvider;
import com.beltevio.lib_step.StepService;

import java.util.ArrayList;

@Route(path = "/step/step_provider")
public class StepProviderImpl implements IStepProvider {
    @Override
    public void startStepService(@NonNull Context context, @Nullable ArrayList<Parcelable> list) {
        // The walk flag is logged before the check, so it appears in the log even when the service
        // is not started.
        Logger.log(" ----- step service show notification " + PreferenceFlags.hasWalk());
        if (PreferenceFlags.hasWalk() && !PreferenceFlags.isReviewGlobal()) {
            Intent intent = new Intent(context, StepService.class);
            // A null list leaves out the "lockScreenList" extra entirely rather than storing null.
            if (list != null) {
                intent.putExtra("lockScreenList", list);
            }
            // On API 26 and later ContextCompat starts this as a foreground service, so
            // StepService must call startForeground soon after it starts.
            ContextCompat.startForegroundService(context, intent);
        }
    }

    @Override
    public void init(Context context) {

    }
}
