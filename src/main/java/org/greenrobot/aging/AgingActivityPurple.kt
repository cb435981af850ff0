/*
 * Purple-themed host for the aging flow that wires the nav host, header, share and camera buttons
 * and a bottom native ad. Share and camera taps go to the shared OnboardingViewModel rather than
 * to fragments. onCreate inflates the binding, and setupViews then assigns navController and the
 * listeners. observeViewModel binds four observable flags to view visibility, and setupBottomAd
 * attaches the ad. setupBottomAd must run after setupViews because it reads navController.
 */
package org.greenrobot.aging

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.viewbinding.ActivityAgingPurpleBinding
import ads2.NativeAdStyle
import ads2.AdUtils
import viewmodel.OnboardingViewModel
import res.R
import ui.ClickBinder

class AgingActivityPurple : AgingBaseActivity() {

    companion object;

    private lateinit var binding: ActivityAgingPurpleBinding
    private lateinit var navController: NavController
    /**
     * Created lazily on first access, which is the setPremium call in setupViews.
     */
    private val viewModel: OnboardingViewModel by viewModels()


    private fun setupBottomAd() {
        binding.apply {
            val nativeStyle =
                NativeAdStyle.Builder(this@AgingActivityPurple).withStars().withBorder()
                    .setHeadlineColorRes(R.color.ag_native_border)
                    .build()
            AgingModule.getInstance().nativeModule.loadBannerInto(
                this@AgingActivityPurple,
                bottomContainer,
                nativeStyle
            )
            // Flips on each destination change; stays hidden while no ad is loaded
            var isNativeVisible = false
            // Example: with ads loaded, the first change shows the container, the second hides it
            // and the third shows it; a change while no ad is loaded sets the flag to false, so
            // the next change with ads loaded shows it.
            navController.addOnDestinationChangedListener { _, _, _ ->
                isNativeVisible = !isNativeVisible && AdUtils.isAdsLoaded()
                binding.bottomContainer.visibility = if (isNativeVisible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun observeViewModel() {
        viewModel.let {
            it.headerVisibility.observe(this) {
                // INVISIBLE keeps the header's layout space, so the content below does not shift
                // when it hides.
                binding.headerView.visibility = if (it!!) View.VISIBLE else View.INVISIBLE
            }
            it.shareVisibility.observe(this) {
                // Both this observer and onDestinationChanged write this button's visibility, so
                // whichever runs last decides what is shown.
                binding.ivShareResultAging.visibility = if (it!!) View.VISIBLE else View.GONE
            }
            it.footerVisibility.observe(this) {
                binding.footerView.visibility = if (it!!) View.VISIBLE else View.INVISIBLE
            }
            it.cameraVisibility.observe(this) {
                binding.ivBtnCamera.visibility = if (it!!) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setupViews() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_aging_purple) as NavHostFragment
        navController = navHostFragment.navController

        // Defaults to false when the intent has no such extra.
        val premiumGranted = intent.getBooleanExtra("premium_granted", false)
        viewModel.setPremium(premiumGranted)

        ClickBinder.bind(binding.ivHomeBack) { view ->
            onBackClick(view)
        }
        ClickBinder.bind(binding.ivShareResultAging) { view ->
            onShareClick(view)
        }
        ClickBinder.bind(binding.ivBtnCamera) { view ->
            onCameraClick(view)
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The activity does no sharing itself; it only forwards the tap to the view model, as
     * onCameraClick does.
     */
    private fun onShareClick(view: View) {
        viewModel.shareResult()
    }

    private fun onCameraClick(view: View) {
        viewModel.openCamera()
    }

    private fun onDestinationChanged(
        destination: NavDestination,
    ) {
        // The share destination gets the result title and a visible share button; every other
        // destination hides the button with INVISIBLE, which keeps its slot in the layout.
        if (destination.id == R.id.navShareFragmentPurple) {
            binding.headerView.setText(R.string.ag_photo_result)
            binding.ivShareResultAging.visibility = View.VISIBLE
        } else {
            binding.headerView.setText(R.string.ag_aging)
            binding.ivShareResultAging.visibility = View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgingPurpleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: setupViews assigns the lateinit navController that setupBottomAd reads.
        setupViews()
        observeViewModel()
        setupBottomAd()

    }

}
