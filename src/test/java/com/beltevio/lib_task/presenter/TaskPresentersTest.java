/*
 * Runs the task presenters against the StandInRule server, with one Views object as the view of
 * every contract. Each call is checked by the first callback it draws and by the coin balance the
 * server keeps for this device. The first test takes a game task through listing, completion,
 * stage reward, claim and double, then repeats the claim, double and stage to see each refused.
 * The second checks claim preconditions across the DDZ and app-task presenters, and the third
 * covers sign and the card report.
 */
package com.beltevio.lib_task.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.StandInRule.waitFor;

import com.beltevio.lib_task.contract.AppTaskContract;
import com.beltevio.lib_task.contract.DDZContract;
import com.beltevio.lib_task.contract.SignContract;
import com.beltevio.lib_task.contract.TaskReportContract;
import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.ralrobex.beltevio_api.bean.DDZListBean;
import com.ralrobex.beltevio_api.bean.GameTaskBean;
import com.ralrobex.beltevio_api.bean.ReceiveTaskRewardBean;
import com.ralrobex.beltevio_api.bean.SignBean;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.device.ChannelUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInRule;
import standin.Wallet;

@RunWith(RobolectricTestRunner.class)
public class TaskPresentersTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /** Every callback of the four contracts, as "name" or "name error: message", in order. */
    static class Views implements AppTaskContract.View, DDZContract.View, SignContract.View, TaskReportContract.View {
        /**
         * Kept in call order; await finds a call's answer by the list size taken just before the
         * call.
         */
        final List<String> events = new ArrayList<>();

        /**
         * Returns the first callback the call draws. With 3 events logged, it waits for a fourth
         * and returns events.get(3), even if the call draws more than one.
         */
        String await(Runnable call) throws InterruptedException {
            int before = events.size();
            call.run();
            waitFor(() -> events.size() > before);
            return events.get(before);
        }

        public void appTaskSuccess(AppTaskBean bean) { events.add("appTask"); }
        public void appTaskError(String message) { events.add("appTask error: " + message); }
        public void gameTaskSuccess(GameTaskBean bean) { events.add("gameTask"); }
        public void gameTaskError(String message) { events.add("gameTask error: " + message); }
        public void gameTaskCompleteSuccess(BaseBean bean) { events.add("complete"); }
        public void gameTaskCompleteError(String message) { events.add("complete error: " + message); }
        public void progressRewardSuccess(BaseBean bean) { events.add("stage"); }
        public void progressRewardError(String message) { events.add("stage error: " + message); }
        public void receiveTaskRewardSuccess(ReceiveTaskRewardBean bean) { events.add("claim"); }
        public void receiveTaskRewardError(String message) { events.add("claim error: " + message); }
        public void redoubleAwardSuccess(BaseBean bean) { events.add("double"); }
        public void redoubleAwardError(String message) { events.add("double error: " + message); }
        public void ddzListSuccess(DDZListBean bean) { events.add("ddzList"); }
        public void ddzListError(String message) { events.add("ddzList error: " + message); }
        public void signSuccess(SignBean bean) { events.add("sign"); }
        public void signError(String message) { events.add("sign error: " + message); }
        public void taskReportSuccess(BaseBean bean) { events.add("report"); }
        public void taskReportError(String message) { events.add("report error: " + message); }
    }

    /**
     * The balance the rule's server holds for the UUID from ChannelUtil.
     */
    private long coins() {
        return Wallet.coins(standIn.server(), ChannelUtil.getUuid());
    }

    @Test
    public void gameTaskIsListedCompletedClaimedAndDoubledOnce() throws Exception {
        Views view = new Views();
        AppTaskPresenterImpl presenter = new AppTaskPresenterImpl();
        presenter.attachView(view);
        assertEquals("appTask", view.await(presenter::appTask));
        assertEquals("gameTask", view.await(presenter::gameTask));
        assertEquals("complete", view.await(() -> presenter.gameTaskComplete("g1")));
        assertEquals("stage", view.await(() -> presenter.progressAward("1")));
        assertEquals("claim", view.await(() -> presenter.receiveTaskReward("g1")));
        assertEquals("double", view.await(() -> presenter.redoubleAward("g1")));
        // After six successful calls the balance is 300, written as 200 + 50 + 50.
        assertEquals(200 + 50 + 50, coins());
        // Each repeat answers through an error callback, and the balance stays at 300.
        assertTrue(view.await(() -> presenter.receiveTaskReward("g1")).contains("already claimed"));
        assertTrue(view.await(() -> presenter.redoubleAward("g1")).contains("already doubled"));
        assertTrue(view.await(() -> presenter.progressAward("1")).contains("already claimed"));
        assertEquals(300, coins());
    }

    @Test
    public void claimsNeedACompletedTaskAndTwiceDoublesAtOnce() throws Exception {
        Views view = new Views();
        DDZPresenterImpl ddz = new DDZPresenterImpl();
        ddz.attachView(view);
        AppTaskPresenterImpl tasks = new AppTaskPresenterImpl();
        tasks.attachView(view);
        assertEquals("ddzList", view.await(ddz::ddzList));
        // Claiming d1 before it is completed fails, and an unknown id appears in its own error
        // message.
        assertTrue(view.await(() -> ddz.receiveTaskReward("d1", "1")).contains("task not completed"));
        assertEquals("claim error: no task x9", view.await(() -> ddz.receiveTaskReward("x9", "1")));
        // Stage 2 is refused as not reached.
        assertTrue(view.await(() -> tasks.progressAward("2")).contains("not reached"));
        // Its callback goes unchecked; completing d1 only makes the next claim possible.
        view.await(() -> tasks.gameTaskComplete("d1"));
        assertEquals("claim", view.await(() -> ddz.receiveTaskReward("d1", "1")));
        // The claim with "1" has already doubled d1, so a separate double is refused; the balance
        // is then 600.
        assertTrue(view.await(() -> tasks.redoubleAward("d1")).contains("already doubled"));
        assertEquals(600, coins());
        view.await(() -> tasks.gameTaskComplete("a1"));
        // An empty second argument still claims a1, and the balance rises by 100, from 600 to 700.
        assertEquals("claim", view.await(() -> ddz.receiveTaskReward("a1", "")));
        assertEquals(700, coins());
    }

    @Test
    public void signDataAndCardReportAnswerThroughTheirViews() throws Exception {
        Views view = new Views();
        SignPresenterImpl sign = new SignPresenterImpl();
        sign.attachView(view);
        TaskReportPresenterImpl report = new TaskReportPresenterImpl();
        report.attachView(view);
        assertEquals("sign", view.await(sign::sign));
        // The card report of c1 fails while the card is unscratched.
        assertTrue(view.await(() -> report.taskReport("c1")).contains("card not scratched"));
    }
}
