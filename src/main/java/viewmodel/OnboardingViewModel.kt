/*
 * Gender and age group are LiveData that screens follow; the model, photo, premium and loading are
 * plain fields read when needed. The four toolbar visibilities are LiveData that the purple
 * screens set as they show. Share and camera taps travel as SingleLiveEvent values cast to
 * MutableLiveData<Unit>, written through shareResult and openCamera.
 */
package viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent
import model.AgeGroup
import model.Gender
import org.greenrobot.aging.model.AgingModel

/**
 * What the aging screens of one activity share: the gender, age group, model and photo chosen so
 * far, the premium flag, the purple activity's header, share, footer and camera views, and the
 * events its toolbar sends to the screen on show (share, camera).
 */
class OnboardingViewModel : ViewModel() {
    /** The choices made so far, read at once. */
    data class Selection(val gender: Gender?)

    private val gender = MutableLiveData<Gender>()
    private val ageGroup = MutableLiveData<AgeGroup>()
    val genderLiveData: LiveData<Gender> get() = gender
    val ageLiveData: LiveData<AgeGroup> get() = ageGroup
    /**
     * Built anew from gender.value on each read, so its gender is null until setGender runs.
     */
    val selection: Selection get() = Selection(gender.value)

    var model: AgingModel? = null
    var uri: Uri? = null
        /**
         * Only setPhotoUri writes uri; it stays null until then.
         */
        private set

    private var premium = false

    /**
     * Defaults before any screen reports: share and camera hidden, header and footer shown.
     */
    private val share = MutableLiveData(false)
    private val header = MutableLiveData(true)
    private val footer = MutableLiveData(true)
    private val camera = MutableLiveData(false)
    val shareVisibility: LiveData<Boolean> get() = share
    val headerVisibility: LiveData<Boolean> get() = header
    val footerVisibility: LiveData<Boolean> get() = footer
    val cameraVisibility: LiveData<Boolean> get() = camera

    // One delivery per tap, so a screen shown again does not act on an old tap.
    @Suppress("UNCHECKED_CAST")
    private val shareDialog = SingleLiveEvent() as MutableLiveData<Unit>
    @Suppress("UNCHECKED_CAST")
    private val cameraRequest = SingleLiveEvent() as MutableLiveData<Unit>
    /** A value each time the toolbar's share icon is tapped. */
    val showShareDialog: LiveData<Unit> get() = shareDialog
    /** A value each time the toolbar's camera icon is tapped. */
    val openCameraEvent: LiveData<Unit> get() = cameraRequest

    // Set by the purple process screen; no view follows it.
    private var loading = false

    fun setGender(value: Gender) {
        // This is LiveData setValue, so these setters must be called on the main thread.
        gender.value = value
    }

    fun setAgeGroup(value: AgeGroup) {
        ageGroup.value = value
    }

    fun setPhotoUri(value: Uri) {
        uri = value
    }

    /**
     * A plain field read by isPremium when needed; views are not told when it changes.
     */
    fun setPremium(value: Boolean) {
        premium = value
    }

    fun isPremium(): Boolean = premium

    // The purple screens set the toolbar views as they show: the share icon, the header, the
    // footer and the camera icon, in this order.
    fun setShareVisible(visible: Boolean) {
        share.value = visible
    }

    fun setHeaderVisible(visible: Boolean) {
        header.value = visible
    }

    fun setFooterVisible(visible: Boolean) {
        footer.value = visible
    }

    fun setCameraVisible(visible: Boolean) {
        camera.value = visible
    }

    fun shareResult() {
        // setValue dispatches even an equal value, so every call with Unit is a new event.
        shareDialog.value = Unit
    }

    fun openCamera() {
        cameraRequest.value = Unit
    }

    fun setLoading(value: Boolean) {
        loading = value
    }
}
