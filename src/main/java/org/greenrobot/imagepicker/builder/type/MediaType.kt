/*
 * Each constant carries the string resource that names its kind of media.
 */
package org.greenrobot.imagepicker.builder.type

import imagepicker.R

/** What the picker lists: photos or videos. labelRes names them in the picker's messages. */
enum class MediaType(val labelRes: Int) {
    IMAGE(R.string.mn_ip_image),
    VIDEO(R.string.mn_ip_video),
}
