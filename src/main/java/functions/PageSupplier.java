package functions;

import androidx.core.util.Supplier;
import androidx.fragment.app.Fragment;

/** Makes one tutorial page's fragment each time the pager asks for it. */
public interface PageSupplier extends Supplier<Fragment> {
}
