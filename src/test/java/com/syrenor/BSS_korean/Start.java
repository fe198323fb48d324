/*
 * Launches in the same way the tests open screens: the launch intent resolved from the manifest,
 * then the first intent that activity started. Five seconds of looper time let delayed work, such
 * as the splash's finish, run before the code decides which screen is showing. The started
 * activity counts only if it has not finished.
 */
package com.syrenor.BSS_korean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the device would, with Robolectric as the device: the manifest's launcher
 * activity, then the activity it starts on top, then a few seconds of the main looper. Writes a
 * picture of the screen that shows to target/start.png and prints which activity it is.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity showing = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		Intent onTop = shadowOf(showing).getNextStartedActivity();
		Activity started = onTop == null ? null : launch(onTop);
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		// If the top activity has finished, as the splash does after 2000 ms, the launcher
		// activity beneath it is the one pictured.
		if (started != null && !started.isFinishing())
			showing = started;

		View screen = showing.getWindow().getDecorView();
		// The bitmap takes the decor view's size as laid out by setup, and NATIVE graphics mode
		// makes draw produce real pixels.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The relative path resolves against the working directory, which is the project root
		// under Maven, and the target folder must already exist for the stream to open.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Showing " + showing.getClass().getName() + "; screen picture: target/start.png");
	}

	private static Activity launch(Intent intent) throws Exception {
		// asSubclass fails at once with ClassCastException if the intent names a class that is not
		// an Activity.
		Class<? extends Activity> activity =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}
}
