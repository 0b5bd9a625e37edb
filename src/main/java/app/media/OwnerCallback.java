package app.media;

import app.callbacks.FragmentCallback;

/**
 * Callback that only holds a reference to its owning fragment.
 */
public final class OwnerCallback implements FragmentCallback {
	public final CreateAudioWithVideoFragment owner;

	public OwnerCallback(CreateAudioWithVideoFragment createAudioWithVideoFragment) {

		this.owner = createAudioWithVideoFragment;
	}

}
