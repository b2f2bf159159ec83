package com.ralrobex.module_main.ui;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.widget.BottomNavigator.TabLayout;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.AppRunner;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.ui.widget.MainToStayDialogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public StandInRule rule = new StandInRule();

    @Test
    public void tabsSwitchPagesAndReportBackOffersToStayAndLeaveCloses() {
        AppRunner runner = new AppRunner();
        MainActivity home = runner.startToHome();
        runner.closeFirstStartDialogs();

        TabLayout tabs = home.findViewById(R.id.tab_layout_bottom);
        ViewPager pager = home.findViewById(R.id.viewPager);
        int count = pager.getAdapter().getCount();
        assertEquals(count, tabs.getChildCount());
        for (int i = 0; i < count; i++) {
            BaseFragment page = (BaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(home.getString(MainActivity.tabConfigs.get(page.getPath()).getTitleRes()),
                    tabs.getTabView(i).getTabTextView().getText().toString());
        }
        int last = count - 1;
        String lastTag = ((BaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(last)).getPath();
        tabs.getTabView(last).performClick();
        runner.run(500);
        assertEquals(last, pager.getCurrentItem());
        runner.waitFor(() -> {
            for (Map<String, String> report : rule.server().reports(com.ralrobex.lib_common.device.ChannelUtil.getUuid())) {
                if (lastTag.equals(report.get("slot_id"))) {
                    return true;
                }
            }
            return false;
        });

        RxBus.getDefault().post("to_card_page", false);
        runner.step();
        assertEquals("index", ((BaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).getPath());

        home.onBackPressed();
        runner.waitFor(() -> runner.top() instanceof MainToStayDialogActivity);
        assertEquals("Leave", ((TextView) runner.top().findViewById(R.id.tv_left)).getText().toString());
        runner.click(R.id.tv_left);
        runner.waitFor(home::isFinishing);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pagesSwipeWhenTheServerSetsTheTabAdIntervalToZero() throws Exception {
        rule.restart(data -> {
            Map<String, Object> commonLoad = (Map<String, Object>) ((Map<String, Object>) data.get("main")).get("commonLoad");
            ((Map<String, Object>) commonLoad.get("switch_home_alert")).put("times", 0);
        });

        AppRunner runner = new AppRunner();
        MainActivity home = runner.startToHome();
        runner.closeFirstStartDialogs();
        runner.waitFor(() -> home.commonLoad != null);
        ViewPager pager = home.findViewById(R.id.viewPager);
        int from = pager.getCurrentItem();
        int to = from + 1 < pager.getAdapter().getCount() ? from + 1 : from - 1;
        // the user swipes to the page beside
        pager.beginFakeDrag();
        pager.fakeDragBy((from - to) * pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        runner.run(500);
        assertEquals(to, pager.getCurrentItem());
    }
}
