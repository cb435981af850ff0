/*
 * Hosts the body resizer screens: the activity inflates its layout, makes the save button act as a
 * back press, and sets up navigation. setupNavigation loads a styled native ad into the bottom
 * container, then finds the NavHostFragment and drives that container's visibility from
 * destination changes through a flag held in the listener's closure.
 */
package org.greenrobot.bodyresizer

import ads2.AdUtils
import ads2.NativeAdStyle
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import databinding.ActivityBodyResizerBinding
import resources.ButtonIds
import resources.ColorIds
import resources.NavIds

class BodyResizerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBodyResizerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBodyResizerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.saveButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // A TextView needs the selected state for marquee scrolling to run.
        binding.titleText.isSelected = true
        setupNavigation()
    }

    private fun setupNavigation() {
        val style = NativeAdStyle.Builder(this)
            .setBackgroundRes(ButtonIds.mn_bd_save_btn)
            .setButtonColorRes(ColorIds.mn_bd_button)
            .withStars()
            .withBorder()
            .setHeadlineColorRes(ColorIds.mn_bd_banner_border)
            .build()

        val bannerLoader = BodyResizerModule.accessor.requireInstance().moduleNative
        bannerLoader.loadBannerInto(this, binding.bottomContainer, style)
        val navHost =
            supportFragmentManager.findFragmentById(NavIds.nav_host_fragment_content_main)
        // The cast throws if the fragment with that id is missing or is not a NavHostFragment.
        val navController = (navHost as NavHostFragment).navController
        // With ads loaded, the flag goes false→true→false on successive changes; with none loaded
        // it falls back to false, so the next change that finds ads loaded shows the banner.
        var isNativeVisible = false
        // Visibility alternates on each destination change while ads are loaded
        navController.addOnDestinationChangedListener { _, _, _ ->
            isNativeVisible = !isNativeVisible && AdUtils.isAdsLoaded()
            binding.bottomContainer.visibility =
                if (isNativeVisible) View.VISIBLE else View.GONE
        }
    }
}
