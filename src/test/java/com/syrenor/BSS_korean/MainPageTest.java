/*
 * Verifies the menu activity under Robolectric. Before each test a fresh MainPage is built and
 * fully set up, and its ShadowActivity records, in order, every intent the menu starts. Launching
 * the menu always starts the splash first, so tests that check later intents pop that one before
 * tapping. Toast checks rely on ShadowToast's running count and its latest text.
 */
package com.syrenor.BSS_korean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
	private MainPage menu;
	private ShadowActivity shadow;

	@Before
	public void launch() {
		menu = Robolectric.buildActivity(MainPage.class).setup().get();
		shadow = shadowOf(menu);
	}

	@Test
	public void launchShowsMenuAndStartsSplashOnTop() {
		assertTrue(menu.findViewById(R.id.btnLink).isShown());
		Intent splash = shadow.getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void splashShowsItsLayoutThenFinishes() {
		SplashActivity splash =
				Robolectric.buildActivity(SplashActivity.class, shadow.getNextStartedActivity()).setup().get();
		// The splash layout's root view is the first child of the content frame, and its text must
		// equal the app name.
		TextView name = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(splash.getString(R.string.app_name), name.getText().toString());
		assertFalse(splash.isFinishing());
		// Advancing the main looper by exactly SPLASH_TIME runs the delayed finish posted in
		// onCreate.
		ShadowLooper.idleMainLooper(SplashActivity.SPLASH_TIME, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuButtonsStartTheirScreensInKoreanAndOnlyTheFirstTapShowsTheNotice() {
		shadow.getNextStartedActivity(); // the splash
		int[] buttons = { R.id.BtnAlphabet, R.id.BtnKr, R.id.BtnAll, R.id.BtnTestAlpha, R.id.BtnTestWord };
		Class<?>[] screens = { BSS_korean.class, words_kr.class, words_all.class, test_alpha.class, test_word.class };
		// The toast count stays at 1 after every one of the five taps, so only the first tap shows
		// the volume notice and the later taps show no toast.
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			Intent started = shadow.getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// The default of -1 tells a missing extra apart from the 0 the menu must send.
			assertEquals(0, started.getIntExtra("local", -1));
			assertEquals(1, ShadowToast.shownToastCount());
		}
		assertEquals(menu.getString(R.string.volume_up), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void linkOpensTheMarketSearchThenShowsTheLinkToast() {
		shadow.getNextStartedActivity(); // the splash
		menu.findViewById(R.id.btnLink).performClick();
		Intent market = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market", market.getData().getScheme());
		assertEquals("search", market.getData().getHost());
		assertEquals(menu.getString(R.string.link), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void linkWithoutAMarketAppLeavesTheMenuOpenAndShowsNoLinkToast() {
		// With activity checking on, starting an intent that no installed app resolves throws, as
		// on a device without a market app. The menu must catch this, stay open and skip the
		// toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu.findViewById(R.id.btnLink).performClick();
		assertFalse(menu.isFinishing());
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
