/*
 * Holds typed references to a layout's bottom LinearLayout and its FragmentContainerView, which a
 * subclass passes in after mapping the views. Unlike the other bindings here, it has no inflate
 * method.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentLayoutBinding extends ViewDataBinding {

 public final LinearLayout bottomContainer;

 public final FragmentContainerView fragmentContainer;

 protected FragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
     LinearLayout bottomContainer, FragmentContainerView fragmentContainer) {
  super(_bindingComponent, _root, _localFieldCount);
  this.bottomContainer = bottomContainer;
  this.fragmentContainer = fragmentContainer;
 }
}
