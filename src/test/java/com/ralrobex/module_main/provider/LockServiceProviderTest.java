package com.ralrobex.module_main.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.module_main.AppRunner;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.ui.MainActivity;
import com.ralrobex.module_main.ui.OnlyFullActivity;
import com.ralrobex.module_main.ui.widget.FunctionGuideDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class LockServiceProviderTest {

    @Rule
    public StandInRule rule = new StandInRule();

    @Test
    public void storesTheCommonConfigThenTheFunctionGuideAndTheOnlyFullAdShow() {
        AppRunner runner = new AppRunner();
        MainActivity home = runner.startToHome();
        // Loaded once the splash has the device's account (a uid).
        runner.waitFor(() -> "1004".equals(SpUtils.get(null, "sp_main_full_scene_id", "")));
        assertEquals("1003", SpUtils.get(null, "splash_every_unlock_scene_id", ""));
        assertEquals("0", SpUtils.get(null, "sp_newcomer_reward_guide_completed", ""));

        runner.closeFirstStartDialogs();
        RxBus.getDefault().post("main_show_function_guide", "index");
        runner.waitFor(() -> home.getSupportFragmentManager()
                .findFragmentByTag(FunctionGuideDialog.class.getCanonicalName()) instanceof FunctionGuideDialog);

        Router.openOnlyFullActivity("main", "1004");
        runner.waitFor(() -> runner.top() instanceof OnlyFullActivity);
        OnlyFullActivity full = (OnlyFullActivity) runner.top();
        runner.waitFor(() -> runner.top() == home);
        assertTrue(full.isDestroyed());
    }
}
