/*
 * Main menu screen that shows a bottom ad strip unless ads were removed, and sends taps on its
 * rows to the photo chooser, the score screen or settings. onCreate binds the ad layout before
 * deciding its visibility, and viewClickHandler picks the target screen from the tapped view's id.
 */
package lego.puzzel.ToysLego.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import lego.puzzel.ToysLego.BaseActivity;
import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.audio.GameUtils;
import lego.puzzel.ToysLego.audio.SettingsPrefs;

public class HomeActivity extends BaseActivity {

	private Context context;
	private RelativeLayout adLayout;

	private void initViews() {
		adLayout = (RelativeLayout) findViewById(R.id.bottom_ads_view);
	}

	private void updateAds() {
		if (SettingsPrefs.isAdsRemoved(context)) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			GameUtils.showAd(this, adLayout);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity_layout);
		// Set before initViews and updateAds, since updateAds passes context to the ads-removed
		// check.
		context = this;
		initViews();
		updateAds();
	}

	@Override
	protected void onDestroy() {
		if (null != context) {
			adLayout = null;
			context = null;
			super.onDestroy();
		}
	}

	public void viewClickHandler(View v) {
		// Ids that are not listed fall through to default and are ignored; each listed row starts
		// its screen without asking for a result.
		switch (v.getId()) {
		case R.id.new_game_layout: {
			Intent intent = new Intent(context,
					ChoosePhotosGridActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.slidepuzzle_scores_layout: {
			Intent intent = new Intent(context, ScoreActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.setting_layout: {
			Intent intent = new Intent(context, SettingsActivity.class);
			startActivity(intent);
			break;
		}

		default:
			break;
		}
	}
}
