/*
 * Observable tracker whose status is active or inactive and whose result arrives as a future.
 */
package core.tracking;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.impl.Observable;

public interface Tracker extends Observable {
    enum Status {
        ACTIVE,
        INACTIVE
    }

    ListenableFuture getResultFuture();

}
