/*
 * Serves pages straight from the list it was given: getItem returns those same instances rather
 * than new ones, and getCount follows the list's current size.
 */
package com.ralrobex.lib_base.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralrobex.lib_base.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments.
 */
public class FragAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public FragAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // The list is kept, not copied, so later changes to it reach the adapter.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
