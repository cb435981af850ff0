/*
 * Turns incoming Firebase Cloud Messaging data payloads into ObjectRemoverMessage objects. Only
 * those whose app field equals "lamacleaner" are passed to MessageDispatcher.INSTANCE. Token
 * callbacks go to the listener's default handling.
 */
package galnorio;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

import messaging.MessageDispatcher;
import model.ObjectRemoverMessage;

import org.greenrobot.fcmcommon.FcmRegistry;

public final class FcmMessageHandler implements FcmRegistry.FcmListener {
  @Override
  public void onTokenReceived(final String token) {
    // Keeps FcmListener's default token behaviour.
    FcmRegistry.FcmListener.FcmListenerDefaults.onTokenReceived(this, token);
  }

  @Override
  public void onMessageReceived(final RemoteMessage msg) {
    // Six keys are required, while download_url and message may be null. A missing required key
    // throws NullPointerException, which the catch below logs, and that message is dropped.
    try {
      // 1. FCM Message to ObjectRemoverMessage.
      final ObjectRemoverMessage message = new ObjectRemoverMessage(
        Objects.requireNonNull(msg.getData().get("app")),
        Objects.requireNonNull(msg.getData().get("result")),
        Objects.requireNonNull(msg.getData().get("output_id")),
        Objects.requireNonNull(msg.getData().get("input_id")),
        Objects.requireNonNull(msg.getData().get("mask_id")),
        msg.getData().get("download_url"),
        msg.getData().get("message"),
        Objects.requireNonNull(msg.getData().get("notification_sender"))
      );

      // 2. Filter by the app.
      if (!Objects.equals(message.getApp(), "lamacleaner")) {
        return;
      }
      Log.d("OBJECT_REMOVER_TAG", "Message: " + message);

      // 3. Dispatch
      MessageDispatcher.INSTANCE.dispatch(message);
    } catch (Exception e) {
      // 4. Log and skip errors.
      Log.e("OBJECT_REMOVER_TAG", "Error processing firebase message", e);
    }
  }
}
