package lego.puzzel.ToysLego.audio;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import lego.puzzel.ToysLego.R;

/**
 * <p/>
 * Provides generic utilities, such as functions to display advertisements and
 * play sounds in other classes.
 */
public class GameUtils
{

	/** The Constant SOUND_CLICK_ONLY. */
	public static final int SOUND_CLICK_ONLY = 1;

	/**
	 * Selects the applause clip in playSound; any soundEffect other than this and SOUND_CLICK_ONLY
	 * leaves no file chosen.
	 */
	public static final int SOUND_APPLAUSE = 3;

	/** The media player. */
	// Sound related variables
	private static MediaPlayer mediaPlayer = null;

	/** The click sound. */
	private static AssetFileDescriptor soundFile = null;

	/**
	 * Opened on the first playSound call and kept open for every later call.
	 */
	private static AssetFileDescriptor applauseFile = null;

	/**
	 * The m vibrator.
	 */
	private static Vibrator vibrator;

	/**
	 * Picks the bitmap decode divisor from bounds already read into options. reqWidth and
	 * reqHeight must be positive. The result stays 1 when the image fits. Example: 1000x2000 into
	 * 500x500 gives ratios 2 and 4, takes 2, then 2,000,000 / 4 is not above the 500,000 cap, so
	 * 2.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		final int height = options.outHeight;
		final int width = options.outWidth;

		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth)
		{
			inSampleSize = Math.round((float) height / (float) reqHeight);
			int widthRatio = Math.round((float) width / (float) reqWidth);

			// The smaller ratio keeps the larger side at or above its request.
			inSampleSize = inSampleSize < widthRatio ? inSampleSize : widthRatio;

			final float totalPixels = width * height;

			final float totalReqPixelsCap = reqWidth * reqHeight * 2;

			// Raises the divisor until the decoded pixel count is at most twice the requested
			// area.
			while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap)
			{
				inSampleSize++;
			}
		}

		return inSampleSize;
	}

	/**
	 * Decode sampled bitmap.
	 * 
	 * @param mContext
	 *            the context
	 * @param resId
	 *            the res id
	 * @param reqWidth
	 *            the req width
	 * @param reqHeight
	 *            the req height
	 * @return the bitmap created from the resource id
	 */
	public static Bitmap decodeSampledBitmap(Context mContext, int resId, int reqWidth, int reqHeight)
	{
		Bitmap mBitmap = null;
		try
		{
			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			
			// This pass only fills outWidth and outHeight; the divisor needs them before the real
			// decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(mContext.getResources(), resId, options);

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;

			mBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId, options);

		}
		catch(Throwable e)
		{
			e.printStackTrace();
			// Any failure, including a null context or missing resource, makes the method return
			// null.
			if(e instanceof OutOfMemoryError)
				System.gc();
		}
		return mBitmap;
	}

	/**
	 * Reset media player.
	 */
	public static void resetMediaPlayer()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.reset();
		}
	}

	/**
	 * Plays a sound file.
	 * 
	 * @param context
	 *            the context
	 * @param soundResId
	 *            the raw sound resource, or 0 to keep the previous one
	 * @param soundEffect
	 *            the sound effect
	 * @param repeatMode
	 *            the repeat mode
	 */
	public static void playSound(Context context, int soundResId, int soundEffect, boolean repeatMode)
	{

		try
		{
			if (context != null)
			{
				AssetFileDescriptor selectedFile = null;
				if (mediaPlayer == null)
				{
					mediaPlayer = new MediaPlayer();
				}

				// A zero id keeps the clip from an earlier call; the old descriptor is closed
				// before it is replaced.
				if (soundResId != 0)
				{
					if (soundFile != null)
					{
						soundFile.close();
					}
					soundFile = context.getResources().openRawResourceFd(soundResId);
				}

				if (applauseFile == null)
				{
					applauseFile = context.getResources().openRawResourceFd(R.raw.applause);
				}

				// Only SOUND_CLICK_ONLY and SOUND_APPLAUSE choose a file; other values reach the
				// catch block without playing.
				switch (soundEffect)
				{
				case SOUND_CLICK_ONLY:
					selectedFile = soundFile;
					break;
				case SOUND_APPLAUSE:
					selectedFile = applauseFile;
					break;

				default:
					break;
				}

				// The shared player is returned to the idle state so a new data source can be set,
				// whatever it played before.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(selectedFile.getFileDescriptor(), selectedFile.getStartOffset(), selectedFile.getDeclaredLength());
				mediaPlayer.prepare();

				mediaPlayer.setOnPreparedListener(new PlaybackStartListener());

				mediaPlayer.setOnCompletionListener(new LoopCompletionListener(repeatMode));

			}
		}
		catch (Exception ex)
		{
			// ignore all the errors

		}

	}

	/**
	 * vibrate.
	 */
	public static void vibrate(Context ctx, long mTime)
	{

		// The service is looked up once and cached; if it is unavailable, the lookup is retried on
		// the next call.
		if (vibrator == null)
		{
			vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		}

		if (vibrator != null)
		{
			long vibrateTime = mTime;

			// A zero duration falls back to 50 ms.
			if (vibrateTime == 0)
			{
				vibrateTime = 50;
			}

			vibrator.vibrate(vibrateTime);
		}

	}

	/**
	 * Displays an advertisement in the relative layout passed in the method.
	 * 
	 * @param ctx
	 *            the ctx
	 * 
	 */
	public static void showAd(Context ctx, RelativeLayout layAds)
	{
		// ctx must be an Activity because it is cast for the AdView.
		if (isNetworkConnected(ctx))
		{
			// Request for Ads
			AdRequest adRequest = new AdRequest.Builder().build();

			// Instantiate an AdView view
			AdView adView = new AdView((Activity) ctx);
			adView.setAdSize(AdSize.a);
			
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			// Load ads into Banner Ads
			adView.loadAd(adRequest);

			// Adding the AdView in RelativeLayout
			layAds.removeAllViews();
			// Existing children are cleared first, so repeated calls leave a single banner.
			layAds.addView(adView);
			
			
		}
		else
		{
			// Nothing in this method sets the layout back to visible.
			layAds.setVisibility(View.GONE);
		}
	}

	public static boolean isTablet(Context ctx)
	{
		// Both large and extra-large screens count; a null context gives false.
		return (ctx != null && (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	/**
	 * Swaps in place and returns the same array. An out-of-range position leaves it unchanged;
	 * equal positions are a no-op.
	 */
	public static Object[] swapElements(Object[] tiles, int posOne, int posTwo)
	{

		if ((posOne < tiles.length && posTwo < tiles.length) && (posOne >= 0 && posTwo >= 0))
		{
			Object tmp = tiles[posOne];
			tiles[posOne] = tiles[posTwo];
			tiles[posTwo] = tmp;
		}

		return tiles;
	}

	public static int getScreenWidth(Context ctx)
	{
		return ctx.getResources().getDisplayMetrics().widthPixels;
	}

	public static boolean isNetworkConnected(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// Only CONNECTED counts; a network that is still connecting gives false.
		if (ni == null)
		{
			// There are no active networks.
			return false;
		}
		else
			return ni.getState() == NetworkInfo.State.CONNECTED;
	}
}
