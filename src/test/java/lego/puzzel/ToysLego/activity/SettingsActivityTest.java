/*
 * Drives SettingsActivity by clicks and checks what each choice stores in SettingsPrefs. The
 * choices covered are the three switches, the difficulty and empty-tile dialogs, and the
 * confirmation asked when a game is running. It also checks which intents share, help and
 * more-apps start, with and without a market app installed.
 */
package lego.puzzel.ToysLego.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.audio.SettingsPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private static SettingsActivity start(boolean gameRunning) {
		// game_running is the extra SlidePuzzleActivity sets when it opens settings mid-game.
		Intent intent = new Intent().putExtra("game_running", gameRunning);
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void switchesToggleFromTheirRowOrCheckboxAndPersist() {
		SettingsActivity activity = start(false);
		// Sound and vibration start on and hints start off, so one click on each flips them to
		// off, off and on. A row click and a checkbox click have the same effect.
		activity.findViewById(R.id.sound_layout).performClick();
		activity.findViewById(R.id.vibration_checkbox).performClick();
		activity.findViewById(R.id.show_hint_layout).performClick();
		assertFalse(SettingsPrefs.isSoundEnabled(activity));
		assertFalse(SettingsPrefs.isVibrateEnabled(activity));
		assertTrue(SettingsPrefs.isShowHintEnabled(activity));

		// A second start must show the stored values in the checkboxes.
		activity = start(false);
		assertFalse(((CheckBox) activity.findViewById(R.id.sound_checkbox)).isChecked());
		assertFalse(((CheckBox) activity.findViewById(R.id.vibration_checkbox)).isChecked());
		assertTrue(((CheckBox) activity.findViewById(R.id.show_hint_checkbox)).isChecked());
		activity.findViewById(R.id.sound_checkbox).performClick();
		assertTrue(SettingsPrefs.isSoundEnabled(activity));
		assertTrue(((CheckBox) activity.findViewById(R.id.sound_checkbox)).isChecked());
	}

	@Test
	public void difficultyDialogStoresTheLevelAndBackReportsTheChange() {
		SettingsActivity activity = start(false);
		activity.findViewById(R.id.difficulty_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.medium).performClick();
		// Medium stores grid size 4, updates the label, and closes the dialog.
		assertEquals(4, SettingsPrefs.getDifficultyLevel(activity));
		assertEquals(activity.getString(R.string.medium_level), text(activity, R.id.difficulty_selected_textview));
		assertFalse(dialog.isShowing());

		activity.onBackPressed();
		// RESULT_OK is the result on which SlidePuzzleActivity deals a new board.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void aDifficultyChangeDuringAGameAsksFirst() {
		// While a game is running, choosing a new difficulty opens a confirmation, and nothing is
		// stored until it is accepted.
		SettingsActivity activity = start(true);
		activity.findViewById(R.id.difficulty_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.hard_radiobutton).performClick();
		Dialog confirmation = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.difficulty_level_confirmation),
				((TextView) confirmation.findViewById(R.id.message_textview)).getText().toString());
		// The level stays at the default of 3 while the confirmation is open.
		assertEquals(3, SettingsPrefs.getDifficultyLevel(activity));

		confirmation.findViewById(R.id.cancel_button).performClick();
		assertEquals(3, SettingsPrefs.getDifficultyLevel(activity));

		activity.findViewById(R.id.difficulty_layout).performClick();
		// The hard entry is clicked through its other id this time, and OK then stores 5.
		ShadowDialog.getLatestDialog().findViewById(R.id.hard).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		assertEquals(5, SettingsPrefs.getDifficultyLevel(activity));
		assertEquals(activity.getString(R.string.hard_level), text(activity, R.id.difficulty_selected_textview));
	}

	@Test
	public void emptyTileDialogStoresTheLocation() {
		SettingsActivity activity = start(false);
		activity.findViewById(R.id.empty_location_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.random).performClick();
		// Random stores 2 and last stores 1, and the label follows the choice.
		assertEquals(2, SettingsPrefs.getEmptyLocation(activity));
		assertEquals(activity.getString(R.string.random_location), text(activity, R.id.choose_location_textview));
		activity.findViewById(R.id.empty_location_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.last_radiobutton).performClick();
		assertEquals(1, SettingsPrefs.getEmptyLocation(activity));
	}

	@Test
	public void shareAndTheStoreLinks() {
		SettingsActivity activity = start(false);
		activity.findViewById(R.id.share_layout).performClick();
		// Share goes through a chooser that wraps an ACTION_SEND intent with the store page as its
		// text.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=lego.puzzel.ToysLego", share.getStringExtra(Intent.EXTRA_TEXT));

		activity.findViewById(R.id.help_layout).performClick();
		assertEquals("market://details?id=lego.puzzel.ToysLego", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.moreapp_layout).performClick();
		assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());

		// no market app: the web links, which a browser answers
		shadowOf(activity.getApplication()).checkActivities(true);
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		packages.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		web.addDataScheme("https");
		// The registered browser answers ACTION_VIEW for http and https, which makes the web links
		// resolvable.
		packages.addIntentFilterForActivity(browser, web);
		activity.findViewById(R.id.help_layout).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=lego.puzzel.ToysLego", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.moreapp_layout).performClick();
		assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());
	}
}
