package lifecycle.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.KClass;

import viewmodelsupport.ClassNames;
import viewmodelsupport.ViewModelFactories;

/**
 * Collects one initializer per class and turns them into a ViewModelProvider.Factory.
 */
public final class InitializerBuilder {
    private final Map initializers = new LinkedHashMap();

    public final void addInitializer(KClass clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // A second initializer for the same class throws instead of replacing the first.
        if (!this.initializers.containsKey(clazz)) {
            this.initializers.put(clazz, new ViewModelInitializer(clazz, initializer));
            return;
        }
        throw new IllegalArgumentException(("A `initializer` with the same `clazz` has already been added: " + ClassNames.canonicalName(clazz) + ".").toString());
    }

    public final ViewModelProvider.Factory build() {
        // Values come out in the order they were added.
        Collection values = this.initializers.values();
        return ViewModelFactories.INSTANCE.createInitializerFactory(values);
    }
}
