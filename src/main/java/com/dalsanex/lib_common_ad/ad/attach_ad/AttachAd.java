/*
 * Shows a native ad inside a caller-supplied container. showAd posts an AttachAdLoader to the
 * container so the loading work runs from the container's message queue rather than inside the
 * call. The loader and its listeners read and write this holder's shared state: the current
 * NativeAd, the one-shot loadGate, and the delay fields. AttachAdRenderer inflates the template
 * layout once, fills it from a CustomNativeAd, and collects the views that prepare() makes
 * clickable; express ads skip the template and show the SDK's media view in its place.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.dalsanex.lib_common_ad.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 支持随机延迟
 */
public class AttachAd extends AbstractAdHolder {
    /**
     * 广告对象
     */
    NativeAd nativeAd;
    /**
     * Starts true; showLoadedAd flips it to false with compareAndSet, so only the first call
     * renders and every later call returns early.
     */
    final AtomicBoolean loadGate = new AtomicBoolean(true);

    /**
     * 延时器标志
     */
    boolean delayEnabled;
    /**
     * Set to true by the loader when a random delay is chosen for a preloaded ad.
     */
    boolean delayShown;
    /**
     * Stays 0 unless a delay is chosen, then 800 to 1199 ms; showLoadedAd passes it to postDelayed
     * before the ad view is attached.
     */
    long delayMillis;

    /**
     * enableDelay only asks for a delay; the loader applies it only when a preloaded ad is ready
     * at run time, not when a fresh request is made.
     */
    public AttachAd(boolean enableDelay, AdGroupBean.AdConfig config) {
        super(config);
        this.delayEnabled = enableDelay;
    }

    @Override
    public void showAd(Activity activity, final ViewGroup container) {
        // Posting instead of running at once lets the container be laid out first, so its width is
        // often known; the loader falls back to a screen-based estimate when it is still zero.
        container.post(new AttachAdLoader(this, container, activity));
    }

    /**
     * Renders one ad into a reused template view and records which views should react to clicks;
     * setCloseClickListener must be called before renderAdView, which reads the listener.
     */
    public static class AttachAdRenderer implements ATNativeAdRenderer<CustomNativeAd> {
        private final Context context;
        private final int layoutRes;
        private View.OnClickListener closeClickListener;
        private final List<View> clickableViews = new ArrayList<>();
        /**
         * Inflated on the first createView call and returned again by later calls for this
         * renderer.
         */
        View inflatedView;
        int viewType;
        private ImageView closeButton;

        public AttachAdRenderer(Context context, int layoutRes) {
            this.context = context;
            this.layoutRes = layoutRes;
        }

        @Override
        public View createView(Context context, int viewType) {
            if (inflatedView == null) {
                inflatedView = LayoutInflater.from(context).inflate(layoutRes, null);
            }
            this.viewType = viewType;
            // 需要解除 parent
            if (inflatedView.getParent() != null) {
                ((ViewGroup) inflatedView.getParent()).removeView(inflatedView);
            }
            return inflatedView;
        }

        public List<View> getClickableViews() {
            return clickableViews;
        }

        @Override
        public void renderAdView(View view, CustomNativeAd nativeAd) {
            // Cleared first so rendering the same renderer again does not add duplicate entries to
            // the list handed to prepare().
            clickableViews.clear();
            ImageView iconImg = view.findViewById(R.id.iv_icon);
            TextView title = view.findViewById(R.id.tv_title);
            ImageView mainImg = view.findViewById(R.id.iv_img);
            TextView desc = view.findViewById(R.id.tv_desc);
            TextView callBtn = view.findViewById(R.id.tv_button);
            CardView gdtAdContainer = view.findViewById(R.id.cv_gdt_ad_container);
            closeButton = view.findViewById(R.id.iv_close);
            ImageView adLogoView = view.findViewById(R.id.iv_ad_logo);
            // The media view is sized from the card's current width; it can be null when the ad
            // has only a static image.
            View mediaView = nativeAd.getAdMediaView(gdtAdContainer, gdtAdContainer.getWidth());
            if (mediaView != null) {
                // A view can have only one parent, so the media view is detached before the
                // addView calls below, which would otherwise throw IllegalStateException.
                if (mediaView.getParent() != null) {
                    ((ViewGroup)mediaView.getParent()).removeView(mediaView);
                }
            }
            // For an express ad the template's children are all replaced by the media view at full
            // width, and no close listener or clickable views are set, so the list stays empty.
            if (nativeAd.isNativeExpress()) {
                ViewGroup group = (ViewGroup)view;
                group.removeAllViews();
                group.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // 这里提前返回了
                return;
            }
            if (closeButton != null) {
                closeButton.setOnClickListener(closeClickListener);
            }
            // 设置标题等内容
            GlideApp.with(iconImg).load(nativeAd.getIconImageUrl())
                    .into(iconImg);
            title.setText(nativeAd.getTitle());
            desc.setText(nativeAd.getDescriptionText());
            // A bitmap logo from the ad is preferred; only when it is null is the ad-choice icon
            // loaded from its URL.
            if (nativeAd.getAdLogo() != null) {
                adLogoView.setImageBitmap(nativeAd.getAdLogo());
            } else {
                GlideApp.with(adLogoView).load(nativeAd.getAdChoiceIconUrl())
                        .into(adLogoView);
            }
            Logger.log(" ==== TopOn 信息流 信息 ");
            Logger.log(" ==== TopOn 信息流 信息 mediaView " + (mediaView == null));
            Logger.log(" ==== TopOn 信息流 信息 title " + nativeAd.getTitle());
            Logger.log(" ==== TopOn 信息流 信息 getIconImageUrl " + nativeAd.getIconImageUrl());
            Logger.log(" ==== TopOn 信息流 信息 getAdChoiceIconUrl " + nativeAd.getAdChoiceIconUrl());
            Logger.log(" ==== TopOn 信息流 信息 getMainImageUrl " + nativeAd.getMainImageUrl());
            Logger.log(" ==== TopOn 信息流 信息 getDescriptionText " + nativeAd.getDescriptionText());
            Logger.log(" ==== TopOn 信息流 信息 getCallToActionText " + nativeAd.getCallToActionText());
            Logger.log(" ==== TopOn 信息流 信息 getAdLogo " + nativeAd.getAdLogo());
            Logger.log(" ==== TopOn 信息流 信息 isNativeExpress " + nativeAd.isNativeExpress());
            // 图片
            if (mediaView != null) {
                // When a media view exists it fills the card, and the static image is hidden with
                // INVISIBLE so it still keeps its layout space; otherwise the main image URL is
                // loaded into it.
                gdtAdContainer.removeAllViews();
                gdtAdContainer.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mainImg.setVisibility(View.INVISIBLE);
            } else {
                GlideApp.with(mainImg).load(nativeAd.getMainImageUrl())
                        .into(mainImg);
            }
            callBtn.setText(nativeAd.getCallToActionText());
            // 使哪些View可点击
            clickableViews.add(view);
            // The root, the card and the action button are the views passed to prepare() as
            // clickable, read back through getClickableViews.
            clickableViews.add(gdtAdContainer);
            clickableViews.add(callBtn);
        }

        public void setCloseClickListener(View.OnClickListener closeClickListener) {
            this.closeClickListener = closeClickListener;
        }
    }
}
