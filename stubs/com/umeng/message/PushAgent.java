// Stand-in for the Umeng push SDK (not served by any registry): only the members this project calls.
// There is no push channel here: a clicked notification arrives through deliverClick.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAgent {

    private static PushAgent instance;

    private Context context;
    private UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /**
     * The user clicked the notification of a message, given as the push server sends it (JSON with
     * its "extra" map): the click handler gets it on the main thread.
     */
    public void deliverClick(String message) throws JSONException {
        UMessage msg = new UMessage(new JSONObject(message));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (clickHandler != null) {
                clickHandler.dealWithCustomAction(context, msg);
            }
        });
    }
}
