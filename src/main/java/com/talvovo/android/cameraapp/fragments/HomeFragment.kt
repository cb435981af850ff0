/*
 * Shows the home menu and wires each feature tile to a launch action, either a navigation action
 * or a feature module's start call. Every tile goes through openFeature, which logs the tile's
 * analytics name and bumps the host activity's dialog counter. It then runs the launch only inside
 * the rate-dialog and interstitial callbacks. The binding lives between onCreateView and
 * onDestroyView.
 */
package com.talvovo.android.cameraapp.fragments

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.talvovo.android.cameraapp.MainActivity
import com.talvovo.android.cameraapp.R
import app.extensions.AppContextHolder
import app.databinding2.HomeFragmentBinding
import ui.viewmodels.BodyType
import navigation.NavigationHelper
import galnorio.GalnoRioModule
import org.greenrobot.aging.AgingModule
import org.greenrobot.backgroundblur.BackgroundBlurModule
import org.greenrobot.body_editor.BodyEditorModule
import org.greenrobot.bodyresizer.BodyResizerModule
import org.greenrobot.fatface.FatFaceModule
import org.greenrobot.haircolorchanger2.HairColorChangerModule

class HomeFragment : PortraitOrientedFragment() {
    private var _binding: HomeFragmentBinding? = null
    /**
     * Throws if accessed outside the view's lifetime, since _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)

        // Settings skips openFeature, so it logs no event and requests neither a rate dialog nor
        // an interstitial.
        binding.btnSettings.setOnClickListener { onSettingsClick() }

        binding.ivCamera.setOnClickListener {
            openFeature("home_menu_camera") {
                // Camera is a navigation destination inside this graph, unlike most other tiles,
                // which call module entry points.
                findNavController().navigate(R.id.action_homeFragment_to_cameraFragment)
            }
        }
        binding.ivFatFace.setOnClickListener {
            openFeature("home_menu_fat_face") {
                FatFaceModule.companion.startActivity(requireContext())
            }
        }
        binding.ivAging.setOnClickListener {
            openFeature("home_menu_aging") {
                AgingModule.companion.openAgingActivity(requireContext(), null)
            }
        }
        binding.ivBodyshaper.setOnClickListener {
            openFeature("home_menu_body_shaper") {
                BodyResizerModule.accessor.launchActivity(requireContext())
            }
        }
        binding.ivGalnoRio.setOnClickListener {
            openFeature("home_menu_object_remover") {
                GalnoRioModule.companion.launch(requireContext())
            }
        }
        binding.ivTattooEditor.setOnClickListener {
            openFeature("home_menu_tattoo_editor") {
                BodyEditorModule.startEditor(
                    requireContext(),
                    false,
                    BodyType.TYPE_NORMAL,
                    null,
                )
            }
        }
        binding.ivHairColorChanger.setOnClickListener {
            openFeature("home_menu_hair_color_changer") {
                HairColorChangerModule.startActivity(requireContext(), null)
            }
        }
        binding.ivBgChanger.setOnClickListener {
            openFeature("home_menu_background_changer") {
                // Passes homeFragment along with the action id to NavigationHelper rather than calling
                // navigate directly.
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.homeFragment,
                    R.id.action_homeFragment_to_backgroundChangerFragment,
                )
            }
        }
        binding.ivBgBlur.setOnClickListener {
            openFeature("home_menu_background_blur") {
                BackgroundBlurModule.companion.startBlur(requireContext())
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the views are not held after destruction.
        _binding = null
    }

    private fun onSettingsClick() {
        NavigationHelper.navigate(findNavController(), R.id.homeFragment, R.id.action_homeFragment_to_settingsFragment)
    }

    /**
     * Each tap increments the counter before the rate dialog is requested, e.g. a stored 2 becomes
     * 3; the action itself runs only when showMainInterstitial invokes it.
     */
    private fun openFeature(name: String, action: () -> Unit) {
        AnalyticsLogger.get(AppContextHolder)
            .logEvent(name, null)

        // Throws if the fragment is not hosted by MainActivity.
        val mainActivity = activity as MainActivity
        mainActivity.setDialogCounter(mainActivity.getDialogCounter() + 1)
        // The interstitial and the feature launch are passed as the rate dialog's callback, so
        // they happen only if and when showRateDialog invokes it.
        mainActivity.showRateDialog {
            mainActivity.showMainInterstitial(action)
        }
    }
}
