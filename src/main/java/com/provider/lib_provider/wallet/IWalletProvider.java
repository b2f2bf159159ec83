package com.provider.lib_provider.wallet;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reached at RouterPaths.WALLET_PROVIDER.
 */
public interface IWalletProvider extends IProvider {
}
