/*
 * Shows a warning with close, save and discard controls, inflated through a view binding that
 * exists only between onCreateView and onDestroyView. Each control goes to a static handler that
 * receives the fragment as this$0 and ends by calling dismiss. Window styling is split across two
 * lifecycle steps: the transparent background is applied while the view is created, and the
 * full-width, content-height size is applied in onStart, after super.onStart has run.
 */
package org.greenrobot.videobgchanger.ui.share;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.ui.databinding.SaveWarningDialogBinding;

import java.util.Objects;

/**
 * Full-width dialog with a transparent background; each of its buttons dismisses it.
 */
public final class SaveWarningDialogFragment extends DialogFragment {


  /**
   * Null before onCreateView and after onDestroyView; code running outside that span must not
   * reach it through getBinding.
   */
  @Nullable private SaveWarningDialogBinding binding;

  @NonNull
  private SaveWarningDialogBinding getBinding() {
    // Throws NullPointerException when called outside the view's lifetime instead of returning
    // null.
    return Objects.requireNonNull(binding);
  }

  @Override
  public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                           @androidx.annotation.Nullable ViewGroup container,
                           @androidx.annotation.Nullable Bundle savedInstanceState) {
    binding = SaveWarningDialogBinding.inflate(inflater, container, false);
    // Listeners are attached to the newly inflated binding before the root is returned, so every
    // control is live as soon as the view is shown.
    binding.ivClose.setOnClickListener(v -> onCancelClicked(this, v));
    binding.btnSave.setOnClickListener(v -> onSaveClicked(this, v));
    binding.btnDiscard.setOnClickListener(v -> onDiscardClicked(this, v));

    Dialog dialog = getDialog();
    // getDialog and its window can both be null, so the background is left unstyled rather than
    // throwing.
    if (dialog != null && dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    return getBinding().getRoot();
  }

  /**
   * The handler is static and reaches the dialog only through this$0, so it holds no reference of
   * its own.
   */
  private static void onCancelClicked(@NonNull  SaveWarningDialogFragment this$0,
                                      @androidx.annotation.NonNull View it) {
    this$0.dismiss();
  }

  private static void onSaveClicked(@NonNull  SaveWarningDialogFragment this$0,
                                    @androidx.annotation.NonNull View it) {
    this$0.getParentFragment();
    this$0.dismiss();
  }

  private static void onDiscardClicked(@NonNull  SaveWarningDialogFragment this$0,
                                       @androidx.annotation.NonNull View it) {
    this$0.getParentFragment();
    this$0.dismiss();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // Applied after super.onStart, so the size is set on the window the superclass has just
      // prepared. MATCH_PARENT makes the dialog full width, and WRAP_CONTENT sizes its height to
      // the inflated content.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so the binding is dropped here to stop the destroyed view
    // hierarchy from being kept alive.
    binding = null;
  }
}
