/*
 * Rebuilds its children from a list of TabItems, one TabView each, and maps every click back to
 * its item. Clicking does not change the selection by itself; setCurrentTab does that, by child
 * index, so the listener has to call it.
 */
package com.ralrobex.lib_base.widget.BottomNavigator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Bottom bar: one TabView per item, of equal width; the current tab is shown selected.
 */
public class TabLayout extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(TabItem item);
    }

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initData(ArrayList<TabItem> items, OnTabClickListener listener) {
        // Old tabs are removed first, so calling initData again replaces the bar rather than
        // appending to it.
        removeAllViews();
        for (TabItem item : items) {
            TabView tabView = new TabView(getContext());
            tabView.initData(item);
            tabView.setClickAnimation();
            tabView.setOnClickListener(v -> {
                tabView.startClickAnimation();
                if (listener != null) {
                    listener.onTabClick(item);
                }
            });
            // Width 0 with weight 1 splits the bar equally; for example, four tabs get a quarter
            // each.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public TabView getTabView(int position) {
        return (TabView) getChildAt(position);
    }

    public void setCurrentTab(int position) {
        // Every tab is updated, so a position outside the range leaves no tab selected.
        for (int i = 0; i < getChildCount(); i++) {
            TabView tabView = getTabView(i);
            tabView.setSelected(i == position);
            tabView.setSelectedText(i == position);
        }
    }
}
