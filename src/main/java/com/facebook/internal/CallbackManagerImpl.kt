/*
 * Implements the callback manager with an activity-result hook that always returns false, telling
 * the caller the result was not consumed.
 */
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

/**
 * The Facebook SDK's callback manager, as far as CallbackManager.Factory uses it. Nothing registers
 * a callback here, so no result is handled.
 */
class CallbackManagerImpl : CallbackManager {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
