/*
 * Shows a screen of 28 buttons, 14 text buttons and 14 image buttons, each of which speaks a fixed
 * string resource through the Android text-to-speech engine and shows the same text in a custom
 * toast. onCreate wires every button to one sequence: cancel the current toast through StopAll,
 * speak the string with ttSpeak in the locale chosen from the launching intent, then set the toast
 * text and show it. The engine lives in _tts, which the lifecycle callbacks rebuild on resume,
 * silence on pause and shut down on destroy, so speaking relies on onResume having run. The toast
 * and its TextView are built once and reused for every press.
 */
package com.syrenor.BSS_korean;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements OnInitListener so the activity itself can be handed to each new TextToSpeech engine
 * as its initialisation callback in onResume.
 */
public class  words_all extends Activity implements OnInitListener
{

	/**
	 * Null until the first onResume; replaced on every resume and set back to null in onDestroy.
	 */
	TextToSpeech _tts;
	/**
	 * Set true when ttSpeak starts an utterance and false when onPause stops the engine.
	 */
	boolean		 _ttsActive = false;
	/**
	 * Language for every utterance, fixed once in onCreate from the "local" intent extra.
	 */
	Locale 	 g_loc;
	/**
	 * One toast shared by all 28 buttons, so a new press replaces the previous message instead of
	 * stacking a second toast.
	 */
	Toast		g_toast		=		null;
	int			g_flag		=		0;
	LayoutInflater inflater;
	View			layout;
	TextView		text;
	String		    str;
	
	/**
	 * Request code compared against in onActivityResult to pick out speech recognizer results.
	 */
	private static int VOICE_REQ_CODE = 0;
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.words_all);
		
		inflater = getLayoutInflater();
		// The custom toast view is inflated once here and handed to g_toast below; text is the
		// TextView inside it that each button rewrites.
		layout = inflater.inflate(R.layout.toast_layout,
		                               (ViewGroup) findViewById(R.id.toast_layout_root));

		text = (TextView) layout.findViewById(R.id.text);
		text.setText(R.string.volume_up);
		
		g_toast = new Toast(getApplicationContext());
		g_toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		// This second setGravity call replaces the first, so the toast appears at the top of the
		// screen with zero offsets.
		g_toast.setGravity(Gravity.TOP, 0,0);
		g_toast.setDuration(Toast.LENGTH_LONG);
		g_toast.setView(layout);
		
		// Makes the hardware volume keys control the media stream while this screen is in front,
		// which is the stream text-to-speech plays on by default.
		setVolumeControlStream (AudioManager.STREAM_MUSIC);

		final Button btn_a1= (Button) findViewById(R.id.Button01);
		final Button btn_a2= (Button) findViewById(R.id.Button02);
		final Button btn_a3= (Button) findViewById(R.id.Button03);	
		final Button btn_a4= (Button) findViewById(R.id.Button04);				
		final Button btn_a5= (Button) findViewById(R.id.Button05);
		final Button btn_a6= (Button) findViewById(R.id.Button06);
		final Button btn_a7= (Button) findViewById(R.id.Button07);	
		final Button btn_a8= (Button) findViewById(R.id.Button08);	
		final Button btn_a9= (Button) findViewById(R.id.Button09);
		final Button btn_a10= (Button) findViewById(R.id.Button10);
		final Button btn_a11= (Button) findViewById(R.id.Button11);
		final Button btn_a12= (Button) findViewById(R.id.Button12);	
		final Button btn_a13= (Button) findViewById(R.id.Button13);	
		final Button btn_a14= (Button) findViewById(R.id.Button14);
		
		final ImageButton btn1= (ImageButton) findViewById(R.id.ImageButton01);
		final ImageButton btn2= (ImageButton) findViewById(R.id.ImageButton02);
		final ImageButton btn3= (ImageButton) findViewById(R.id.ImageButton03);
		final ImageButton btn4= (ImageButton) findViewById(R.id.ImageButton04);
		final ImageButton btn5= (ImageButton) findViewById(R.id.ImageButton05);
		final ImageButton btn6= (ImageButton) findViewById(R.id.ImageButton06);
		final ImageButton btn7= (ImageButton) findViewById(R.id.ImageButton07);
		final ImageButton btn8= (ImageButton) findViewById(R.id.ImageButton08);
		final ImageButton btn9= (ImageButton) findViewById(R.id.ImageButton09);
		final ImageButton btn10= (ImageButton) findViewById(R.id.ImageButton10);
		final ImageButton btn11= (ImageButton) findViewById(R.id.ImageButton11);
		final ImageButton btn12= (ImageButton) findViewById(R.id.ImageButton12);
		final ImageButton btn13= (ImageButton) findViewById(R.id.ImageButton13);
		final ImageButton btn14= (ImageButton) findViewById(R.id.ImageButton14);
		
		// The launching intent must carry extras; getInt returns 0 when "local" is missing.
		Bundle extras = getIntent().getExtras();
		int intloc = extras.getInt("local");
		
		// A value of 1 selects US English; any other value, including the 0 returned for a missing
		// extra, selects Korean.
		if(intloc==1)
			g_loc = Locale.US;
		else
			g_loc = Locale.KOREAN;
		
		// Every listener keeps this order: cancel the old toast first so the previous word
		// disappears, then speak and display the same resource so what is heard matches what is
		// shown.
		btn_a1.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada1));
				text.setText(R.string.ganada1);
				g_toast.show();
			}
		});
		btn_a2.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada2));
				text.setText(R.string.ganada2);
				g_toast.show();
			}
		});
		btn_a3.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada3));
				text.setText(R.string.ganada3);
				g_toast.show();
			}
		});
		btn_a4.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada4));
				text.setText(R.string.ganada4);
				g_toast.show();

			}
		});
		btn_a5.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada5));
				text.setText(R.string.ganada5);
				g_toast.show();
			}
		});
		btn_a6.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada6));
				text.setText(R.string.ganada6);
				g_toast.show();

			}
		});
		btn_a7.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada7));
				text.setText(R.string.ganada7);
				g_toast.show();
			}
		});
		btn_a8.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada8));
				text.setText(R.string.ganada8);
				g_toast.show();

			}
		});
		btn_a9.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada9));
				text.setText(R.string.ganada9);
				g_toast.show();
			}
		});
		btn_a10.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada10));
				text.setText(R.string.ganada10);
				g_toast.show();
			}
		});
		btn_a11.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada11));
				text.setText(R.string.ganada11);
				g_toast.show();
			}
		});
		btn_a12.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada12));
				text.setText(R.string.ganada12);
				g_toast.show();
			}
		});
		btn_a13.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada13));
				text.setText(R.string.ganada13);
				g_toast.show();
			}
		});
		btn_a14.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada14));
				text.setText(R.string.ganada14);
				g_toast.show();
			}
		});	
		// The image buttons follow the same pattern as the text buttons but use the ganada_word_kr
		// strings.
		btn1.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr1));
				text.setText(R.string.ganada_word_kr1);
				g_toast.show();
			}
		});
		btn2.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr2));
				text.setText(R.string.ganada_word_kr2);
				g_toast.show();
			}
		});
		btn3.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr3));
				text.setText(R.string.ganada_word_kr3);
				g_toast.show();
			}
		});
		btn4.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr4));
				text.setText(R.string.ganada_word_kr4);
				g_toast.show();
			}
		});
		btn5.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr5));
				text.setText(R.string.ganada_word_kr5);
				g_toast.show();
			}
		});
		btn6.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr6));
				text.setText(R.string.ganada_word_kr6);
				g_toast.show();
			}
		});
		btn7.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr7));
				text.setText(R.string.ganada_word_kr7);
				g_toast.show();
			}
		});
		btn8.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr8));
				text.setText(R.string.ganada_word_kr8);
				g_toast.show();
			}
		});
		btn9.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr9));
				text.setText(R.string.ganada_word_kr9);
				g_toast.show();
			}
		});
		btn10.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr10));
				text.setText(R.string.ganada_word_kr10);
				g_toast.show();
			}
		});
		btn11.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr11));
				text.setText(R.string.ganada_word_kr11);
				g_toast.show();
			}
		});
		btn12.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr12));
				text.setText(R.string.ganada_word_kr12);
				g_toast.show();
			}
		});
		btn13.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr13));
				text.setText(R.string.ganada_word_kr13);
				g_toast.show();
			}
		});
		btn14.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				StopAll();
				ttSpeak(g_loc,getString(R.string.ganada_word_kr14));
				text.setText(R.string.ganada_word_kr14);
				g_toast.show();
			}
		});
	}
    /**
     * Builds a Locale from a language code, makes it the process default and pushes it into the
     * base context's resources, so later getString calls resolve against that language. The
     * Configuration is created fresh, so its locale is the only field set before
     * updateConfiguration.
     */
    public void setLocale(String language) {

        Locale locale = new Locale(language);

        Locale.setDefault(locale);

        Configuration config = new Configuration();

        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

	
	/**
	 * Cancels only the toast; speech already playing is cut by QUEUE_FLUSH on the next ttSpeak or
	 * by onPause.
	 */
	public void StopAll()
	{
		g_toast.cancel();
	}

	/**
	 * Pitch, rate and language are applied on every call rather than once, because onResume
	 * replaces the engine and a new engine starts without these settings. Requires _tts to be
	 * non-null, which holds only after onResume.
	 */
	public void ttSpeak(Locale loc, String strText)
	{
		// A pitch of 1 is the engine's normal pitch.
		float sPitch = 1;
		_tts.setPitch(sPitch);
	
		//Value of speed
		float sRate = 0.2f;
		// With 1.0 as normal speed, 0.2 makes speech play at one fifth of the usual rate so each
		// syllable can be heard clearly.
		_tts.setSpeechRate(sRate);
		
		//Language select
		_tts.setLanguage(loc);
		_ttsActive = true;
		
		// QUEUE_FLUSH drops whatever is still playing or queued, so after rapid presses only the
		// latest word is spoken.
		_tts.speak(strText, TextToSpeech.QUEUE_FLUSH, null);
	}
	
    public void onDestroy(Bundle savedInstanceState) {

        super.onDestroy();
        StopAll();
    }


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key cancels the toast before the default handling, and returning the superclass
		// result keeps the normal back behaviour of closing the screen.
		switch(keyCode) {
	    case KeyEvent.KEYCODE_BACK:
	    	StopAll();
	        break;
		}
	    return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops speech so it does not go on once the screen is hidden; the null check covers the
		// case where no engine exists, and any exception from the engine is swallowed so the pause
		// still completes.
		try {
			if(_tts != null){
				_tts.stop();
				_ttsActive = false;
			}
			} catch (Exception e) { }
		}
	
	@Override
	public void onResume() {
		super.onResume();
		// A new engine is built on every resume, after the previous one is shut down, so _tts is
		// non-null from here until onDestroy sets it to null. ttSpeak dereferences it without a check.
		if(_tts != null)
			_tts.shutdown();
		// Passing this activity as the listener routes the engine's initialisation status to
		// onInit.
		_tts = new TextToSpeech(getApplicationContext(), this);		
	}	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Shutting down releases the engine's resources; clearing the field afterwards makes
			// later null checks in onPause and onResume skip the released engine.
			if(_tts != null){
				_tts.shutdown();
				_tts = null;			
			}	
			
		} catch (Exception e) {
		}	
	}
	
	/**
	 * Ignores the initialisation status; the language is set by ttSpeak at the moment of speaking,
	 * not here.
	 */
	@Override
	public void onInit(int status) {
		
		
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);

		// Only results for VOICE_REQ_CODE that came back with RESULT_OK are read; EXTRA_RESULTS
		// holds the recognizer's candidate transcriptions as a list of strings.
		if(requestCode == VOICE_REQ_CODE && resultCode == RESULT_OK){
			ArrayList<String> res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

		}

	}

}
