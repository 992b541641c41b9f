/*
 * Application class that, at startup, stores the application context and copies the puzzle
 * database from assets if its file is missing. It then decides whether activities may rotate
 * freely and builds the store page address from the package name. Other classes read the static
 * fields it sets; for example, BaseActivity reads allowAnyOrientation in each onCreate.
 */
package lego.puzzel.ToysLego;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import lego.puzzel.ToysLego.audio.GameUtils;

public class PhotoPuzzleApplication extends Application
{

    /**
     * Set once in onCreate, and playStoreUrl is built from it, so setAppContext must run before
     * that line.
     */
    private static Context appContext;
    public static boolean allowAnyOrientation = false;
    private static String playStoreUrl;

    public static String getPlayStoreUrl()
    {
        return playStoreUrl;
    }

    private static void setAppContext(Context context)
    {
        appContext = context;
    }

    // Copies the bundled database from the assets when the database file does not exist yet
    private void copyDatabase()
    {
        File dbFile = getDatabasePath("photopuzzle.db");
        try
        {
            if (!dbFile.exists())
            {
                dbFile.getParentFile().mkdir();
                dbFile.createNewFile();
                try (InputStream input = getResources().getAssets().open("photopuzzle.sqlite");
                        OutputStream output = new FileOutputStream(dbFile.getAbsolutePath()))
                {
                    byte buffer[] = new byte[1024];
                    do
                    {
                        // read returns -1 at end of stream, which ends the loop. Each chunk of up
                        // to 1024 bytes is written with its real length, so a final partial chunk
                        // adds no extra bytes.
                        int i = input.read(buffer);
                        if (i <= 0)
                        {
                            break;
                        }
                        output.write(buffer, 0, i);
                    } while (true);
                }
            }
        }
        catch (Exception exception)
        {
            // a partial copy is no database: remove it, so that the next start copies again
            dbFile.delete();
            exception.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setAppContext(getApplicationContext());
        copyDatabase();
        // isTablet sets the static flag that BaseActivity checks before locking an activity to
        // portrait.
        allowAnyOrientation = GameUtils.isTablet(getApplicationContext());
        playStoreUrl = "http://play.google.com/store/apps/details?id=" + appContext.getPackageName();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }
}
