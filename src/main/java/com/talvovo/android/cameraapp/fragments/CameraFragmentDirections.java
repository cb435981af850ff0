/*
 * Builds the navigation action that moves from the camera screen to the photo preview and carries
 * the captured photo's Uri. The static factory creates the action object, which stores the Uri in
 * a map under the key "capturePhotoUri". The navigation controller then reads getActionId for the
 * destination and getArguments for a Bundle built from that map. equals and hashCode combine the
 * Uri with the action id, so two actions for the same Uri compare equal and hash alike.
 */
package com.talvovo.android.cameraapp.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.talvovo.android.cameraapp.R;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public abstract class CameraFragmentDirections {

    public static ActionCameraFragmentToPhotoPreviewFragment actionCameraFragmentToPhotoPreviewFragment(
            Uri capturePhotoUri) {
        return new ActionCameraFragmentToPhotoPreviewFragment(capturePhotoUri);
    }

    public static class ActionCameraFragmentToPhotoPreviewFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCameraFragmentToPhotoPreviewFragment(Uri capturePhotoUri) {
            // Null is rejected here, so once an action is constructed its map holds a non-null Uri
            // under the key.
            if (capturePhotoUri == null) {
                throw new IllegalArgumentException(
                        "Argument \"capturePhotoUri\" is marked as non-null but was passed a null value.");
            }
            arguments.put("capturePhotoUri", capturePhotoUri);
        }

        public Uri getCapturePhotoUri() {
            return (Uri) arguments.get("capturePhotoUri");
        }

        @Override
        public int getActionId() {
            return R.id.action_cameraFragment_to_photoPreviewFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("capturePhotoUri")) {
                Uri capturePhotoUri = (Uri) arguments.get("capturePhotoUri");
                // Uri implements Parcelable, so the negated test is false and the else branch
                // stores it with putParcelable. The Serializable branch and the exception can only
                // be reached for a type that is not Parcelable.
                if (!Parcelable.class.isAssignableFrom(Uri.class) && capturePhotoUri != null) {
                    if (!Serializable.class.isAssignableFrom(Uri.class)) {
                        throw new UnsupportedOperationException(Uri.class.getName()
                                + " must implement Parcelable or "
                                + "Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("capturePhotoUri", (Serializable) Serializable.class.cast(capturePhotoUri));
                } else {
                    bundle.putParcelable("capturePhotoUri", (Parcelable) Parcelable.class.cast(capturePhotoUri));
                }
            }
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }

            ActionCameraFragmentToPhotoPreviewFragment that = (ActionCameraFragmentToPhotoPreviewFragment) other;

            // Key presence is compared first, so an action without the key never equals one that
            // has it, even if both getters would return null.
            if (arguments.containsKey("capturePhotoUri")
                    != that.arguments.containsKey("capturePhotoUri")) {
                return false;
            }
            if (getCapturePhotoUri() != null
                    ? !getCapturePhotoUri().equals(that.getCapturePhotoUri())
                    : that.getCapturePhotoUri() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Standard 31-multiplier hash. With a null Uri, result goes from 1 to 31 and then to
            // 961 + actionId.
            result = 31 * result + (getCapturePhotoUri() != null ? getCapturePhotoUri().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCameraFragmentToPhotoPreviewFragment(actionId=" + getActionId() + "){"
                    + "capturePhotoUri=" + getCapturePhotoUri()
                    + "}";
        }
    }
}
