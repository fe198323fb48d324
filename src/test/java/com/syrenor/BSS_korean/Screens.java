/*
 * Shared helpers for the Robolectric tests. fromMenu walks the real menu to get the exact intent a
 * screen would receive, and toastText reads the text from the screens' custom toast layout.
 */
package com.syrenor.BSS_korean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Opens each screen as the app does: the launcher starts MainPage, then a menu button is tapped. */
final class Screens {
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> fromMenu(int buttonId, int local) throws Exception {
		MainPage menu = Robolectric.buildActivity(MainPage.class).setup().get();
		ShadowActivity shadow = shadowOf(menu);
		shadow.getNextStartedActivity(); // the splash
		menu.findViewById(buttonId).performClick();
		// The intent after the splash is the one the button started, and its class name picks the
		// activity to build.
		Intent intent = shadow.getNextStartedActivity();
		// Only a nonzero local is written, so local 0 leaves the menu's own extra unchanged.
		if (local != 0)
			intent.putExtra("local", local);
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** The text of the custom toast shown last. */
	static String toastText() {
		// Only toasts whose custom view holds an R.id.text TextView can be read this way.
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text);
		return text.getText().toString();
	}
}
