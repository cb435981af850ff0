/*
 * Immutable value of category, URL and thumbnail strings; @Keep stops shrinkers stripping it.
 */
package org.greenrobot.aging.model

import androidx.annotation.Keep

@Keep
data class AgingModel(
    val category: String,
    val url: String,
    val thumbnail: String,
)
