/*
 * Hosts the background-blur screens: it reads an image URI from the launching intent, inflates the
 * layout, then starts the interstitial controller and a native banner whose visibility follows
 * navigation. Fragments read imageUri and call showInterstitialThen to run work after an
 * interstitial.
 */
package org.greenrobot.backgroundblur

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import ads2.AdUtils
import ads2.NativeAdStyle
import res.Colors
import res.ScreenIds
import screens.BackgroundBlurBinding

class BackgroundBlurActivity : AppCompatActivity() {
    
    /**
     * Set once in onCreate from the "image_uri" extra and read by HomeFragment when its view is
     * created; it stays null when the extra is absent or is not a Uri.
     */
    var imageUri: Uri? = null
        private set
    
    private lateinit var binding: BackgroundBlurBinding
    
    private fun setUpBannerAndNavigation() {
        val nativeStyle = NativeAdStyle.Builder(this)
            .setTextColorRes(Colors.mn_bb_button_bg)
            .build()
        // The banner is loaded into bottomContainer, so binding must already be inflated when this
        // runs.
        BackgroundBlurModule.companion.requireModule().getModuleNative()
            .loadBannerInto(
                this,
                binding.bottomContainer,
                nativeStyle
            )
        val navHost = supportFragmentManager
            .findFragmentById(ScreenIds.nav_host_fragment_content_background_blur) as NavHostFragment
        val navController = navHost.navController
        var isNativeVisible = false
        
        // The banner is toggled on every destination change, and only shown when ads are available
        navController.addOnDestinationChangedListener { _, _, _ ->
            isNativeVisible = !isNativeVisible && AdUtils.isAdsLoaded()
            binding.bottomContainer.visibility = if (isNativeVisible) View.VISIBLE else View.GONE
        }
    }
    
    private fun initAds() {
        BackgroundBlurModule.companion.requireModule().getModuleInters().createController(this)
        setUpBannerAndNavigation()
    }
    
    fun showInterstitialThen(cb: () -> Unit) {
        
        // cb is only invoked from the completion lambda handed to show, so callers' follow-up work
        // runs when the interstitial module calls back.
        BackgroundBlurModule.companion.requireModule().getModuleInters().show("background_blur_inters", this) {
            cb.invoke()
        }
        
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is read before setContentView, so fragments inflated from the layout can
        // already see the URI.
        imageUri = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("image_uri", Uri::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("image_uri") as? Uri
            }
        }
        binding = BackgroundBlurBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // initAds needs the content view set, because it looks up the NavHostFragment by id.
        initAds()
    }

    companion object
}
