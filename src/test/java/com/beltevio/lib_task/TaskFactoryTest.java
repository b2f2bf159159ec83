/*
 * Opens MainActivity and posts custom-protocol beans on the RxBus "custom_protocol" channel,
 * checking how each task key is handled. An unknown key ("video") leaves the pager where it is,
 * and INDEX switches it to the "index" tab. NEW_WALK and TBK_INDEX answer by posting RxEvents, and
 * the walk event carries the bean's rurl as its body. The pager is first moved to its last tab so
 * that a switch to index can be seen.
 */
package com.beltevio.lib_task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInRule.waitFor;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ralrobex.beltevio_api.AppGlobals;
import com.ralrobex.beltevio_api.bean.CustomProtocolBean;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.lib_common.rxbus.RxEvent;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class TaskFactoryTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Every bean carries rurl "push", which the NEW_WALK check expects back as the body of the
     * posted event.
     */
    private static void customProtocol(String task) {
        CustomProtocolBean bean = new CustomProtocolBean();
        bean.task = task;
        bean.rurl = "push";
        RxBus.getDefault().post("custom_protocol", bean);
    }

    /**
     * Reads the path of the fragment on the pager's current page; it relies on the adapter being a
     * FragmentPagerAdapter whose items are BaseFragments.
     */
    private static String currentTab(ViewPager pager) {
        return ((BaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).getPath();
    }

    @Test
    public void customProtocolTaskKeysOpenTheirPages() throws Exception {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE); // as the splash does
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_is_review_global", "0"); // the splash writes the server's answer
        AppGlobals.isFirstLaunch = true;
        AppGlobals.isAdShown = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The adapter arrives after setup returns, so the test waits for it before paging.
        waitFor(() -> pager.getAdapter() != null);
        // Jumping to the last tab without animation gives a starting point that differs from
        // "index".
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        String lastTab = currentTab(pager);

        customProtocol("video");
        // Runs everything queued on the main looper, so any tab switch "video" caused has happened
        // before the comparison.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(lastTab, currentTab(pager));
        customProtocol(ITaskRouter.INDEX);
        waitFor(() -> "index".equals(currentTab(pager)));

        List<RxEvent> events = new ArrayList<>();
        // The subscription is made before NEW_WALK is posted, so the event sent in answer is
        // caught.
        main.addDisposable(RxBus.getDefault().toObservable(RxEvent.class).subscribe(events::add));
        customProtocol(ITaskRouter.NEW_WALK);
        waitFor(() -> events.stream().anyMatch(e -> "to_new_walk".equals(e.what) && "push".equals(e.body)));
        customProtocol(ITaskRouter.TBK_INDEX);
        waitFor(() -> events.stream().anyMatch(e -> "to_tbk_page".equals(e.what)));
    }
}
