// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The stand-in ad's content: its media view is one view labelled "Ad"; it has no texts, images or
 * logo of its own.
 */
public class CustomNativeAd {

    /**
     * The first argument is the view the media view goes into; its context makes the view.
     */
    public View getAdMediaView(Object... args) {
        if (args.length == 0 || !(args[0] instanceof View)) {
            return null;
        }
        TextView adView = new TextView(((View) args[0]).getContext());
        adView.setText("Ad");
        adView.setGravity(Gravity.CENTER);
        return adView;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public String getDescriptionText() {
        return "";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getCallToActionText() {
        return "";
    }
}
