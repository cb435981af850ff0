package pickerbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Common part of the image picker's data bindings, written by hand in place of the data-binding
 * compiler's output: the views come from the layout by id, each setter stores its value and asks
 * for a rebind, and bindViews applies every value on the next frame. No BR variables, no observed
 * fields.
 */
public abstract class PickerBinding extends ViewDataBinding {
    private boolean dirty = true;

    protected PickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    protected final void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bindViews();
    }

    protected abstract void bindViews();
}
