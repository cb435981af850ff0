/*
 * Hosts the video background changer's navigation graph and its ads. onCreate inflates the
 * binding, picks the start screen from an intent extra and assigns the graph. Only after that does
 * it call initAds, which creates the interstitial controller and a native banner whose visibility
 * follows navigation changes. When back is pressed on the start screen and this activity is the
 * task root, it opens the module's main activity instead of leaving the app. showInterstitialThen
 * runs a callback after the interstitial.
 */
package org.greenrobot.videobgchanger

import ads2.AdUtils
import ads2.NativeAdStyle
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.nav.VideoBgViewModel
import app.ui.databinding.ActivityVideoBgChangerBinding
import org.greenrobot.imagepicker.partialaccess.PartialAccessManageBottomSheet

class VideoBgChangerActivity : AppCompatActivity(), PartialAccessManageBottomSheet.Listener {

    private fun initAds() {

        // setupNavigation reads navController, so initAds must run only after onCreate has
        // assigned it.
        VideoBgChangerModule.companion.requireInstance().moduleInters.createController(this)
        setupNavigation()
    }

    private fun setupNavigation() {

        var style = NativeAdStyle.Builder(this)
            .withStars()
            .withBorder()
            .setHeadlineColorRes(R.color.mn_vbc_native_border)
            .build()

        VideoBgChangerModule.companion.requireInstance().moduleNative.loadBannerInto(
            this, binding.bottomContainer, style)

        var isNativeVisible = false

        // The listener fires at once for the current destination and then on every change. The
        // flag flips each time: with ads loaded the banner shows, hides, then shows again on
        // successive screens, and with no ads loaded it stays hidden.
        navController.addOnDestinationChangedListener { _, _, _ ->
            isNativeVisible = !isNativeVisible && AdUtils.isAdsLoaded()

            binding.bottomContainer.visibility =
                if (isNativeVisible) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

        val destId = navController.currentDestination?.id

        // As task root on the start screen, a plain back press would leave the app, so the
        // module's main activity is started before this one finishes.
        if (destId == navController.graph.startDestinationId && isTaskRoot) {

            startActivity(Intent(this, VideoBgChangerModule.companion.requireInstance().mainActivityClass))
            finish()

        } else {

            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVideoBgChangerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main)
                as NavHostFragment

        val graph = navHost.navController.navInflater.inflate(
            R.navigation.mn_vbc_mobile_navigation
        )

        val startDestination =
            if (intent.getBooleanExtra("open_for_completed_work", false)) {

                R.id.completedWorkFragment

            } else {

                R.id.videoSourceFragment
            }

        // The start destination must be set before the graph is assigned, because assigning the
        // graph navigates to its start screen.
        graph.setStartDestination(startDestination)
        navController = navHost.navController
        navController.graph = graph

        returnToAppOnHomeClick = intent.getBooleanExtra(
            "return_to_app_on_home_click",false)
        initAds()
    }

    fun showInterstitialThen(cb: () -> Unit) {

        // cb runs inside the completion lambda given to moduleInters.show, not directly in this
        // method.
        VideoBgChangerModule.companion.requireInstance().moduleInters.show(
            "video_bg_changer_inters", this) {
            cb()
        }
    }

    override fun onPartialAccessChanged() {

        // Stores the bottom sheet's change as a flag in the activity's VideoBgViewModel.
        viewModel.setPartialAccessChanged(true)
    }

    companion object

    private lateinit var binding: ActivityVideoBgChangerBinding
    private lateinit var navController: NavController

    private val viewModel: VideoBgViewModel by viewModels()

    /**
     * Read from the launch intent in onCreate. Outside code can read it, but only this activity
     * can set it.
     */
    var returnToAppOnHomeClick = false
        private set
}
