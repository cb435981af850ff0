/*
 * Declares the data-bound views of the br_fragment_editor layout and the ShapeViewModel they read,
 * and leaves setViewModel and the binding work to a subclass. inflate goes through
 * ViewDataBinding.inflateInternal, which creates the binding for that layout and fills these final
 * fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.background_remover.editor.FreehandView;

import app.LayoutIds;
import shape.ShapeViewModel;

public abstract class FragmentEditorBinding extends ViewDataBinding {

  public final TextView titleText;

  protected FragmentEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      LinearLayout bottomLL,
      TextView subtitleText,
      TextView actionText,
      FreehandView freehandView,
      TextView nextText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bottomLL = bottomLL;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.freehandView = freehandView;
    this.nextText = nextText;
  }

  public final LinearLayout bottomLL;

  public final TextView subtitleText;

  public final TextView actionText;

  public final FreehandView freehandView;

  public final TextView nextText;

  /**
   * This is set only through setViewModel in the subclass. It may be null, and then every bound
   * view reads false.
   */
  protected ShapeViewModel mViewModel;

  public abstract void setViewModel(ShapeViewModel viewModel);

  public static FragmentEditorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentEditorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if inflateInternal returns a FragmentEditorBinding subclass for
    // br_fragment_editor.
    return (FragmentEditorBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.br_fragment_editor, root, attachToRoot, component);
  }
}
