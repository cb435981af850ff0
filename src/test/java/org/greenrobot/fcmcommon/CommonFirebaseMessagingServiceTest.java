/*
 * Checks under Robolectric that the messaging service stores a fresh token in the fcm_common_prefs
 * preferences and passes both the token and a data message to listeners registered on
 * FcmRegistry.instance. The listener records each callback as a string in the order it arrives.
 * The service is built through Robolectric so its create step runs. The assertions then read the
 * token back through FcmRegistry.getDeviceToken and compare the recorded callbacks.
 */
package org.greenrobot.fcmcommon;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The FCM service: a new token is kept in fcm_common_prefs, and each token and message reaches the registered listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonFirebaseMessagingServiceTest {
    @Test
    public void tokenIsStoredAndTokenAndMessageReachTheListeners() {
        Application app = RuntimeEnvironment.getApplication();
        // Order matters here: the list must read token first, then message, matching the order of
        // the two service calls below.
        List<String> heard = new ArrayList<>();
        FcmRegistry.instance.addListener(new FcmRegistry.FcmListener() {
            @Override
            public void onMessageReceived(RemoteMessage msg) {
                heard.add("message " + msg.getData().get("mask_id"));
            }

            @Override
            public void onTokenReceived(String token) {
                heard.add("token " + token);
            }
        });
        // Built through Robolectric so the service's create step has run before its callbacks are
        // invoked directly.
        CommonFirebaseMessagingService service = Robolectric.buildService(CommonFirebaseMessagingService.class).create().get();

        service.onNewToken("token-1");
        Bundle data = new Bundle();
        data.putString("mask_id", "42");
        service.onMessageReceived(new RemoteMessage(data));

        assertEquals("token-1", FcmRegistry.getDeviceToken(app));
        // Exactly one entry means the token is the only value the service writes to that
        // preferences file.
        assertEquals(1, app.getSharedPreferences("fcm_common_prefs", Context.MODE_PRIVATE).getAll().size());
        assertEquals(List.of("token token-1", "message 42"), heard);
    }
}
