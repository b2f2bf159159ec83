package com.ralrobex.module_main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.ralrobex.module_main.AppRunner;
import com.ralrobex.module_main.R;
import com.ralrobex.lib_base.base.WebViewActivity;
import com.ralrobex.module_main.ui.MainActivity;
import com.ralrobex.module_main.ui.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Rule
    public StandInRule rule = new StandInRule();

    @Test
    public void postsTheOngoingNotificationAndAnEntryOpensTheSplashWithItsPage() {
        Context app = AppRunner.app();
        NotificationBean bean = new Gson().fromJson("{\"title\":\"Steps\",\"content\":\"1200 today\",\"infoList\":["
                + "{\"img\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==\",\"title\":\"Walk\",\"url\":\"http://127.0.0.1/walk.html\",\"type\":\"walk\"}]}", NotificationBean.class);
        NotificationService.startService(app, bean);
        Intent started = shadowOf(AppRunner.app()).getNextStartedService();
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // First the text, then again with the entries once their images are loaded.
        AppRunner runner = new AppRunner();
        runner.waitFor(() -> entries(manager, app).findViewById(R.id.ll_01).getVisibility() == View.VISIBLE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertNotEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);
        View view = entries(manager, app);
        assertEquals("Steps", ((TextView) view.findViewById(R.id.tv_label_title)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_01).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_02).getVisibility());
        assertEquals("Walk", ((TextView) view.findViewById(R.id.tv_01)).getText().toString());

        view.findViewById(R.id.ll_01).performClick();
        Intent splash = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("http://127.0.0.1/walk.html", splash.getStringExtra("afterOpen"));
        assertEquals("walk", splash.getStringExtra("type"));
        // the app starts: the home screen, then the entry's page over it
        runner.start(splash);
        runner.click(R.id.tv_agree);
        runner.waitFor(() -> runner.activities().size() > 1 && runner.activities().get(1) instanceof WebViewActivity);
        assertEquals("http://127.0.0.1/walk.html", runner.activities().get(1).getIntent().getStringExtra("url"));
        assertTrue(runner.activities().get(0) instanceof MainActivity);
    }

    private static View entries(NotificationManager manager, Context app) {
        return shadowOf(manager).getAllNotifications().get(0).contentView.apply(app, new FrameLayout(app));
    }
}
