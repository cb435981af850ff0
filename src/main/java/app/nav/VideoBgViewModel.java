package app.nav;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.greenrobot.videobgchanger.media.Audio;
import org.greenrobot.videobgchanger.media.Media;

/**
 * Holds the current media, audio, selection state and partial-access change for observers. Each
 * setter writes to a MutableLiveData, and each getter returns the same object typed as LiveData.
 * Callers going through the getter have no public way to set a value.
 */
public final class VideoBgViewModel extends ViewModel {

	private final MutableLiveData mutableMedia = new MutableLiveData<>();
	private final LiveData media = mutableMedia;

	private final MutableLiveData mutableAudio = new MutableLiveData<>();
	private final LiveData audio = mutableAudio;

	private final MutableLiveData mutableState = new MutableLiveData<>();
	private final LiveData state = mutableState;

	/**
	 * Only partialAccessChanged starts with a value, false. Media, audio and state start empty, so
	 * their observers receive nothing until the matching setter is first called.
	 */
	private final MutableLiveData mutablePartialAccessChanged = new MutableLiveData(false);
	private final LiveData partialAccessChanged = mutablePartialAccessChanged;

	public LiveData getState() {
		return state;
	}

	public LiveData getAudio() {
		return audio;
	}

	public LiveData getMedia() {
		return media;
	}

	public LiveData getPartialAccessChanged() {
		return partialAccessChanged;
	}


	/**
	 * A null state is not allowed, so observers of getState can rely on a non-null SelectionState
	 * once one has been set.
	 */
	public void setState(@NonNull final VideoBgViewModel.SelectionState state) {
		mutableState.setValue(state);
	}

	public void setAudio(final Audio audio) {
		mutableAudio.setValue(audio);
	}

	public void setMedia(final Media media) {
		mutableMedia.setValue(media);
	}

	public void setPartialAccessChanged(final boolean partialAccessChanged) {
		mutablePartialAccessChanged.setValue(partialAccessChanged);
	}

	public enum SelectionState {
		VIDEO_SELECTED,
		BG_SELECTED
	}

}
