/*
 * Opens the welfare page the way the app routes to it and checks the six cards the rule's server
 * supplies. The checks cover their view types in order, some of their texts, and the scratch pages
 * their taps open. openWelfare catches the router's intent, builds WelfareActivity from it and
 * waits until all six rows are bound. nextScratchPage reads the next intent the page starts.
 */
package com.beltevio.module_welfare.ui;

import static com.beltevio.module_welfare.ui.WelfareScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beltevio.module_welfare.R;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.report.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class WelfareActivityTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static WelfareActivity openWelfare() throws Exception {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE); // as the splash does
        Router.openWelfare("new_walk");
        // The intent is held in an array because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        // The router starts the page from the application, so the application's shadow records the
        // intent.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        WelfareActivity activity = Robolectric.buildActivity(WelfareActivity.class, started[0]).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_card_list);
        // Both the data and the laid-out rows must reach six.
        waitFor(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() == 6);
        return activity;
    }

    private static List<Integer> types(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        // Only the first six positions are read, matching the served list.
        for (int i = 0; i < 6; i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    @Test
    public void welfarePageListsTheCardStylesAndTapsOpenTheirScratchPages() throws Exception {
        WelfareActivity activity = openWelfare();
        RecyclerView list = activity.findViewById(R.id.rv_card_list);
        assertEquals(Arrays.asList(WelfareCardAdapter.TYPE_CARD, WelfareCardAdapter.TYPE_CARD_LITTLE,
                WelfareCardAdapter.TYPE_CARD_MULTIPLE, WelfareCardAdapter.TYPE_CARD_AD,
                WelfareCardAdapter.TYPE_CARD_RANK, WelfareCardAdapter.TYPE_CARD), types(list));
        assertEquals("Luck rank: Top 10 share 100 yuan", text(list, 4, R.id.tv_rank_Reward));
        assertEquals("Unlocks after 2 cards scratched (0/2)", text(list, 5, R.id.tv_lock_desc));
        assertEquals("Triple luck", text(list, 2, R.id.tv_desc));
        WelfareScreens.png(activity, "welfare-list");

        // Tapping the first row opens card c1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("c1", nextScratchPage(activity).getStringExtra("cardId"));
        // Row 1 holds its own nested list of small cards, and that list's second item opens card
        // b2.
        RecyclerView little = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_card_little);
        little.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("b2", nextScratchPage(activity).getStringExtra("cardId"));
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static Intent nextScratchPage(WelfareActivity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // Intents started from the page itself are recorded on the activity's shadow.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ScratchCardActivity3.class.getName(), started[0].getComponent().getClassName());
        assertNotNull(started[0].getStringExtra("rurl"));
        return started[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCardWithNoStyleShowsAsAnAdCard() throws Exception {
        // The fourth card's style is removed before the server restarts; that card already maps to
        // an ad card in the test above and must still do so.
        standIn.restart(data -> ((List<Map<String, Object>>) ((Map<String, Object>) data.get("welfare")).get("cards")).get(3).remove("style"));
        RecyclerView list = openWelfare().findViewById(R.id.rv_card_list);
        assertEquals(WelfareCardAdapter.TYPE_CARD_AD, (int) types(list).get(3));
    }
}
