package com.provider.lib_provider.common_ad.callback;

import com.provider.lib_provider.common_ad.listener.NativeAdListener;

/**
 * Caller's callback of a splash ad in a container.
 */
public interface SplashAdCallback extends NativeAdListener {
}
