package com.talvovo.android.cameraapp.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import com.talvovo.android.cameraapp.R;

/**
 * Stands for the fragment navigator in tests (navigation-testing is not served): a destination is
 * reached without creating its fragment, so a test reads where a screen navigated to.
 */
@Navigator.Name("fragment")
public class RecordingNavigator extends Navigator<NavDestination> {
    @Override
    public NavDestination createDestination() {
        return new NavDestination(this);
    }

    @Override
    public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        return destination;
    }

    /** A controller on the app's graph, standing at [start]. */
    public static NavController controllerAt(Context context, int start) {
        NavController controller = new NavController(context);
        controller.getNavigatorProvider().addNavigator(new RecordingNavigator());
        NavGraph graph = controller.getNavInflater().inflate(R.navigation.nav_graph);
        graph.setStartDestination(start);
        controller.setGraph(graph, null);
        return controller;
    }
}
