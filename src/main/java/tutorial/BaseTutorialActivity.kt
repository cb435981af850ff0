package tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import ads2.AdClosedListener
import ads2.AdUtils
import ads2.BannerAdLoader
import ads2.BannerAds
import ads2.BaseInterstitialLoader
import ads2.DummyInterstitialLoader
import ads2.InterstitialProvider
import ads2.NativeAdStyle
import ads2.RemoteConfigHelper
import analytics.AnalyticsLogger
import app.extensions.AppContextHolder
import processing.ProcessingHelper

/**
 * Base activity for tutorial flows that use a [ViewPager2] with a shared native ad
 * and an interstitial on completion.
 */
abstract class BaseTutorialActivity : AppCompatActivity(), AdClosedListener {

    companion object {}

    // ---- Abstract configuration provided by subclasses -------------------------

    /** One fragment supplier per tutorial page. */
    abstract fun getPageLayouts(): List<*>

    /** Called when the displayed page changes. */
    open fun onPageChanged(position: Int) {}

    /** Called with the parity of each page shown; subclasses may style odd pages. */
    protected open fun setOddPageState(odd: Boolean) {}

    abstract fun setNextButtonLoading(loading: Boolean)

    /** Return the native ad config for this feature, or null to hide the native slot. */
    abstract fun getNativeAdConfig(): BannerAdLoader?

    /** Return the native ad render style for this feature. */
    abstract fun getNativeAdStyle(): NativeAdStyle

    /** Return the interstitial config for this feature, or null to skip interstitial. */
    abstract fun getInterstitialConfig(): InterstitialProvider?

    /** Return the intent to launch when the tutorial finishes. */
    abstract fun getHomeIntent(): Intent

    // ---- Internal state --------------------------------------------------------

    protected lateinit var viewPager: ViewPager2

    private var adapter: PageAdapter? = null
    /**
     * Lazy so the view lookup happens after setContentView.
     */
    private val nativeContainerWrapper: FrameLayout by lazy {
        findViewById(R.id.native_container_wrapper)
    }

    /** When true, moving to the next page scrolls smoothly. Default true. */
    protected var smoothScroll: Boolean = true

    /**
     * Read once, on first use. Later changes to the config are not seen by this activity.
     */
    private val skipNativeOnPages: List<Int> by lazy { readSkipNativeOnPages() }
    private var interstitialSettled = false
    private var tutorialFinished = false
    /**
     * Assigned in setupNativeAd during onCreate; reading it before then throws.
     */
    private lateinit var interstitialAd: BaseInterstitialLoader.AdController

    /**
     * Reads 1-based page numbers separated by commas and returns them 0-based. Parts that are not
     * integers are skipped, so an unparsable value hides the native slot on no page. Example: "1,
     * 3" gives [0, 2].
     */
    private fun readSkipNativeOnPages(): List<Int> {
        val raw = RemoteConfigHelper.getString(this@BaseTutorialActivity, "tutorial_skip_native_on_pages")
        val result = mutableListOf<Int>()
        for (part in raw.split(",")) {
            try {
                result.add(part.trim().toInt() - 1)
            } catch (_: NumberFormatException) {
            }
        }
        return result
    }

    private fun computePageCount(pageLayouts: List<*>): Int {
        val configured = RemoteConfigHelper.getLong(this, "tutorial_page_count")
        // A positive configured count can only shorten the tutorial: 5 with three layouts gives 3,
        // and 2 gives 2. Zero or negative uses every layout.
        return if (configured > 0L) minOf(configured.toInt(), pageLayouts.size) else pageLayouts.size
    }

    protected fun getItemCount(): Int = adapter?.itemCount ?: 0

    /** Remote config key that gates the interstitial, resolved once from [InterstitialProvider]. */
    private lateinit var interstitialShowRcKey: String

    // ---- Lifecycle -------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.decorView
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mn_tut_activity_base_tutorial)

        val layouts = getPageLayouts()

        adapter = PageAdapter(this, layouts, computePageCount(layouts))
        viewPager = findViewById(R.id.tut_view_pager)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val hide = isPageSkipped(position)
                // INVISIBLE keeps the slot's space, so page content does not shift when the ad is
                // hidden.
                nativeContainerWrapper.visibility = if (hide) View.INVISIBLE else View.VISIBLE
                // Posted so the button state is computed on a later pass of the main loop, not
                // inside the selection callback.
                viewPager.post { refreshNextButtonState() }
                onPageChanged(position)
                this@BaseTutorialActivity.onPageSelected(position)
                // Event names use 1-based page numbers.
                logEvent("tutorial_page${position + 1}_seen")
            }
        })

        setupNativeAd()

        TutorialScheduler.INSTANCE.markShownToday(this)

        // Skipped when the activity is recreated from saved state, so each start is counted once.
        if (savedInstanceState == null) {
            logEvent("tutorial_started")
        }

        ProcessingHelper.runAt(this, "tutorial_start") {}

        // Always enabled. Back only steps to the previous page and does nothing on the first one,
        // so it never leaves the tutorial.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logEvent("tutorial_back_pressed")
                goToPreviousPage()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the bars are hidden again after returning to this screen.
        hideSystemBars()
    }

    private fun hideSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.setSystemBarsBehavior(2)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    // ---- Native ad setup -------------------------------------------------------

    private fun setupNativeAd() {
        val nativeConfig = getNativeAdConfig()
        val container = findViewById<LinearLayout>(R.id.native_container)
        if (nativeConfig != null) {
            nativeConfig.loadBannerInto(this, container, getNativeAdStyle())
            val heightDp = RemoteConfigHelper.getLong(this, "tutorial_native_height")
            // Falls back to 240 dp when the configured height is zero or negative.
            val heightPx = AdUtils.dpToPx(this, if (heightDp > 0L) heightDp.toInt() else 240)
            val lp = container.layoutParams
            lp.height = heightPx
            container.layoutParams = lp
        } else {
            BannerAds.hide(container)
        }

        val interstitialConfig = getInterstitialConfig()
        // With no provider, a fixed key is passed on to showIfEnabled.
        interstitialShowRcKey = interstitialConfig?.showRcKey ?: "_dummy_inters_loader_always_disabled"
        // The real interstitial is used only when a provider exists and its remote flag is true.
        // Otherwise a dummy loader is used.
        interstitialAd = if (interstitialConfig != null && RemoteConfigHelper.getBoolean(this, interstitialConfig.showRcKey)) {
            interstitialConfig.createController(this).whenLoaded(this)
        } else {
            interstitialConfig?.createController(this)
            DummyInterstitialLoader().attach(this).whenLoaded(this)
        }
    }

    // ---- Navigation helpers ----------------------------------------------------

    protected fun isPageSkipped(position: Int): Boolean = position in skipNativeOnPages

    /** Called after [onPageChanged] whenever the displayed page changes. */
    protected open fun onPageSelected(position: Int) {}

    private fun refreshNextButtonState() {
        // True means loading: the button is disabled and shows a spinner. That is so only on the
        // last page until onClosed has run; the flag is never cleared, so then loading stays off.
        setNextButtonLoading(isOnLastPage() && !interstitialSettled)
    }

    protected fun isOnLastPage(): Boolean {
        // Without an adapter the count is 0 and this compares against -1, which is never true.
        return viewPager.currentItem == getItemCount() - 1
    }

    protected fun goToNextPage() {
        val adapter = this.adapter ?: return
        val pageCount = adapter.itemCount
        // On the last page the button finishes the tutorial instead of scrolling.
        if (viewPager.currentItem < pageCount - 1) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, smoothScroll)
        } else {
            logEvent("tutorial_last_page_button_clicked")
            finishTutorial()
        }
    }

    protected fun goToPreviousPage() {
        if (viewPager.currentItem > 0) {
            // Uses the ViewPager2 default smooth scroll, not the smoothScroll setting.
            viewPager.setCurrentItem(viewPager.currentItem - 1)
        }
    }

    // ---- Ad close callback -----------------------------------------------------

    override fun onClosed() {
        interstitialSettled = true
        refreshNextButtonState()
    }

    // ---- Finish ----------------------------------------------------------------

    private fun finishTutorial() {
        // Guards against repeated taps, so the interstitial and the home launch happen only once.
        if (tutorialFinished) return
        tutorialFinished = true
        logEvent("tutorial_finished")

        // Home is started only from this callback. finish removes the tutorial, so back does not
        // return to it.
        interstitialAd.showIfEnabled("tut_inters", this, interstitialShowRcKey) {
            ProcessingHelper.runAt(this, "tutorial_end") {
                logEvent("user_at_home")
                startActivity(getHomeIntent())
                finish()
            }
        }
    }

    private fun logEvent(name: String) {
        AnalyticsLogger.get(AppContextHolder).logEvent(name, null)
    }
}
