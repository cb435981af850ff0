/*
 * Hosts the purple body editor screen. It reads the gender flag and body type from the launching
 * intent, passes them to BodyEditorViewModel, and wires the back and done buttons and a navigation
 * host. A native ad loads into the bottom container, and that container's visibility is recomputed
 * on each navigation destination change. BodyEditorViewModel decides whether the done icon shows,
 * and FlagViewModel gets the premium flag from the intent. newIntent builds the intent whose
 * extras initFromIntent reads.
 */
package org.greenrobot.body_editor.purple

import ads2.AdUtils
import ads2.NativeAdStyle
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ui.viewmodels.BodyEditorViewModel
import ui.viewmodels.BodyType
import ui.ColorIds
import ui.viewmodels.FlagViewModel
import ui.viewmodels.ViewIds
import app.binding.BeActivityBodyEditorPurpleBinding
import org.greenrobot.body_editor.BodyEditorBaseActivity
import org.greenrobot.body_editor.BodyEditorModule
import ui.ClickBinder

class BodyEditorActivityPurple : BodyEditorBaseActivity() {

    private val viewModel: FlagViewModel by viewModels()
    private val secondaryViewModel: BodyEditorViewModel by viewModels()
    private lateinit var binding: BeActivityBodyEditorPurpleBinding
    private var isForMan: Boolean = true
    private var bodyType: BodyType? = null
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BeActivityBodyEditorPurpleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ✅ Intent, views, ads + navigation setup
        initFromIntent()

        // ✅ Done visibility observer
        observeDoneVisibility()
    }

    private fun setupAdsAndNavigation() {

        val style = NativeAdStyle.Builder(this)
            .withStars()
            .withBorder()
            .setHeadlineColorRes(ColorIds.be_native_border)
            .build()

        val loader = BodyEditorModule.getInstance().getModuleNative()
        loader.loadBannerInto(this, binding.bottomContainer, style)

        // ✅ Ad container visibility management
        var nativeVisible = false

        // nativeVisible flips on each destination change and can only be true while ads are
        // loaded. With ads loaded and a start of false, the first destination shows the container,
        // the second hides it and the third shows it again.
        navController.addOnDestinationChangedListener { _, _, _ ->
            nativeVisible = !nativeVisible && AdUtils.isAdsLoaded()
            binding.bottomContainer.visibility =
                if (nativeVisible) View.VISIBLE else View.GONE
        }
    }


    // ✅ Done visibility observer
    private fun observeDoneVisibility() {
        secondaryViewModel.isDoneVisible.observe(this) { visible ->
            binding.ivHomeDone.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }
    private fun initFromIntent() {

        intent?.let {
            isForMan = it.getBooleanExtra("isForMan", true)
            // The extra holds an enum ordinal as newIntent writes it, and defaults to TYPE_NORMAL
            // when missing. A value outside BodyType's range throws here.
            val ordinal = it.getIntExtra("type", BodyType.TYPE_NORMAL.ordinal)
            bodyType = BodyType.values()[ordinal]
        }

        when (bodyType) {
            // Muscle mode always sets forMan to false, whatever the isForMan extra says. If the
            // intent is null, bodyType stays null and the else branch uses the default of true.
            BodyType.TYPE_MUSCLE -> {
                secondaryViewModel.setMuscle(true)
                secondaryViewModel.setForMan(false)
            }
            else -> {
                secondaryViewModel.setMuscle(false)
                secondaryViewModel.setForMan(isForMan)
            }
        }

        secondaryViewModel.setBodyType(bodyType)

        // newIntent never adds this extra, so it reads false unless the launcher adds it
        // separately.
        val granted = getIntent().getBooleanExtra("premium_granted", false)
        viewModel.setEnabled(granted)

        binding.titleText.setText(BodyEditorModule.getInstance().getLayoutId())

        // Bind back/done click
        ClickBinder.bind(binding.ivHomeBack, this::onHomeBackClick)
        ClickBinder.bind(binding.ivHomeDone, this::onDoneClick)
        // navController must be assigned before setupAdsAndNavigation runs, because that method
        // reads the lateinit field.
        val navHost = supportFragmentManager.findFragmentById(
            ViewIds.nav_host_fragment_body_editor_purple
        ) as NavHostFragment
        navController = navHost.navController

        // ✅ Init Ads + navigation
        setupAdsAndNavigation()
    }




    private fun onHomeBackClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onDoneClick(v: View) {
        secondaryViewModel.onDone()
    }

    companion object {
        fun newIntent(
            context: Context,
            isForMan: Boolean,
            type: BodyType
        ): Intent {
            return Intent(context, BodyEditorActivityPurple::class.java).apply {
                putExtra("isForMan", isForMan)
                putExtra("type", type.ordinal)
            }
        }
    }
}
