/*
 * Hosts the object remover navigation graph and its ads. onCreate inflates the layout through data
 * binding, then setupNavigation chooses the start screen from an optional image Uri extra, and
 * only after that initAds creates the interstitial controller and loads the native banner. The
 * banner listener needs navController, so setupNavigation must run before setupBanner. Fragments
 * call showInterstitial to show an ad before going on.
 */
package org.greenrobot.object_remover.ui

import ads2.AdUtils
import ads2.NativeAdStyle
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding3.FragmentLayoutBinding
import app.files.DownloadCache
import galnorio.GalnoRioModule
import galnorio.R

class GalnoRioActivity : AppCompatActivity() {
    
    private lateinit var binding: FragmentLayoutBinding
    private lateinit var navController: NavController
    companion object
    
    private fun setupNavigation() {
        // The download cache is cleared on every creation, before the graph is built.
        DownloadCache.INSTANCE.clearDownloads(this)
        // API 33 added the typed getParcelableExtra, and older versions use the deprecated form,
        // where as? turns a non-Uri value into null.
        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_image_uri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra_image_uri") as? Uri
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerViewMA) as NavHostFragment
        navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.orm_nav_main)
        // With a Uri the graph starts at the editor and gets it as "imageUri"; with no Uri it
        // starts at home and gets no arguments.
        val startDestination = if (imageUri != null) {
            R.id.ormNavFragmentEdit
        } else {
            R.id.ormNavFragmentHome
        }
        val startArgs = if (imageUri != null) {
            Bundle().apply { putParcelable("imageUri", imageUri) }
        } else {
            null
        }
        // The start destination must be set before setGraph, because setGraph navigates to it at
        // once with startArgs.
        navGraph.setStartDestination(startDestination)
        navController.setGraph(navGraph, startArgs)
    }

    private fun initAds() {
        GalnoRioModule.getInstance().getModuleInters().createController(this)
        setupBanner()
    }

    private fun setupBanner() {
        val style = NativeAdStyle.Builder(this@GalnoRioActivity)
            .setBackgroundRes(R.drawable.orm_bg_ripple_button_filled)
            .setButtonColorRes(R.color.orm_button)
            .withStars().withBorder().setHeadlineColorRes(R.color.orm_native_border)
            .build()
        GalnoRioModule.getInstance().getModuleNative().loadBannerInto(
            this, binding.bottomContainer, style
        )
        // The listener also fires at once for the current screen, so the start screen gets the
        // banner if ads are loaded, the next destination hides it, and the one after shows it
        // again.
        var isNativeVisible = false
        // On every destination change the banner flips: shown only if it was hidden and ads are loaded
        navController.addOnDestinationChangedListener { _, _, _ ->
            isNativeVisible = !isNativeVisible && AdUtils.isAdsLoaded()
            binding.bottomContainer.isVisible = isNativeVisible
        }
    }
    
    /**
     * onComplete runs only from the inters module's callback for the "object_remover_inters"
     * placement, so callers continue from inside it.
     */
    fun showInterstitial(onComplete: () -> Unit) {
        GalnoRioModule.getInstance().getModuleInters().show(
            "object_remover_inters",
            this
        ){
            onComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built in a local first, then stored in the lateinit field that
        // setupBanner reads.
        val binding = DataBindingUtil.setContentView<FragmentLayoutBinding>(this, R.layout.orm_activity_object_remover)
        binding.lifecycleOwner = this
        this.binding = binding
        // Navigation comes before ads because setupBanner registers on navController.
        setupNavigation()
        initAds()
    }
}
