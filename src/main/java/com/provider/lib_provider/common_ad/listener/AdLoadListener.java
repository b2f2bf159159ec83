package com.provider.lib_provider.common_ad.listener;

import com.provider.lib_provider.common_ad.callback.AdAttachListener;

/**
 * Caller's callback of an ad in a container.
 */
public interface AdLoadListener extends AdAttachListener {
}
