// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

/**
 * The app's own layout for a native ad: NativeAd.renderAdView creates the view with it and fills
 * it from the ad.
 */
public interface ATNativeAdRenderer<T> {

    View createView(Context context, int viewType);

    void renderAdView(View view, T ad);
}
