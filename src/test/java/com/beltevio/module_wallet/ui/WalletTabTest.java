/*
 * Checks the wallet tab, hosted through Screens, against the rule's server in three cases: a
 * funded account, a server that sets alertDisplayNum to zero, and a server that is down. Each test
 * first sets the app status to active. The first two tests claim the novice red bag before the tab
 * loads.
 */
package com.beltevio.module_wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.beltevio.module_wallet.R;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.WebViewActivity;
import com.ralrobex.lib_base.setting.SettingActivity;
import com.ralrobex.lib_common.AppStatus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTabTest {

    @Rule
    public StandInRule rule = new StandInRule();
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE);
    }

    @Test
    public void walletTabShowsTheBalanceAndOpensItsPages() throws Exception {
        // Claimed before the tab exists, so the balance the tab loads is the 5000 coins asserted
        // below.
        ApiHelper.getRequest().noviceRedBagGet().blockingFirst();
        View tab = screens.walletTab().getView();
        TextView tvDou = tab.findViewById(R.id.tv_dou);
        // The balance arrives asynchronously, so the looper is stepped until it shows.
        screens.waitFor(() -> "5000".equals(tvDou.getText().toString()));
        assertEquals("约0.50元", ((TextView) tab.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.adImg3).getVisibility());
        // Takes a snapshot of the front screen, which is the tab's host.
        Screens.screenshot(screens.top(), "wallet-tab");

        tab.findViewById(R.id.adImg2).performClick();
        // The web page and settings screens belong to other modules, so Screens only records their
        // intents; WithdrawActivity below is actually launched.
        screens.waitFor(() -> screens.startedFor(WebViewActivity.class) != null);
        assertEquals("http://127.0.0.1:18080/h5/activity2.html", screens.startedFor(WebViewActivity.class).getStringExtra("url"));

        tab.findViewById(R.id.iv_setting).performClick();
        screens.waitFor(() -> screens.startedFor(SettingActivity.class) != null);

        tab.findViewById(R.id.tv_withdraw).performClick();
        screens.waitFor(() -> screens.stack.get(screens.stack.size() - 1).get() instanceof WithdrawActivity);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aVisitWhenTheServerSetsTheVideoIntervalToZeroShowsTheWallet() throws Exception {
        // The server restarts with the wallet entry's alertDisplayNum set to 0 before anything is
        // requested.
        rule.restart(data -> ((Map<String, Object>) data.get("wallet")).put("alertDisplayNum", 0));
        ApiHelper.getRequest().noviceRedBagGet().blockingFirst();
        WalletFragment2 tab = screens.walletTab();
        TextView tvDou = tab.getView().findViewById(R.id.tv_dou);
        screens.waitFor(() -> "5000".equals(tvDou.getText().toString()));
        // the user comes back to the tab
        tab.setUserVisibleHint(true);
        // Once the hint is set, the first ad image must be visible and nothing must have thrown.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.adImg1).getVisibility());
    }

    @Test
    public void aFailedLoadShowsAnEmptyWallet() throws Exception {
        // With the server stopped, every request fails and the tab falls back to dashes and zero
        // money.
        rule.server().stop();
        View tab = screens.walletTab().getView();
        TextView tvDou = tab.findViewById(R.id.tv_dou);
        screens.waitFor(() -> "——".equals(tvDou.getText().toString()));
        assertEquals("约0.00元", ((TextView) tab.findViewById(R.id.tvMoney)).getText().toString());
        assertTrue(tab.findViewById(R.id.adImg1).getVisibility() != View.VISIBLE);
    }
}
