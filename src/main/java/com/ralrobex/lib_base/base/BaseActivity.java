/*
 * Base AppCompatActivity whose onCreate inflates getLayoutId, attaches each presenter from
 * initPresenter, binds the optional toolbar views and calls initView. It then sends a page-view
 * report when getPath is non-empty, subscribes to the RxBus if isSupportRxBus allows, and picks
 * the status bar text color. Loading and error views are added over android.R.id.content on the
 * next frame; the show and hide runnables share loadingStateView and loadingDrawable and
 * synchronize on the activity. onResume records a start time so onPause can report stay time in
 * seconds, and onDestroy detaches presenters and disposes subscriptions. On API 26, translucent or
 * floating activities have their fixed orientation cleared through reflection, and
 * setRequestedOrientation is ignored.
 */
package com.ralrobex.lib_base.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.rxbus.RxEvent;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.KeyboardUtils;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ViewUtils;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter<BaseView>> extends AppCompatActivity implements BaseView {

    /**
     * Key of the Intent string extra read by getRUrl, which is sent along with the page-view
     * report.
     */
    protected static final String EXTRA_RURL = "rurl";

    protected TextView tvTitle;

    protected TextView tvRight;

    protected Toolbar toolbar;

    /**
     * Filled from initPresenter in onCreate, with each presenter attached there; onDestroy
     * detaches each one and sets the list to null.
     */
    protected List<P> presenterList;

    /**
     * True from onResume until onPause.
     */
    private boolean isRealShow;

    /**
     * Set by setStatusBarTextColor(boolean); after that, the automatic no-argument version returns
     * at once.
     */
    private boolean isStatusBarTextColorManualSet = false;

    //加载样式
    protected static final int LOADING_STATE_STYLE_DEF = 0;  //白色背景样式
    protected static final int LOADING_STATE_STYLE_YELLOW = 1;//黄色背景样式
    protected static final int LOADING_STATE_ORANGE = 2;//橘色背景样式
    /**
     * Latest view passed to showLoadingStateView; a non-null value means a loading or error view
     * is showing or waiting to be added on the next frame.
     */
    private View loadingStateView;
    /**
     * Animation of the loading view, stopped and set to null when state views are swapped or
     * hidden.
     */
    private AnimationDrawable loadingDrawable;

    /**
     * rurl 用来表示数据从哪里来
     */
    protected String getRUrl() {
        // getStringExtra returns null when the extra is absent, so this can return null, unlike
        // the BaseDialog version, which falls back to an empty string.
        Intent intent = getIntent();
        return intent.getStringExtra(EXTRA_RURL);
    }

    protected abstract int getLayoutId();

    protected abstract List<P> initPresenter();

    protected abstract void initView();

    //page show report
    protected String getPath() {
        // An empty path turns off both the page-view report in onCreate and the stay-time report
        // in onPause; subclasses override this to turn reporting on.
        return "";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, so the keyboard check runs once per gesture; the event is
        // still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboardOnTouchOutside(ev, getCurrentFocus());
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sets screenOrientation to UNSPECIFIED on the private mActivityInfo field of Activity;
     * returns false and prints the trace if the reflection fails.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the hidden Window styleable array, builds a TypedArray from the theme and calls the
     * hidden static ActivityInfo.isTranslucentOrFloating on it; any reflection failure gives
     * false, so the API 26 workarounds are skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            final int[] ATTRS = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(ATTRS);
            final Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void showError(int style, boolean netState) {

        // Only device ids that contain this substring get the layout chosen by style; every other
        // device gets the default layout on a white background through showErrorMj.
        if (AppConstants.deviceId.contains("haoyun")) {
            int layoutRes;
            switch (style) {
                case LOADING_STATE_STYLE_YELLOW:
                    layoutRes = R.layout.layout_activity_error_yellow;
                    break;
                case LOADING_STATE_ORANGE:
                    layoutRes = R.layout.layout_activity_error_orange;
                    break;
                default:
                    layoutRes = R.layout.layout_activity_error_def;
                    break;
            }

            int resId = R.mipmap.ic_net_error;
            int msgId = R.string.net_error;
            // netState false means the failure is shown as a service error rather than a network
            // error, and the icon and message switch together.
            if (!netState) {
                resId = R.mipmap.ic_service_error;
                msgId = R.string.service_error;
            }

            View view = View.inflate(this, layoutRes, null);
            ImageView imageView = view.findViewById(R.id.iv_icon);
            TextView textView = view.findViewById(R.id.tv_msg);
            imageView.setImageResource(resId);
            textView.setText(msgId);
            // Retry only calls loadData, which is empty here; this view stays until a subclass
            // hides it or shows another state.
            view.findViewById(R.id.tv_retry).setOnClickListener(v -> loadData());
            showLoadingStateView(view);
        } else {
            showErrorMj(getResources().getColor(R.color.white), netState);
        }

    }

    //加载数据异常,是否是网络问题
    protected void showErrorMj(int bgColor, boolean netState) {

        // The layout is always the default one, and the caller's color is set as its background.
        int layoutRes = R.layout.layout_activity_error_def;

        int resId = R.mipmap.ic_net_error;
        int msgId = R.string.net_error;
        if (!netState) {
            resId = R.mipmap.ic_service_error;
            msgId = R.string.service_error;
        }

        View view = View.inflate(this, layoutRes, null);
        view.setBackgroundColor(bgColor);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        TextView textView = view.findViewById(R.id.tv_msg);
        imageView.setImageResource(resId);
        textView.setText(msgId);
        view.findViewById(R.id.tv_retry).setOnClickListener(v -> loadData());

        showLoadingStateView(view);
    }

    //显示加载中View
    protected void showLoading(int style) {
        if (style == LOADING_STATE_STYLE_DEF) {
            showLoadingMj(getResources().getColor(R.color.white));
        }
    }

    //显示加载中View
    protected void showLoadingMj(int bgColor) {
        // The image's drawable is started only when it is an AnimationDrawable; post defers start
        // until the view is attached and runs it on the UI thread.
        View view = View.inflate(this, R.layout.layout_activity_loading_mj, null);
        view.setBackgroundColor(bgColor);
        ImageView imageView = view.findViewById(R.id.iv_loading);
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            loadingDrawable = (AnimationDrawable) drawable;
            view.post(loadingDrawable::start);
        }
        showLoadingStateView(view);
    }

    /**
     * The removal is posted, so it runs after any show runnable posted earlier; both lock the
     * activity, and the field is cleared only when this runnable runs.
     */
    protected void hideLoadingStateView() {
        View decorView = findViewById(android.R.id.content);
        decorView.post(() -> {
            synchronized (BaseActivity.this) {
                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                    loadingDrawable = null;
                }

                // The null check makes a second hide in the same frame, or a hide with nothing
                // shown, do nothing.
                if (loadingStateView != null && decorView instanceof ViewGroup) {
                    ((ViewGroup) decorView).removeView(loadingStateView);
                    loadingStateView = null;
                }
            }
        });
    }

    /**
     * 点击重试时调用
     */
    protected void loadData() {

    }

    /**
     * 返回当前显示UI
     */
    public boolean isRealShow() {
        return isRealShow;
    }

    public boolean isShowLoadingStateView() {
        return loadingStateView != null;
    }

    /**
     * Swaps the field at once, so isShowLoadingStateView is true before the view is actually
     * added. The add and remove happen in the posted runnable, which adds its view only if it is
     * still the latest one, so two shows within one frame add only the second.
     */
    private void showLoadingStateView(View view) {

        // The content frame, so the state view is added as a sibling drawn above the inflated
        // layout.
        View decorView = findViewById(android.R.id.content);

        if (!(decorView instanceof ViewGroup)) {
            return;
        }

        // The previous view is kept so the runnable can remove it after the new one is added,
        // which avoids a frame with no state view.
        View lastView = loadingStateView;
        loadingStateView = view;
        if (!decorView.getFitsSystemWindows()) {
            ((ViewGroup) decorView).getChildAt(0).getFitsSystemWindows();
        }
        //在下一帧添加新的状态View并移除旧的
        decorView.post(() -> {
            synchronized (BaseActivity.this) {
                if (loadingStateView == view) {
                    // Pushes the view below the status bar and toolbar, because the layout is
                    // drawn fullscreen; for example, a 24px status bar and a 56px toolbar give a
                    // translationY of 80px.
                    int titleHeight = DensityUtil.getStatusBarHeight(this);
                    if (toolbar != null) {
                        titleHeight += toolbar.getHeight();
                    }

                    loadingStateView.setTranslationY(titleHeight);
                    ((ViewGroup) decorView).addView(loadingStateView);
                }

                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                    loadingDrawable = null;
                }

                // Runs even when a newer view replaced this one, so each posted runnable removes
                // the view that came before it.
                if (lastView != null) {
                    ((ViewGroup) decorView).removeView(lastView);
                }
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        //Oreo 下透明或浮动的Activity需清除固定方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            Logger.log("onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        // When the app status is unset, the activity finishes before any layout, presenter or
        // report setup; onDestroy copes with the null presenterList this leaves.
        if (AppStatus.getInstance().isStatusUnset()) {
            finish();
            return;
        }
        View decorView = getWindow().getDecorView();
        // Lets content draw under the status bar, which is why state views are shifted down by the
        // status bar height.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(getLayoutId());
        // Presenters are attached after setContentView but before initView, so initView can
        // already use them.
        presenterList = initPresenter();
        if (presenterList != null) {
            for (P presenter : presenterList) {
                presenter.attachView(BaseActivity.this);
            }
        }

        // The toolbar is optional; when the layout has R.id.toolbar, the title and right text
        // views are looked up inside it, and the navigation button finishes the activity.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            tvTitle = toolbar.findViewById(R.id.tv_title);
            tvRight = toolbar.findViewById(R.id.tv_right);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        initView();

        // The page view is reported with the rurl extra; nothing is sent when no report provider
        // is registered.
        String path = getPath();
        if (!TextUtils.isEmpty(path)) {
            ReportServiceProvider reportServiceProvider = ProviderLocator.getReportServiceProvider();
            if (reportServiceProvider != null) {
                reportServiceProvider.pvReport(path, getRUrl());
            }
        }

        if (isSupportRxBus()) {
            subscribeRxBus();
        }

        // Called last, so the delayed pixel sample reads the inflated content.
        setStatusBarTextColor();
    }

    private Disposable mRxBusSubscription;

    /**
     * Disposes any earlier subscription first, so repeated calls keep just one; events are
     * delivered on the main thread and unpacked into onRxEvent.
     */
    private void subscribeRxBus() {
        unSubscribeRxBus();
        mRxBusSubscription = RxBus.getDefault()
                .toObservable(RxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxEvent -> onRxEvent(rxEvent.what, rxEvent.body));
    }

    /**
     * Ignores every event by default; it receives calls only when isSupportRxBus returns true.
     */
    protected void onRxEvent(String what, Object body) {

    }

    /**
     * 是否订阅rx bus消息，默认为false
     */
    protected boolean isSupportRxBus() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These three request codes each map to a slot id and send a click report; ReportParams
        // stores that slot id under its "path" key. Other codes are only forwarded.
        if (requestCode == 4001
                || requestCode == 4002
                || requestCode == 4003) {
            String slotId = "";
            switch (requestCode) {
                case 4001:
                    slotId = "wifi_background_newguide";
                    break;
                case 4002:
                    slotId = "wifi_background_topguide";
                    break;
                case 4003:
                    slotId = "wifi_background_xinxiguide";
                    break;
            }

            ReportServiceProvider reportServiceProvider = ProviderLocator.getReportServiceProvider();
            if (reportServiceProvider != null) {
                reportServiceProvider.reportClick(new ReportParams(this, slotId));
            }
        }
        // Every result is forwarded to UMShareAPI, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; an exception in the cleanup is printed and swallowed, so the
        // final log line still runs.
        try {
            super.onDestroy();
            unSubscribeRxBus();
            if (presenterList != null) {
                for (P presenter : presenterList) {
                    presenter.detachView(BaseActivity.this);
                }
                presenterList = null;
            }

            // 释放未结束的订阅
            if (disposableList != null) {
                // Disposables that were already garbage-collected are skipped, and each entry is
                // removed from the list as it is visited.
                Iterator<WeakReference<Disposable>> iterator = disposableList.iterator();
                while (iterator.hasNext()) {
                    WeakReference<Disposable> item = iterator.next();
                    Disposable disposable = item.get();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    iterator.remove();
                }
                disposableList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.logVerbose("getSimpleName " + getClass().getSimpleName());
    }

    private void unSubscribeRxBus() {
        if (mRxBusSubscription != null && !mRxBusSubscription.isDisposed()) {
            mRxBusSubscription.dispose();
        }
    }

    /**
     * Created lazily by addDisposable; holding weak references means the list does not keep
     * disposables alive, and onDestroy disposes the rest and nulls the list.
     */
    protected List<WeakReference<Disposable>> disposableList;

    public void addDisposable(Disposable disposable) {
        if (disposableList == null) {
            disposableList = new ArrayList<>();
        }
        disposableList.add(new WeakReference<>(disposable));
    }

    /**
     * Set by setNoAccessibility once it applies; while review mode keeps it false, onResume
     * retries on every resume.
     */
    private boolean isNoAccessibility;
    // -1 until onResume sets it, so a pause without a resume reports no stay time.
    private long resumeRealTime = -1;

    @Override
    protected void onPause() {
        isRealShow = false;
        // Worked example: resumed at 10,000 ms elapsed and paused at 73,500 ms gives 63,500 / 1000
        // = 63 seconds, because integer division truncates.
        if (resumeRealTime >= 0 && !TextUtils.isEmpty(getPath())) {
            long realTime = (SystemClock.elapsedRealtime() - this.resumeRealTime) / 1000;
            ReportServiceProvider reportServiceProvider = ProviderLocator.getReportServiceProvider();
            if (reportServiceProvider != null) {
                reportServiceProvider.reportClick(new PageStayParams(this, realTime));
            }
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to EasyPermission together with this activity.
        EasyPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, BaseActivity.this);
    }

    @Override
    protected void onResume() {
        isRealShow = true;
        super.onResume();
        // Checked again after super.onResume, so an activity resumed while the app status is unset
        // finishes without recording a start time.
        if (AppStatus.getInstance().isStatusUnset()) {
            finish();
            return;
        }
        resumeRealTime = SystemClock.elapsedRealtime();
        if (!isNoAccessibility) {
            setNoAccessibility();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 设置content的第一个子View及其后代不参与无障碍
     */
    public void setNoAccessibility() {
        // Skipped while PreferenceFlags.isReviewGlobal() is true; the flag is set before the
        // lookup, so the change is attempted only once, and an empty content frame changes
        // nothing.
        if (!PreferenceFlags.isReviewGlobal()) {
            if (!isNoAccessibility) {
                isNoAccessibility = true;
                ViewGroup rootGroup = findViewById(android.R.id.content);
                int count = rootGroup.getChildCount();
                if (count > 0) {
                    View contentView = rootGroup.getChildAt(0);
                    contentView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            }
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Same API 26 translucent or floating check as in onCreate; matching requests are dropped
        // with a log line instead of reaching the framework.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            Logger.log("avoid calling setRequestedOrientation when Oreo.");
            // avoid calling setRequestedOrientation() when Oreo
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Sets the visibility flags to exactly these values, so any other system UI flags are cleared;
     * the manual flag stops later automatic detection.
     */
    public void setStatusBarTextColor(boolean lightMode) {
        isStatusBarTextColorManualSet = true;
        if (lightMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Samples the top-left pixel of the content view 10 ms later; a luminance of 0.5 or more
     * selects dark status bar icons, so white (1.0) adds LIGHT_STATUS_BAR and black (0.0) does
     * not.
     */
    public void setStatusBarTextColor() {
        if (isStatusBarTextColorManualSet) return;
        View rootView = findViewById(android.R.id.content);
        rootView.postDelayed(() -> {
            Bitmap bitmap = ViewUtils.getViewBitmap(rootView);
            int pixelColor = bitmap.getPixel(0, 0);
            Logger.log(" ===== addOnDrawListener 获取到的色值是" + pixelColor + "  " + Color.alpha(pixelColor) + "  " + Color.red(pixelColor) + "  " + Color.green(pixelColor) + "  " + Color.blue(pixelColor) + "   " + bitmap.getWidth() + "  " + bitmap.getHeight());
            boolean isLight = ColorUtils.calculateLuminance(pixelColor) >= 0.5;
            if (isLight) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }, 10);
    }
}
