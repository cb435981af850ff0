/*
 * Receives Firebase Cloud Messaging callbacks and forwards each one to every listener registered
 * in FcmRegistry, in the order they were added. New tokens are saved through TokenStore before any
 * listener runs, so the token is stored even if a listener throws.
 */
package org.greenrobot.fcmcommon;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.fcm.TokenStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class CommonFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.onMessageReceived(msg);
        Map<String, String> data = msg.getData();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
        Log.d("QW_FcmCommon_TAG", "New firebase message received: " + data);
        // The cast is needed because FcmRegistry exposes a raw Set.
        for (FcmRegistry.FcmListener listener : (Set<FcmRegistry.FcmListener>) FcmRegistry.instance.getListeners()) {
            listener.onMessageReceived(msg);
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.onNewToken(token);
        Log.d("QW_FcmCommon_TAG", "New firebase messaging token received");
        TokenStore.INSTANCE.saveToken(this, token);
        for (FcmRegistry.FcmListener listener : (Set<FcmRegistry.FcmListener>) FcmRegistry.instance.getListeners()) {
            listener.onTokenReceived(token);
        }
    }
}
