/*
 * Base fragment that ties presenters, views, overlays, event subscription and page reporting to
 * the fragment lifecycle. onAttach creates and attaches the presenters, and onDetach detaches them
 * and disposes tracked Disposables. onViewCreated finds an optional toolbar, runs initViews and
 * can subscribe to RxBus until onDestroyView. Visibility means being resumed while
 * getUserVisibleHint() is true: becoming visible stamps resumeTime and may send a page view, and
 * becoming hidden reports the stay time, both through ReportServiceProvider when getPath() is
 * non-empty. Loading and error overlays are added over the root view, shifted below the status bar
 * and toolbar.
 */
package com.ralrobex.lib_base.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.rxbus.RxEvent;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.EasyPermission;
import com.provider.lib_provider.report.ReportServiceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter<BaseView>> extends Fragment implements BaseView {

    protected static final int STATE_ALT = 1;
    protected static final int STATE_DEFAULT = 0;
    /**
     * Argument key read by getRUrl and sent with each page view.
     */
    protected static final String RURL_KEY = "rurl";

    protected Toolbar toolbar;

    /**
     * The overlay currently shown or about to be added; removeOverlayView and the posted add read
     * and change it under synchronized (this).
     */
    private View overlayView;
    private AnimationDrawable loadingAnimation;
    /**
     * elapsedRealtime of the last show, or -1 when no stay time is pending.
     */
    private long resumeTime = -1;
    private boolean pageVisible;

    /**
     * Only one subscription is kept, because subscribeRxEvents disposes any previous one first.
     */
    private Disposable eventSubscription;

    /**
     * Held weakly, so a Disposable already collected elsewhere is just skipped when onDetach
     * disposes the list.
     */
    protected List<WeakReference<Disposable>> disposables;

    protected List<P> presenters;
    // 发送PV的flag,一次展示生命周期只发送一次PV
    private AtomicBoolean pvReported = new AtomicBoolean(true);

    private boolean isLightColor(int color) {
        double darkness = 1
                - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        //亮色
        return !(darkness < 0.5);
    }

    /**
     * 做初始化view操作
     */
    protected abstract void initViews(View root);

    /**
     * 返回资源id
     */
    protected abstract int getLayoutId();

    /**
     * 创建 Presenter
     */
    protected abstract List<P> createPresenters();

    /**
     * Empty by default, which turns off both the page-view report and the stay-time report;
     * subclasses return their page path.
     */
    public String getPath() {
        return "";
    }

    /**
     * 移除loading 或者 error view
     */
    protected void removeOverlayView() {
        // Does nothing without a context, without an overlay, or when the root view is not a
        // ViewGroup, in which last case the field stays set.
        if (getContext() == null) return;
        synchronized (this) {
            if (overlayView != null) {
                View view = getView();
                if (view instanceof ViewGroup) {
                    if (loadingAnimation != null) {
                        loadingAnimation.stop();
                        loadingAnimation = null;
                    }
                    ((ViewGroup) view).removeView(overlayView);
                    overlayView = null;
                }
            }
        }
    }

    /**
     * True only when the arguments carry inTab = true; such fragments report a page view on every
     * call to reportPageView rather than once.
     */
    public boolean isInTab() {
        return getArguments() != null && getArguments().getBoolean("inTab", false);
    }

    protected boolean isPageVisible() {
        return pageVisible;
    }

    /**
     * resumeTime is only set in onPageShown and goes back to -1 once reported, so a hide before
     * any show, or a second hide, reports nothing.
     */
    private void recordPageStay() {
        pageVisible = false;
        // The hook runs on every hide, even when nothing is reported.
        onPageHidden();
        if (resumeTime >= 0 && !TextUtils.isEmpty(getPath())) {
            // Whole seconds, truncated: 2,999 ms reports 2.
            long duration = (SystemClock.elapsedRealtime() - resumeTime) / 1000;
            resumeTime = -1;
            // With no provider the stay time is dropped, and resumeTime has already been reset.
            ReportServiceProvider serviceProvider = ProviderLocator.getReportServiceProvider();
            if (serviceProvider != null) {
                serviceProvider.reportClick(new PageStayReport(this, duration));
            }
        }
    }

    public void onPageHidden() {

    }

    /**
     * Called only while resumed and visible, from onResume or setUserVisibleHint(true); it also
     * reapplies the host activity's status bar text color.
     */
    private void onPageShown() {
        pageVisible = true;
        resumeTime = SystemClock.elapsedRealtime();
        applyStatusBarColor();
    }

    private void subscribeRxEvents() {
        unsubscribeRxEvents();

        // Events are observed on the main thread and passed to RxEventConsumer.
        eventSubscription = RxBus.getDefault().toObservable(RxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxEventConsumer(this));
    }

    private void unsubscribeRxEvents() {
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
    }

    public boolean hasOverlayView() {
        return overlayView != null;
    }

    /**
     * Always uses a white background; defaultStyle does not change the result.
     */
    protected void showLoading(int defaultStyle) {
        if (getContext() == null) return;
        showLoadingView(getResources().getColor(R.color.white));
    }

    protected void showErrorView(int defaultStyle, boolean isNETError) {
        if (getContext() == null) return;
        // Only when AppConstants.deviceId contains that substring is the styled layout used, with
        // its own background; otherwise the default layout is shown on white.
        if (AppConstants.deviceId.contains("haoyun")) {
            final int layoutResource = defaultStyle == STATE_ALT ? R.layout.layout_activity_error_yellow : R.layout.layout_activity_error_def;
            final int icon = isNETError ? R.mipmap.ic_net_error : R.mipmap.ic_service_error;
            final int msg = isNETError ? R.string.net_error : R.string.service_error;
            final View errorView = View.inflate(getContext(), layoutResource, null);
            ((ImageView) errorView.findViewById(R.id.iv_icon)).setImageResource(icon);
            ((TextView) errorView.findViewById(R.id.tv_msg)).setText(msg);
            errorView.findViewById(R.id.tv_retry).setOnClickListener(v -> onRetry());
            showOverlayView(errorView);
        } else {
            int color = getResources().getColor(R.color.white);
            showErrorViewWithBackground(color, isNETError);
        }
    }

    protected void showLoadingView(int color) {
        if (getContext() == null) return;
        int layoutId = R.layout.layout_activity_loading_mj;
        View loadingView = View.inflate(getContext(), layoutId, null);
        loadingView.setBackgroundColor(color);
        // The layout's iv_loading must be an ImageView; only an AnimationDrawable is animated, and
        // any other drawable stays still.
        Drawable animatable = ((ImageView) loadingView.findViewById(R.id.iv_loading)).getDrawable();
        if (animatable instanceof AnimationDrawable) {
            loadingAnimation = (AnimationDrawable) animatable;
            // The start is posted on the loading view instead of run now, before that view has
            // been added.
            loadingView.post(loadingAnimation::start);
        }
        showOverlayView(loadingView);
    }

    /**
     * Always the default error layout; the background color comes from the caller, and the flag
     * picks the network or service icon and message.
     */
    protected void showErrorViewWithBackground(int color, boolean isNETError) {
        if (getContext() == null) return;
        final int layoutId = R.layout.layout_activity_error_def;
        final int icon = isNETError ? R.mipmap.ic_net_error : R.mipmap.ic_service_error;
        final int msg = isNETError ? R.string.net_error : R.string.service_error;
        final View errorView = View.inflate(getContext(), layoutId, null);
        errorView.setBackgroundColor(color);
        ((ImageView) errorView.findViewById(R.id.iv_icon)).setImageResource(icon);
        ((TextView) errorView.findViewById(R.id.tv_msg)).setText(msg);
        errorView.findViewById(R.id.tv_retry).setOnClickListener(v -> onRetry());
        showOverlayView(errorView);
    }

    protected void onRetry() {
    }

    /**
     * Forces the overlay to fill the parent, makes it the current overlay at once, and posts the
     * actual add to the root view's queue.
     */
    private void showOverlayView(View overlay) {
        ViewGroup.LayoutParams params = overlay.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        overlay.setLayoutParams(params);
        View view = getView();
        if (view instanceof ViewGroup) {
            // The previous overlay is kept so the posted task can remove it after the new one is
            // in place.
            View oldOverlayView = overlayView;
            overlayView = overlay;
            view.post(() -> {
                synchronized (this) {
                    // Adds only while the overlay is still the field's: a later show or a
                    // removeOverlayView before this runs replaces or clears it and nothing is added.
                    if (overlayView == overlay) {
                        // Example: a 72 px status bar and a 168 px toolbar give translationY 240,
                        // so the overlay starts below both.
                        int topPadding = DensityUtil.getStatusBarHeight(getContext());
                        if (toolbar != null) {
                            topPadding += toolbar.getHeight();
                        }
                        overlayView.setTranslationY(topPadding);
                        ((ViewGroup) view).addView(overlayView);
                    }
                    if (loadingAnimation != null) {
                        loadingAnimation.stop();
                        loadingAnimation = null;
                    }
                    if (oldOverlayView != null) ((ViewGroup) view).removeView(oldOverlayView);
                }
            });
        }
    }

    /**
     * Empty string when there are no arguments; with arguments but no rurl key, Bundle.getString
     * returns null.
     */
    protected String getRUrl() {
        return getArguments() != null ? getArguments().getString(RURL_KEY) : "";
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) disposables = new ArrayList<>();
        disposables.add(new WeakReference<>(disposable));
    }

    protected void onCustomEvent(String event, Object params) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // createPresenters may return null, in which case nothing is attached and onDetach skips
        // detaching.
        presenters = createPresenters();
        if (null != presenters) {
            for (BasePresenter presenter : presenters) {
                presenter.attachView(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermission.handleResult(requestCode, permissions, grantResults, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied and
        // the container is unused.
        return View.inflate(getContext(), getLayoutId(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // RxBus events stop with the view, and onViewCreated subscribes again for a new view;
        // presenters and disposables live until onDetach.
        unsubscribeRxEvents();
        eventBusRegistered = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != presenters) {
            // Each presenter is detached from this view before the list is dropped; a later
            // onAttach creates a fresh set.
            for (BasePresenter presenter : presenters) {
                presenter.detachView(this);
            }
            presenters = null;
        }
        if (disposables != null) {
            Iterator<WeakReference<Disposable>> iterator = disposables.iterator();
            while (iterator.hasNext()) {
                Disposable disposable = iterator.next().get();
                if (disposable != null) {
                    disposable.dispose();
                }
                iterator.remove();
            }

            disposables = null;
        }

    }

    /**
     * Set while the view is subscribed; onDestroyView resets it, so a recreated view subscribes
     * again.
     */
    private boolean eventBusRegistered = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is optional: layouts without R.id.toolbar leave it null, and overlays are
        // then offset only by the status bar.
        toolbar = view.findViewById(R.id.toolbar);
        if (null != toolbar)
            toolbar.setNavigationOnClickListener(v -> getActivity().finish());

        initViews(view);
        // A fragment that is visible when its view is created sends its page view here; for a
        // non-tab fragment this uses up the one allowed report.
        if (getUserVisibleHint()) {
            reportPageView();
        }
        // eventBusRegistered is set even when isEventBusEnabled() is false, so the check runs once
        // per view.
        if (!eventBusRegistered) {
            if (isEventBusEnabled()) {
                subscribeRxEvents();
            }
            eventBusRegistered = true;
        }
    }

    public void applyStatusBarColor() {
        // Only a host that is a BaseActivity gets its status bar text color updated; any other
        // host is left alone.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setStatusBarTextColor();
        }
    }

    /**
     * 重写这个方法设置Subscribe为true
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Outside a tab, compareAndSet(true, false) lets only the first call through. Example:
     * onViewCreated reports while visible, then setUserVisibleHint(true) while resumed calls again
     * and returns at once; inside a tab both calls report.
     */
    protected void reportPageView() {
        if (!isInTab()) {
            if (!pvReported.compareAndSet(true, false))
                return;
        }
        String path = getPath();
        if (!TextUtils.isEmpty(path)) {
            ReportServiceProvider serviceProvider = ProviderLocator.getReportServiceProvider();
            if (serviceProvider != null) {
                serviceProvider.pvReport(path, getRUrl());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only while resumed; before resume or after pause, onResume and onPause handle
        // visibility instead.
        if (isVisibleToUser && isResumed()) {
            onPageShown();
            reportPageView();
        }
        if (!isVisibleToUser && isResumed()) {
            recordPageStay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onPageShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            recordPageStay();
        }
    }

    /**
     * Runs the task inline on the main thread, and otherwise posts it to a main-looper Handler to
     * run later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
