/*
 * Displays the splash layout, then closes itself after SPLASH_TIME with no user input, leaving
 * whatever activity lies beneath it.
 */
package com.syrenor.BSS_korean;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Started by MainPage on top of the menu. Shows the splash layout for a moment and then finishes,
 * so the menu beneath it shows.
 */
public class SplashActivity extends Activity {
	static final int SPLASH_TIME = 2000; // ms

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// The Handler is bound to the creating thread's looper, so finish() runs on the UI thread
		// 2000 ms later.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, SPLASH_TIME);
	}
}
