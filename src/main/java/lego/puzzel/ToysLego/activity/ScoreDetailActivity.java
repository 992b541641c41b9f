/*
 * Lists the stored scores for one difficulty level and lets the user clear them. onCreate reads
 * the level from the extra_level extra (default 3), binds the views and sets the title and storage
 * key from that level. It then starts a ScoreDetailLoadTask with the key. The reset button and the
 * load task both use the key set by updateTitle, so it must be chosen before either of them runs.
 * Reset deletes that level's scores through ScoreRepository and finishes with RESULT_OK; OK
 * finishes with the result still canceled.
 */
package lego.puzzel.ToysLego.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import lego.puzzel.ToysLego.BaseActivity;
import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.adapter.ScoreListAdapter;
import lego.puzzel.ToysLego.storage.ScoreRepository;
import lego.puzzel.ToysLego.audio.GameUtils;
import lego.puzzel.ToysLego.audio.SettingsPrefs;

public class ScoreDetailActivity extends BaseActivity {
	Context context;
	private Button resetButton;
	private Button okButton;
	private RelativeLayout adLayout;
	private TextView titleText;
	private TextView noScoreText;
	private int level;
	ProgressDialog progressDialog;
	ListView scoreList;
	ScoreListAdapter adapter;
	ArrayList scores;
	int bestPosition;
	private String levelKey;
	private ScoreDetailLoadTask loadTask;

	/**
	 * Cancels any task still running before starting one for the given key, so at most one load is
	 * tracked at a time.
	 */
	private void startScoreLoad(String level) {
		if (null != loadTask) {
			loadTask.cancel(true);
			loadTask = null;
		}

		loadTask = new ScoreDetailLoadTask(this, level);
		loadTask.execute();
	}

	private void updateTitle() {
		// Only 3, 4 and 5 are mapped; any other level leaves the title as the layout has it and
		// levelKey null, and that null is then passed to the load task and to a reset.
		if (3 == level) {
			titleText.setText(R.string.easy_level_score);
			levelKey = "easy_level";
		} else if (4 == level) {
			titleText.setText(R.string.medium_level_score);
			levelKey = "medium_levelD";
		} else if (5 == level) {
			titleText.setText(R.string.hard_level_score);
			levelKey = "hard_level";
		}
	}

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
		resetButton = (Button) findViewById(R.id.reset_button);
		okButton = (Button) findViewById(R.id.ok_button);
		noScoreText = (TextView) findViewById(R.id.no_scorefound_textview);
		titleText = (TextView) findViewById(R.id.title);
		scoreList = (ListView) findViewById(R.id.list_view);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(
				R.string.loading_scorelist));
	}
	
	/**
	 * Hides the reset and OK buttons and the list so that only the no-score text is left; it is
	 * public, so it can be called from outside this class.
	 */
	public void showNoScoreFound(){
		resetButton.setVisibility(View.GONE);
		okButton.setVisibility(View.GONE);
		scoreList.setVisibility(View.GONE);
		noScoreText.setVisibility(View.VISIBLE);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_detail_layout);
		context = this;
		// Canceled is the default result, so backing out or tapping OK never makes ScoreActivity
		// reload.
		setResult(Activity.RESULT_CANCELED);
		Intent intent = getIntent();
		if (null != intent) {
			// A missing extra gives 3, the easy level.
			level = intent.getIntExtra("extra_level", 3);

		}
		initViews();
		updateAds();
		updateTitle();
		startScoreLoad(levelKey);
	}

	@Override
	public void onDestroy() {
		if (null != context) {
			if (null != loadTask) {
				loadTask.cancel(true);
				loadTask = null;
			}

			// This class never assigns adapter, so it is released here only if something outside
			// set it.
			if (null != adapter) {
				adapter.release();
				adapter = null;
			}

			if (null != progressDialog) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			resetButton = null;
			okButton = null;
			adLayout = null;
			titleText = null;
			noScoreText = null;
			context = null;
			super.onDestroy();
		}
	}

	public void viewClickHandler(View v) {
		switch (v.getId()) {
		case R.id.reset_button: {
			// Scores are deleted before the result is set, so the caller's reload on RESULT_OK
			// sees the emptied list.
			ScoreRepository.deleteScores(context, levelKey);
			setResult(Activity.RESULT_OK);
			finish();
			break;
		}
		case R.id.ok_button: {
			finish();
			break;
		}
		default:
			break;
		}
	}
}
