package com.ralrobex.lib_base.base;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.prefs.PrefKeys;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.SpUtils;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The application object: keeps the activity stack and the front/back state through
 * ActivityLifecycleTracker, and shows the hot-start splash or the back-to-front ad.
 */
public class ActivityStack extends Application {

    /**
     * Set in onCreate; null until the application's onCreate has run.
     */
    private static ActivityStack instance;

    /**
     * 0 normal resume, 1 back to front, 2 in the background.
     */
    static int appState;

    /**
     * Number of started activities; zero means no page is visible.
     */
    static int startedCount;

    /**
     * Zero until the first resume, which isActive relies on; also the start point of stay times.
     */
    static long firstResumeTime;

    static long stoppedTime;

    /**
     * Oldest first, each activity at most once; getTopActivity walks it from the end.
     */
    final List<Activity> activities = new ArrayList<>();

    Activity currentActivity;

    boolean skipNextResume;

    boolean backgrounded;

    /**
     * Off until the base service (BaseProviderImpl) switches it on.
     */
    boolean adOnBackEnabled;

    boolean adOnResumeEnabled;

    /**
     * Starts true so the first hot start may show the splash; showFrontAd clears it until
     * setSplashFinished(true).
     */
    private boolean splashFinished = true;

    public static ActivityStack getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The instance is set first, so the tracker can already reach getInstance.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    /**
     * True while at least one activity is started.
     */
    public static boolean isAppForeground() {
        return startedCount > 0;
    }

    /**
     * True once the user has had the app on screen in this process.
     */
    public static boolean isActive() {
        return instance != null && firstResumeTime != 0;
    }

    public int getAppState() {
        return appState;
    }

    public int getAppStatus() {
        return appState;
    }

    /**
     * The hot-start splash is shown over a full-screen page when the server turned it on and no
     * splash is already up.
     */
    boolean canShowAd(Activity activity) {
        return splashFinished && PreferenceFlags.isSplashHotStart()
                && activity instanceof BaseActivity && !(activity instanceof BaseDialogActivity);
    }

    boolean isAdEligibleOnBack(Activity activity) {
        // The back ad needs a saved scene id; an empty id means no ad.
        return !TextUtils.isEmpty(getBackSceneId())
                && activity instanceof BaseActivity && !(activity instanceof BaseDialogActivity);
    }

    void showFrontAd() {
        // Cleared before routing, so another resume cannot open a second splash on top.
        splashFinished = false;
        Router.openHotRestartSplash(getCurrentPath());
    }

    void showBackAd() {
        ProviderLocator.getCommonAdProvider().showRewardVideoAd(getBackSceneId(), currentActivity, new AdListenerAdapter(this));
    }

    private String getBackSceneId() {
        // "" when nothing is saved.
        return (String) SpUtils.get(null, PrefKeys.mainFullSceneId, "");
    }

    private String getCurrentPath() {
        if (currentActivity instanceof BaseActivity) {
            return ((BaseActivity) currentActivity).getPath();
        }
        // "" when no activity is current; other activities report their class name.
        return currentActivity == null ? "" : currentActivity.getLocalClassName();
    }

    /**
     * Reports the change; the stay time is the time spent on the side that was left, in ms.
     */
    void notifyStateChanged(boolean frontToBack) {
        // Example: stoppedTime 5000 and firstResumeTime 2000 give 3000 ms in front; going back to
        // front swaps the order.
        long stayTime = frontToBack ? stoppedTime - firstResumeTime : firstResumeTime - stoppedTime;
        ReportServiceProvider reportServiceProvider = ProviderLocator.getReportServiceProvider();
        // Without a report provider the change is not reported.
        if (reportServiceProvider != null) {
            reportServiceProvider.reportClick(new StatusChangeReportMap(this, frontToBack, getCurrentPath(), stayTime));
        }
    }

    public void register(Activity activity) {
        // A second register of the same activity changes nothing.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public boolean contains(Activity activity) {
        return activities.contains(activity);
    }

    /**
     * The activity on screen (the last one resumed).
     */
    public Activity getActivity() {
        return currentActivity;
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    /**
     * The newest activity of the stack that is not finishing.
     */
    public Activity getTopActivity() {
        // Null when the list is empty or every activity is finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    public void finishTop() {
        Activity activity = getTopActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void finishAll() {
        // Loops over a copy, so changes to the list while finishing do not disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void setSplashFinished(boolean finished) {
        splashFinished = finished;
    }

    /**
     * While the hot-start splash is up, the page below it skips its resume work.
     */
    public boolean shouldSkipResume(Activity activity) {
        // Depends only on the splash flag, not on the activity passed in.
        return !splashFinished;
    }
}
