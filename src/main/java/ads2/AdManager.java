/*
 * Runs the User Messaging Platform consent flow. requestConsent refreshes the consent information
 * and shows the form only if it is required. Every outcome (success, form error or update error)
 * ends in finish. consentState is true from the successful update until finish, so screens can
 * observe it while the form may be up. setupConsentButton only reads the stored privacy-options
 * requirement.
 */
package ads2;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Ads consent through Google's User Messaging Platform. The consent state is reported to the ads
 * component (ComponentHolder's consent consumer) once the form flow is over.
 */
public final class AdManager {
    /** True while the consent form flow is on screen. */
    private static final MutableLiveData<Boolean> consentState = new MutableLiveData<>(false);

    private AdManager() {
    }

    public static LiveData<Boolean> consentState() {
        return consentState;
    }

    /** Updates the consent information, shows the form when one is required, then runs {@code onDone}. */
    public static void requestConsent(Activity activity, Runnable onDone) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), () -> {
            // Set before the form loads, so observers see the flow as active even when no form
            // turns out to be required.
            consentState.setValue(true);
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> {
                if (error != null) {
                    Log.w("QW_AdManager", "Consent form: " + error.getMessage());
                }
                // A form error still ends the flow, so onDone runs whether or not the form
                // succeeded.
                finish(consentInformation, onDone);
            });
        }, error -> {
            Log.w("QW_AdManager", "Consent info update failed: " + error.getMessage());
            finish(consentInformation, onDone);
        });
    }

    /**
     * Clears the flag, then hands the consent information to the consent consumer if a
     * ComponentHolder instance exists. onDone runs last, so the caller resumes with consent
     * already delivered.
     */
    private static void finish(ConsentInformation consentInformation, Runnable onDone) {
        consentState.setValue(false);
        ComponentHolder holder = ComponentHolder.getInstance();
        if (holder != null) {
            holder.getConsentConsumer().accept(consentInformation);
        }
        onDone.run();
    }

    /** Shows the privacy-options button only where the form is required, and opens the form on click. */
    public static void setupConsentButton(Activity activity, View button) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // The status is read once, at setup, from whatever the last consent update stored.
        boolean required = consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        button.setVisibility(required ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> UserMessagingPlatform.showPrivacyOptionsForm(activity, error -> {
            if (error != null) {
                Log.w("QW_AdManager", "Privacy options form: " + error.getMessage());
            }
        }));
    }
}
