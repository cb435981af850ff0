package lifecycle.viewmodel;

import fd.l_2;

import gd.Intrinsics;

import nd.KClass;

/**
 * Pairs a view model class with the initializer used to create it. Neither can be null.
 */
public final class ViewModelInitializer {
    private final KClass clazz;
    private final l_2 initializer;

    public ViewModelInitializer(KClass clazz, l_2 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.clazz = clazz;
        this.initializer = initializer;
    }

    public final KClass getClazz() {
        return this.clazz;
    }

    public final l_2 getInitializer() {
        return this.initializer;
    }
}
