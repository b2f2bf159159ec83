package com.ralrobex.lib_base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.widget.BottomNavigator.TabItem;
import com.ralrobex.lib_base.widget.BottomNavigator.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseWidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void tabLayoutShowsOneTabPerItemAndReportsClicks() {
        ArrayList<TabItem> items = new ArrayList<>();
        items.add(new TabItem(R.color.title_color_selector, R.string.setting, R.drawable.ic_walk_selector, R.drawable.navigation_bg_selector, null, "walk"));
        items.add(new TabItem(R.color.title_color_selector, R.string.tips, R.drawable.ic_wallet_selector, R.drawable.navigation_bg_selector, null, "mine"));
        List<String> clicked = new ArrayList<>();
        TabLayout tabs = new TabLayout(activity);
        tabs.initData(items, item -> clicked.add(item.tag));

        assertEquals(2, tabs.getChildCount());
        assertEquals(activity.getString(R.string.tips), tabs.getTabView(1).getTabTextView().getText().toString());
        tabs.getTabView(1).performClick();
        assertEquals("mine", clicked.get(0));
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
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("title", text(dialog, R.id.tv_title));
        assertEquals("content", text(dialog, R.id.tv_content));
        assertEquals("yes", text(dialog, R.id.tv_confirm));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());

        ConfirmDialog.create(activity).setConfirmClickListener(v -> calls.add("confirm")).show();
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, second.findViewById(R.id.tv_cancel).getVisibility());
        second.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[cancel, confirm]", calls.toString());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
