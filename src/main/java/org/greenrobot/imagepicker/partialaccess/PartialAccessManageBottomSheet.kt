/*
 * Builds the sheet from a media type name kept in its arguments, so the type survives recreation
 * of the fragment. Asking again goes through a launcher registered when the fragment is
 * constructed, as the activity result API requires, and the settings button leaves the app.
 */
package org.greenrobot.imagepicker.partialaccess

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import imagepicker.R
import org.greenrobot.imagepicker.MediaAccess
import org.greenrobot.imagepicker.builder.type.MediaType

/**
 * Sheet behind the partial-access notice (API 34): "Select more" asks for media access again,
 * which lets the user change the chosen photos or videos, then tells the hosting activity through
 * Listener; "Allow access to all" opens the app's system settings.
 */
class PartialAccessManageBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onPartialAccessChanged()
    }

    /**
     * The grant result is not read: the listener is told whatever the user chose, and only when
     * the hosting activity implements Listener.
     */
    private val requestAccess =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            (activity as? Listener)?.onPartialAccessChanged()
            // Allowing state loss lets the sheet close even when the result arrives after the
            // activity has saved its state.
            dismissAllowingStateLoss()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.mn_ip_sheet_partial_access, container, false)
        // A missing argument falls back to IMAGE; valueOf throws on a name that is not a
        // MediaType.
        val type = MediaType.valueOf(requireArguments().getString(ARG_MEDIA_TYPE, MediaType.IMAGE.name))
        val label = getString(type.labelRes)
        view.findViewById<TextView>(R.id.tvSelectMore).apply {
            text = getString(R.string.mn_ip_select_more_photo_video_fmt, label)
            setOnClickListener { requestAccess.launch(MediaAccess.permissions(type)) }
        }
        view.findViewById<TextView>(R.id.tvGrantFull).apply {
            text = getString(R.string.mn_ip_grant_full_access_photo_video_fmt, label)
            setOnClickListener {
                // Opens the app's details page in system settings, where the user can widen
                // access; the package URI selects this app.
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", requireContext().packageName, null))
                )
                dismiss()
            }
        }
        return view
    }

    companion object {
        private const val ARG_MEDIA_TYPE = "media_type"
        private const val TAG = "PartialAccessManageBottomSheet"

        fun show(activity: FragmentActivity, type: MediaType) {
            PartialAccessManageBottomSheet()
                .apply { arguments = bundleOf(ARG_MEDIA_TYPE to type.name) }
                .show(activity.supportFragmentManager, TAG)
        }
    }
}
