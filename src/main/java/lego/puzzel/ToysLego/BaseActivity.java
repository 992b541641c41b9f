/*
 * Base activity that locks screens other than SlidePuzzleActivity to portrait unless the app
 * allows any orientation. It also tracks every live instance in a static list, cancels its dialog
 * on destroy and saves the dialog flag with the instance state.
 */
package lego.puzzel.ToysLego;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import java.util.ArrayList;

import lego.puzzel.ToysLego.activity.SlidePuzzleActivity;

public class BaseActivity extends Activity
{

    /**
     * Shared by all subclasses and created on the first onCreate. It holds each activity from its
     * onCreate until its onDestroy.
     */
    private static ArrayList activeActivities;
    private Context activityContext;
    private AlertDialog alertDialog;
    private boolean dialogShown;

    public BaseActivity()
    {
        activityContext = null;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // allowAnyOrientation is set in PhotoPuzzleApplication.onCreate, which the platform runs
        // before any activity is created.
        if (!(this instanceof SlidePuzzleActivity) && !PhotoPuzzleApplication.allowAnyOrientation)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (activeActivities == null)
            activeActivities = new ArrayList();
        activeActivities.add(this);
        activityContext = this;
    }

    @Override
    protected void onDestroy()
    {
        // The dialog is cancelled and cleared before super.onDestroy, so it does not outlive the
        // activity.
        if (alertDialog != null)
        {
            alertDialog.cancel();
            alertDialog = null;
        }
        if (activeActivities != null && activeActivities.contains(this))
            activeActivities.remove(this);
        activityContext = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("dialog_shown", dialogShown);
    }
}
