package com.provider.lib_provider.tts_bd;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reached at RouterPaths.TTS_PROVIDER.
 */
public interface ITtsProvider extends IProvider {
}
