/*
 * Inflates its layout through view binding, wires both buttons to dismiss, and sizes its dialog
 * window; the binding is held only between onCreateView and onDestroyView.
 */
package org.greenrobot.videobgchanger.ui.videosource

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.databinding.VideoSourceWarningDialogBinding

/** Tells that the picked video is longer than the camera's longest duration; Got it and close dismiss it. */
class VideoSourceWarningDialogFragment : DialogFragment() {

    private var binding: VideoSourceWarningDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = VideoSourceWarningDialogBinding.inflate(inflater, container, false)
        binding = b
        b.ivClose.setOnClickListener { dismiss() }
        b.btnGotIt.setOnClickListener { dismiss() }
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return b.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog is shown, so the window spans the full width and its
        // height fits the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
