/*
 * Tests lib_base widgets and base classes. TabLayout builds one tab view per TabItem, reports
 * clicks with the item and keeps a single selected tab. ConfirmDialog shows the texts set on its
 * builder and runs its listeners. When loading and error views are requested back to back,
 * BaseActivity and BaseFragment keep only the error view. A BaseFragment whose view is destroyed
 * and rebuilt still gets one copy of each bus event. The nested StatePage and StatePart are the
 * smallest concrete subclasses needed to run the base class code.
 */
package com.ralrobex.lib_base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.widget.BottomNavigator.TabItem;
import com.ralrobex.lib_base.widget.BottomNavigator.TabLayout;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseWidgetsTest {

    /**
     * JUnit creates a new test instance per test method, so each test gets a freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void tabLayoutShowsOneTabPerItemAndReportsClicks() {
        ArrayList<TabItem> items = new ArrayList<>();
        // The last argument is the tag handed back to the click listener, here walk and mine.
        items.add(new TabItem(R.color.title_color_selector, R.string.setting, R.drawable.ic_walk_selector, R.drawable.navigation_bg_selector, null, "walk"));
        items.add(new TabItem(R.color.title_color_selector, R.string.tips, R.drawable.ic_wallet_selector, R.drawable.navigation_bg_selector, null, "mine"));
        List<String> clicked = new ArrayList<>();
        TabLayout tabs = new TabLayout(activity);
        // The listener receives the clicked TabItem, and only its tag is recorded.
        tabs.initData(items, item -> clicked.add(item.tag));

        // Two items must give exactly two child tab views.
        assertEquals(2, tabs.getChildCount());
        assertEquals(activity.getString(R.string.tips), tabs.getTabView(1).getTabTextView().getText().toString());
        tabs.getTabView(1).performClick();
        assertEquals("mine", clicked.get(0));
        // Selecting tab 1 must also clear the selection on tab 0.
        tabs.setCurrentTab(1);
        assertTrue(tabs.getTabView(1).isSelected());
        assertFalse(tabs.getTabView(0).isSelected());
    }

    @Test
    public void confirmDialogShowsItsTextsAndCallsItsListeners() {
        List<String> calls = new ArrayList<>();
        ConfirmDialog.create(activity).setDialogTitle("title").setContent("content")
                .setConfirmButtonText("yes").setCancelButtonText("no")
                .setConfirmClickListener(v -> calls.add("confirm"))
                .setCancelClickListener(v -> calls.add("cancel")).show();
        // The latest dialog is the one just shown by the builder chain.
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("title", text(dialog, R.id.tv_title));
        assertEquals("content", text(dialog, R.id.tv_content));
        assertEquals("yes", text(dialog, R.id.tv_confirm));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_cancel).performClick();
        // A cancel click both runs the listener and dismisses the dialog.
        assertFalse(dialog.isShowing());

        // This dialog has neither a cancel text nor a cancel listener.
        ConfirmDialog.create(activity).setConfirmClickListener(v -> calls.add("confirm")).show();
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, second.findViewById(R.id.tv_cancel).getVisibility());
        second.findViewById(R.id.tv_confirm).performClick();
        // The recorded order, cancel from the first dialog and then confirm from the second,
        // proves each listener ran once.
        assertEquals("[cancel, confirm]", calls.toString());
    }

    @Test
    public void stateViewsShownWithinOneFrameLeaveTheLastOne() {
        // The app status is set to active before StatePage is created.
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE);
        StatePage page = Robolectric.buildActivity(StatePage.class).setup().get();
        // Both requests are made in the same main-thread turn, before any posted view work runs.
        page.loadingThenError();
        // After the queued work runs, the retry view must exist and the loading view must be gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.findViewById(R.id.tv_retry));
        assertNull(page.findViewById(R.id.iv_loading));

        StatePart part = new StatePart();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, part).commitNow();
        part.loadingThenError();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(part.getView().findViewById(R.id.tv_retry));
        assertNull(part.getView().findViewById(R.id.iv_loading));
    }

    @Test
    public void fragmentHearsEventsAgainAfterItsViewIsRecreated() {
        StatePart part = new StatePart();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, part).commitNow();
        // Detaching destroys the fragment's view, and attaching builds it again, running the view
        // lifecycle a second time.
        host.getSupportFragmentManager().beginTransaction().detach(part).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(part).commitNow();
        RxBus.getDefault().post("ping", null);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one ping shows the bus subscription was renewed with the new view and not
        // duplicated.
        assertEquals("[ping]", part.events.toString());
    }

    /**
     * A minimal BaseActivity reusing the webview layout, with no presenters or view setup.
     */
    public static class StatePage extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.lib_base_activity_webview;
        }

        @Override
        protected List initPresenter() {
            return null;
        }

        @Override
        protected void initView() {
        }

        void loadingThenError() {
            showLoading(LOADING_STATE_STYLE_DEF);
            showErrorMj(Color.WHITE, true);
        }
    }

    public static class StatePart extends BaseFragment {
        /**
         * Filled by onCustomEvent, which the fragment receives only because isEventBusEnabled
         * returns true.
         */
        final List<String> events = new ArrayList<>();

        @Override
        protected void initViews(View root) {
        }

        @Override
        protected int getLayoutId() {
            return R.layout.lib_base_fragment_webview;
        }

        @Override
        protected List createPresenters() {
            return null;
        }

        @Override
        protected boolean isEventBusEnabled() {
            return true;
        }

        @Override
        protected void onCustomEvent(String event, Object params) {
            events.add(event);
        }

        /**
         * The fragment's counterpart of StatePage.loadingThenError, using the fragment's own state
         * constant and error method.
         */
        void loadingThenError() {
            showLoading(STATE_DEFAULT);
            showErrorViewWithBackground(Color.WHITE, true);
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
