/*
 * Splash timeout handler. When its message arrives, it clears any other pending message 1, starts
 * the home activity and finishes the splash activity so it leaves the back stack.
 */
package lego.puzzel.ToysLego.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

	final SplashActivity splashActivity;

	SplashHandler(final SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		splashActivity.handler.removeMessages(1);
		Intent intent = new Intent(splashActivity.context, HomeActivity.class);
		splashActivity.startActivity(intent);
		splashActivity.finish();
	}

}
