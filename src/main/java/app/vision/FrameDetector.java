/*
 * Defines the contract for running a detector on camera images: process returns an asynchronous
 * Task, and close also runs on ON_DESTROY once registered as a lifecycle observer.
 */
package app.vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;

import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

/**
 * A frame detector interface.
 *
 */
public interface FrameDetector extends Closeable, LifecycleObserver {

    Task process(InputImage image);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

}
