/*
 * Reads and writes one string token under the key fm_token in the private fcm_common_prefs
 * SharedPreferences, through a single shared instance.
 */
package app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class TokenStore {

    private TokenStore() {}

    public static final TokenStore INSTANCE = new TokenStore();

    public String getToken(Context context) {
        return context.getSharedPreferences(
                "fcm_common_prefs",
                Context.MODE_PRIVATE
        ).getString("fm_token", null);
    }

    public void saveToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences(
                "fcm_common_prefs",
                Context.MODE_PRIVATE
        );
        // apply updates memory at once and writes to disk in the background.
        sp.edit()
                .putString("fm_token", token)
                .apply();
    }
}
