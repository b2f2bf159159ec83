/*
 * Success screen shown after a withdrawal. start packs a redirect URL, the amount, a title and a
 * message into the intent. initView shows the title and message, sends an exposure report and
 * wires the button. The button closes the screen and reports the close.
 */
package com.beltevio.module_wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.beltevio.module_wallet.R;

import java.util.List;

//提现成功页面
public class WithOkActivity extends BaseActivity {

    double money;
    /**
     * Resolved from ProviderLocator when the instance is constructed, before onCreate runs.
     */
    private ReportServiceProvider reportService = ProviderLocator.getReportServiceProvider();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_ok;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.withok));
        // Falls back to 0 when the extra is missing; the float literal widens to 0.0.
        money = getIntent().getDoubleExtra("money", 0f);

        String title = getIntent().getStringExtra("title");
        // A missing title or msg extra yields null, which the text views display as empty.
        String msg = getIntent().getStringExtra("msg");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_msg)).setText(msg);

        //绑定按钮
        Button btnBind = findViewById(R.id.btn_bind);
        btnBind.setOnClickListener(this::clickBind);

        reportService.reportClick(new WithOkExposeParams(this));
    }

    // 点击继续绑定按钮是触发事件
    public void clickBind(View v) {
        // finish only schedules the teardown, so the close report below still runs with this
        // activity as its source.
        finish();

        reportService.reportClick(new WithOkCloseParams(this));
    }

    public static void start(final Context context, String rurl, double money, String title, String msg) {
        // A null context returns without starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WithOkActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("money", money);

        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    /**
     * When an EditText gains focus, moving the caret to the end is posted to the view, so the
     * selection is set after the current focus handling finishes.
     */
    public void moveCursorToEnd(View v, boolean hasFocus) {
        if (hasFocus && v instanceof EditText) {
            v.post(() -> {
                EditText editText = (EditText) v;
                editText.setSelection(editText.length());
            });
        }
    }

    @Override
    protected String getPath() {
        return "withdraw_ok";
    }
}
