/*
 * Loads the score list for one level on a background thread and shows it in the score detail
 * activity. onPreExecute shows the activity's progress dialog, doInBackground fills
 * activity.scores and activity.bestPosition through ScoreRepository, and onPostExecute dismisses
 * the dialog and passes both values to the list adapter. The task writes straight into the
 * activity's fields, so those fields are shared between the worker thread and the UI thread.
 */
package lego.puzzel.ToysLego.activity;

import android.os.AsyncTask;

import lego.puzzel.ToysLego.adapter.ScoreListAdapter;
import lego.puzzel.ToysLego.storage.ScoreRepository;

public class ScoreDetailLoadTask extends AsyncTask {

	final ScoreDetailActivity activity;

	private String level;

	public ScoreDetailLoadTask(ScoreDetailActivity activity, String level) {
		this.activity = activity;
		this.level = level;
	}

	protected Boolean loadScoreDetail(Void... arg0) {

		try {
			activity.scores = ScoreRepository.getScores(activity.context, level);
			// bestPosition is only recomputed when scores exist; otherwise it keeps its previous
			// value.
			if (activity.scores != null) {
				activity.bestPosition = ScoreRepository.getBestPosition(activity.scores);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	protected void onDetailLoaded(Boolean success) {
		if (activity.context != null) {
			super.onPostExecute(success);
			activity.progressDialog.dismiss();
			updateViews();
		}
	}

	private void updateViews() {
		if (activity.adapter == null) {
			activity.adapter = new ScoreListAdapter(activity.context);
			activity.scoreList.setAdapter(activity.adapter);
		}

		activity.adapter.setHighlightedPosition(activity.bestPosition);
		activity.adapter.setScores(activity.scores);

		if (activity.scores == null) {
			activity.showNoScoreFound();
		}
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return loadScoreDetail();
	}

	@Override
	protected void onPostExecute(Object result) {
		onDetailLoaded((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog.show();
	}
}
