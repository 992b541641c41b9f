/*
 * Score summary screen with one row per difficulty level; tapping a row opens ScoreDetailActivity
 * for level 3, 4 or 5 under request code 302. Scores are loaded by a ScoreLoadTask started in
 * onCreate. The task is started again whenever the detail screen returns RESULT_OK for request
 * 302, which ScoreDetailActivity sets only after a reset. Only one load task is tracked at a time:
 * starting a new one cancels the old one, and onDestroy cancels it and dismisses the progress
 * dialog.
 */
package lego.puzzel.ToysLego.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lego.puzzel.ToysLego.BaseActivity;
import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.model.PhotoRecord;
import lego.puzzel.ToysLego.audio.GameUtils;
import lego.puzzel.ToysLego.audio.SettingsPrefs;

public class ScoreActivity extends BaseActivity {

	Context context;

	ProgressDialog progressDialog;

	private RelativeLayout adLayout;

	TextView easyScoreText;
	TextView mediumScoreText;
	TextView hardScoreText;

	PhotoRecord easyScore;
	PhotoRecord mediumScore;
	PhotoRecord hardScore;

	private ScoreLoadTask scoreLoadTask;

	private void updateAds() {
		if (SettingsPrefs.isAdsRemoved(context)) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			GameUtils.showAd(this, adLayout);
		}
	}

	private void initViews() {
		adLayout = (RelativeLayout) findViewById(R.id.bottom_ads_view);
		easyScoreText = (TextView) findViewById(R.id.easy_highscore_textview);
		mediumScoreText = (TextView) findViewById(R.id.medium_highscore_textview);
		hardScoreText = (TextView) findViewById(R.id.hard_highscore_textview);
		// The dialog is built here with its loading message but is not shown in this class;
		// onDestroy dismisses it if it exists.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(
				R.string.loading_high_score));
	}

	private void startScoreLoad() {
		// Cancelling with true allows a running task to be interrupted, and the reference is
		// dropped so only the new task is tracked.
		if (null != scoreLoadTask) {
			scoreLoadTask.cancel(true);
			scoreLoadTask = null;
		}

		scoreLoadTask = new ScoreLoadTask(this);
		scoreLoadTask.execute();
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Example: the user taps Reset in the hard-level detail screen, which finishes with
		// RESULT_OK for 302, so the summary reloads; tapping OK there keeps the canceled result
		// and no reload happens.
		if (Activity.RESULT_OK == resultCode) {
			if (302 == requestCode) {
				startScoreLoad();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_layout);
		context = this;
		initViews();
		updateAds();
		startScoreLoad();
	}

	@Override
	public void onDestroy() {
		if (null != context) {
			// The pending task is cancelled before the fields it was handed are cleared, so it is
			// not left loading for a destroyed screen.
			if (null != scoreLoadTask) {
				scoreLoadTask.cancel(true);
				scoreLoadTask = null;
			}
			if (null != progressDialog) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			mediumScore = null;
			hardScore = null;
			easyScore = null;
			context = null;
			super.onDestroy();
		}

	}

	public void viewClickHandler(View v) {
		switch (v.getId()) {
		case R.id.easy_level_layout: {
			Intent intent = new Intent(context, ScoreDetailActivity.class);
			// The numbers 3, 4 and 5 are the ones ScoreDetailActivity maps to its title and
			// storage key.
			intent.putExtra("extra_level", 3);
			startActivityForResult(intent, 302);
			break;
		}
		case R.id.medium_level_layout: {
			Intent intent = new Intent(context, ScoreDetailActivity.class);
			intent.putExtra("extra_level", 4);
			startActivityForResult(intent, 302);
			break;
		}
		case R.id.hard_level_layout: {
			Intent intent = new Intent(context, ScoreDetailActivity.class);
			intent.putExtra("extra_level", 5);
			startActivityForResult(intent, 302);
			break;
		}
		default:
			break;
		}
	}
}
