package com.ralrobex.lib_um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.base.WebViewActivity;
import com.ralrobex.lib_base.widget.BottomNavigator.TabLayout;
import com.ralrobex.module_main.AppRunner;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.ui.MainActivity;
import com.ralrobex.module_main.ui.SplashActivity;
import com.umeng.message.PushAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class PushNavigatorTest {

    @Rule
    public StandInRule rule = new StandInRule();

    @Test
    public void pushOpensTheWithdrawRecordPageOrTheCardTab() throws Exception {
        AppRunner runner = new AppRunner();
        MainActivity home = runner.startToHome();
        ViewPager pager = home.findViewById(R.id.viewPager);
        TabLayout tabs = home.findViewById(R.id.tab_layout_bottom);
        tabs.getTabView(pager.getAdapter().getCount() - 1).performClick();

        PushAgent.getInstance(AppRunner.app()).deliverClick("{\"extra\": {\"page\": \"withdraw_record\"}}");
        runner.waitFor(() -> runner.top() instanceof WebViewActivity);
        assertEquals("push", runner.top().getIntent().getStringExtra("rurl"));
        // the app type's page, signed with the common parameters
        String url = runner.top().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/h5/walk/withdraw.html?appType=walk&") && url.contains("&sig="));

        PushAgent.getInstance(AppRunner.app()).deliverClick("{\"extra\": {\"page\": \"card\"}}");
        runner.waitFor(() -> runner.top() instanceof SplashActivity);
        assertEquals("push", runner.top().getIntent().getStringExtra("rurl"));
        assertEquals("index", ((BaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).getPath());
    }
}
