/*
 * Hosts the navigation graph and picks camera or home as the start screen from a remote flag, then
 * preloads ads and shows a one-time rate prompt. On home only, Back opens an exit sheet. After
 * home is first reached and the processing helper reports ready, the our-apps dialog appears when
 * dialogCounter equals a remote count; onResume checks again. Other code can read or set the
 * counter, toggle system bars, and trigger the main interstitial or the rate dialog.
 */
package com.talvovo.android.cameraapp

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ActivityMainBinding
import app.extensions.AppContextHolder
import app.ui.adapters.AppGridAdapter
import ads2.AdUtils
import ads2.RemoteConfigHelper
import ourapps.PreviewItems
import com.talvovo.android.cameraapp.fragments.ExitBottomSheetDialogFragment
import exitdialog.ExitDialogManager
import analytics.AnalyticsLogger
import rating.RateDialogPrompt
import rating.RateState
import processing.ProcessingHelper

class MainActivity : AppCompatActivity() {
    /**
     * Compared with the remote value our_apps_dialog_counter and incremented only after a show.
     * With a remote value of 1, the dialog shows once and the counter becomes 2. With a remote
     * value of 3, it shows only after setDialogCounter brings the counter to 3.
     */
    private var dialogCounter = 1
    /**
     * Stays false until the ready callback runs, so earlier onResume checks never show the dialog.
     */
    private var ourAppsShown = false
    /**
     * Makes sure the ready wait is registered on the first arrival at home only, not on later
     * returns.
     */
    private var homeReached = false
    private lateinit var binding: ActivityMainBinding

    companion object

    /**
     * Starts disabled; the destination listener turns it on only for home, so Back elsewhere keeps
     * default navigation.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            ExitDialogManager.Launcher.show(
                this@MainActivity,
                ExitBottomSheetDialogFragment::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set the navigation graph's start destination based on remote config
        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val graph = navHost.navController.navInflater.inflate(R.navigation.nav_graph)
        val startDest = if (RemoteConfigHelper.getBoolean(this@MainActivity, "open_main_with_camera")) {
            R.id.cameraFragment
        } else {
            R.id.homeFragment
        }
        graph.setStartDestination(startDest)
        // Assigned after the start destination is set, because assigning the graph navigates to
        // whatever start it holds.
        navHost.navController.graph = graph
        initAds()
        if (!RateState.isRated(this)) {
            RateDialogPrompt(this).show()
            // Marked right after showing, whatever the user answers, so the prompt appears on at
            // most one create.
            RateState.markRated(this)
        }

        // Register back callback
        onBackPressedDispatcher.addCallback(this, backCallback)

        // Enable back callback only on HOME
        navHost.navController.addOnDestinationChangedListener { _, destination, _ ->
            backCallback.isEnabled = destination.id == R.id.homeFragment
            // The home place's notification check runs once home is shown, not over a camera
            // that starts first and asks for its own permissions.
            if (destination.id == R.id.homeFragment && !homeReached) {
                homeReached = true
                // This first check runs just after the gate opens and shows the dialog if the
                // counter already matches.
                ProcessingHelper.runWhenReady(this) {
                    ourAppsShown = true
                    maybeShowOurAppsDialog()
                }
            }
        }
    }

    private fun initAds() {
        // Inside run, the bare calls go to MainAds.instance; the exit banner is preloaded
        // explicitly on ExitAds.
        MainAds.instance.run {
            getInterstitialModule(this@MainActivity)
            ExitAds.instance.preloadBanner(this@MainActivity, "admost_exit_native_enabled")
            preloadBanner(this@MainActivity, "admost_main_native_enabled")
        }
    }

    fun getDialogCounter(): Int {
        return dialogCounter
    }

    /**
     * Setting the counter equal to the remote value makes the next onResume show the dialog again.
     */
    fun setDialogCounter(counter: Int) {
        dialogCounter = counter
    }

    private fun maybeShowOurAppsDialog() {
        val counterRc =
            RemoteConfigHelper.getLong(this, "our_apps_dialog_counter").toInt()

        if (ourAppsShown && dialogCounter == counterRc) {
            showOurAppsDialog()
            dialogCounter++
        }
    }

    override fun onResume() {
        super.onResume()
        maybeShowOurAppsDialog()
    }


    private fun showOurAppsDialog() {

        val sheet = AlertDialog.Builder(this).setView(R.layout.dialog_home_our_apps).show()

        /* ---- safe window tweaks ---- */
        sheet.window?.let { window ->

            window.attributes = window.attributes?.apply {
                gravity = Gravity.BOTTOM
                y = AdUtils.dpToPx(this@MainActivity, 16)   // start slightly above bottom
                // The bitwise and keeps the dim-behind bit only if it was already set, and it
                // clears every other flag.
                flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }

            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // With cancel turned off, the close icon is the only dismissal wired here.
        sheet.setCancelable(false)

        /* ---------- list ---------- */
        val rv: RecyclerView? = sheet.findViewById(R.id.ourAppsRv)
        val apps = PreviewItems.getApps(this)

        // The click gives a position into apps, logs two events and opens that app; the dialog
        // stays open.
        rv?.adapter = AppGridAdapter(apps) { pos ->
            val app = apps[pos]

            AnalyticsLogger.get(AppContextHolder).logEvent("our_apps_home_dialog", null)
            AnalyticsLogger.get(AppContextHolder).logEvent("our_apps_clicked", Bundle().apply { putString("app_name", app.name) })
            PreviewItems.openApp(this, app)
        }

        sheet.findViewById<View>(R.id.closeIv)?.setOnClickListener { sheet.dismiss() }
    }

    fun hideSystemBars() {
        val insetsController = WindowCompat.getInsetsController(window, binding.root)
        insetsController.setSystemBarsBehavior(2)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    fun showSystemBars() {
        val insetsController = WindowCompat.getInsetsController(window, binding.root)
        insetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    fun showMainInterstitial(callback: () -> Unit) {
        MainAds.instance.showInterstitial("main_inters", this, "admost_main_inters_enabled") {
            callback()
        }
    }

    fun showRateDialog(callback: () -> Unit) {
        org.greenrobot.rate.RateDialogController.createForActivity(this) { _, _, _ ->
            callback()
        }.trackEvent("Tikicam", 6, 4)
    }

}
