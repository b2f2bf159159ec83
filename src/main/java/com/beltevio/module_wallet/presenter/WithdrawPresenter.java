/*
 * Drives the withdraw page's server calls: the index, WeChat binding and the withdrawal.
 * bindWechat asks the share SDK for WeChat platform info on the top activity. The
 * WechatBindAuthListener then calls bindAccount with the granted data, and a successful bind calls
 * loadIndex again. withdraw posts the tier id and amount and hands the requested money back to the
 * view on success. Index failures go to onIndexError, while bind, authorization and withdraw
 * failures all reach showMessage through showError.
 */
package com.beltevio.module_wallet.presenter;

import com.beltevio.module_wallet.contract.WithdrawContract;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.lib_common.util.AppHolder;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class WithdrawPresenter extends BasePresenterImpl<WithdrawContract.View> implements WithdrawContract.Presenter {

    @Override
    public void loadIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailyWithdrawIndex()
                , bean -> {
                    if (view != null)
                        view.showWithdrawIndex(bean);
                }
                , throwable -> {
                    if (view != null)
                        view.onIndexError(throwable);
                }));
    }

    @Override
    public void bindWechat() {
        UMShareAPI.get(AppHolder.getContext()).getPlatformInfo(ActivityStack.getInstance().getTopActivity(), SHARE_MEDIA.WEIXIN, new WechatBindAuthListener(this));
    }

    /**
     * Binds the authorized WeChat account, then reloads the index so the page sees the binding.
     */
    void bindAccount(String code, String uid, String nickname, String avatar) {
        Map<String, Object> map = new HashMap<>();
        // code carries the authorization's accessToken value, as WechatBindAuthListener passes it
        // in.
        map.put("code", code);
        map.put("uid", uid);
        map.put("nickname", nickname);
        map.put("avatar", avatar);
        // The bind response body is ignored; success only triggers the index reload.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().wBind(ApiHelper.getText(map))
                , bean -> loadIndex()
                , this::showError));
    }

    /**
     * Package-private so WechatBindAuthListener can report authorization failures here; with no
     * view attached the message is dropped.
     */
    void showError(Throwable throwable) {
        if (view != null)
            view.showMessage(throwable.getMessage());
    }

    /**
     * onWithdrawSuccess receives the amount passed in here, alongside the response bean.
     */
    @Override
    public void withdraw(String id, double money) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("money", money);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().withdraw(ApiHelper.getText(map))
                , bean -> {
                    if (view != null)
                        view.onWithdrawSuccess(money, bean);
                }
                , this::showError));
    }
}
