/*
 * Loads the best score for each of three levels in the background and shows them on the score
 * screen. onPreExecute shows the progress dialog, doInBackground asks ScoreRepository for the
 * easy, medium and hard best scores and stores them in the activity's fields, and onPostExecute
 * dismisses the dialog and refreshes the three labels.
 */
package lego.puzzel.ToysLego.activity;

import android.os.AsyncTask;
import android.view.View;

import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.storage.ScoreRepository;

public class ScoreLoadTask extends AsyncTask {

	final ScoreActivity activity;

	public ScoreLoadTask(ScoreActivity activity) {
		this.activity = activity;
	}

	protected Boolean loadScores(Void... arg0) {

		try {
			activity.easyScore = ScoreRepository.getBestScore(activity.context, "easy_level");
			activity.mediumScore = ScoreRepository.getBestScore(activity.context, "medium_levelD");
			activity.hardScore = ScoreRepository.getBestScore(activity.context, "hard_level");
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception ends the load with false; fields assigned before the failure keep
			// their new values and are still shown.
			return false;
		}
		return true;
	}

	protected void onScoresLoaded(Boolean success) {
		if (activity.context != null) {
			super.onPostExecute(success);
			activity.progressDialog.dismiss();
			updateScoreLabels();
		}
	}

	/**
	 * Each label is shown with the high score text followed by the score's time, or hidden
	 * entirely when that level has no best score.
	 */
	private void updateScoreLabels() {
		if (activity.easyScore != null) {
			activity.easyScoreText.setVisibility(View.VISIBLE);
			activity.easyScoreText.setText(activity.getString(R.string.high_score) + " " + activity.easyScore.getTime());
		} else {
			activity.easyScoreText.setVisibility(View.GONE);
		}
		if (activity.mediumScore != null) {
			activity.mediumScoreText.setVisibility(View.VISIBLE);
			activity.mediumScoreText.setText(activity.getString(R.string.high_score) + " " + activity.mediumScore.getTime());
		} else {
			activity.mediumScoreText.setVisibility(View.GONE);
		}
		if (activity.hardScore != null) {
			activity.hardScoreText.setVisibility(View.VISIBLE);
			activity.hardScoreText.setText(activity.getString(R.string.high_score) + " " + activity.hardScore.getTime());
		} else {
			activity.hardScoreText.setVisibility(View.GONE);
		}
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return loadScores();
	}

	@Override
	protected void onPostExecute(Object result) {
		onScoresLoaded((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog.show();
	}
}
