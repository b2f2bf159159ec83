package com.provider.lib_provider.common_ad.callback;

/**
 * Callback of an ad in a container.
 */
public interface AdAttachListener extends AttachAdCallback {
}
