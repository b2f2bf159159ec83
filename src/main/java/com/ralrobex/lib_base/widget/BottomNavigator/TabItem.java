package com.ralrobex.lib_base.widget.BottomNavigator;

import com.ralrobex.lib_base.base.BaseFragment;

/**
 * One bottom tab: label colour selector, label, icon selector, background, its page and its tag
 * (the page's path).
 */
public class TabItem {
    public int textColorSelId;
    public int textResId;
    public int imageResId;
    public int background;
    /**
     * Holds a fragment instance, not a class, so a tab keeps the same page object.
     */
    public BaseFragment FragmentClz;
    /**
     * Page path of the tab.
     */
    public String tag;

    public TabItem(int textColorSelId, int textResId, int imageResId, int background, BaseFragment FragmentClz, String tag) {
        this.textColorSelId = textColorSelId;
        this.textResId = textResId;
        this.imageResId = imageResId;
        this.background = background;
        this.FragmentClz = FragmentClz;
        this.tag = tag;
    }
}
