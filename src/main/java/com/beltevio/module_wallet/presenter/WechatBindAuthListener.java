package com.beltevio.module_wallet.presenter;

import com.ralrobex.lib_common.share.BaseShareAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * WeChat authorization for the withdraw binding: a granted account is bound on the server, a
 * failure is shown on the page.
 */
class WechatBindAuthListener extends BaseShareAuthListener {

    final WithdrawPresenter presenter;

    WechatBindAuthListener(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
        // The base handling runs before the account is bound.
        super.onComplete(media, action, data);
        // The auth map's accessToken is sent as the bind "code"; a key the map lacks is passed on
        // as null.
        presenter.bindAccount(data.get("accessToken"), data.get("uid"), data.get("name"), data.get("iconurl"));
    }

    @Override
    public void onError(SHARE_MEDIA media, int action, Throwable t) {
        super.onError(media, action, t);
        presenter.showError(t);
    }
}
