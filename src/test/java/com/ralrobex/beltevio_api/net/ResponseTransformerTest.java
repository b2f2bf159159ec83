/*
 * Tests ResponseTransformer.handleResult, which turns a response envelope of ret, code, msg and
 * data into either the data bean or an ApiException. Each case parses JSON with Gson into a
 * Response, passes it through Observable.just and compose, and reads the TestObserver. On success
 * the bean is emitted with the envelope's msg attached, even when data carries only an encoded
 * text field or is absent. Some ret values also post RxBus events or clear the saved login. Those
 * effects are checked only after the main looper is idled.
 */
package com.ralrobex.beltevio_api.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrobex.beltevio_api.UserSession;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.rxbus.RxEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ResponseTransformerTest {

    private static TestObserver<LoginInfoBean> handle(String json) {
        // The anonymous TypeToken keeps the generic type, so Gson builds a LoginInfoBean for data
        // instead of a map.
        Response<LoginInfoBean> response = new Gson().fromJson(json, new TypeToken<Response<LoginInfoBean>>() {
        }.getType());
        return Observable.just(response).compose(ResponseTransformer.<LoginInfoBean>handleResult()).test();
    }

    @Test
    public void successGivesTheBeanWithTheEnvelopeMessage() {
        TestObserver<LoginInfoBean> plain = handle("{\"ret\":0,\"code\":0,\"msg\":\"ok\",\"data\":{\"uid\":\"7\",\"nickname\":\"n\"}}");
        plain.assertComplete();
        assertEquals("7", plain.values().get(0).uid);
        assertEquals("ok", plain.values().get(0).getMsg());

        Map<String, Object> payload = new HashMap<>();
        payload.put("uid", "8");
        payload.put("token", "t8");
        // Here data holds only a text field carrying getText output. The transformer decodes it,
        // so the bean gets uid 8 and token t8, while msg m still comes from the envelope.
        TestObserver<LoginInfoBean> encoded = handle("{\"ret\":0,\"code\":0,\"msg\":\"m\",\"data\":{\"text\":\""
                + ApiHelper.getText(payload) + "\"}}");
        LoginInfoBean bean = encoded.values().get(0);
        assertEquals("8", bean.uid);
        assertEquals("t8", bean.token);
        assertEquals("m", bean.getMsg());
    }

    @Test
    public void successWithoutDataStillReachesTheCaller() {
        // The JSON has no data key at all. The caller must still get a value, a BaseBean carrying
        // the envelope's msg.
        Response<BaseBean> response = new Gson().fromJson("{\"ret\":0,\"code\":0,\"msg\":\"reported\"}",
                new TypeToken<Response<BaseBean>>() {
                }.getType());
        TestObserver<BaseBean> reported = Observable.just(response).compose(ResponseTransformer.<BaseBean>handleResult()).test();
        reported.assertNoErrors();
        assertEquals("reported", reported.values().get(0).getMsg());
    }

    @Test
    public void specialCodesBecomeErrorsAndEvents() {
        List<RxEvent> events = new ArrayList<>();
        // Subscribing before the three responses are handled means every event they post is
        // collected, in posting order.
        RxBus.getDefault().toObservable(RxEvent.class).subscribe(events::add);

        // Ret 409 is expected to yield the settings event and ret 301 the update event. Ret 500
        // only yields an error.
        TestObserver<LoginInfoBean> settings = handle("{\"ret\":409,\"code\":5,\"msg\":\"blocked\",\"data\":{}}");
        TestObserver<LoginInfoBean> update = handle("{\"ret\":301,\"code\":6,\"msg\":\"\",\"data\":{\"alert\":\"new\",\"download\":\"http://x/a.apk\"}}");
        TestObserver<LoginInfoBean> other = handle("{\"ret\":500,\"code\":42,\"msg\":\"busy\",\"data\":{}}");
        // The events arrive only once queued main-thread work has run; without this the list would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        // For 409 and 301 the error text is "----" instead of the server's msg, while 500 keeps
        // "busy". The expected codes 5, 6 and 42 are the envelope's code field, not ret.
        assertApiError(settings, 5, "----");
        assertApiError(update, 6, "----");
        assertApiError(other, 42, "busy");
        assertEquals("show_setting_dialog", events.get(0).what);
        // The settings event carries the whole Response, while the update event carries the data
        // bean with its download field.
        assertTrue(events.get(0).body instanceof Response);
        assertEquals("show_update_app_dialog", events.get(1).what);
        assertEquals("http://x/a.apk", ((LoginInfoBean) events.get(1).body).download);
    }

    @Test
    public void expiredLoginIsCleared() {
        LoginInfoBean login = new LoginInfoBean();
        login.uid = "9";
        UserSession.saveLoginInfo(login);

        // Here code is 0 and ret is 403, and the error's getCode below gives 403.
        TestObserver<LoginInfoBean> expired = handle("{\"ret\":403,\"code\":0,\"msg\":\"\",\"data\":{}}");
        shadowOf(Looper.getMainLooper()).idle();

        ApiException error = (ApiException) expired.errors().get(0);
        assertEquals(403, error.getCode());
        // Handling ret 403 wipes the login saved above, leaving an empty uid.
        assertEquals("", UserSession.getLoginInfo().uid);
    }

    /**
     * Fails if any bean was emitted, then takes the first error as an ApiException and checks its
     * code and message.
     */
    private static void assertApiError(TestObserver<LoginInfoBean> observer, int code, String msg) {
        observer.assertNoValues();
        ApiException error = (ApiException) observer.errors().get(0);
        assertEquals(code, error.getCode());
        assertEquals(msg, error.getErrMsg());
    }
}
