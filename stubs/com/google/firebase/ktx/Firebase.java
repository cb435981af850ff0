// Stand-in for the Firebase Kotlin entry object that the analytics extension hangs off.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
