/*
 * Parses each incoming message's data map into a RunResult and filters it by its app field before
 * logging and posting. Token updates go to the default handling in FcmListenerDefaults, with this
 * listener passed along.
 */
package app.events

import ads2.ThreadUtil
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import model.RunResult
import org.greenrobot.fcmcommon.FcmRegistry

/**
 * Hands the effect server's FCM answers for the aging effect ("portraitstylizer") to [EventBus], on
 * the main thread; messages for other apps, and payloads without an app, are dropped.
 */
class AppEventListener : FcmRegistry.FcmListener {
    override fun onMessageReceived(msg: RemoteMessage) {
        // If RunResult.fromData returns null, the message is dropped before any logging.
        val result = RunResult.fromData(msg.data) ?: return
        if (result.app != "portraitstylizer") return
        Log.d("AGING_TAG", "Message: $result")
        ThreadUtil.runOnMainThread { EventBus.post(result) }
    }

    override fun onTokenReceived(token: String) {
        FcmRegistry.FcmListener.FcmListenerDefaults.onTokenReceived(this, token)
    }
}
