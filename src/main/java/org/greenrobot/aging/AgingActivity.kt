/*
 * Hosts the aging flow's navigation graph and drives the shared chrome around it: a header title,
 * a promo view, a bottom native ad, and back, share and save buttons. onCreate inflates the
 * binding, finds the nav host and passes the premium flag from the intent to the view model. It
 * then wires the click handlers and destination listeners. Share and save taps are handed to the
 * on-screen ShareFragment, and other code can hide or show the header through the public methods.
 */
package org.greenrobot.aging

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.viewbinding.ActivityAgingBinding
import ads2.NativeAdStyle
import ads2.AdUtils
import ads2.RemoteConfigHelper
import viewmodel.OnboardingViewModel
import org.greenrobot.aging.fragment.ShareFragment
import res.R

class AgingActivity : AgingBaseActivity() {

    companion object
    /**
     * Assigned in onCreate before anything else reads it; because it is lateinit, an earlier read
     * throws.
     */
    private lateinit var binding: ActivityAgingBinding
    private lateinit var navController: NavController
    private val viewModel: OnboardingViewModel by viewModels()

    private fun setupBottomAd() {
        binding.apply {
            val nativeStyle =
                NativeAdStyle.Builder(this@AgingActivity).withStars().withBorder()
                    .setHeadlineColorRes(R.color.ag_native_border)
                    .build()
            // The banner is requested once here; after the first destination change, the
            // container's visibility is set only by the listener below.
            AgingModule.getInstance().nativeModule.loadBannerInto(
                this@AgingActivity,
                bottomContainer,
                nativeStyle
            )
            // Flips on each destination change; stays hidden while no ad is loaded
            var isNativeVisible = false
            // Example: with ads loaded, the first change shows the container, the second hides it
            // and the third shows it again; a change while isAdsLoaded() is false resets the flag
            // to false, so the next change with ads loaded shows it.
            navController.addOnDestinationChangedListener { _, _, _ ->
                isNativeVisible = !isNativeVisible && AdUtils.isAdsLoaded()
                binding.bottomContainer.visibility = if (isNativeVisible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onDestinationChanged(
        destination: NavDestination,
    ) {
        // Reset first so the promo from a previous share screen never lingers; it comes back only
        // when both checks below pass.
        binding.promoView.visibility = View.GONE
        // Destinations not listed get an empty title instead of keeping the previous one.
        binding.titleView.text = when (destination.id) {
            R.id.genderSelectFragment -> getString(R.string.ag_select_your_gender)
            R.id.chooseAgeFragment -> getString(R.string.ag_choose_age)
            R.id.modelSelectFragment -> getString(R.string.ag_txt_select_photo_most_like)
            R.id.shareFragment -> getString(R.string.ag_photo_result)
            else -> ""
        }

        // Read on every destination change, so a new remote value takes effect at the next
        // navigation.
        val remote = RemoteConfigHelper.getBoolean(this, "show_our_apps_on_preview")
        if (destination.id == R.id.shareFragment && remote) {
            binding.promoView.visibility = View.VISIBLE
        }

    }

    private fun onShareClick(navHostFragment: NavHostFragment, view: View) {
        // Treats the first child of the nav host's fragment manager as the current screen; when it
        // is not a ShareFragment the tap does nothing.
        val currentFragment = navHostFragment.childFragmentManager.fragments[0]
        if (currentFragment is ShareFragment) {
            currentFragment.shareToOtherApps()
        }
    }

    private fun onSaveClick(navHostFragment: NavHostFragment, view: View) {
        val currentFragment = navHostFragment.childFragmentManager.fragments[0]
        if (currentFragment is ShareFragment) {
            currentFragment.onFinishClick()
        }
    }

    /**
     * Public so other code can hide the header; GONE also gives up its layout space, unlike
     * INVISIBLE.
     */
    fun hideHeader() {
        binding.headerView.visibility = View.GONE
    }

    fun showHeader() {
        binding.headerView.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_aging) as NavHostFragment
        navController = navHostFragment.navController

        // Defaults to false when the launching intent carries no such extra.
        val premiumGranted = intent.getBooleanExtra("premium_granted", false)
        viewModel.setPremium(premiumGranted)

        binding.backButton.setOnClickListener { view ->
            onBackClick(view)
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination)
        }

        binding.shareButton.setOnClickListener { view ->
            onShareClick(navHostFragment, view)
        }
        binding.saveButton.setOnClickListener { view ->
            onSaveClick(navHostFragment, view)
        }

        // Called last because it reads navController, which must already be assigned above.
        setupBottomAd()

    }

}
