/*
 * A bottom sheet with four rows. Each row runs a lambda supplied by the caller and then dismisses
 * the sheet. newInstance puts the lambdas in plain fields, which start as no-ops.
 */
package org.greenrobot.aging.fragment.purple.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.viewbinding.ShareBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.ClickBinder

/**
 * The purple share sheet: save to the gallery, or share to Instagram, Facebook or any app. Each
 * choice runs its callback and closes the sheet.
 */
class ShareBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * These are set only by newInstance and are not kept in the arguments Bundle. A sheet that the
     * system recreates therefore has the no-op defaults, and a tap on it only closes it.
     */
    private var onInstagramClick: () -> Unit = {}
    private var onFacebookClick: () -> Unit = {}
    private var onMoreClick: () -> Unit = {}
    private var onSaveClick: () -> Unit = {}

    private var _binding: ShareBottomSheetDialogBinding? = null
    /**
     * Valid only while the view exists; the !! throws after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ShareBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClickBinder.bind(binding.tvShareDownload) { choose(onSaveClick) }
        ClickBinder.bind(binding.tvShareInstagram) { choose(onInstagramClick) }
        ClickBinder.bind(binding.tvShareFacebook) { choose(onFacebookClick) }
        ClickBinder.bind(binding.tvShareMore) { choose(onMoreClick) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The action runs first, while the sheet is still shown and attached, and then the sheet is
     * dismissed.
     */
    private fun choose(action: () -> Unit) {
        action()
        dismiss()
    }

    companion object {
        /**
         * The callbacks are assigned on the new instance before it can be shown, so they are
         * already in place when onViewCreated binds the rows.
         */
        fun newInstance(
            onInstagramClick: () -> Unit,
            onFacebookClick: () -> Unit,
            onMoreClick: () -> Unit,
            onSaveClick: () -> Unit,
        ) = ShareBottomSheetDialogFragment().apply {
            this.onInstagramClick = onInstagramClick
            this.onFacebookClick = onFacebookClick
            this.onMoreClick = onMoreClick
            this.onSaveClick = onSaveClick
        }
    }
}
