/*
 * Immutable record of one media item: its Uri, added and modified timestamps, an integer media
 * type and a thumbnail Uri. As a Parcelable it can cross component boundaries. The parcel layout
 * is Uri, long, long, int, Uri, and CREATOR must read in exactly that order. equals and hashCode
 * cover all five fields, so two items with the same Uri but different timestamps are distinct.
 * dataAdded has no getter and appears only in equality, hashing, toString and parceling.
 */
package org.greenrobot.videobgchanger.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Media implements Parcelable {
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            // Mirrors writeToParcel's order (uri, dataAdded, dataModified, mediaType, thumbnail);
            // changing one side without the other shifts every later field.
            return new Media(in.readParcelable(Media.class.getClassLoader()), in.readLong(), in.readLong(), in.readInt(), in.readParcelable(Media.class.getClassLoader()));
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
    private final Uri uriPath;
    private final long dataAdded;
    private final long dataModified;
    private final int mediaType;
    private final Uri thumbnailUri;

    /** When bit 0x10 of the mask is set, the thumbnail defaults to the media uri. */
    public Media(Uri uriPath, long dataAdded, long dataModified, int mediaType, Uri thumbnailUri, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 0x10 makes the thumbnail the item's own uri whatever thumbnailUri was
        // passed, while mask 0 keeps the given thumbnail. Other mask bits and the marker are
        // ignored.
        this(uriPath, dataAdded, dataModified, mediaType, (mask & 0x10) != 0 ? uriPath : thumbnailUri);
    }

    public Media(Uri uriPath, long dataAdded, long dataModified, int mediaType, Uri thumbnailUri) {

        this.uriPath = uriPath;
        this.dataAdded = dataAdded;
        this.dataModified = dataModified;
        this.mediaType = mediaType;
        this.thumbnailUri = thumbnailUri;
    }

    public long getDataModified() {
        return dataModified;
    }

    public int getMediaType() {
        return mediaType;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public Uri getUriPath() {
        return uriPath;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Media)) {
            return false;
        }

        Media media = (Media) o;

        if (uriPath != null ? !uriPath.equals(media.uriPath) : media.uriPath != null) {
            return false;
        }
        // Timestamps compare exactly, so any difference in added or modified time makes two items
        // unequal.
        if (dataAdded != media.dataAdded) {
            return false;
        }
        if (dataModified != media.dataModified) {
            return false;
        }
        if (mediaType != media.mediaType) {
            return false;
        }
        if (thumbnailUri != null ? !thumbnailUri.equals(media.thumbnailUri) : media.thumbnailUri != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = uriPath != null ? uriPath.hashCode() : 0;
        // Long.hashCode XORs the upper and lower 32 bits, so both halves of each timestamp affect
        // the hash.
        result = 31 * result + Long.hashCode(dataAdded);
        result = 31 * result + Long.hashCode(dataModified);
        result = 31 * result + Integer.hashCode(mediaType);
        result = 31 * result + (thumbnailUri != null ? thumbnailUri.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Media(" +
                "uriPath=" + uriPath +
                ", dataAdded=" + dataAdded +
                ", dataModified=" + dataModified +
                ", mediaType=" + mediaType +
                ", thumbnailUri=" + thumbnailUri +
                ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(uriPath, flags);
        out.writeLong(dataAdded);
        out.writeLong(dataModified);
        out.writeInt(mediaType);
        // Last in the layout, so CREATOR must read the thumbnail last.
        out.writeParcelable(thumbnailUri, flags);
    }


}
