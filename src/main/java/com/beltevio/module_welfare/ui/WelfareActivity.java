/*
 * Hosts the welfare card list as a standalone screen. initView titles the page and puts a welfare
 * fragment into the container, built from the page's rurl and the intent's inTab flag.
 */
package com.beltevio.module_welfare.ui;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.report.Router;
import com.beltevio.module_welfare.R;

import java.util.List;

/**
 * The welfare card list as a page of its own (Router.openWelfare): hosts the welfare fragment.
 */
@Route(path = "/welfare/activity_welfare")
public class WelfareActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_activity_welfare;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.module_welfare_title);
        // inTab is false when the intent does not carry that extra.
        Fragment fragment = Router.createWelfareFragment(getRUrl(), getIntent().getBooleanExtra("inTab", false));
        // replace removes any fragment already in fl_container before this one is added.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }
}
