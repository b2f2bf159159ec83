package com.provider.lib_provider.common_ad.callback;

/**
 * Callback of a reward / full-screen show.
 */
public interface AdShowListener extends AdPlayCallback {
}
