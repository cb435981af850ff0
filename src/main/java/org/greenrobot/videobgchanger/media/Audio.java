/*
 * Value type pairing an audio Uri with a display name, passable between Android components through
 * a Parcel. writeToParcel and CREATOR must use the same field order (uri, then name), or
 * unparceling mixes the fields up. equals and hashCode compare both fields and treat null as a
 * value of its own.
 */
package org.greenrobot.videobgchanger.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class Audio implements Parcelable {
    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: the Uri first, then the string.
            return new Audio(in.readParcelable(Audio.class.getClassLoader()), in.readString());
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };
    private final Uri uriPath;
    private final String displayName;

    public Audio(Uri uriPath, String displayName) {

        this.uriPath = uriPath;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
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
        if (!(o instanceof Audio)) {
            return false;
        }

        Audio media = (Audio) o;

        // Two null uris count as equal; a null uri against a non-null one does not.
        if (uriPath != null ? !uriPath.equals(media.uriPath) : media.uriPath != null) {
            return false;
        }
        if (displayName != null ? !displayName.equals(media.displayName) : media.displayName != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = uriPath != null ? uriPath.hashCode() : 0;

        // Standard 31-multiplier combine in which a null field adds 0, so Audio(null, null) hashes
        // to 0.
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Audio(" +
                "uriPath=" + uriPath +
                ", displayName=" + displayName +
                ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(uriPath, flags);
        out.writeString(displayName);
    }
}
