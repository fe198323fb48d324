/*
 * Exercises the two pronunciation tests, where tapping an item hands speech recognition to another
 * app and grades what comes back. installRecognizer registers a fake recognizer with the shadow
 * package manager so the screens find one. answer then taps a button, takes the request the screen
 * started for a result, and feeds back a list of candidates as if the recognizer had replied. The
 * grade is read from the custom toast (O or X), from whether sndpl1 played the right-answer sound,
 * and from what the engine spoke. One test leaves the recognizer out to cover the path where no
 * engine is found.
 */
package com.syrenor.BSS_korean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PronunciationTest {
	/**
	 * Must match exactly the message the screens both speak and toast when no app handles the
	 * recognize intent.
	 */
	private static final String NO_ENGINE = "There is no voice recognition engine";

	/** The recognizer is another app: the package manager's shadow lists one for the intent. */
	private static void installRecognizer() {
		// The package and class names give the shadow package manager a component to resolve the
		// recognize intent to.
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "recognizer";
		recognizer.activityInfo.name = "recognizer.Listen";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
	}

	/** Taps a test button and hands the recognizer's candidates back; no candidates is a cancel. */
	private static Intent answer(Activity screen, int button, String... heard) {
		screen.findViewById(button).performClick();
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList(heard)));
		// The request intent itself is passed back so the shadow can match the result to the
		// pending request and deliver it to the screen's onActivityResult.
		shadowOf(screen).receiveResult(request.intent,
				heard.length == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
		return request.intent;
	}

	@Test
	public void syllableTestLaunchesTheRecognizerAndGradesARightAnswer() throws Exception {
		installRecognizer();
		test_alpha screen = Screens.<test_alpha>fromMenu(R.id.BtnTestAlpha, 0).get();
		Intent request = answer(screen, R.id.Button01, "가", "카");
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
		assertEquals("ko", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
		assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
				request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
		assertEquals(5, request.getIntExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0));
		assertEquals("O", Screens.toastText());
		assertTrue(shadowOf(screen.sndpl1).wasResourcePlayed(R.raw.sound_right));
		// A right answer plays the sound and speaks nothing.
		assertNull(shadowOf(screen._tts).getLastSpokenText());
	}

	@Test
	public void aWrongFirstCandidateShowsXAndSpeaksTheExpectedSyllable() throws Exception {
		installRecognizer();
		test_alpha screen = Screens.<test_alpha>fromMenu(R.id.BtnTestAlpha, 0).get();
		// The right syllable 마 is the second candidate, yet the grade is X: only the first
		// candidate is graded, and the expected syllable is then spoken back.
		answer(screen, R.id.Button05, "바", "마");
		assertEquals("X", Screens.toastText());
		assertEquals("마", shadowOf(screen._tts).getLastSpokenText());
		assertFalse(shadowOf(screen.sndpl1).wasResourcePlayed(R.raw.sound_right));
	}

	@Test
	public void acceptedMisrecognitionsCountAsRight() throws Exception {
		installRecognizer();
		test_alpha syllables = Screens.<test_alpha>fromMenu(R.id.BtnTestAlpha, 0).get();
		// CAR, an English misrecognition, is accepted for 가, and the words 단지 and 나도 are likewise
		// accepted for their pictures.
		answer(syllables, R.id.Button01, "CAR");
		assertEquals("O", Screens.toastText());
		test_word words = Screens.<test_word>fromMenu(R.id.BtnTestWord, 0).get();
		answer(words, R.id.ImageButton03, "단지");
		assertEquals("O", Screens.toastText());
		answer(words, R.id.ImageButton13, "나도");
		assertEquals("O", Screens.toastText());
	}

	@Test
	public void anExactAnswerOnAnItemWithoutAliasesIsRight() throws Exception {
		installRecognizer();
		test_alpha syllables = Screens.<test_alpha>fromMenu(R.id.BtnTestAlpha, 0).get();
		answer(syllables, R.id.Button02, "나");
		assertEquals("O", Screens.toastText());
		test_word words = Screens.<test_word>fromMenu(R.id.BtnTestWord, 0).get();
		answer(words, R.id.ImageButton14, "하늘");
		assertEquals("O", Screens.toastText());
	}

	@Test
	public void wordTestGradesPicturesAndItsSyllableButtonsSpeakInThePromptStyle() throws Exception {
		installRecognizer();
		test_word screen = Screens.<test_word>fromMenu(R.id.BtnTestWord, 0).get();
		// 가방이 is not accepted for the 가방 picture, so an answer that merely contains the word is
		// still X, and the expected word is spoken.
		answer(screen, R.id.ImageButton01, "가방이");
		assertEquals("X", Screens.toastText());
		assertEquals("가방", shadowOf(screen._tts).getLastSpokenText());
		screen.findViewById(R.id.Button04).performClick();
		assertEquals("라", shadowOf(screen._tts).getLastSpokenText());
		assertEquals("라", Screens.toastText());
		// getTextSize reports pixels, so the prompt view must be at 40 px after the syllable tap.
		assertEquals(40f, screen.text.getTextSize(), 0.01f);
	}

	@Test
	public void aCancelledRecognitionChangesNothing() throws Exception {
		installRecognizer();
		test_alpha screen = Screens.<test_alpha>fromMenu(R.id.BtnTestAlpha, 0).get();
		// The prompt text and the toast count are captured first so the test can show that a
		// cancel changes neither.
		String prompt = screen.text.getText().toString();
		int shown = ShadowToast.shownToastCount();
		answer(screen, R.id.Button01);
		assertEquals(prompt, screen.text.getText().toString());
		assertEquals(shown, ShadowToast.shownToastCount());
		assertNull(shadowOf(screen._tts).getLastSpokenText());
		assertFalse(shadowOf(screen.sndpl1).wasResourcePlayed(R.raw.sound_right));
	}

	@Test
	public void withoutARecognizerBothTestsSpeakAndShowTheMessage() throws Exception {
		// No installRecognizer here, so nothing resolves the recognize intent and no activity is
		// started.
		test_alpha syllables = Screens.<test_alpha>fromMenu(R.id.BtnTestAlpha, 0).get();
		syllables.findViewById(R.id.Button01).performClick();
		assertNull(shadowOf(syllables).getNextStartedActivity());
		assertEquals(NO_ENGINE, shadowOf(syllables._tts).getLastSpokenText());
		assertEquals(NO_ENGINE, Screens.toastText());
		test_word words = Screens.<test_word>fromMenu(R.id.BtnTestWord, 0).get();
		words.findViewById(R.id.ImageButton01).performClick();
		assertNull(shadowOf(words).getNextStartedActivity());
		assertEquals(NO_ENGINE, shadowOf(words._tts).getLastSpokenText());
		assertEquals(NO_ENGINE, Screens.toastText());
	}
}
