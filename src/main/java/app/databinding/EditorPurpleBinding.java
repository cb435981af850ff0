/*
 * Declares the data-binding contract for the purple editor layout: typed fields for the bold,
 * italic, cancel and done labels, a bottom bar and a freehand drawing view, plus a ShapeViewModel
 * variable that a subclass must store and bind. inflate goes through
 * ViewDataBinding.inflateInternal and casts the binding it returns to this type.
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

import res.LayoutIds;
import shape.ShapeViewModel;

public abstract class EditorPurpleBinding extends ViewDataBinding {
    public final TextView boldTv;
    public final LinearLayout bottomLayout;
    public final TextView cancelTv;
    public final TextView doneTv;
    public final FreehandView freehandView;
    public final TextView italicTv;
    /**
     * Written by the subclass's setViewModel and read during its binding pass; null is allowed.
     */
    protected ShapeViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass tracks and goes straight to
     * ViewDataBinding.
     */
    protected EditorPurpleBinding(Object obj, View view, int localFieldCount, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, FreehandView freehandView, TextView textView4) {
        super(obj, view, localFieldCount);
        this.boldTv = textView;
        this.bottomLayout = linearLayout;
        this.cancelTv = textView2;
        this.doneTv = textView3;
        this.freehandView = freehandView;
        this.italicTv = textView4;
    }

    /**
     * No binding component is used: inflateWithComponent receives null as its component.
     */
    public static EditorPurpleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, null);
    }

    public static EditorPurpleBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (EditorPurpleBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.mn_br_fragment_editor_purple, viewGroup, attachToParent, obj);
    }

    public abstract void setViewModel(ShapeViewModel shapeViewModel);
}
