/*
 * Drives the withdraw page and its dialogs through Screens against the rule's server, checking
 * both the screens and the server's records. openWithdraw routes to the page and waits until its
 * list holds three tier rows; tapTier and text then act on that page. Most tests mark the
 * first-visit guide as already shown so that it stays away, and firstVisitGuideShowsOnce tests the
 * guide itself.
 */
package com.beltevio.module_wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beltevio.module_wallet.R;
import com.beltevio.module_wallet.ui.widget.ReceiveRedEnvelopeDialogActivity;
import com.beltevio.module_wallet.ui.widget.WithdrawDescDialog;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawIndexBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.ClickFilterUtil;
import com.ralrobex.lib_common.util.SpUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import standin.StandInRule;
import standin.Wallet;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawTest {

    @Rule
    public StandInRule rule = new StandInRule();
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE);
        // The click filter's times are static and outlive a test's clock.
        ReflectionHelpers.setStaticField(ClickFilterUtil.class, "lastClickTime", -1L);
        ((android.util.SparseArray<?>) ReflectionHelpers.getStaticField(ClickFilterUtil.class, "LAST_CLICK_TIMES")).clear();
    }

    private WithdrawActivity openWithdraw() throws Exception {
        // Screens drains the router's intent and launches WithdrawActivity, because that class
        // sits in the wallet package.
        Router.openWithdraw("mine");
        // Three children mean all tier rows are bound, so tapTier can use rows 0 to 2.
        screens.waitFor(() -> !screens.stack.isEmpty() && screens.stack.get(screens.stack.size() - 1).get() instanceof WithdrawActivity
                && ((RecyclerView) screens.stack.get(screens.stack.size() - 1).get().findViewById(R.id.rv_withdraw_list)).getChildCount() == 3);
        return (WithdrawActivity) screens.top();
    }

    private static void tapTier(Activity page, int row) {
        RecyclerView list = page.findViewById(R.id.rv_withdraw_list);
        // row is a child index among the laid-out rows, not an adapter position.
        list.getChildAt(row).findViewById(R.id.tv_receive).performClick();
    }

    private String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aTierNeedsCoinsAndBoundWechatThenWithdraws() throws Exception {
        // Set beforehand so that the first-visit guide, which writes this key itself, stays
        // hidden.
        SpUtils.putValue(null, "SP_WITHDRAW_GUIDE_DISPLAYED", "1");
        ApiHelper.getRequest().noviceRedBagGet().blockingFirst();
        WithdrawActivity page = openWithdraw();
        assertEquals("5000", text(page, R.id.tv_token));
        assertEquals("0.5", text(page, R.id.tv_money));
        Screens.screenshot(page, "withdraw");

        // Tier 1 asks for more than the 5000 coins held, so the tap only shows a toast.
        tapTier(page, 1);
        assertEquals(page.getString(R.string.module_wallet_coin_not_enough), ShadowToast.getTextOfLatestToast());
        // WeChat is reported missing only for the synchronous tap on tier 0 and is then restored
        // for the rest of the test.
        UMShareAPI.setInstalled(false);
        tapTier(page, 0);
        UMShareAPI.setInstalled(true);
        assertEquals(page.getString(R.string.module_wallet_not_wechat_tips), ShadowToast.getTextOfLatestToast());

        // With WeChat on the phone the tier binds its account first, and the page reloads bound.
        screens.run(1100);
        // More than a second of looper time passes before each repeat tap on tier 0, which keeps
        // the tap clear of the click filter.
        tapTier(page, 0);
        // Reads the page's private withdrawIndex; bind_stats becomes "1" once the account is bound
        // and the page has reloaded.
        screens.waitFor(() -> "1".equals(((WithdrawIndexBean) ReflectionHelpers.getField(page, "withdrawIndex")).bind_stats));
        screens.run(1100);
        tapTier(page, 0);
        screens.step();
        // The description dialog is found by its tag, which is the class's canonical name.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(WithdrawDescDialog.class.getCanonicalName());
        assertEquals("0.3 yuan", ((TextView) dialog.getView().findViewById(R.id.tv_money)).getText().toString());
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        // The balance drops from 5000 to 2000, so the 0.3 yuan tier cost 3000 coins, and the
        // server's own records confirm this below.
        screens.waitFor(() -> "2000".equals(text(page, R.id.tv_token)));
        assertEquals(page.getString(R.string.module_wallet_withdraw_success), ShadowToast.getTextOfLatestToast());
        assertEquals(2000, Wallet.coins(rule.server(), ChannelUtil.getUuid()));
        assertEquals(1, Wallet.withdrawals(rule.server(), ChannelUtil.getUuid()).size());
    }

    @Test
    public void theBalanceShowsItsCentsExactly() throws Exception {
        SpUtils.putValue(null, "SP_WITHDRAW_GUIDE_DISPLAYED", "1");
        ApiHelper.getRequest().noviceRedBagGet().blockingFirst();
        // 7000 steps walked and exchanged make 700 coins more: 5700 coins, 0.57 yuan.
        String walk = ApiHelper.getText(Collections.<String, Object>singletonMap("walk", 7000));
        // The same body is posted twice: first the walk is recorded, then its bubble is exchanged.
        ApiHelper.getRequest().walkRecord(walk).blockingFirst();
        ApiHelper.getRequest().stepCntBubble(walk).blockingFirst();
        WithdrawActivity page = openWithdraw();
        assertEquals("5700", text(page, R.id.tv_token));
        // 5000 coins showed as 0.5 above, so 5700 coins must show exactly as 0.57.
        assertEquals("0.57", text(page, R.id.tv_money));
    }

    @Test
    public void redEnvelopeVideoClaimsCoinsAndShowsTheReward() throws Exception {
        SpUtils.putValue(null, "SP_WITHDRAW_GUIDE_DISPLAYED", "1");
        // No red bag is claimed here, so the envelope's 300 coins become the whole balance.
        WithdrawActivity page = openWithdraw();
        assertEquals(page.getString(R.string.module_wallet_remain_times, 5), text(page, R.id.tv_remain_times));
        page.findViewById(R.id.iv_receive).performClick();
        // ReceiveRedEnvelopeDialogActivity is in the wallet package, so Screens launches it on top
        // of the page.
        screens.waitFor(() -> screens.stack.get(screens.stack.size() - 1).get() instanceof ReceiveRedEnvelopeDialogActivity);
        Activity envelope = screens.top();
        envelope.findViewById(R.id.iv_open).performClick();
        // RewardDialogActivity is outside the package and is only recorded; the envelope counts as
        // gone once settle has destroyed it after it finished.
        screens.waitFor(() -> screens.startedFor(RewardDialogActivity.class) != null && envelope.isDestroyed());
        assertEquals(300, screens.startedFor(RewardDialogActivity.class).getIntExtra("award", 0));
        assertEquals(300, Wallet.coins(rule.server(), ChannelUtil.getUuid()));
        // The page reloads on coming back: the claim is counted once.
        screens.waitFor(() -> "300".equals(text(page, R.id.tv_token)));
        assertEquals(page.getString(R.string.module_wallet_remain_times, 4), text(page, R.id.tv_remain_times));
    }

    @Test
    public void firstVisitGuideShowsOnce() throws Exception {
        WithdrawActivity page = openWithdraw();
        // The guide shows asynchronously and writes its key when it shows.
        screens.waitFor(() -> page.findViewById(R.id.tv_confirm) != null);
        assertEquals("1", SpUtils.getValue(null, "SP_WITHDRAW_GUIDE_DISPLAYED", ""));
        Screens.screenshot(page, "withdraw-guide");
        page.findViewById(R.id.tv_confirm).performClick();
        screens.step();
        // Two confirms are needed before the guide's button is gone.
        page.findViewById(R.id.tv_confirm).performClick();
        screens.step();
        assertNull(page.findViewById(R.id.tv_confirm));

        page.findViewById(R.id.iv_close).performClick();
        // Closing finishes the page and settle removes it; the route then opens a fresh page,
        // which must show no guide.
        WithdrawActivity again = openWithdraw();
        screens.run(500);
        assertNull(again.findViewById(R.id.tv_confirm));
    }

    @Test
    public void fullProgressDialogShowsItsAdAndGoesToWithdraw() throws Exception {
        SpUtils.putValue(null, "SP_WITHDRAW_GUIDE_DISPLAYED", "1");
        // FullProgressDialogActivity is in the wallet package, so Screens launches it from the
        // router's intent.
        Router.openFullProgressDialog("new_walk", "1002");
        screens.waitFor(() -> !screens.stack.isEmpty()
                && screens.stack.get(screens.stack.size() - 1).get() instanceof FullProgressDialogActivity);
        Activity dialog = screens.top();
        android.view.ViewGroup ad = dialog.findViewById(R.id.fl_ad);
        screens.waitFor(() -> ad.getChildCount() > 0);
        dialog.findViewById(R.id.tv_go_withdraw).performClick();
        // The button finishes the dialog and opens the withdraw page, which becomes the new top.
        screens.waitFor(() -> dialog.isDestroyed() && screens.stack.get(screens.stack.size() - 1).get() instanceof WithdrawActivity);
    }
}
