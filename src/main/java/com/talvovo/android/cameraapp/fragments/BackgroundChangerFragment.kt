package com.talvovo.android.cameraapp.fragments

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.TextUtilsCompat
import androidx.navigation.fragment.findNavController
import com.talvovo.android.cameraapp.MainActivity
import com.talvovo.android.cameraapp.R
import app.extensions.AppContextHolder
import app.databinding2.FragmentBackgroundChangerBinding
import org.greenrobot.background_remover.BackgroundRemoverModule
import org.greenrobot.videobgchanger.VideoBgChangerModule
import preferences.AppPreferences
import tooltip.TooltipView
import ui.ClickBinder
import app.tooltip.Placement
import app.tooltip.PointerShape
import java.util.Locale

class BackgroundChangerFragment : PortraitOrientedFragment() {
        private var _binding: FragmentBackgroundChangerBinding? = null
        private val backPressedCallback = BackPressedCallback()

        companion object {
        }

        /**
         * Valid only between onCreateView and onDestroyView; reading it outside that window
         * throws.
         */
        private val binding get() = _binding!!

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?,
        ): View {
                _binding = FragmentBackgroundChangerBinding.inflate(inflater, container, false)
                // Registered against viewLifecycleOwner, so the callback is removed with the view
                // and added again on each recreation.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

                // Text gravity follows the default locale's direction, so these labels line up on
                // the reading side in RTL languages.
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                        binding.subtitleText.gravity = Gravity.END
                        binding.hintText.gravity = Gravity.END
                        binding.footerText.gravity = Gravity.END
                } else {
                        binding.subtitleText.gravity = Gravity.START
                        binding.hintText.gravity = Gravity.START
                        binding.footerText.gravity = Gravity.START
                }
                return binding.root
        }

        override fun onDestroyView() {
                super.onDestroyView()
                // Drops the view binding so the destroyed view hierarchy is not held while the
                // fragment lives on.
                _binding = null
        }

        override fun onStart() {
                super.onStart()
                // Runs on every start. The preference check inside keeps the tip from returning
                // once its button has been pressed.
                showDemoTip()
        }

        private fun showDemoTip() {
                context?.let { ctx ->
                        val preferences = AppPreferences.getInstance(ctx)
                        // The flag is written only from the tooltip button, so the tip shows until
                        // the user taps it.
                        if (preferences.getBoolean("bg_changer_demo_displayed", false)) {
                                return
                        }

                        TooltipView.Builder(ctx)
                                .setTargetView(binding.bgResultsButton)
                                .setButtonText(ctx.getString(R.string.tut_txt_continue))
                                .setButtonTextSize(14)
                                .setButtonTextColor(ContextCompat.getColor(ctx, android.R.color.white))
                                .setButtonBackground(ContextCompat.getDrawable(ctx, R.drawable.bg_demo_button_bg))
                                .setContentText(ctx.getString(R.string.background_changer_result_demo))
                                .setContentTextSize(13)
                                .setContentTextColor(ContextCompat.getColor(ctx, R.color.settings_textblue_new))
                                .setPlacement(Placement.selfView)
                                .setPointerShape(PointerShape.none)
                                .apply {
                                        // Font loading can throw; the tooltip then keeps its
                                        // default typeface rather than failing to show.
                                        try {
                                                setButtonTypeface(ResourcesCompat.getFont(ctx, R.font.mn_font_bold))
                                                setContentTypeface(ResourcesCompat.getFont(ctx, R.font.mn_font_bold))
                                        } catch (ex: Exception) {
                                                // do nothing
                                        }
                                }
                                .setOnButtonClickListener { preferences.putBoolean("bg_changer_demo_displayed", true)
                                // Hands back presses to the normal handling once the tip is
                                // acknowledged.
                                backPressedCallback.isEnabled = false
                                }
                                .build()
                                .show()
                        // Enabled after show() so back presses are swallowed while the tip is on
                        // screen.
                        backPressedCallback.isEnabled = true
                }
        }

        override fun onViewCreated(
                view: View,
                savedInstanceState: Bundle?,
        ) {
                super.onViewCreated(view, savedInstanceState)
                binding.backButton.setOnClickListener { onBackClick() }
                ClickBinder.bind(binding.videoBgButton) { onVideoBgChangerClick() }
                ClickBinder.bind(binding.photoBgButton) { onPhotoBgChangerClick() }
                ClickBinder.bind(binding.bgResultsButton) { onResultsClick() }
        }

        private fun onBackClick() {
                findNavController().navigateUp()
        }

        private fun onVideoBgChangerClick() {
                AnalyticsLogger.get(AppContextHolder).logEvent("menu_click_video_bg_changer", null)
                (activity as MainActivity).showMainInterstitial {
                        VideoBgChangerModule.openActivity(requireContext(), true)
                }
        }

        private fun onPhotoBgChangerClick() {
                AnalyticsLogger.get(AppContextHolder).logEvent("menu_click_photo_bg_changer", null)
                (activity as MainActivity).showMainInterstitial {
                        BackgroundRemoverModule.startEmptyEditor(requireContext(), null)
                }
        }

        private fun onResultsClick() {
                AnalyticsLogger.get(AppContextHolder).logEvent("menu_click_bg_changer_results", null)
                (activity as MainActivity).showMainInterstitial {
                        VideoBgChangerModule.openCompletedWork(requireContext())
                }
        }

        /**
         * Created disabled. When enabled it takes the back press and does nothing, which keeps the
         * user on this screen.
         */
        class BackPressedCallback : OnBackPressedCallback(false) {
                // Do nothing
                override fun handleOnBackPressed() {
                }
        }
}
