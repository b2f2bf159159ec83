/*
 * Keeps the bottom tab bar in step with the pager. On each page selection it also sends a buoy
 * exposure report, counts the switch and may show a reward video. The video appears only when the
 * remote switch_home_alert config exists, has fire "1" and its times divides the count.
 */
package com.ralrobex.module_main.ui;

import android.support.v4.view.ViewPager;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.bottomTabLayout.setCurrentTab(position);
        activity.reportService.reportClick(new GlobalBuoyStatsMap(this));
        // The count lives on the activity and is never reset here, so the modulo below sees every
        // switch since the activity was built.
        activity.pageSwitchCount++;
        if (activity.commonLoad != null &&
                activity.commonLoad.switch_home_alert != null &&
                "1".equals(activity.commonLoad.switch_home_alert.fire)) {
            // Shows an ad on every times-th switch. Example: times 3 shows one on switches 3, 6
            // and 9. A times of 0 shows none.
            if (activity.commonLoad.switch_home_alert.times != 0
                    && activity.pageSwitchCount % activity.commonLoad.switch_home_alert.times == 0) {
                ProviderLocator.getCommonAdProvider().showRewardVideoAd(
                        activity.commonLoad.switch_home_alert.sceneId, activity, new HomeAlertAdListener(this));
            }
        }
        Logger.log(" MainActivity Tab栏切换 ==== " + position + "  " + activity.pageSwitchCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
