package com.ralrobex.beltevio_api.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Entry point for image loads; returns the GlideRequests that Glide builds for the given host,
 * so the request follows that host's lifecycle.
 */
public final class GlideApp {

    /**
     * The private constructor leaves the static with methods as the only way in.
     */
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds only while Glide's request manager is a GlideRequests. Any other manager
        // makes it throw ClassCastException.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // A view ties the load to the fragment or activity that holds it.
        return (GlideRequests) Glide.with(view);
    }
}
