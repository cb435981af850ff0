/*
 * Binds the fragment_settings layout: a top bar with a back button, a FrameLayout used for ad
 * consent with a divider, a notification switch, license, rate and share labels, and the
 * ourAppsLayout and ourAppsRv views. inflate creates the layout and passes the root to bind. bind
 * looks up eleven required ids in order and builds the holder only if every one is found;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.android.cameraapp.R;

public final class SettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so callers get container methods here, not Button ones.
   */
  public final FrameLayout btnAdConsent;

  public final ImageButton btnBack;

  public final View consentDivider;

  public final LinearLayout ourAppsLayout;

  public final RecyclerView ourAppsRv;

  public final SwitchCompat swNotification;

  public final TextView textView11;

  /**
   * Looked up among the root's children, so this is a nested layout separate from the
   * ConstraintLayout that getRoot returns, even though both share the type.
   */
  public final ConstraintLayout topBarLayout;

  public final TextView tvLicense;

  public final TextView tvRate;

  public final TextView tvShare;

  private SettingsBinding(ConstraintLayout rootView, FrameLayout btnAdConsent,
      ImageButton btnBack, View consentDivider, LinearLayout ourAppsLayout, RecyclerView ourAppsRv,
      SwitchCompat swNotification, TextView textView11, ConstraintLayout topBarLayout,
      TextView tvLicense, TextView tvRate, TextView tvShare) {
    this.rootView = rootView;
    this.btnAdConsent = btnAdConsent;
    this.btnBack = btnBack;
    this.consentDivider = consentDivider;
    this.ourAppsLayout = ourAppsLayout;
    this.ourAppsRv = ourAppsRv;
    this.swNotification = swNotification;
    this.textView11 = textView11;
    this.topBarLayout = topBarLayout;
    this.tvLicense = tvLicense;
    this.tvRate = tvRate;
    this.tvShare = tvShare;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that bind always receives the layout root; the parent, when
   * given, contributes layout params and is joined only through addView.
   */
  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for reporting: lookups run top to bottom, and the first null breaks out
   * with id still set, so a missing btn_ad_consent is reported even if tv_share is also gone.
   */
  public static SettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ad_consent;
      FrameLayout btnAdConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnAdConsent == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.consent_divider;
      View consentDivider = ViewBindings.findChildViewById(rootView, id);
      if (consentDivider == null) {
        break missingId;
      }

      id = R.id.ourAppsLayout;
      LinearLayout ourAppsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsLayout == null) {
        break missingId;
      }

      id = R.id.ourAppsRv;
      RecyclerView ourAppsRv = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsRv == null) {
        break missingId;
      }

      id = R.id.sw_notification;
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed, and throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, btnAdConsent, btnBack, consentDivider,
          ourAppsLayout, ourAppsRv, swNotification, textView11, topBarLayout, tvLicense, tvRate,
          tvShare);
    }
    // The name comes from the view's own Resources, so it reads as <package>:id/<entry> for
    // whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
