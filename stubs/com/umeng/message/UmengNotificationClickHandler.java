// Stand-in for the Umeng push SDK (not served by any registry): only the members this project calls.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Told of a click on a push notification; the app overrides what it handles. */
public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
