package lego.puzzel.ToysLego.audio;

import android.media.MediaPlayer;

/**
 * Restarts playback from the beginning on completion when looping is enabled.
 */
class LoopCompletionListener implements MediaPlayer.OnCompletionListener
{

	/** The looping. */
	private final boolean looping;

	/**
	 * Instantiates a new loop completion listener.
	 * 
	 * @param loop
	 *            the loop
	 */
	LoopCompletionListener(boolean loop)
	{
		this.looping = loop;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.media.MediaPlayer.OnCompletionListener#onCompletion(android.
	 * media.MediaPlayer)
	 */
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Without looping, the player stays completed until it is reset.
		if (this.looping)
		{
			mp.seekTo(0);
			mp.start();
		}
	}
}
