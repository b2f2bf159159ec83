/*
 * Opens the scratch card page directly with a card id and checks one scratch end to end against
 * the rule's server. The checks cover the flip, the award paid into the wallet, the ad report, and
 * the refusal of a second scratch of the same card. A second test checks the card adapter's view
 * types without any screen.
 */
package com.beltevio.module_welfare.ui;

import static com.beltevio.module_welfare.ui.WelfareScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beltevio.module_welfare.R;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.lib_common.device.ChannelUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInRule;
import standin.Wallet;
import standin.Welfare;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchCardActivity3Test {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static ScratchCardActivity3 open(String cardId) {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE); // as the splash does
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScratchCardActivity3.class)
                .putExtra("cardId", cardId).putExtra("rurl", "index");
        // setup runs the page through create, start and resume, so the page is showing when it is
        // returned.
        return Robolectric.buildActivity(ScratchCardActivity3.class, intent).setup().get();
    }

    @Test
    public void scratchFlipsTheCardPlaysItsVideoAndPaysTheAwardOnce() throws Exception {
        String uuid = ChannelUtil.getUuid();
        ScratchCardActivity3 page = open("c1");
        page.findViewById(R.id.tv_scratch).performClick();
        // The back face turning invisible marks the end of the flip.
        waitFor(() -> page.findViewById(R.id.tv_card_back).getVisibility() == View.INVISIBLE);
        // The server's wallet for this device must reach 3000 coins.
        waitFor(() -> Wallet.coins(standIn.server(), uuid) == 3000);
        waitFor(() -> "Collected, close".contentEquals(((TextView) page.findViewById(R.id.tv_scratch)).getText()));
        // The front face has made a full turn.
        assertEquals(360f, page.findViewById(R.id.ll_card_front).getRotationY(), 0.01f);
        assertEquals("0.3", ((TextView) page.findViewById(R.id.tv_award)).getText().toString());
        // The page sets RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("c1", Welfare.cardAdReports(standIn.server(), uuid).get(0).get("cardId"));
        WelfareScreens.png(page, "welfare-scratch");

        // A second page for c1 finishes on the tap with a toast, and the balance stays at 3000, so
        // the award is paid only once.
        ScratchCardActivity3 again = open("c1");
        again.findViewById(R.id.tv_scratch).performClick();
        waitFor(again::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("card already scratched"));
        assertEquals(3000, Wallet.coins(standIn.server(), uuid));
    }

    @Test
    public void viewTypeBeyondTheListAndUnknownStylesDoNotThrow() {
        AppIndexBean bean = new AppIndexBean();
        AppIndexBean.CardInfo card = bean.new CardInfo();
        card.style = "1";
        AppIndexBean.CardInfo other = bean.new CardInfo();
        other.style = "9";
        // The adapter is built with a null first argument, since only view types are asked. With
        // two cards, position 1 (style "9") must map to an ad card, and position 2, past the end,
        // must map to a plain card.
        WelfareCardAdapter adapter = new WelfareCardAdapter(null, Arrays.asList(card, other));
        assertEquals(WelfareCardAdapter.TYPE_CARD_AD, adapter.getItemViewType(1));
        assertEquals(WelfareCardAdapter.TYPE_CARD, adapter.getItemViewType(2));
    }
}
