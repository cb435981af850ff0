/*
 * Keeps a process-wide, insertion-ordered set of FcmListener objects that
 * CommonFirebaseMessagingService notifies. Adding an equal listener twice keeps a single entry.
 */
package org.greenrobot.fcmcommon;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import app.fcm.TokenStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FcmRegistry {
    private FcmRegistry() {
    }

    public static final FcmRegistry instance = new FcmRegistry();
    private static final Set listeners = new LinkedHashSet();

    public interface FcmListener {

        abstract class FcmListenerDefaults {
            /**
             * A default body for onTokenReceived that does nothing beyond rejecting a null token.
             */
            public static void onTokenReceived(FcmListener fcmListener, String token) {
                Intrinsics.checkNotNullParameter(token, "token");
            }
        }

        void onMessageReceived(RemoteMessage msg);

        void onTokenReceived(String token);
    }

    public static String getDeviceToken(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TokenStore.INSTANCE.getToken(context);
    }

    /**
     * Returns the live set itself, so adding a listener while the service is iterating it may
     * throw ConcurrentModificationException.
     */
    public final Set getListeners() {
        return listeners;
    }

    public final void addListener(FcmListener receiver) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        listeners.add(receiver);
    }
}
