/*
 * Supplies a fragment's argument Bundle as a zero-argument Kotlin function, so a lazy
 * navigation-arguments holder such as NavArgsLazy can read it on demand.
 */
package com.talvovo.android.cameraapp.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Fails fast instead of passing on a null Bundle, so the fragment must have its arguments
        // set before the first read.
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
