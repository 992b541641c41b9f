/*
 * Seeds two easy scores and one medium score, and no hard ones. It then checks the overview's best
 * times, the list screen's rows, highlighting and empty state, and that a reset clears one level
 * only and makes the overview reload.
 */
package lego.puzzel.ToysLego.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.storage.ScoreRepository;
import lego.puzzel.ToysLego.storage.ScoreRepositoryTest;

/** The scores overview and each level's score list. */
@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Makes any AsyncTask the screens start run its background work at once on the calling
		// thread, so one main-looper idle shows the loaded scores.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Clearing first keeps scores from other tests out of these counts.
		ScoreRepositoryTest.clear(context);
		ScoreRepositoryTest.save(context, "easy_level", "00:30", "30", "12", "false");
		ScoreRepositoryTest.save(context, "easy_level", "00:12", "12", "20", "true");
		ScoreRepositoryTest.save(context, "medium_levelD", "01:05", "65", "40", "false");
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * extra_level carries the grid size: 3, 4 or 5. The idle lets posted results reach the views
	 * before the checks.
	 */
	private static ScoreDetailActivity openLevel(int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity.class).putExtra("extra_level", level);
		ScoreDetailActivity activity = Robolectric.buildActivity(ScoreDetailActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void overviewShowsEachLevelsBestTimeAndOpensItsList() {
		ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The best easy time is 00:12, the lower of 00:30 and 00:12, even though it was saved
		// second.
		assertEquals(activity.getString(R.string.high_score) + " 00:12", text(activity, R.id.easy_highscore_textview));
		assertEquals(activity.getString(R.string.high_score) + " 01:05", text(activity, R.id.medium_highscore_textview));
		// Hard has no scores, so its line is hidden rather than left empty.
		assertEquals(View.GONE, activity.findViewById(R.id.hard_highscore_textview).getVisibility());

		activity.findViewById(R.id.medium_level_layout).performClick();
		ShadowActivity.IntentForResult list = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ScoreDetailActivity.class.getName(), list.intent.getComponent().getClassName());
		// The medium row opens the list with grid size 4.
		assertEquals(4, list.intent.getIntExtra("extra_level", 0));

		ScoreRepository.deleteScores(context, "medium_levelD");
		// The scores are deleted behind the overview's back. Delivering RESULT_OK must make it
		// reload and hide the medium line.
		shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.medium_highscore_textview).getVisibility());
	}

	@Test
	public void scoreListShowsTheLevelsRowsWithTheBestHighlighted() {
		ScoreDetailActivity activity = openLevel(3);
		assertEquals(activity.getString(R.string.easy_level_score), text(activity, R.id.title));
		ListView list = (ListView) activity.findViewById(R.id.list_view);
		// Rows come in save order. Row 0 is the 00:30 run with no hint, and row 1 is the best run,
		// 00:12 with a hint. Only the best row gets a GradientDrawable background.
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		View best = list.getAdapter().getView(1, null, list);
		assertEquals("1", ((TextView) first.findViewById(R.id.no_textview)).getText().toString());
		assertEquals("00:30", ((TextView) first.findViewById(R.id.time_textview)).getText().toString());
		assertEquals("12", ((TextView) first.findViewById(R.id.moves_textview)).getText().toString());
		assertEquals(activity.getString(R.string.no), ((TextView) first.findViewById(R.id.helptaken_textview)).getText().toString());
		assertEquals(activity.getString(R.string.yes), ((TextView) best.findViewById(R.id.helptaken_textview)).getText().toString());
		assertFalse(first.getBackground() instanceof GradientDrawable);
		assertTrue(best.getBackground() instanceof GradientDrawable);

		activity.findViewById(R.id.ok_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resetDeletesOnlyThatLevel() {
		ScoreDetailActivity activity = openLevel(3);
		activity.findViewById(R.id.reset_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
		// A level with no scores left reads back as null, not as an empty list.
		assertEquals(null, ScoreRepository.getScores(context, "easy_level"));
		// The medium score saved in setUp is untouched.
		assertEquals(1, ScoreRepository.getScores(context, "medium_levelD").size());
	}

	@Test
	public void aLevelWithoutScoresShowsTheNoScoreText() {
		// Level 5 has no seeded scores.
		ScoreDetailActivity activity = openLevel(5);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.no_scorefound_textview).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.list_view).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.reset_button).getVisibility());
	}
}
