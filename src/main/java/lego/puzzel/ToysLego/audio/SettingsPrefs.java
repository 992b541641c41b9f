/*
 * Keeps the puzzle settings in one private SharedPreferences file, with one key per setting. Each
 * setter writes its key through a fresh editor and commits it straight away. Each getter returns
 * its own default when the key was never written.
 */
package lego.puzzel.ToysLego.audio;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs
{
    public static void setPhotoPosition(Context context, int photoPosition)
    {
	// commit() writes to storage synchronously on the calling thread, and its boolean success
	// result is discarded here.
	edit(context).putInt("photo_position", photoPosition).commit();
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException; the
     * other Boolean setters share this rule.
     */
    public static void setVibrateEnabled(Context context, Boolean status)
    {
	edit(context).putBoolean("vibrate_status", status).commit();
    }

    public static void setEmptyLocation(Context context, int location)
    {
	edit(context).putInt("empty_location", location).commit();
    }

    public static void setSoundEnabled(Context context, Boolean status)
    {
	edit(context).putBoolean("sound_enable_disable", status).commit();
    }

    public static boolean isAdsRemoved(Context context)
    {
	return (getPrefs(context).getBoolean("ads_removed", false));
    }

    public static boolean isVibrateEnabled(Context context)
    {
	// Vibration and sound default to on, while hints and ads_removed default to false.
	return (getPrefs(context).getBoolean("vibrate_status", true));
    }

    public static int getPhotoPosition(Context context)
    {
	return (getPrefs(context).getInt("photo_position", 0));
    }

    public static void setDifficultyLevel(Context context, int level)
    {
	edit(context).putInt("difficulty_level", level).commit();
    }

    public static void setShowHintEnabled(Context context, Boolean status)
    {
	edit(context).putBoolean("showhint_enable_disable", status).commit();
    }

    public static int getEmptyLocation(Context context)
    {
	return (getPrefs(context).getInt("empty_location", 0));
    }

    public static int getDifficultyLevel(Context context)
    {
	// With no stored level the difficulty reads as 3, while photo position and empty location read
	// as 0.
	return (getPrefs(context).getInt("difficulty_level", 3));
    }

    public static boolean isSoundEnabled(Context context)
    {
	return (getPrefs(context).getBoolean("sound_enable_disable", true));
    }

    public static boolean isShowHintEnabled(Context context)
    {
	return (getPrefs(context).getBoolean("showhint_enable_disable", false));
    }

    private static SharedPreferences getPrefs(Context ctx)
    {
	return ctx.getSharedPreferences("setting_puzzle_pref", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor edit(Context ctx)
    {
	return getPrefs(ctx).edit();
    }

}
