/*
 * Holds one trending photo URL; @Keep spares it from code shrinking.
 */
package org.greenrobot.videobgchanger.api

import androidx.annotation.Keep

@Keep
data class TrendingPhoto(val url: String)
