/*
 * Shows the splash layout and posts message 1 to a SplashHandler two seconds later. onDestroy
 * withdraws that message if it is still queued.
 */
package lego.puzzel.ToysLego.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import lego.puzzel.ToysLego.BaseActivity;
import lego.puzzel.ToysLego.R;

public class SplashActivity extends BaseActivity {

	Context context;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		context = this;
		handler = new SplashHandler(this);
		handler.sendEmptyMessageDelayed(1, 2000L);
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy so a pending message 1 is dropped rather than delivered
		// after teardown.
		handler.removeMessages(1);
		super.onDestroy();
	}
}
