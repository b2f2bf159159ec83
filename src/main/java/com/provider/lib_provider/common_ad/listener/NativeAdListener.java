package com.provider.lib_provider.common_ad.listener;

import com.provider.lib_provider.common_ad.callback.FlowAdListener;

/**
 * Callback of a splash ad in a container.
 */
public interface NativeAdListener extends FlowAdListener {
}
