/*
 * Draws and runs a sliding tile puzzle on a square grid cut from a photo. The board is a row-major
 * array where null marks the gap, emptyIndex tracks that gap and misplaced counts tiles away from
 * their correctIndex; slideTo is the one place that moves tiles and keeps both in step. Touch
 * input flows through startDrag, dragTile and endDrag, while moveByDirection slides by direction
 * code and also drives the shuffle. Callers first start or restore a game, which supplies the
 * timer initSettings needs; snapshots keyed by move count go into savedStates and can be taken
 * back out.
 */
package lego.puzzel.ToysLego.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

import java.util.HashMap;
import java.util.Random;

import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.audio.GameUtils;
import lego.puzzel.ToysLego.audio.SettingsPrefs;
import lego.puzzel.ToysLego.model.BoardState;

public class TileView extends View {
	private static final String TAG = TileView.class.getName();
	/**
	 * Tiles per side; startGame takes it from the difficulty setting, or from the square root of a
	 * loaded array's length.
	 */
	int gridSize;
	int tileCount;
	/**
	 * Slot i sits at column i % gridSize and row i / gridSize; the null slot is the gap.
	 */
	Tile[] tiles;
	int emptyIndex;
	boolean showNumbers, showGrid, showImage;
	int textColor, textSize;
	int borderColor;
	private int photoRes;
	Paint paint;
	Bitmap photo;
	private Context context;
	/**
	 * Number of tiles not on their correctIndex, updated step by step in slideTo; 0 means the
	 * picture is complete.
	 */
	int misplaced;
	/**
	 * Misplaced count and gap index of the freshly shuffled board, read back by restoreTiles.
	 */
	int savedMisplaced = 0;
	int savedEmpty;
	private boolean solved;
	/**
	 * 0 puts the gap at the first slot, 1 at the last, any other value at a random slot.
	 */
	int startMode;
	Tile[] initialTiles;
	Tile[] loadedTiles;

	/**
	 * Index of the dragged tile, or -1 when no drag is active; moveByDirection refuses to move
	 * while it is set.
	 */
	int dragIndex;
	float touchX, touchY;
	/**
	 * Pixel offset of the dragged line of tiles, held between zero and one tile length toward the
	 * gap.
	 */
	float offsetX, offsetY;
	Chronometer timer;

	Handler handler = new TileViewRedrawHandler(this);
	private HashMap savedStates;

	public TileView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public TileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		setFocusable(true);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

	}

	/**
	 * Converts a touch point in screen coordinates to a slot by subtracting the view's on-screen
	 * position, then clamps it so touches past an edge land on the edge tile. With gridSize 4, a
	 * 400 px view at screen x 0 and x = 250, tileX is 2; x = 450 gives 4, clamped to 3.
	 */
	private int tileIndexAt(float x, float y) {
		float tileWidth = getTileWidth();
		float tileHeight = getTileHeight();

		int[] pos = new int[2];
		getLocationOnScreen(pos);

		int tileX = (int) ((x - pos[0]) / tileWidth);
		int tileY = (int) ((y - pos[1]) / tileHeight);

		if (tileX >= gridSize) {
			tileX = gridSize - 1;
		} else if (tileX < 0) {
			tileX = 0;
		}

		if (tileY >= gridSize) {
			tileY = gridSize - 1;
		} else if (tileY < 0) {
			tileY = 0;
		}

		return tileX + (tileY * gridSize);
	}

	/**
	 * True for a slot sharing a row or column with the gap but not the gap itself, which is
	 * exactly the set of tiles one slide can move.
	 */
	private boolean isInLineWithEmpty(int index) {
		return ((((index / gridSize) == (emptyIndex / gridSize)) || ((index % gridSize) == (emptyIndex % gridSize))) && index != emptyIndex);
	}

	/**
	 * Walks the gap one step at a time toward index, swapping it with its neighbour, so every tile
	 * between them shifts one slot toward the old gap. After each swap only the moved tile can
	 * change misplaced: down by one if it landed on its correctIndex, up by one if it just left
	 * it. With gridSize 3, gap 0 and index 2, tiles in slots 1 and 2 move to 0 and 1 and the gap
	 * ends at 2.
	 */
	private void slideTo(int index) {
		if ((index / gridSize) == (emptyIndex / gridSize)) { // horizontal move
			if (emptyIndex < index) { // shift right
				while (emptyIndex < index) {
					tiles = (Tile[]) GameUtils.swapElements(tiles, emptyIndex, emptyIndex + 1);
					if (tiles[emptyIndex].correctIndex == emptyIndex) { // correct place
						misplaced--;
					} else if (tiles[emptyIndex].correctIndex == (emptyIndex + 1)) { // incorrect place
						misplaced++;
					}
					emptyIndex++;
				}
			} else { // shift left
				while (emptyIndex > index) {
					tiles = (Tile[]) GameUtils.swapElements(tiles, emptyIndex, emptyIndex - 1);
					if (tiles[emptyIndex].correctIndex == emptyIndex) { // correct place
						misplaced--;
					} else if (tiles[emptyIndex].correctIndex == (emptyIndex - 1)) { // incorrect place
						misplaced++;
					}
					emptyIndex--;
				}
			}
			// The gap now shares the row of every moved tile, so redrawing that row covers the
			// whole change.
			invalidateRow();
		} else if ((index % gridSize) == (emptyIndex % gridSize)) { // vertical move 
			if (emptyIndex < index) { // shift down
				while (emptyIndex < index) {
					tiles = (Tile[]) GameUtils.swapElements(tiles, emptyIndex, emptyIndex + gridSize);
					if (tiles[emptyIndex].correctIndex == emptyIndex) { // correct place
						misplaced--;
					} else if (tiles[emptyIndex].correctIndex == (emptyIndex + gridSize)) { // incorrect place
						misplaced++;
					}
					emptyIndex = emptyIndex + gridSize;
				}
			} else { // shift up
				while (emptyIndex > index) {
					tiles = (Tile[]) GameUtils.swapElements(tiles, emptyIndex, emptyIndex - gridSize);
					if (tiles[emptyIndex].correctIndex == emptyIndex) { // correct place
						misplaced--;
					} else if (tiles[emptyIndex].correctIndex == (emptyIndex - gridSize)) { // incorrect place
						misplaced++;
					}
					emptyIndex = emptyIndex - gridSize;
				}
			}
			invalidateColumn();
		}
	}

	/**
	 * Adds to misplaced rather than resetting it, so the caller must zero it first; null slots are
	 * skipped.
	 */
	private void countMisplaced() {
		for (int i = 0; i < tileCount; i++) {
			if (tiles[i] == null)
				continue;
			if (tiles[i].correctIndex != i) {
				misplaced++;
			}
		}
	}

	/**
	 * getWidth() / gridSize is integer division: a 401 px view with gridSize 4 gives 100 px tiles
	 * and one spare pixel.
	 */
	private float getTileWidth() {
		return getWidth() / gridSize;
	}

	private float getTileHeight() {
		return getHeight() / gridSize;
	}

	private void invalidateRow() {
		int tileHeight = (int) getTileHeight();
		int i = (emptyIndex / gridSize) * tileHeight;
		invalidate(0, i - 5, getRight(), i + tileHeight + 5);
	}

	private void invalidateColumn() {
		int tileWidth = (int) getTileWidth();
		int i = (emptyIndex % gridSize) * tileWidth;
		invalidate(i - 5, 0, i + tileWidth + 5, getBottom());
	}

	/**
	 * The new tile's correctIndex equals its own slot, so misplaced stays 0; OR-ing with
	 * 0xFF000000 makes the random colour fully opaque.
	 */
	private void fillGap() {
		solved = true;
		tiles[emptyIndex] = new Tile(emptyIndex, 0xFF000000 | new Random().nextInt());
		invalidate();
	}

	/**
	 * Returns a new BoardState with the gap, misplaced count and tiles saved under key, and
	 * removes the snapshot saved under key + 1. Returns null when nothing has been saved yet.
	 */
	public BoardState takeSavedState(int key) {
		BoardState savedGame = null;
		if (savedStates != null) {
			savedGame = new BoardState();
			savedGame.setEmptyIndex(((BoardState) savedStates.get(key)).getEmptyIndex());
			savedGame.setMisplacedCount(((BoardState) savedStates.get(key)).getMisplacedCount());
			savedGame.setTiles(((BoardState) savedStates.get(key)).getTiles());
			savedStates.remove(key + 1);
		}
		return savedGame;
	}

	/**
	 * Dereferences timer, so it must run after startGame, restoreState or restoreTiles has
	 * supplied one.
	 */
	public void initSettings() {

		showNumbers = SettingsPrefs.isShowHintEnabled(context);

		textColor = context.getResources().getColor(R.color.white);
		borderColor = context.getResources().getColor(R.color.border_color);
		textSize = (int) context.getResources().getDimension(R.dimen.hint_text_size);
		showGrid = true;
		showImage = true;
		timer.setTextColor(textColor);
		timer.setVisibility(View.VISIBLE);
		requestLayout();
		invalidate();
	}

	/**
	 * A touch on a tile that cannot slide leaves dragIndex at -1, so dragTile ignores the gesture.
	 */
	public void startDrag(float x, float y) {
		dragIndex = tileIndexAt(x, y);
		if (!isInLineWithEmpty(dragIndex)) {
			dragIndex = -1;
		}
		touchX = x;
		touchY = y;
		offsetX = 0;
		offsetY = 0;
	}

	/**
	 * A second save under the same move count replaces the first.
	 */
	public void putSavedState(int moveCount, BoardState savedGame) {
		if (savedStates == null) {
			savedStates = new HashMap();
		}
		savedStates.put(moveCount, savedGame);
	}

	/**
	 * Copies each tile so later moves cannot alter the snapshot. gridSize and tileCount stay
	 * unchanged, so the snapshot must come from a board of the current size.
	 */
	public void restoreState(BoardState savedState, int startMode, Chronometer timer) {
		misplaced = savedState.getMisplacedCount();
		emptyIndex = savedState.getEmptyIndex();
		this.timer = timer;
		dragIndex = -1;
		solved = false;
		this.startMode = startMode;
		Tile[] tempTiles = savedState.getTiles();
		this.tiles = new Tile[tempTiles.length];
		for (int i = 0; i < tempTiles.length; i++) {
			Tile tile = tempTiles[i];
			if (tile == null) {
				this.tiles[i] = null;
			} else {
				this.tiles[i] = new Tile(tile.correctIndex, tile.color);
			}
		}
		requestLayout();
		invalidate();
	}

	/**
	 * The gap and misplaced values come from savedEmpty and savedMisplaced, which startGame
	 * records for its shuffled start, so savedTiles must be that same starting board, as
	 * getInitialTiles returns it.
	 */
	public void restoreTiles(Tile[] savedTiles, int startMode, Chronometer timer) {
		misplaced = savedMisplaced;
		emptyIndex = savedEmpty;
		this.timer = timer;
		dragIndex = -1;
		solved = false;
		this.startMode = startMode;
		this.tiles = new Tile[savedTiles.length];
		for (int i = 0; i < savedTiles.length; i++) {
			Tile tile = savedTiles[i];
			if (tile == null) {
				this.tiles[i] = null;
			} else {
				this.tiles[i] = new Tile(tile.correctIndex, tile.color);
			}
		}
		requestLayout();
		invalidate();
	}

	public void applySettings() {

		showNumbers = SettingsPrefs.isShowHintEnabled(context);

		requestLayout();
		invalidate();
	}

	/**
	 * Until layout the view's size is 0, so the call posts message 1 to handler with a 5 ms delay
	 * and returns before building any board.
	 */
	public void startGame(Tile[] savedTiles, int startMode, Chronometer timer) {
		misplaced = 0;
		this.timer = timer;
		dragIndex = -1;
		solved = false;
		this.startMode = startMode;
		this.loadedTiles = savedTiles;

		if (getWidth() == 0 || getHeight() == 0) {
			handler.sendEmptyMessageDelayed(1, 5);
			return;
		}
		if (savedTiles == null) {

			// A new board always reloads the photo at the current size, so a photoRes change takes
			// effect here.
			photo = loadScaledBitmap(getContext(), photoRes, getWidth(), getHeight());

			this.gridSize = SettingsPrefs.getDifficultyLevel(context);
			this.tileCount = gridSize * gridSize;
			Random rng = new Random();
			tiles = new Tile[tileCount];
			// Every tile starts on its correctIndex, so misplaced is rightly 0 before shuffling.
			for (int i = 0; i < tileCount; i++) {
				tiles[i] = new Tile(i, 0xFF000000 | rng.nextInt());
			}

			if (this.startMode == 0) {
				emptyIndex = 0;
			} else if (this.startMode == 1) {
				emptyIndex = tileCount - 1;
			} else {
				emptyIndex = rng.nextInt(tileCount);
			}

			tiles[emptyIndex] = null;
			// Shuffles only through legal slides, gridSize * 100 random direction codes (400 for
			// gridSize 4), so the board stays solvable; codes leading off the grid are skipped.
			// This relies on dragIndex being -1, set above.
			for (int i = 0; i < (gridSize * 100); i++) {
				int direction = rng.nextInt(4);
				moveByDirection(direction);
			}
			initialTiles = new Tile[tiles.length];
			for (int i = 0; i < tiles.length; i++) {
				Tile tile = tiles[i];
				if (tile == null) {
					initialTiles[i] = null;
				} else {
					initialTiles[i] = new Tile(tile.correctIndex, tile.color);
				}
			}
			savedMisplaced = misplaced;
			savedEmpty = emptyIndex;

			// Snapshots of the previous board are cleared before the new start is stored as move
			// 0.
			clearSavedStates();

			BoardState savedGame = new BoardState();
			savedGame.setEmptyIndex(emptyIndex);
			savedGame.setMisplacedCount(misplaced);
			savedGame.setTiles(initialTiles);
			putSavedState(0, savedGame);
		} else {
			// The loaded array is used as is, not copied; its length must be a perfect square,
			// e.g. 16 tiles give gridSize 4.
			this.tiles = savedTiles;
			this.tileCount = tiles.length;
			this.gridSize = (int) Math.sqrt(tileCount);
			countMisplaced();
			// The gap is the first null slot; if none exists, emptyIndex keeps its earlier value.
			for (int i = 0; i < tileCount; i++) {
				if (savedTiles[i] == null) {
					emptyIndex = i;
					break;
				}
			}
		}
		// A board with nothing misplaced is filled and marked solved at once.
		if (misplaced == 0) {
			fillGap();
		}
	}

	/**
	 * Commits the slide once the drag passes half a tile on either axis, e.g. more than 50 px with
	 * 100 px tiles, and returns true; otherwise redraws the line so the tiles snap back and
	 * returns false.
	 */
	public boolean endDrag(float x, float y) {
		if ((dragIndex != -1) && ((Math.abs(offsetX) > ((getTileWidth() / 2))) || (Math.abs(offsetY) > ((getTileHeight() / 2))))) {
			slideTo(dragIndex);
			dragIndex = -1;
			return true;
		} else {
			if ((dragIndex % gridSize) == (emptyIndex % gridSize)) {
				invalidateColumn();
			} else if ((dragIndex / gridSize) == (emptyIndex / gridSize)) {
				invalidateRow();
			}
			dragIndex = -1;
		}
		return false;
	}

	/**
	 * Slides the tile next to the gap into it: 0 takes the tile below, 1 above, 2 to the right, 3
	 * to the left. Returns true only when a tile moved.
	 */
	public boolean moveByDirection(int direction) {
		if (dragIndex >= 0) {
			return false;
		}
		boolean moved = false;
		switch (direction) {
		case 0:
			final int upIndex = (emptyIndex + gridSize);
			if (upIndex < tileCount) {
				slideTo(upIndex);
				moved = true;
			}
			break;
		case 1:
			final int downIndex = (emptyIndex - gridSize);
			if (downIndex >= 0) {
				slideTo(downIndex);
				moved = true;
			}
			break;
		case 2:
			final int leftIndex = (emptyIndex + 1);
			// Rejects a gap in the last column, where emptyIndex + 1 wraps to the next row: with
			// gridSize 3 and gap 2, 3 % 3 is 0.
			if ((leftIndex % gridSize) != 0) {
				slideTo(leftIndex);
				moved = true;
			}
			break;
		case 3:
			final int rightIndex = (emptyIndex - 1);
			if ((emptyIndex % gridSize) != 0) {
				slideTo(rightIndex);
				moved = true;
			}
			break;
		}
		return moved;
	}

	public void clearSavedStates() {
		if (savedStates != null) {
			savedStates.clear();
			savedStates = null;
		}
	}

	/**
	 * Only the axis shared with the gap changes, and the offset is clamped between zero and one
	 * tile toward the gap. With 100 px tiles and the tile below the gap, moving up 30 px gives
	 * offsetY -30; a further 90 px gives -120, clamped to -100.
	 */
	public void dragTile(float x, float y) {
		if (dragIndex >= 0) {
			int tileWidth = (int) getTileWidth();
			int tileHeight = (int) getTileHeight();
			if ((dragIndex % gridSize) == (emptyIndex % gridSize)) {
				if (dragIndex > emptyIndex) {
					offsetY += (y - touchY);
					if (offsetY > 0) {
						offsetY = 0;
					} else if (Math.abs(offsetY) > tileHeight) {
						offsetY = -tileHeight;
					}
					touchY = y;
				} else {
					offsetY += (y - touchY);
					if (offsetY < 0) {
						offsetY = 0;
					} else if (offsetY > tileHeight) {
						offsetY = tileHeight;
					}
					touchY = y;
				}
				invalidateColumn();
			} else if ((dragIndex / gridSize) == (emptyIndex / gridSize)) {
				if (dragIndex > emptyIndex) {
					offsetX += (x - touchX);
					if (offsetX > 0) {
						offsetX = 0;
					} else if (Math.abs(offsetX) > tileWidth) {
						offsetX = -tileWidth;
					}
					touchX = x;
				} else {
					offsetX += (x - touchX);
					if (offsetX < 0) {
						offsetX = 0;
					} else if (offsetX > tileWidth) {
						offsetX = tileWidth;
					}
					touchX = x;
				}
				invalidateRow();
			}
		}
	}

	/**
	 * Copies each tile so further moves leave the snapshot unchanged.
	 */
	public void saveStateAt(int moveCount) {
		BoardState savedState = new BoardState();
		savedState.setEmptyIndex(emptyIndex);
		savedState.setMisplacedCount(misplaced);
		Tile[] tempTiles = new Tile[tiles.length];
		for (int i = 0; i < tiles.length; i++) {
			Tile tile = tiles[i];
			if (tile == null) {
				tempTiles[i] = null;
			} else {
				tempTiles[i] = new Tile(tile.correctIndex, tile.color);
			}
		}
		savedState.setTiles(tempTiles);
		putSavedState(moveCount, savedState);
	}

	public Tile[] getInitialTiles() {
		return initialTiles;
	}

	/**
	 * Decodes a drawable scaled to cover reqWidth by reqHeight while keeping its aspect ratio, so
	 * the result is at least the requested size on both axes; both must be positive, since they
	 * divide.
	 */
	public static Bitmap loadScaledBitmap(Context ctx, int resId, int reqWidth, int reqHeight) {
		Resources res = ctx.getResources();

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, opts);
		opts.inJustDecodeBounds = false;

		// A 2000 by 1500 image requested at 500 by 500 gives ratios 4 and 3, so it decodes at a
		// quarter per side; ratios below 1 give 0, which BitmapFactory treats as no subsampling.
		final int wSample = opts.outWidth / reqWidth;
		final int hSample = opts.outHeight / reqHeight;
		opts.inSampleSize = Math.max(wSample, hSample);

		// Sizes come from the full bounds: for 2000 by 1500 the landscape branch sets height 500
		// and width ceil(2000 * 500 / 1500) = 667.
		int width = opts.outWidth;
		int height = opts.outHeight;
		if (width < height) { 
			height = (int) Math.ceil((reqWidth / (float) width) * height);
			width = reqWidth;
			if (height < reqHeight) {
				width = (int) Math.ceil((reqHeight / (float) height) * width);
				height = reqHeight;
			}
		} else {
			width = (int) Math.ceil(width * (reqHeight / (float) height));
			height = reqHeight;
			if (width < reqWidth) {
				height = (int) Math.ceil((reqWidth / (float) width) * height);
				width = reqWidth;
			}
		}

		Bitmap bmp = BitmapFactory.decodeResource(res, resId, opts);
		bmp = Bitmap.createScaledBitmap(bmp, width, height, false);

		return bmp;
	}

	/**
	 * Returns true when solved, filling the gap the first time misplaced is found to be 0.
	 */
	public boolean fillIfSolved() {
		if (!solved) {
			if (misplaced == 0) {
				fillGap();
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	public boolean isSolved() {
		return solved;
	}

	public Tile[] getTiles() {
		return tiles;
	}

	public Bitmap getPhoto() {
		return photo;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Falls back to default_image if the chosen photo still yields nothing usable.
		if (photo == null || photo.isRecycled()) {
			photo = loadScaledBitmap(getContext(), photoRes, getWidth(), getHeight());
		}
		if (photo == null || photo.isRecycled()) {
			photo = loadScaledBitmap(getContext(), R.drawable.default_image, getWidth(), getHeight());
		}

		float tileWidth = getTileWidth();
		float tileHeight = getTileHeight();

		for (int i = 0; i < tileCount; i++) {
			int col = i % gridSize;
			int row = i / gridSize;
			float x = col * tileWidth;
			float y = row * tileHeight;

			if (tiles[i] == null) {
				continue;
			}

			// During a drag the tiles between the dragged one and the gap shift; the axis not
			// dragged keeps the 0 from startDrag, so only tiles along the drag move.
			if (dragIndex != -1) {
				int beginIndex = Math.min(dragIndex, emptyIndex);
				int endIndex = Math.max(dragIndex, emptyIndex);
				int beginCol = beginIndex % gridSize;
				int beginRow = beginIndex / gridSize;
				int endCol = endIndex % gridSize;
				int endRow = endIndex / gridSize;

				if (row >= beginRow && row <= endRow) { 
					if (col == beginCol) {
						y = y + offsetY;
					}
				}
				if (col >= beginCol && col <= endCol) { 
					if (row == beginRow) {
						x = x + offsetX;
					}
				}
			}

			// Centres the larger photo on the view: a 667 px photo in a 500 px view skips 83 px on
			// the left. The source cell comes from the tile's correctIndex, not its slot.
			if (showImage) {
				int xOffset = (photo.getWidth() - getWidth()) / 2;
				int yOffset = (photo.getHeight() - getHeight()) / 2;

				int photoCol = tiles[i].correctIndex % gridSize;
				int photoRow = tiles[i].correctIndex / gridSize;
				int px = (int) (photoCol * tileWidth) + xOffset;
				int py = (int) (photoRow * tileHeight) + yOffset;

				Rect src = new Rect(px, py, (int) (px + tileWidth), (int) (py + tileHeight));
				Rect dest = new Rect((int) x, (int) y, (int) (x + tileWidth), (int) (y + tileHeight));
				canvas.drawBitmap(photo, src, dest, paint);
			} else {
				paint.setColor((tiles[i]).color);
				canvas.drawRect(x, y, x + tileWidth, y + tileHeight, paint);
			}

			// Hints are 1-based correct positions; the shadow is cleared after each tile so it
			// does not spill onto the next image.
			if (showNumbers) {
				paint.setShadowLayer(5f, 3f, 3f, Color.BLACK);
				paint.setColor(textColor);
				paint.setTextSize(textSize);
				canvas.drawText(String.valueOf(tiles[i].correctIndex + 1), (tileWidth / 2) + x, (tileHeight / 2) + y, paint);
			}
			if (showGrid) {
				Paint line = new Paint();
				float x2 = (x + tileWidth - 1);
				float y2 = (y + tileHeight - 1);
				// Top, left, right and bottom edges, the right and bottom pulled in by one pixel
				// to stay inside the tile.
				float[] pts = { x, y, x2, y, x, y, x, y2, x2, y, x2, y2, x, y2, x2, y2 };
				line.setColor(borderColor);
				canvas.drawLines(pts, line);
			}

			paint.setShadowLayer(0, 0, 0, 0);

		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int requestedWidth = getMeasuredWidth();
		int requestedHeight = getMeasuredHeight();

		Context ctx = getContext();
		if (requestedWidth > 0 && requestedHeight > 0) {
			if (photo == null || photo.isRecycled()) {
				photo = loadScaledBitmap(ctx, photoRes, requestedWidth, requestedHeight);
			}
			if (photo == null || photo.isRecycled()) {
				photo = loadScaledBitmap(ctx, R.drawable.default_image, requestedWidth, requestedHeight);
			}
		}

	}

	/**
	 * Only read when a photo load happens, so a later change shows once startGame builds a new
	 * board or the photo is missing.
	 */
	public void setPhotoRes(int photoRes) {
		this.photoRes = photoRes;
	}
}
