/*
 * Collects one ViewModelInitializer per KClass and turns them into a ViewModelProvider.Factory.
 * addInitializer rejects a second initializer for the same class with IllegalArgumentException
 * instead of replacing the first. build passes the current initializers, in the order they were
 * added, to the library's initializer factory.
 */
package lifecycle.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.KClass;

import androidx.lifecycle.viewmodel.internal.ViewModelProviders;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders_jvmKt;

public final class InitializerBuilder {
    private final Map initializers = new LinkedHashMap();

    public final void addInitializer(KClass clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // The KClass is the map key, so KClass equality decides what counts as a duplicate.
        if (!this.initializers.containsKey(clazz)) {
            this.initializers.put(clazz, new ViewModelInitializer(clazz, initializer));
            return;
        }
        // The message names the class by its canonical name.
        throw new IllegalArgumentException(("A `initializer` with the same `clazz` has already been added: " + ViewModelProviders_jvmKt.getCanonicalName(clazz) + ".").toString());
    }

    public final ViewModelProvider.Factory build() {
        Collection values = this.initializers.values();
        return ViewModelProviders.INSTANCE.createInitializerFactory$lifecycle_viewmodel_release(values);
    }
}
