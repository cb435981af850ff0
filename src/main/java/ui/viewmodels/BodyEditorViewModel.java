/*
 * Plain fields hold the choices that are read on demand: gender, tattoo, body type and photo.
 * LiveData holds what views follow: loading, the opacity controls, the gender picker and the Done
 * button. loadCategories reads forMan, tattoo and bodyType when it is called, so those setters
 * must run first for the request to match. onDone goes through the nested Event, so one tap is
 * delivered once and never replayed to an observer that subscribes later.
 */
package ui.viewmodels;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.body_editor.api.AppRepository;

/**
 * State of one body editor session, shared by the activity and its fragments: who the stickers are
 * for (gender, muscle body, tattoo), the photo, the loading and sticker-control flags, and the
 * Done button of the purple screens. Categories are fetched through AppRepository, which needs the
 * application context.
 */
public final class BodyEditorViewModel extends AndroidViewModel {
    /**
     * Its getter exposes it as MutableLiveData, so any screen may set it directly.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> transparencyVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> genderVisible = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> doneVisible = new MutableLiveData<>(false);
    private final Event adRequested = new Event();
    private boolean forMan = true;
    private boolean tattoo;
    /**
     * With the default TYPE_NORMAL, loadCategories sends null as the muscle argument.
     */
    private BodyType bodyType = BodyType.TYPE_NORMAL;
    private Uri imageUri;

    public BodyEditorViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /** The sticker opacity controls: shown while a sticker is selected. */
    public MutableLiveData<Boolean> getTransparencyVisible() {
        return transparencyVisible;
    }

    public LiveData<Boolean> getGenderVisible() {
        return genderVisible;
    }

    public LiveData<Boolean> isDoneVisible() {
        return doneVisible;
    }

    /** Fires once per Done tap; a view created afterwards does not receive it again. */
    public LiveData<Boolean> getAdRequested() {
        return adRequested;
    }

    public void setForMan(boolean forMan) {
        this.forMan = forMan;
    }

    public boolean isMale() {
        return forMan;
    }

    /** A muscle body has no gender choice. */
    public void setMuscle(boolean muscle) {
        // setValue must run on the main thread; the gender picker hides when muscle is true.
        genderVisible.setValue(!muscle);
    }

    public void setTattoo(boolean tattoo) {
        this.tattoo = tattoo;
    }

    public boolean isTattoo() {
        return tattoo;
    }

    public void setBodyType(BodyType bodyType) {
        this.bodyType = bodyType;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    /** The editor screen is on top: the Done button shows there only. */
    public void setActive(boolean active) {
        doneVisible.setValue(active);
    }

    public void onDone() {
        adRequested.setValue(true);
    }

    /** Asks the server for the categories of the current person; AppRepository delivers them. */
    public void loadCategories() {
        // Worked case: a woman with tattoo and TYPE_MUSCLE sends ("women", "tattoo", 1); the
        // defaults send ("man", null, null).
        AppRepository.INSTANCE.getCategories(getApplication(), forMan ? "man" : "women",
                tattoo ? "tattoo" : null, bodyType == BodyType.TYPE_MUSCLE ? 1 : null);
    }

    /** A LiveData whose value reaches the observers there are when it is set, and no later ones. */
    private static final class Event extends MutableLiveData<Boolean> {
        private final AtomicBoolean pending = new AtomicBoolean(false);

        @Override
        public void observe(LifecycleOwner owner, Observer<? super Boolean> observer) {
            // Each observer is wrapped, and a wrapper passes the value on only while the pending
            // flag is set.
            super.observe(owner, value -> {
                // compareAndSet clears the flag on the first delivery, so an observer that
                // resubscribes after a configuration change gets the sticky value but drops it.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            });
        }

        @Override
        public void setValue(Boolean value) {
            // The flag is raised before super.setValue, whose dispatch runs the wrappers at once
            // and must find the flag set.
            pending.set(true);
            super.setValue(value);
        }
    }
}
