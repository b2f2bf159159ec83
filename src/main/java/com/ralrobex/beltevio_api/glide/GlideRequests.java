/*
 * Gives Glide's RequestManager a typed face: each load, as and download method here calls the
 * inherited one and casts its result to GlideRequest, and the two default-option setters return
 * this object so calls can chain. The casts hold because the inherited builders are created
 * through as(Class), which is overridden here to build a GlideRequest. setRequestOptions makes
 * sure the stored options are always GlideRequestOptions.
 */
package com.ralrobex.beltevio_api.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    /**
     * Arguments go unchanged to RequestManager, which keeps glide and context as the fields that
     * as(Class) reads below.
     */
    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that already are GlideRequestOptions are stored as given. Any other
        // RequestOptions are first applied onto a new GlideRequestOptions, so a plain
        // RequestOptions is never stored.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }


    /**
     * Forwards the options to RequestManager, then returns this rather than the base type so calls
     * can keep chaining on GlideRequests.
     */
    @Override
    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    /**
     * Stays deprecated like the inherited overload; a URL model still yields a Drawable request.
     */
    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>)super.downloadOnly();
    }

    /**
     * Yields a File request for any model, since the parameter is a plain Object.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The one place a GlideRequest is constructed. It passes this manager as the request's
        // owner, and resourceClass fixes the type the request decodes into.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Same as applyDefaultRequestOptions(): forwards, then returns this for chaining.
     */
    @Override
    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        super.setDefaultRequestOptions(requestOptions);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer integer) {
        return (GlideRequest<Drawable>) super.load(integer);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }


    /**
     * Catch-all for models that match no more specific load overload; the result is still a
     * Drawable request.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

}
