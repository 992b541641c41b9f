/*
 * Starts playback from the start as soon as the MediaPlayer reports it is prepared.
 */
package lego.puzzel.ToysLego.audio;

import android.media.MediaPlayer;

class PlaybackStartListener implements MediaPlayer.OnPreparedListener
{
	@Override
	public void onPrepared(MediaPlayer mp)
	{
		mp.seekTo(0);
		mp.start();
	}
}
