/*
 * Polls until the tile view has a size. Once width and height are both positive, it starts the
 * game with the view's stored tiles, mode and timer. Otherwise it requeues message 1 after 5 ms.
 */
package lego.puzzel.ToysLego.activity;

import android.os.Handler;
import android.os.Message;

class TileViewRedrawHandler extends Handler {

	final TileView tileView;

	TileViewRedrawHandler(final TileView tileView) {
		this.tileView = tileView;
	}

	@Override
	public void handleMessage(Message msg) {
		if (tileView.getWidth() > 0 && tileView.getHeight() > 0) {
			tileView.startGame(tileView.loadedTiles, tileView.startMode, tileView.timer);
			tileView.handler.removeMessages(1);
		} else {
			tileView.handler.sendEmptyMessageDelayed(1, 5L);
		}
	}
}
