/*
 * Settings screen for sound, vibration, hint display, empty location and difficulty, plus share,
 * more-apps and store-page links. Every setting is kept in SettingsPrefs. Each toggle flips a
 * boolean field mirrored from prefs, writes it back and redraws its checkbox. Location and
 * difficulty are picked in custom dialogs whose radio fields are bound again each time a dialog is
 * inflated. The dialog field holds at most one dialog, and showing a new one dismisses the old
 * one. Going back returns RESULT_OK only if the stored difficulty differs from the value read in
 * onCreate.
 */
package lego.puzzel.ToysLego.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.b_2;

import lego.puzzel.ToysLego.BaseActivity;
import lego.puzzel.ToysLego.PhotoPuzzleApplication;
import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.audio.GameUtils;
import lego.puzzel.ToysLego.audio.SettingsPrefs;

public class SettingsActivity extends BaseActivity {

	/**
	 * Listner use for handling click event
	 */
	private View.OnClickListener clickListener = new SettingsClickListener(this);
	private CheckBox soundCheckBox;
	private CheckBox vibrationCheckBox;
	private CheckBox showHintCheckBox;
	private RadioButton firstRadio;
	private RadioButton lastRadio;
	private RadioButton randomRadio;
	private RadioButton easyRadio;
	private RadioButton mediumRadio;
	private RadioButton hardRadio;
	private TextView difficultyText;
	private TextView locationText;
	Dialog dialog;
	Context context;
	private RelativeLayout adLayout;
	/**
	 * Holds 0, 1 or 2 for first, last or random, the mapping used by updateEmptyLocation and
	 * updateEmptyLocationText.
	 */
	private int emptyLocation = 0;
	/**
	 * Holds 3, 4 or 5 for easy, medium or hard, the same numbers the score screens use.
	 */
	private int difficulty = 0;
	/**
	 * Set from the game_running intent extra, and false when that extra is absent.
	 */
	boolean confirmLevelChange;
	/**
	 * Set true when the difficulty dialog is opened from its row, and saved in onSaveInstanceState
	 * so a recreated activity reopens that dialog.
	 */
	boolean difficultyDialogShown;
	public com.google.android.gms.ads.f interstitialAd;
	/**
	 * The three booleans are copies of the stored prefs, refreshed by the matching update*Checkbox
	 * methods, so each toggle flips the value that is actually stored.
	 */
	private boolean soundEnabled;
	private boolean vibrationEnabled;
	private boolean showHintEnabled;
	/**
	 * Difficulty read in onCreate; onBackPressed compares the stored level with it to decide the
	 * result.
	 */
	private int initialDifficulty;

	/**
	 * Share game notify about game via social networking and other option
	 * 
	 * @param subject
	 * @param text
	 */
	private void shareText(String subject, String text) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser lets the user pick the target app each time, with a title taken from
		// share_via.
		startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
	}

	/**
	 * Inflates the difficulty dialog, routes its three radios and their rows to the shared
	 * clickListener, checks the stored level and then shows the dialog in place of any open one.
	 */
	private void showDifficultyDialog(String title, String subTitle,
			String buttonLeft, String buttonRight, boolean notTwo) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.difficulty_custem_dialog,
				null);
		TextView titleText = (TextView) dialogView
				.findViewById(R.id.title_textview);
		titleText.setText(title);
		easyRadio = (RadioButton) dialogView
				.findViewById(R.id.easy_radiobutton);
		mediumRadio = (RadioButton) dialogView
				.findViewById(R.id.medium_radiobutton);
		hardRadio = (RadioButton) dialogView
				.findViewById(R.id.hard_radiobutton);
		final RelativeLayout easyRelativeLayout = (RelativeLayout) dialogView
				.findViewById(R.id.easy);
		final RelativeLayout mediumRelativeLayout = (RelativeLayout) dialogView
				.findViewById(R.id.medium);
		final RelativeLayout hardRelativeLayout = (RelativeLayout) dialogView
				.findViewById(R.id.hard);
		easyRadio.setOnClickListener(clickListener);
		mediumRadio.setOnClickListener(clickListener);
		hardRadio.setOnClickListener(clickListener);
		easyRelativeLayout.setOnClickListener(clickListener);
		mediumRelativeLayout.setOnClickListener(clickListener);
		hardRelativeLayout.setOnClickListener(clickListener);
		// Runs only after the radio fields point at the new view, because updateDifficulty checks
		// those fields; called earlier, it would act on a previous dialog's buttons or on null.
		restoreDifficulty();
		// Any open dialog is dismissed first so the field never refers to more than one.
		if (null != dialog) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(dialogView);
		// Touches outside do not close it; the back key and dismissal go to the listeners set
		// below.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new SettingsBackKeyListener(this));
		dialog.setOnDismissListener(new SettingsDismissListener(this));
		dialog.show();

	}
	
	
	/**
	 * This is confirmation dialog use for multiple question..
	 * @param title This is Dailog title
	 * @param subTitle This is Dailog message..
	 * @param buttonLeft
	 * @param buttonRight
	 * @param notTwo
	 * @param level This is selected difficulti level
	 * */
	final void showConfirmationDialog(String title, String subTitle,
			String buttonLeft, String buttonRight, boolean notTwo, int level) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.confirmation_dialog_view,null);
		TextView titleText = (TextView) dialogView.findViewById(R.id.title_textview);
		TextView subtitleText = (TextView) dialogView.findViewById(R.id.message_textview);
		Button leftButton = (Button) dialogView.findViewById(R.id.ok_button);
		Button rightButton = (Button) dialogView.findViewById(R.id.cancel_button);
		if (null != dialog) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(dialogView);
		dialog.setOnKeyListener(new SettingsKeyListener(this));
		dialog.setCanceledOnTouchOutside(false);
		titleText.setText(title);
		subtitleText.setText(subTitle);
		// With notTwo only the left button is shown, carrying buttonLeft; otherwise both buttons
		// get their texts.
		if (notTwo) {
			leftButton.setText(buttonLeft);
			rightButton.setVisibility(View.GONE);

		} else {
			leftButton.setText(buttonLeft);
			rightButton.setText(buttonRight);
		}
		// The left button's listener is given the chosen level, and the right button gets a cancel
		// listener even when it is hidden.
		leftButton
				.setOnClickListener(new SettingsDifficultyListener(this, level));
		rightButton.setOnClickListener(new SettingsCancelListener(this));
		dialog.show();
	}
	
	
	/**
	 * Show Custom location dialog.
	 *  @param title This is Dailog title
	 * @param subTitle This is Dailog message..
	 * @param buttonLeft
	 * @param buttonRight
	 * @param notTwo
	 * */
	private void showEmptyLocationDialog(String title, String subTitle,
			String buttonLeft, String buttonRight, boolean notTwo) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(
				R.layout.empty_location_custem_dialog, null);
		TextView titleText = (TextView) dialogView
				.findViewById(R.id.title_textview);
		titleText.setText(title);
		firstRadio = (RadioButton) dialogView
				.findViewById(R.id.first_radiobutton);
		lastRadio = (RadioButton) dialogView
				.findViewById(R.id.last_radiobutton);
		randomRadio = (RadioButton) dialogView
				.findViewById(R.id.random_radiobutton);
		final RelativeLayout firstRelativeLayout = (RelativeLayout) dialogView
				.findViewById(R.id.first);
		final RelativeLayout lastRelativeLayout = (RelativeLayout) dialogView
				.findViewById(R.id.last);
		final RelativeLayout randomRelativeLayout = (RelativeLayout) dialogView
				.findViewById(R.id.random);
		firstRadio.setOnClickListener(clickListener);
		lastRadio.setOnClickListener(clickListener);
		randomRadio.setOnClickListener(clickListener);
		firstRelativeLayout.setOnClickListener(clickListener);
		lastRelativeLayout.setOnClickListener(clickListener);
		randomRelativeLayout.setOnClickListener(clickListener);
		// Called after the three radio fields are reassigned, since updateEmptyLocation checks
		// those buttons.
		restoreEmptyLocation();
		if (null != dialog) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(false);
		// Unlike the difficulty dialog, this one sets no dismiss listener and no saved-state flag,
		// so it is not reopened after recreation.
		dialog.setOnKeyListener(new SettingsDialogKeyListener(this));
		dialog.show();

	}

	private void refreshAds() {
		if (SettingsPrefs.isAdsRemoved(context)) {
			adLayout.setVisibility(View.GONE);
		} else {
			// Same rule as the other screens: the strip is hidden when ads are removed, and
			// otherwise the ad is shown in it.
			GameUtils.showAd(this, adLayout);
			adLayout.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		adLayout = (RelativeLayout) findViewById(R.id.bottom_ads_view);
		soundCheckBox = (CheckBox) findViewById(R.id.sound_checkbox);
		vibrationCheckBox = (CheckBox) findViewById(R.id.vibration_checkbox);
		showHintCheckBox = (CheckBox) findViewById(R.id.show_hint_checkbox);
		locationText = (TextView) findViewById(R.id.choose_location_textview);
		difficultyText = (TextView) findViewById(R.id.difficulty_selected_textview);
		// loadAd and refreshAds read context, so onCreate must assign it before calling initViews;
		// the update calls that follow sync each widget and boolean field from prefs.
		loadAd();
		refreshAds();
		updateSoundCheckbox();
		updateVibrationCheckbox();
		updateShowHintCheckbox();
		updateEmptyLocationText();
		updateDifficultyText();
	}

	/**
	 * Load advertisement.
	 */
	private void loadAd() {
		// interstitialAd is built only when both checks pass; otherwise it stays null.
		if (GameUtils.isNetworkConnected(context)) {
			if (!SettingsPrefs.isAdsRemoved(context)) {
				interstitialAd = new com.google.android.gms.ads.f(SettingsActivity.this);
				interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
				b_2 adRequest = new com.google.android.gms.ads.d().a();
				interstitialAd.a(adRequest);
				interstitialAd.a(new SettingsAdListener(this));

			}
		}
	}

	/**
	 * To open more applications
	 */
	private void openMoreApps() {
		// The market scheme is tried first; if no app handles it, the same developer listing opens
		// as a web page.
		try {
			Intent intentmarket = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:Example Apps"));
			startActivity(intentmarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(String.format(
							"https://play.google.com/store/apps/developer?id=%s&hl=en",
							"exampleapps"))));
		}
	}

	private void restoreEmptyLocation() {
		emptyLocation = SettingsPrefs.getEmptyLocation(context);
		// Every value from 0 to 2 goes to updateEmptyLocation, which also saves it again; any
		// other stored value checks no radio and leaves that value in the field.
		if (emptyLocation == 0) {
			updateEmptyLocation(emptyLocation);
		} else if (1 == emptyLocation) {
			updateEmptyLocation(emptyLocation);
		} else if (2 == emptyLocation) {
			updateEmptyLocation(emptyLocation);
		}
	}

	private void restoreDifficulty() {
		difficulty = SettingsPrefs.getDifficultyLevel(context);
		// Values other than 3, 4 or 5 leave all three radios as inflated and write nothing back;
		// valid values are saved again by updateDifficulty.
		if (3 == difficulty) {
			updateDifficulty(difficulty);
		} else if (4 == difficulty) {
			updateDifficulty(difficulty);
		} else if (5 == difficulty) {
			updateDifficulty(difficulty);
		}
	}

	private void toggleSound() {
		// The flip relies on soundEnabled having been synced from prefs; updateSoundCheckbox then
		// reads prefs again so the field and the checkbox agree.
		soundEnabled = !soundEnabled;
		SettingsPrefs.setSoundEnabled(context, soundEnabled);
		updateSoundCheckbox();
	}

	private void toggleVibration() {
		vibrationEnabled = !vibrationEnabled;
		SettingsPrefs.setVibrateEnabled(context, vibrationEnabled);
		updateVibrationCheckbox();
	}

	private void toggleShowHint() {
		showHintEnabled = !showHintEnabled;
		// Same flip-save-redraw order as toggleSound, applied to the hint setting.
		if (showHintEnabled) {
			SettingsPrefs.setShowHintEnabled(context, true);
		} else {
			SettingsPrefs.setShowHintEnabled(context, false);
		}
		updateShowHintCheckbox();
	}

	private void openHelp() {
		// Opens this app's own store page by package name, falling back to the web page when no
		// app handles market links.
		try {
			Intent intentmarket = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + context.getPackageName()));
			startActivity(intentmarket);

		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
					"http://play.google.com/store/apps/details?id="
							+ context.getPackageName())));

		}
	}

	protected void updateSoundCheckbox() {
		// The checkbox is set from prefs rather than from the click, so a tap on the checkbox
		// itself, which toggles it on its own, ends showing the stored value.
		if (SettingsPrefs.isSoundEnabled(context)) {
			soundCheckBox.setChecked(true);
		} else {
			soundCheckBox.setChecked(false);
		}
		soundEnabled = SettingsPrefs.isSoundEnabled(context);
	}

	protected void updateEmptyLocation(int location) {
		// For 0, 1 or 2 exactly one radio is checked; any other value checks none, yet it is still
		// stored. This needs the radio fields set by showEmptyLocationDialog.
		if (location == 0) {
			firstRadio.setChecked(true);
			lastRadio.setChecked(false);
			randomRadio.setChecked(false);
		} else if (location == 1) {
			lastRadio.setChecked(true);
			firstRadio.setChecked(false);
			randomRadio.setChecked(false);
		} else if (location == 2) {
			randomRadio.setChecked(true);
			firstRadio.setChecked(false);
			lastRadio.setChecked(false);
		}
		emptyLocation = location;
		// Saved on every call, so a pick in the dialog takes effect at once with no confirm step.
		SettingsPrefs.setEmptyLocation(context, emptyLocation);
	}

	protected void updateVibrationCheckbox() {
		// Same pattern as updateSoundCheckbox, for vibration.
		if (SettingsPrefs.isVibrateEnabled(context)) {
			vibrationCheckBox.setChecked(true);
		} else {
			vibrationCheckBox.setChecked(false);
		}
		vibrationEnabled = SettingsPrefs.isVibrateEnabled(context);
	}

	protected void updateDifficulty(int level) {
		// Example: level 4 checks medium, unchecks easy and hard and stores 4. Any level is stored
		// even if no radio matches it, and the radio fields must come from showDifficultyDialog.
		if (level == 3) {
			easyRadio.setChecked(true);
			mediumRadio.setChecked(false);
			hardRadio.setChecked(false);
		} else if (level == 4) {
			mediumRadio.setChecked(true);
			easyRadio.setChecked(false);
			hardRadio.setChecked(false);
		} else if (level == 5) {
			hardRadio.setChecked(true);
			easyRadio.setChecked(false);
			mediumRadio.setChecked(false);
		}
		difficulty = level;
		SettingsPrefs.setDifficultyLevel(context, difficulty);
	}

	protected void updateShowHintCheckbox() {
		// Same pattern as updateSoundCheckbox, for hint display.
		if (SettingsPrefs.isShowHintEnabled(context)) {
			showHintCheckBox.setChecked(true);
		} else {
			showHintCheckBox.setChecked(false);
		}
		showHintEnabled = SettingsPrefs.isShowHintEnabled(context);
	}

	protected void updateEmptyLocationText() {
		// Reads prefs rather than the field, so the text shows whatever was last saved; values
		// outside 0 to 2 leave the text unchanged.
		int location = SettingsPrefs.getEmptyLocation(context);
		if (location == 0) {
			locationText.setText(getString(R.string.first_location));
		} else if (location == 1) {
			locationText.setText(getString(R.string.last_location));
		} else if (location == 2) {
			locationText.setText(getString(R.string.random_location));
		}

	}

	protected void updateDifficultyText() {
		// Reads the stored level; values other than 3, 4 or 5 leave the text unchanged.
		int level = SettingsPrefs.getDifficultyLevel(context);
		if (level == 3) {
			difficultyText.setText(getString(R.string.easy_level));
		} else if (level == 4) {
			difficultyText.setText(getString(R.string.medium_level));
		} else if (level == 5) {
			difficultyText.setText(getString(R.string.hard_level));
		}
	}

	@Override
	public void onBackPressed() {
		// Example: the screen opens at level 3 and the user picks 5, so back returns RESULT_OK; if
		// the level ends at 3 again, the default back handling runs and no result is set here.
		if (initialDifficulty == SettingsPrefs.getDifficultyLevel(context)) {
			super.onBackPressed();
		} else {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		context = this;
		Intent intent = getIntent();
		if (null != intent) {
			// game_running gives false when absent.
			confirmLevelChange = intent.getBooleanExtra("game_running",
					false);
		}
		initViews();
		// Taken after initViews, which only reads the difficulty and does not change it.
		initialDifficulty = SettingsPrefs.getDifficultyLevel(context);
		// On recreation the difficulty dialog is reopened if the saved flag says it was opened.
		if (null != savedInstanceState) {
			difficultyDialogShown = savedInstanceState.getBoolean("difficulty_dialog_shown");
			if (difficultyDialogShown) {
				showDifficultyDialog(
						getString(R.string.difficulti_level), null, null, null,
						false);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (null != context) {
			// The open dialog is dismissed before the activity is torn down, so its window does
			// not outlive the activity.
			if (null != dialog) {
				dialog.dismiss();
				dialog = null;
			}
			interstitialAd = null;
			firstRadio = null;
			lastRadio = null;
			randomRadio = null;
			easyRadio = null;
			mediumRadio = null;
			hardRadio = null;
			soundCheckBox = null;
			vibrationCheckBox = null;
			showHintCheckBox = null;
			locationText = null;
			context = null;
			super.onDestroy();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the difficulty dialog's flag is saved; no location dialog state is kept.
		outState.putBoolean("difficulty_dialog_shown", difficultyDialogShown);
	}

	public void viewClickHandler(View v) {
		// Each setting's layout row and its checkbox share one handler, so tapping either toggles
		// that setting once.
		switch (v.getId()) {

		case R.id.difficulty_layout: {
			showDifficultyDialog(
					getString(R.string.difficulti_level), null, null, null,
					false);
			// The flag is set after the dialog is shown so onSaveInstanceState can record it.
			difficultyDialogShown = true;
			break;
		}
		case R.id.sound_layout: {
			toggleSound();
			break;
		}
		case R.id.sound_checkbox: {
			toggleSound();
			break;
		}
		case R.id.vibration_layout: {
			toggleVibration();
			break;
		}
		case R.id.vibration_checkbox: {
			toggleVibration();
			break;
		}
		case R.id.show_hint_layout: {
			toggleShowHint();
			break;
		}
		case R.id.show_hint_checkbox: {
			toggleShowHint();
			break;
		}
		case R.id.empty_location_layout: {
			showEmptyLocationDialog(
					getString(R.string.empty_location), null, null, null,
					false);
			break;
		}

		case R.id.share_layout: {
			// The subject comes from share_subject and the body is the store URL from
			// PhotoPuzzleApplication.
			shareText(getString(R.string.share_subject),
					PhotoPuzzleApplication.getPlayStoreUrl());
			break;
		}
		case R.id.moreapp_layout: {
			openMoreApps();
			break;
		}
		case R.id.help_layout: {
			openHelp();
			break;
		}
		default:

			break;
		}
	}
}
