package com.provider.lib_provider.common_ad.callback;

import com.provider.lib_provider.common_ad.listener.AttachAdListener;

/**
 * Callback of an ad in a container.
 */
public interface AttachAdCallback extends AttachAdListener {
}
