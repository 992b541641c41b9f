/*
 * Runs one sliding-tile puzzle game on top of a TileView. Touches on the board become drag calls,
 * each completed slide raises moveCount, and a solved board stops the Chronometer, stores a
 * PhotoRecord score and plays a scale animation on the celebration view. Before every touch the
 * board is saved under the current move count, so undoMove can step back by move number. Photos
 * are resource ids from PhotoRepository, picked by levelIndex, which is kept in SettingsPrefs.
 * Tiles, move count and elapsed time go into the saved-instance Bundle and come back in onCreate,
 * which also raises undoFloor so that undo stops at the restored move.
 */
package lego.puzzel.ToysLego.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import lego.puzzel.ToysLego.BaseActivity;
import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.audio.GameUtils;
import lego.puzzel.ToysLego.audio.SettingsPrefs;
import lego.puzzel.ToysLego.data.PhotoRepository;
import lego.puzzel.ToysLego.model.PhotoRecord;
import lego.puzzel.ToysLego.storage.ScoreRepository;

public class SlidePuzzleActivity extends BaseActivity implements View.OnTouchListener {

	/** The score level keys of the board sizes 3, 4 and 5. */
	private static final String[] LEVEL_KEYS = { "easy_level", "medium_levelD", "hard_level" };

	Context context;
	View puzzleLayout;
	ImageView resultView;
	View celebrationView;
	Handler resultHandler;
	Dialog resultDialog;
	/**
	 * Stays null unless loadAd found a network connection and ads not removed.
	 */
	com.google.android.gms.ads.f interstitialAd;
	/**
	 * Completed slides in the current game, and also the slot passed to saveStateAt, so slot k
	 * holds the board as it stood after k moves.
	 */
	int moveCount;
	/** The move count that a rotation brought back: the undo states before it went with the old view. */
	int undoFloor;
	Chronometer timeText;
	/**
	 * Photo resource ids, cast to Integer on each use and indexed by levelIndex.
	 */
	ArrayList levels;
	int levelIndex;
	private TileView tileView;
	private RelativeLayout adLayout;

	private void initViews() {
		adLayout = (RelativeLayout) findViewById(R.id.bottom_ads_view);
		puzzleLayout = findViewById(R.id.puzzle_layout);
		tileView = (TileView) findViewById(R.id.tile_view);
		tileView.setOnTouchListener(this);
		timeText = (Chronometer) findViewById(R.id.timer_text);
		resultView = (ImageView) findViewById(R.id.result_imageview);
		resultView.setOnTouchListener(new SlideTouchBlocker(this));
		celebrationView = findViewById(R.id.celebration_view);
		// The handler is kept so that onDestroy can drop its pending message.
		resultHandler = new SlideWinHandler(this);
	}

	private void updateAds() {
		if (SettingsPrefs.isAdsRemoved(context)) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			GameUtils.showAd(this, adLayout);
		}
	}

	private void loadAd() {
		if (GameUtils.isNetworkConnected(context)) {
			if (!SettingsPrefs.isAdsRemoved(context)) {
				interstitialAd = new com.google.android.gms.ads.f(this);
				interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
				interstitialAd.a(new com.google.android.gms.ads.d().a());
				interstitialAd.a(new SlideAdListener(this));
			}
		}
	}

	private void startTimer(long elapsed) {
		// Setting the base in the past makes the display start at the elapsed time: an elapsed
		// value of 65000 ms shows 01:05 at once, and 0 starts from 00:00.
		timeText.setBase(SystemClock.elapsedRealtime() - elapsed);
		timeText.start();
	}

	private void startNewGame() {
		moveCount = 0;
		undoFloor = 0;
		puzzleLayout.setVisibility(View.VISIBLE);
		resultView.setVisibility(View.GONE);
		// levels.get throws IndexOutOfBoundsException once levelIndex has run past the list, so
		// callers must keep it in range.
		tileView.setPhotoRes(((Integer) levels.get(levelIndex)).intValue());
		// Passes null where the restore path in onCreate passes the saved tiles.
		tileView.startGame(null, SettingsPrefs.getEmptyLocation(context), timeText);
		startTimer(0);
	}

	void startNextLevel() {
		// The index is incremented and stored before dealing, so a later launch opens the same
		// photo. No range check is made here.
		levelIndex++;
		SettingsPrefs.setPhotoPosition(context, levelIndex);
		startNewGame();
	}

	void restartPuzzle() {
		if (null == tileView.getInitialTiles()) {
			// the board came back from a rotation, and its first shuffle is gone with the old view
			startNewGame();
			return;
		}
		// Replays the first shuffle, with the count and the timer back at zero.
		moveCount = 0;
		tileView.restoreTiles(tileView.getInitialTiles(), SettingsPrefs.getEmptyLocation(context), timeText);
		startTimer(0);
	}

	private void undoMove() {
		// Slot moveCount - 1 holds the board from the touch that started the last move. With
		// moveCount 2, undo restores slot 1 and leaves the count at 1. A solved board, and moves
		// made before a rotation, are not undone.
		if (moveCount > undoFloor && !tileView.isSolved()) {
			tileView.restoreState(tileView.takeSavedState(moveCount - 1), SettingsPrefs.getEmptyLocation(context), timeText);
			moveCount--;
		}
	}

	private void puzzleSolved() {
		timeText.stop();
		PhotoRecord record = new PhotoRecord();
		// Grid size 3 gives index 0 and easy_level, 4 gives medium_levelD, and 5 gives hard_level.
		// Any other size throws ArrayIndexOutOfBoundsException.
		record.setLevel(LEVEL_KEYS[tileView.gridSize - 3]);
		record.setTime(timeText.getText().toString());
		// Integer division drops the part second: 65400 ms elapsed stores "65".
		record.setSeconds(String.valueOf((SystemClock.elapsedRealtime() - timeText.getBase()) / 1000));
		record.setMoves(String.valueOf(moveCount));
		record.setHintTaken(String.valueOf(SettingsPrefs.isShowHintEnabled(context)));
		ScoreRepository.saveScore(context, record);
		resultView.setImageBitmap(tileView.getPhoto());
		resultView.setVisibility(View.VISIBLE);
		celebrationView.setVisibility(View.VISIBLE);
		// The view grows from nothing to full size about its own centre over 1.5 s, and the
		// listener continues the sequence when the animation ends.
		Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1500L);
		animation.setAnimationListener(new SlideAnimationListener(this));
		celebrationView.startAnimation(animation);
	}

	private void showDialog(String title, String message, String leftText, String rightText,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		// Inflated without a parent because the dialog takes the view as its content.
		View dialogView = getLayoutInflater().inflate(R.layout.confirmation_dialog_view, null);
		((TextView) dialogView.findViewById(R.id.title_textview)).setText(title);
		((TextView) dialogView.findViewById(R.id.message_textview)).setText(message);
		Button leftButton = (Button) dialogView.findViewById(R.id.ok_button);
		Button rightButton = (Button) dialogView.findViewById(R.id.cancel_button);
		leftButton.setText(leftText);
		leftButton.setOnClickListener(leftListener);
		rightButton.setText(rightText);
		rightButton.setOnClickListener(rightListener);
		// Only one dialog is held at a time, so a newer dialog replaces an older one, and
		// onDestroy can dismiss whichever is showing.
		if (null != resultDialog) {
			resultDialog.dismiss();
		}
		resultDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		resultDialog.setContentView(dialogView);
		// Not cancelable, so only the two buttons close it.
		resultDialog.setCancelable(false);
		resultDialog.show();
	}

	void showResultDialog(String title, String message, String leftText, String rightText, boolean last) {
		// The left button moves on to the next photo and is told whether this was the last one.
		// The right button retries.
		showDialog(title, message, leftText, rightText, new SlideNextListener(this, last), new SlideRetryListener(this));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A solved board swallows every touch until a new game is dealt.
		if (tileView.isSolved()) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// kept before the move, so that undo finds it after a rotation too
			tileView.saveStateAt(moveCount);
			tileView.startDrag(event.getRawX(), event.getRawY());
			break;
		case MotionEvent.ACTION_MOVE:
			tileView.dragTile(event.getRawX(), event.getRawY());
			break;
		case MotionEvent.ACTION_UP:
			// endDrag reports whether a tile actually moved. A short drag, or a tile out of line
			// with the empty place, does not count as a move.
			if (tileView.endDrag(event.getRawX(), event.getRawY())) {
				moveCount++;
				if (SettingsPrefs.isVibrateEnabled(context)) {
					GameUtils.vibrate(context, 0);
				}
				if (tileView.fillIfSolved()) {
					puzzleSolved();
				}
			}
			break;
		default:
			break;
		}
		// Returning true for ACTION_DOWN is what makes Android deliver the gesture's later MOVE
		// and UP events to this listener.
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slide_puzzle_layout);
		context = this;
		// The views must be found after setContentView and after context is set, since updateAds
		// and loadAd read both.
		initViews();
		updateAds();
		loadAd();
		levels = PhotoRepository.getInstance().getPhotos();
		levelIndex = SettingsPrefs.getPhotoPosition(context);
		// A fresh launch deals a new board. Otherwise the board is rebuilt from the Bundle keys
		// that onSaveInstanceState wrote.
		if (null == savedInstanceState) {
			startNewGame();
		} else {
			Parcelable[] tiles = savedInstanceState.getParcelableArray("tiles");
			moveCount = savedInstanceState.getInt("move_count");
			// Moves up to this count were saved in the old view. With 3 moves before a rotation,
			// undo works only once moveCount passes 3 again.
			undoFloor = moveCount;
			tileView.setPhotoRes(((Integer) levels.get(levelIndex)).intValue());
			// getParcelableArray returns a Parcelable[], which cannot be cast to Tile[]. Copying
			// into a new Tile[] gives the right array type, and it throws ArrayStoreException if
			// any element is not a Tile.
			tileView.startGame(Arrays.copyOf(tiles, tiles.length, Tile[].class), SettingsPrefs.getEmptyLocation(context), timeText);
			startTimer(savedInstanceState.getLong("elapsed_time"));
		}
		// Runs on both paths, after the board exists.
		tileView.initSettings();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 301 is the request code viewClickHandler uses for the settings screen. Settings are
		// applied on any result, and only RESULT_OK deals a new board.
		if (301 == requestCode) {
			tileView.applySettings();
			if (Activity.RESULT_OK == resultCode) {
				startNewGame();
			}
		}
	}

	@Override
	public void onBackPressed() {
		showDialog(getString(R.string.confirmation), getString(R.string.exit_confirmation), getString(R.string.yes),
				getString(R.string.no), new SlideExitListener(this), new SlideDismissListener(this));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArray("tiles", tileView.getTiles());
		outState.putInt("move_count", moveCount);
		// Stored as a duration rather than a clock time, because elapsedRealtime bases do not
		// carry over to the recreated Chronometer. startTimer turns it back into a base.
		outState.putLong("elapsed_time", SystemClock.elapsedRealtime() - timeText.getBase());
	}

	@Override
	protected void onDestroy() {
		// Drops the handler's pending message 1, so it does not act on this destroyed activity.
		resultHandler.removeMessages(1);
		if (null != resultDialog) {
			// Dismissing here keeps the dialog's window from outliving the activity.
			resultDialog.dismiss();
		}
		super.onDestroy();
	}

	public void viewClickHandler(View v) {
		switch (v.getId()) {
		case R.id.undo_button:
			undoMove();
			break;
		case R.id.settings_button: {
			Intent intent = new Intent(context, SettingsActivity.class);
			// SettingsActivity reads this flag, and the request code is matched again in
			// onActivityResult.
			intent.putExtra("game_running", true);
			startActivityForResult(intent, 301);
			break;
		}
		default:
			break;
		}
	}
}
