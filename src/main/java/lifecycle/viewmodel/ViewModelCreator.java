/*
 * Creates a ViewModel through a factory, trying the KClass-with-extras create first, then the
 * Class-with-extras one, then the Class-only one. Each fallback is taken only when the previous
 * call throws AbstractMethodError, which the JVM raises when the factory's class has no
 * implementation of that method; any other exception reaches the caller unchanged.
 */
package lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

public abstract class ViewModelCreator {
    public static final ViewModel createViewModel(ViewModelProvider.Factory factory, KClass modelClass, CreationExtras extras) {
        ViewModel viewModel;
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        try {
            viewModel = factory.create(modelClass, extras);
        } catch (AbstractMethodError e) {
            // Older factories only implement the Class based variants
            try {
                viewModel = factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
            } catch (AbstractMethodError error) {
                // This last form receives no extras.
                viewModel = factory.create(JvmClassMappingKt.getJavaClass(modelClass));
            }
        }
        return viewModel;
    }
}
