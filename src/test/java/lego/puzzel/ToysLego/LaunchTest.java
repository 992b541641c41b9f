/*
 * Starts the app through the package's launch intent, just as the launcher would. It then checks
 * that the first screen waits more than one second before starting HomeActivity and finishing, and
 * that the home screen shows its new-game entry.
 */
package lego.puzzel.ToysLego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lego.puzzel.ToysLego.activity.HomeActivity;

/** The app's start, as a user launches it: also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherOpensHomeAfterItsDelay() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("lego.puzzel.ToysLego");
		// The class name comes from the intent, so the test follows whichever activity the
		// manifest names as launcher.
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Started " + splash.getClass().getSimpleName() + ", the manifest's launcher");

		// After the first second nothing has started yet. The second idle passes the delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		assertTrue(home.findViewById(R.id.new_game_layout).isShown());
		System.out.println("Reached the home screen: " + home.getClass().getSimpleName());

		// the start installs the bundled database, again when only its file is gone
		File database = home.getDatabasePath("photopuzzle.db");
		// The installed file must have the same length before and after it is deleted and
		// installed again.
		assertEquals(8192, database.length());
		assertTrue(database.delete());
		// Calling the application's onCreate again reruns the start-up install against the missing
		// file.
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(8192, database.length());
	}
}
