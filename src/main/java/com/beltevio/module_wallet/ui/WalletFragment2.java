/*
 * Wallet tab fragment that asks WalletPresenter for the user's coin summary and renders the
 * answer. It shows the coin count, the cash equivalent, up to three activity banners that report
 * exposure and open a web page when tapped, and an ad loaded into the banner container. Data is
 * requested in initViews and again whenever the status bar color is applied, and every answer
 * arrives through showWalletIndex, which caches the bean. Each time the fragment becomes visible a
 * counter rises, and the cached bean decides on which visits a reward video plays.
 */
package com.beltevio.module_wallet.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.ClickFilterUtil;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.beltevio.module_wallet.R;
import com.beltevio.module_wallet.contract.TxListContract;
import com.beltevio.module_wallet.contract.WalletContract;
import com.beltevio.module_wallet.presenter.TxListPresenter;
import com.beltevio.module_wallet.presenter.WalletPresenter;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

@Route(path = "/wallet/fragment_mine")
public class WalletFragment2 extends BaseFragment implements WalletContract.View {

    private WalletContract.Presenter presenter;
    private LinearLayout adView;//广告bannner
    private double balance = 0;//余额
    private View txList;
    private TextView tvDou;
    private TextView tvMoney;
    private TextView tv_withdraw;
    private TxListContract.Presenter listPresenter;
    private WalletIndexBean walletIndexBean;
    private LinearLayout adLine;
    private ImageView adImg1;
    private ImageView adImg2;
    private ImageView adImg3;
    private FrameLayout ad_frame;
    /**
     * Assigned in initViews and package-private because SettingClickListener reads it directly. It
     * stays null until initViews runs, and showWalletIndex uses it whenever banners are present.
     */
    ReportServiceProvider reportServiceProvider;

    private int visibleCount = 0; //页面可见次数

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet2;
    }

    @Override
    protected List createPresenters() {
        // Both presenters are created here and returned together as this fragment's presenter
        // list. presenter must exist before initViews calls loadData on it.
        presenter = new WalletPresenter();
        listPresenter = new TxListPresenter();
        return Arrays.asList(presenter, listPresenter);
    }

    @Override
    public void showWalletIndex(WalletIndexBean walletIndexBean) {
        // A null bean shows placeholders and leaves the cached bean and the banner images as they
        // were. The ad load at the end is also skipped.
        if (walletIndexBean == null) {
            tvDou.setText("——");
            tvMoney.setText("约0.00元");

        } else {
            // The user part is saved as JSON in the user-info provider before anything is
            // displayed.
            ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(walletIndexBean.user));
            this.walletIndexBean = walletIndexBean;
            tvDou.setText(walletIndexBean.user.coin + "");
            // The cash value is coins divided by 10000, printed with two decimals. For example,
            // 12345 coins gives about 1.2345, which shows as 约1.23元.
            double res = walletIndexBean.user.coin / 10000.0f;
            String str = new DecimalFormat("0.00").format(res);
            tvMoney.setText("约" + str + "元");
            // With a list present, all three images are hidden first, so a shorter list than last
            // time leaves no stale image behind. A null list leaves the images untouched.
            if (walletIndexBean.activeAdList != null) {
                adImg1.setVisibility(View.GONE);
                adImg2.setVisibility(View.GONE);
                adImg3.setVisibility(View.GONE);
                // Slot i shows only when the list has more than i entries; with two entries,
                // images 1 and 2 appear and image 3 stays hidden. An exposure report is sent every
                // time a slot is filled, so every response reports again.
                if (walletIndexBean.activeAdList.size() > 0) {
                    adImg1.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(walletIndexBean.activeAdList.get(0).img).into(adImg1);
                    reportServiceProvider.reportClick(new FirstAdExposeParams(this, walletIndexBean));
                    // The click handler reads the bean captured in this call rather than the
                    // field. It reports the click before opening the URL with this page's path.
                    adImg1.setOnClickListener(v -> {
                        reportServiceProvider.reportClick(new FirstAdClickParams(this, walletIndexBean));
                        Router.openWebView(walletIndexBean.activeAdList.get(0).url, "", getPath());
                    });
                }

                if (walletIndexBean.activeAdList.size() > 1) {
                    adImg2.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(walletIndexBean.activeAdList.get(1).img).into(adImg2);
                    reportServiceProvider.reportClick(new SecondAdExposeParams(this, walletIndexBean));
                    adImg2.setOnClickListener(v -> {
                        reportServiceProvider.reportClick(new SecondAdClickParams(this, walletIndexBean));
                        Router.openWebView(walletIndexBean.activeAdList.get(1).url, "", getPath());
                    });
                }

                if (walletIndexBean.activeAdList.size() > 2) {
                    adImg3.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(walletIndexBean.activeAdList.get(2).img).into(adImg3);
                    reportServiceProvider.reportClick(new ThirdAdExposeParams(this, walletIndexBean));
                    adImg3.setOnClickListener(v -> {
                        reportServiceProvider.reportClick(new ThirdAdClickParams(this, walletIndexBean));
                        Router.openWebView(walletIndexBean.activeAdList.get(2).url, "", getPath());
                    });
                }
            }
        }

        // This checks the parameter, not the field, so the banner ad loads only for a non-null
        // response that arrives while isPageVisible() is true.
        if (isPageVisible() && walletIndexBean != null) {
            // Loads an ad for the bean's sceneId into the adView container, and WalletAdListener
            // receives its callbacks.
            ProviderLocator.getCommonAdProvider().loadAdWithAutoShow(false, walletIndexBean.sceneId, getActivity(), adView, new WalletAdListener(this));
        }
    }

    /**
     * Called by SettingClickListener after it has reported the click; the view argument is not
     * read.
     */
    final void openSettings(View v) {
        Router.openSetting(getPath());
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public String getPath() {
        // Used as the path for Router calls and for SettingReportParams.
        return "mine";
    }

    @Override
    public void applyStatusBarColor() {
        super.applyStatusBarColor();
        // Reloads wallet data each time the base class applies the status bar color, after the
        // superclass call.
        presenter.loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only calls that make the fragment visible are counted. With alertDisplayNum 3, the
            // video plays on the 3rd, 6th and 9th visible call, and so on. Visits before the first
            // response still raise the count but show nothing.
            visibleCount++;
            if (walletIndexBean != null) {
                // alertDisplayNum is the visit interval; a value of 0 shows no video.
                if (walletIndexBean.alertDisplayNum != 0 && visibleCount % walletIndexBean.alertDisplayNum == 0) {
                    // 展示激励视频
                    ProviderLocator.getCommonAdProvider().showRewardVideoAd(walletIndexBean.sceneIdAlert, getActivity(), new WalletAlertAdListener(this));
                }
            }

        }
    }

    @Override
    protected void initViews(View view) {
        adView = view.findViewById(R.id.ad_view);
        adLine = view.findViewById(R.id.AdLine);
        adImg1 = view.findViewById(R.id.adImg1);
        adImg2 = view.findViewById(R.id.adImg2);
        adImg3 = view.findViewById(R.id.adImg3);
        txList = view.findViewById(R.id.tv_tx_list);
        tvDou = view.findViewById(R.id.tv_dou);
        tvMoney = view.findViewById(R.id.tvMoney);
        tv_withdraw = view.findViewById(R.id.tv_withdraw);
        // Obtained before any listener is attached or any data is requested, because clicks and
        // showWalletIndex use it.
        reportServiceProvider = ProviderLocator.getReportServiceProvider();
        view.findViewById(R.id.iv_setting).setOnClickListener(new SettingClickListener(this));
        txList.setOnClickListener(new HistoryClickListener(this));
        tv_withdraw.setOnClickListener(v -> {
            // Repeated taps caught by ClickFilterUtil return before the report and the route.
            if (ClickFilterUtil.isDoubleClickView(v)) {
                return;
            }
            ProviderLocator.getReportServiceProvider().reportClick(new WithdrawalClickParams(this));
            Router.openWithdraw(getPath());
        });
        // First data load; the result comes back through showWalletIndex.
        presenter.loadData();
    }

    @Override
    protected void onCustomEvent(String action, Object data) {
        super.onCustomEvent(action, data);
    }

}
