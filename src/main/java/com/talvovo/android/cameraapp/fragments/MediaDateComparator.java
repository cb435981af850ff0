/*
 * Comparator that getMedia uses to sort. Its arguments are swapped, so later dates come first: for
 * dates 100 and 200, compare gives compareValues(200, 100) > 0, which puts 200 ahead. Both
 * arguments must be Media, or the cast throws.
 */
package com.talvovo.android.cameraapp.fragments;

import com.talvovo.android.cameraapp.adapter.Media;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders media newest first.
public final class MediaDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Media) second).getDate(), ((Media) first).getDate());
    }
}
