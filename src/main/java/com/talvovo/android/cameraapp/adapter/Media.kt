/*
 * Carries a media Uri, a video flag and a Long date between components as a Parcelable; the fields
 * are written and read back in one fixed order.
 */
package com.talvovo.android.cameraapp.adapter

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Media(val uri: Uri, val isVideo: Boolean, val date: Long) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeInt(if (isVideo) 1 else 0)
        out.writeLong(date)
    }

    class MediaParcelCreator : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // Arguments evaluate left to right, matching the write order; any nonzero int reads
            // back as a video, and a missing Uri throws.
            return Media(
                parcel.readParcelable<Uri>(Media::class.java.classLoader)!!,
                parcel.readInt() != 0, parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = MediaParcelCreator()
    }
}
