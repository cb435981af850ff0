/*
 * Runs the shared splash flow. On first creation it logs a start event. It then waits in parallel
 * for the ads consent flow, remote config readiness and ads component initialization. After that
 * it records the elapsed SDK time and hands off to the subclass through onSplashFinished. Each
 * resume keeps the screen edge-to-edge with hidden system bars, and back presses are only logged.
 * Starting another activity of the app logs the tutorial events directly when the target is
 * neither a tutorial nor an onboarding screen.
 */
package tutorial

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.extensions.AppContextHolder
import ads2.AdManager
import ads2.AdUtils
import ads2.ComponentHolder
import ads2.RemoteConfigHelper
import onboarding.OnboardingScreen
import analytics.AnalyticsLogger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.rate.RateDialogController
import processing.ProcessingHelper

abstract class BaseSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashStartTimeMillis = System.currentTimeMillis()
        // Total time spent inside the consent flow. It is built from the start stamp below and is
        // later added to the splash start time.
        var adsConsentTimeMillis = 0L
        var adsConsentStartTimeMillis: Long? = null

        // Touch the decor view so it exists before super.onCreate
        window?.decorView

        super.onCreate(savedInstanceState)

        // Only on a fresh start, so a recreated activity does not log the start event again.
        if (savedInstanceState == null) {
            val splashName = getSplashName().ifEmpty { "splash_started" }
            AnalyticsLogger.get(AppContextHolder).logEvent(splashName,null)
        }

        RateDialogController.onSplashCreated()

        lifecycleScope.launch {
            val jobs = listOf(
                async {
                    // Every branch resumes with true; the value is unused, and only completion
                    // matters.
                    suspendCoroutine<Boolean> { continuation ->
                        if (ComponentHolder.getInstance() != null) {
                            AdManager.requestConsent(this@BaseSplashActivity) {
                                // Consent flow is done; exclude the time it took from the measurement.
                                adsConsentStartTimeMillis?.let {
                                    adsConsentTimeMillis += System.currentTimeMillis() - it
                                }
                                continuation.resume(true)
                            }
                        } else {
                            Log.d("QW_BaseSplash", "Ads don't exist. Skipping ads consent request")
                            continuation.resume(true)
                        }
                    }
                },
                async {
                    suspendCoroutine<Boolean> { continuation ->
                        RemoteConfigHelper.whenReady { continuation.resume(true) }
                    }
                },
                async {
                    suspendCoroutine<Boolean> { continuation ->
                        val componentHolder = ComponentHolder.getInstance()
                        if (componentHolder != null) {
                            componentHolder.initComponent.onResult {
                                continuation.resume(true)
                            }
                        } else {
                            // If ads don't exist, we can continue.
                            continuation.resume(true)
                        }
                    }
                }
            )
            // Suspends until all three callbacks fire; if any never fires, the steps below are
            // never reached.
            jobs.awaitAll()

            // Consent time is excluded by moving the start forward: with a start of 1000 and
            // consent shown at 3000 and finished at 5000, the reference becomes 3000.
            AdUtils.logElapsedTime(this@BaseSplashActivity, "sdk_init_complete", splashStartTimeMillis + adsConsentTimeMillis)

            ProcessingHelper.runOnce(this@BaseSplashActivity, "splash") {
                onSplashFinished()
            }
        }
        // Each true value stamps the moment the consent flow began, and the consent callback above
        // measures from that stamp.
        AdManager.consentState().observe(this) { consentFinished: kotlin.Boolean? ->
            if (consentFinished == true) adsConsentStartTimeMillis = System.currentTimeMillis()
        }

        // The enabled callback consumes back presses, so back does not leave the splash; it only
        // logs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                AnalyticsLogger.get(AppContextHolder).logEvent("splash_back_pressed", null)
            }

        })
    }

    open fun getSplashName(): String = ""

    abstract fun onSplashFinished()

    /**
     * Applied on every resume, so the bars are hidden again each time the activity returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        setupEdgeToEdge()
    }

    private fun setupEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val controller = WindowCompat.getInsetsController(
            window,
            window.decorView
        )

        // A swipe from the edge shows the bars temporarily; they then hide again.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
    override fun startActivity(intent: Intent?, options: Bundle?) {
        // The launch always happens first; the checks below only decide whether to log.
        super.startActivity(intent, options)
        val componentName = intent?.component ?: return
        // Intents without an explicit component, and classes outside the app package or
        // org.greenrobot., log nothing.
        if (!componentName.className.startsWith(packageName) &&
            !componentName.className.startsWith("org.greenrobot.")) {
            return
        }
        try {
            val baseTutorialActivity = BaseTutorialActivity::class.java
            // The target is loaded so its type can be tested; a missing class is caught below and
            // skips logging.
            val startedActivity = Class.forName(componentName.className)
            // Going straight to a screen that is neither a tutorial nor onboarding counts as a
            // skipped tutorial, so start, finish and home events are all logged together.
            if (!baseTutorialActivity.isAssignableFrom(startedActivity)
                && !OnboardingScreen::class.java.isAssignableFrom(startedActivity)
            ) {
                Log.d("QW_BaseSplash", "Tutorial skipped. Sending tutorial firebase events.")
                AnalyticsLogger.get(AppContextHolder).logEvent("tutorial_started", null)
                AnalyticsLogger.get(AppContextHolder).logEvent("tutorial_finished", null)
                AnalyticsLogger.get(AppContextHolder).logEvent("user_at_home", null)
            }
        } catch (ignored: ClassNotFoundException) {
        }
    }
}
