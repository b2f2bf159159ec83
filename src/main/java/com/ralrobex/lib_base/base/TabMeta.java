/*
 * Immutable holder for one bottom tab's title, icon and background resource ids: the constructor
 * sets all three once, and the getters only read them, so one instance can be shared.
 */
package com.ralrobex.lib_base.base;

/**
 * Title, icon and background resources of one bottom tab.
 */
public class TabMeta {
    private final int titleRes;
    private final int iconRes;
    private final int backgroundRes;

    public TabMeta(int titleRes, int iconRes, int backgroundRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }
}
