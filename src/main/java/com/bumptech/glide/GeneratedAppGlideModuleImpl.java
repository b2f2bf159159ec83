package com.bumptech.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.ralrobex.beltevio_api.glide.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of Glide's annotation processor (not run, it would write a second
 * GlideRequests): Glide finds this class by name and builds every RequestManager as the app's
 * GlideRequests, which GlideApp.with returns.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * Glide creates this class by reflection, so it needs a public no-argument constructor.
     */
    public GeneratedAppGlideModuleImpl() {
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No manifest-declared modules are excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // GlideRequests' constructor takes the same four arguments as the factory method.
        return GlideRequests::new;
    }
}
