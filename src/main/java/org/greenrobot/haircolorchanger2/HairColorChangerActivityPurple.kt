/*
 * Hosts the purple variant of the hair color flow. It stores the "premium_granted" extra in a
 * ViewModel scoped to this activity, wires the back button and gets the NavController from the nav
 * host fragment. The order of steps in setupViews matters, because setupNavigation needs
 * navController to be assigned first. A native ad is loaded into the bottom container once, and
 * the container's visibility is then toggled on each navigation change.
 */
package org.greenrobot.haircolorchanger2

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ads2.AdUtils
import ads2.NativeAdStyle
import haircolor.HairColorViewModel
import haircolor.R
import app.haircolor.ActivityHairColorChangerPurpleBinding
import ui.ClickBinder

class HairColorChangerActivityPurple : HairColorChangerBaseActivity() {
    private lateinit var binding: ActivityHairColorChangerPurpleBinding
    private lateinit var navController: NavController
    /**
     * Created lazily and kept across configuration changes for the life of this activity.
     */
    private val viewModel: HairColorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHairColorChangerPurpleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        // When the extra is missing, the default is false, which means no premium.
        val isPremium = intent.getBooleanExtra("premium_granted", false)
        viewModel.setPremiumGranted(isPremium)

        ClickBinder.bind(binding.homeBackButton) { this.onHomeBackClicked(it) }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_hcc_purple) as NavHostFragment
        navController = navHostFragment.navController
        setupNavigation()
    }

    private fun onHomeBackClicked(view: View) {
        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the default back behavior runs.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun setupNavigation() {
        val nativeAdStyle = NativeAdStyle.Builder(this)
            .withStars()
            .withBorder()
            .setHeadlineColorRes(R.color.mn_hcc_native_border)
            .build()
        val nativeModule = HairColorChangerModule.getInstance().nativeModule
        // This flag is captured by the listener and survives between calls, so it stores the state
        // from the previous destination change.
        var isNativeVisible = false
        nativeModule.loadBannerInto(this, binding.bottomContainer, nativeAdStyle)
        // The native ad is shown on every other destination change
        navController.addOnDestinationChangedListener { _, _, _ ->
            isNativeVisible = !isNativeVisible && AdUtils.isAdsLoaded()
            binding.bottomContainer.visibility =
                if (!isNativeVisible) View.GONE else View.VISIBLE
        }
    }

    companion object
}
