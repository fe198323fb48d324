/*
 * Speaks one of fourteen string resources when its button is tapped and shows the same text in a
 * custom toast. Each listener cancels the shared toast, speaks its string through ttSpeak in the
 * language held in g_loc, writes that string into the toast's TextView and shows the toast. g_loc
 * is set once in onCreate from the "local" int extra of the starting intent. The speech engine in
 * _tts follows the lifecycle: onResume builds a new one, onPause stops speech in progress, and
 * onDestroy releases it.
 */
package com.syrenor.BSS_korean;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class BSS_korean extends Activity implements  TextToSpeech.OnInitListener {
	/**
	 * Recreated in every onResume, which shuts the previous engine down, and released in onDestroy.
	 * It is null before the first onResume and after onDestroy.
	 */
	TextToSpeech _tts;
	boolean _ttsActive = false;
	/**
	 * Request code that onActivityResult checks; only a result with this code and RESULT_OK is
	 * read.
	 */
	private static int VOICE_REQ_CODE = 0;


	// Toast 관련 변수
	LayoutInflater inflater;
	/**
	 * Custom toast view inflated once in onCreate; text is its TextView, which each button
	 * rewrites before showing g_toast.
	 */
	View layout;
	TextView text;

	/**
	 * One toast shared by all buttons; StopAll cancels it so the previous message is withdrawn
	 * before the next one is shown.
	 */
	Toast g_toast = null;
	int g_flag = 0;

	String str;
	String str_loc;
	/**
	 * Language for every ttSpeak call: Locale.US when the "local" extra is 1, otherwise
	 * Locale.KOREAN.
	 */
	Locale g_loc;


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
         
        // Custom Toast 설정
		inflater = getLayoutInflater();
		layout = inflater.inflate(R.layout.toast_layout,
		                               (ViewGroup) findViewById(R.id.toast_layout_root));

		text = (TextView) layout.findViewById(R.id.text);
		// Until a button is pressed, the toast view holds the volume hint text.
		text.setText(R.string.volume_up);

		g_toast = new Toast(getApplicationContext());
		g_toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		// This second setGravity call replaces the first, so the toast appears at the top of the
		// screen.
		g_toast.setGravity(Gravity.TOP, 0, 0);

		g_toast.setDuration(Toast.LENGTH_LONG);
		g_toast.setView(layout);
		
		//볼륨조절
		setVolumeControlStream(AudioManager.STREAM_MUSIC);


        Button btn1 = (Button) findViewById(R.id.Button01);
        Button btn2 = (Button) findViewById(R.id.Button02);
        Button btn3 = (Button) findViewById(R.id.Button03);
        Button btn4 = (Button) findViewById(R.id.Button04);

        Button btn5 = (Button) findViewById(R.id.Button05);
        Button btn6 = (Button) findViewById(R.id.Button06);
        Button btn7 = (Button) findViewById(R.id.Button07);
        Button btn8 = (Button) findViewById(R.id.Button08);
        Button btn9 = (Button) findViewById(R.id.Button09);
        Button btn10= (Button) findViewById(R.id.Button10);
        Button btn11= (Button) findViewById(R.id.Button11);
        Button btn12= (Button) findViewById(R.id.Button12);
        Button btn13= (Button) findViewById(R.id.Button13);
        Button btn14= (Button) findViewById(R.id.Button14);

		Bundle extras = getIntent().getExtras();
		// Bundle.getInt returns 0 for an absent key, so a missing extra selects Korean, as does
		// any value other than 1.
		int intloc= extras.getInt("local"); // 한국어 : 0, 영어 : 1
		if( intloc == 1)
			g_loc = Locale.US;
		else
			g_loc = Locale.KOREAN;

        // Every listener below keeps the same order: cancel the old toast, speak, set the toast
        // text, show. A new button needs its own copy with one string resource used in both the
        // ttSpeak and setText calls.
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
     		   	StopAll();
            	ttSpeak(g_loc, getString(R.string.ganada1));
        		text.setText(R.string.ganada1);
            	g_toast.show();
            }
         });
        btn2.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	           		ttSpeak(g_loc, getString(R.string.ganada2));
	           		text.setText(R.string.ganada2);
	           		g_toast.show();
	           }
	     });
	    btn3.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	        	   	ttSpeak(g_loc, getString(R.string.ganada3));
	        	   	text.setText(R.string.ganada3);
	           		g_toast.show();
	           }
	     });
        btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
	     		   	StopAll();
	                ttSpeak(g_loc, getString(R.string.ganada4));
	        		text.setText(R.string.ganada4);
	            	g_toast.show();
	            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
     		   	StopAll();
            	ttSpeak(g_loc, getString(R.string.ganada5));
        		text.setText(R.string.ganada5);
            	g_toast.show();
            }
         });
        btn6.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	           		ttSpeak(g_loc, getString(R.string.ganada6));
	           		text.setText(R.string.ganada6);
	           		g_toast.show();
	           }
	     });
        
	    btn7.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	        	   	ttSpeak(g_loc, getString(R.string.ganada7));
	        	   	text.setText(R.string.ganada7);
	           		g_toast.show();
	           }
	    });
	    btn8.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	        	   	ttSpeak(g_loc, getString(R.string.ganada8));
	        	   	text.setText(R.string.ganada8);
	           		g_toast.show();
	           }
	    });
	    btn9.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	        	   	ttSpeak(g_loc, getString(R.string.ganada9));
	        	   	text.setText(R.string.ganada9);
	           		g_toast.show();
	           }
	    });
	    btn10.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	        	   	ttSpeak(g_loc, getString(R.string.ganada10));
	        	   	text.setText(R.string.ganada10);
	           		g_toast.show();
	           }
	    });
	    btn11.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	        	   	ttSpeak(g_loc, getString(R.string.ganada11));
	        	   	text.setText(R.string.ganada11);
	           		g_toast.show();
	           }
	    });
	    btn12.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	        	   	ttSpeak(g_loc, getString(R.string.ganada12));
	        	   	text.setText(R.string.ganada12);
	           		g_toast.show();
	           }
	    });
	    btn13.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	        	   	ttSpeak(g_loc, getString(R.string.ganada13));
	        	   	text.setText(R.string.ganada13);
	           		g_toast.show();
	           }
	    });
	    btn14.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   	StopAll();
	        	   	ttSpeak(g_loc, getString(R.string.ganada14));
	        	   	text.setText(R.string.ganada14);
	           		g_toast.show();
	           }
	    });
  
    }//oncreate

	/**
	 * Only withdraws the toast; speech already playing continues until the next ttSpeak flushes it
	 * or onPause stops it.
	 */
	public void StopAll(){
		g_toast.cancel();
	}
	
	/**
	 * Pitch, rate and language are applied on every call because onResume replaces _tts with a
	 * fresh engine, which does not carry the earlier settings. Relies on onResume having created
	 * _tts.
	 */
	public void ttSpeak(Locale loc, String strText){
		float sPitch=1.0f;
		_tts.setPitch(sPitch);
		// Rate multiplies normal speed: 0.2 is one fifth of it, so speech that normally lasts 1
		// second takes about 5.
		float sRate = 0.2f;
	    _tts.setSpeechRate(sRate);
	    _tts.setLanguage(loc);
		// QUEUE_FLUSH drops anything still playing or queued, so quick taps play only the latest
		// string.
		_tts.speak(strText, TextToSpeech.QUEUE_FLUSH, null);
	}
	
    public  void onDestroy (Bundle savedInstanceState) {
        super.onDestroy();    
		StopAll();
    }

   
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back cancels the toast so it does not linger over the next screen; the key is still
            // passed to super, so default back handling runs.
            case KeyEvent.KEYCODE_BACK:
            	StopAll();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }    
    
	@Override
	public void onPause() {
		super.onPause();
		try{
			if (_tts!=null) {
	        	// Stops the current utterance so speech does not continue behind another screen;
	        	// the engine stays alive until onResume replaces it or onDestroy releases it.
	        	// Exceptions here are ignored.
	        	_tts.stop();
	            _ttsActive = false;
	        }
		}catch(Exception e){	
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Releases the engine built by the previous resume before a new one takes its place.
		if (_tts != null)
			_tts.shutdown();
		// Initialization is asynchronous and reports to onInit, since this activity is the
		// listener.
		_tts = new TextToSpeech(getApplicationContext(), this);

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try{
			if (_tts!=null) {
	    		// Exceptions thrown by shutdown are swallowed.
	    		_tts.shutdown();
	    		_tts = null;
	        }
		}catch(Exception e){
			
		}
	}
	
	@Override
	public void onInit(int status) {
	}
		 
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
		// The recognizer's matches are read from the EXTRA_RESULTS extra only for this request
		// code with RESULT_OK.
		if (requestCode == VOICE_REQ_CODE && resultCode == RESULT_OK) {
			data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
	    }
	}
   
}
