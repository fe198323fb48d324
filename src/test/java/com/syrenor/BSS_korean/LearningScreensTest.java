/*
 * Checks the three learning screens and the shared lifecycle of all five menu screens under
 * Robolectric. Each test opens a screen through Screens.fromMenu and taps a button. It then reads
 * from Robolectric's shadow what the screen's TextToSpeech engine spoke and in which locale, and
 * reads the text of the last custom toast. The lifecycle test drives one ActivityController
 * through pause, resume, a back press, stop and destroy, reading the private _tts and g_toast
 * fields by reflection.
 */
package com.syrenor.BSS_korean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {

	@Test
	public void syllableButtonSpeaksSlowKoreanAndShowsTheSyllable() throws Exception {
		BSS_korean screen = Screens.<BSS_korean>fromMenu(R.id.BtnAlphabet, 0).get();
		screen.findViewById(R.id.Button03).performClick();
		ShadowTextToSpeech tts = shadowOf(screen._tts);
		assertEquals("다", tts.getLastSpokenText());
		assertEquals(Locale.KOREAN, tts.getCurrentLanguage());
		// The rate has no public getter, so it is read by reflection from the engine's mParams
		// bundle; the slow rate must be stored there as 20.
		Bundle params = ReflectionHelpers.getField(screen._tts, "mParams");
		assertEquals(20, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
		assertEquals("다", Screens.toastText());
	}

	@Test
	public void localOneSpeaksUsEnglish() throws Exception {
		// fromMenu adds local 1 to the intent, which must switch the engine to US English while
		// the spoken text stays the Korean syllable.
		BSS_korean screen = Screens.<BSS_korean>fromMenu(R.id.BtnAlphabet, 1).get();
		screen.findViewById(R.id.Button14).performClick();
		assertEquals(Locale.US, shadowOf(screen._tts).getCurrentLanguage());
		assertEquals("하", shadowOf(screen._tts).getLastSpokenText());
	}

	@Test
	public void wordPictureSpeaksAndShowsItsWord() throws Exception {
		words_kr screen = Screens.<words_kr>fromMenu(R.id.BtnKr, 0).get();
		screen.findViewById(R.id.ImageButton05).performClick();
		assertEquals("마이크", shadowOf(screen._tts).getLastSpokenText());
		assertEquals("마이크", Screens.toastText());
	}

	@Test
	public void bonusScreenSpeaksSyllablesAndWords() throws Exception {
		words_all screen = Screens.<words_all>fromMenu(R.id.BtnAll, 0).get();
		screen.findViewById(R.id.Button02).performClick();
		assertEquals("나", shadowOf(screen._tts).getLastSpokenText());
		assertEquals("나", Screens.toastText());
		screen.findViewById(R.id.ImageButton14).performClick();
		assertEquals("하늘", shadowOf(screen._tts).getLastSpokenText());
		assertEquals("하늘", Screens.toastText());
	}

	@Test
	public void everyScreenShutsDownTheOldEngineOnResumeCancelsItsToastOnBackStopsSpeechOnPauseAndShutsDownOnDestroy() throws Exception {
		// fromMenu builds a fresh menu and screen for each button, so no state carries from one
		// iteration into the next.
		int[] buttons = { R.id.BtnAlphabet, R.id.BtnKr, R.id.BtnAll, R.id.BtnTestAlpha, R.id.BtnTestWord };
		for (int button : buttons) {
			ActivityController<Activity> controller = Screens.fromMenu(button, 0);
			Activity screen = controller.get();
			// The engine made in onCreate is captured before pause/resume, because resume must
			// shut that engine down; _tts is read again later for the engine then in use.
			TextToSpeech first = ReflectionHelpers.getField(screen, "_tts");
			controller.pause().resume();
			assertTrue(shadowOf(first).isShutdown());
			Toast toast = ReflectionHelpers.getField(screen, "g_toast");
			// A full down/up back press is dispatched; it must cancel the screen's toast and leave
			// the activity finishing.
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertTrue(shadowOf(toast).isCancelled());
			assertTrue(screen.isFinishing());

			TextToSpeech tts = ReflectionHelpers.getField(screen, "_tts");
			controller.pause();
			assertTrue(shadowOf(tts).isStopped());
			// Destroy must shut down the current engine and leave the field null.
			controller.stop().destroy();
			assertTrue(shadowOf(tts).isShutdown());
			assertNull(ReflectionHelpers.getField(screen, "_tts"));
		}
	}
}
