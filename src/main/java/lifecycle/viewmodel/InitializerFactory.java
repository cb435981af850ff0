/*
 * A ViewModelProvider.Factory over a fixed array of initializers. create converts the requested
 * Java class to a KClass and hands it, the extras and a copy of the array to the library's
 * createViewModelFromInitializers.
 */
package lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

public final class InitializerFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer[] initializers;

    public InitializerFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        // The given array is stored as is, without a copy.
        this.initializers = initializers;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Copying on each call keeps the stored array out of reach of the helper, whatever it does
        // with its argument.
        return ViewModelProviders.INSTANCE.createViewModelFromInitializers$lifecycle_viewmodel_release(JvmClassMappingKt.getKotlinClass(modelClass), extras, (ViewModelInitializer[]) Arrays.copyOf(this.initializers, this.initializers.length));
    }
}
