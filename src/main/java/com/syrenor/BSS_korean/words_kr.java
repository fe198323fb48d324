/*
 * Fourteen image buttons each speak one word string through text-to-speech and show the same word
 * in a custom toast. onCreate builds that single toast around an inflated layout whose TextView
 * `text` is shared, picks the speech locale from the launching intent, and wires every button to
 * the same sequence: StopAll, then ttSpeak, then update `text`, then show the toast. The speech
 * engine `_tts` is created in onResume with this activity as its init listener, stopped in onPause
 * and shut down in onDestroy, so ttSpeak depends on onResume having run first.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class words_kr extends Activity implements OnInitListener{
   /**
    * One toast is reused by every button, and its view is `layout`, so changing `text` changes
    * what the next show displays.
    */
   Toast g_toast= null;
   Locale g_loc;
   int g_flag = 0;
   LayoutInflater inflater;
	View layout;
   TextView text;
   String str;
   /**
    * Compared with the request code in onActivityResult; only a result returned under code 0 is
    * read.
    */
   private static int VOICE_REQ_CODE = 0;
   TextToSpeech _tts;
   /**
    * Set true when ttSpeak queues speech and false when onPause stops the engine.
    */
   boolean _ttsActive = false;
   /** Called when the activity is first created. */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
        setContentView(R.layout.words_kr);
      
    //커스텀 Toast    
        inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.toast_layout,
                       (ViewGroup) findViewById(R.id.toast_layout_root));
        
        // `text` must come from the inflated `layout`, not from the activity's content view,
        // because the button handlers update the label inside the toast.
        text = (TextView) layout.findViewById(R.id.text);
        // This initial label is what the toast holds until the first button tap replaces it.
        text.setText(R.string.volume_up);
        
        // 토스트를 생성하는 부분.
        g_toast = new Toast(getApplicationContext());
        g_toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // Each setGravity call replaces the previous gravity, so TOP with zero offsets is the
        // placement the toast is left with.
        g_toast.setGravity(Gravity.TOP, 0, 0);
        g_toast.setDuration(Toast.LENGTH_LONG);
        g_toast.setView(layout);
        // Hardware volume keys on this screen adjust the music stream, which text-to-speech plays
        // on by default.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
   //버튼처리
      ImageButton btn1 = (ImageButton)findViewById(R.id.ImageButton01);
      ImageButton btn2 = (ImageButton)findViewById(R.id.ImageButton02);
      ImageButton btn3 = (ImageButton)findViewById(R.id.ImageButton03);
      ImageButton btn4 = (ImageButton)findViewById(R.id.ImageButton04);
      ImageButton btn5 = (ImageButton)findViewById(R.id.ImageButton05);
      ImageButton btn6 = (ImageButton)findViewById(R.id.ImageButton06);
      ImageButton btn7 = (ImageButton)findViewById(R.id.ImageButton07);
      ImageButton btn8 = (ImageButton)findViewById(R.id.ImageButton08);
      ImageButton btn9 = (ImageButton)findViewById(R.id.ImageButton09);
      ImageButton btn10 = (ImageButton)findViewById(R.id.ImageButton10);
      ImageButton btn11 = (ImageButton)findViewById(R.id.ImageButton11);
      ImageButton btn12 = (ImageButton)findViewById(R.id.ImageButton12);
      ImageButton btn13 = (ImageButton)findViewById(R.id.ImageButton13);
      ImageButton btn14 = (ImageButton)findViewById(R.id.ImageButton14);
      
      // The caller must pass extras, because getExtras returns null when there are none and the
      // next line would then throw.
      Bundle extras = getIntent().getExtras();
      // getInt returns 0 for a missing key, so an absent "local" extra selects Korean just like
      // any value other than 1.
      int intloc = extras.getInt("local");
      if(intloc == 1)
      {
         g_loc = Locale.US;
      } else {
         g_loc = Locale.KOREAN;
      }
      
      //이벤트 발생
      btn1.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            // Cancelling first removes a toast still showing from an earlier tap, so the new word
            // is not queued behind it. For example, tapping button 3 cancels the toast, speaks
            // ganada_word_kr3 in g_loc, puts the same string in `text`, and shows the toast again.
            StopAll();
            ttSpeak(g_loc ,getString(R.string.ganada_word_kr1));
            text.setText(R.string.ganada_word_kr1);
            g_toast.show();//기가나다 전용 toast
         }
      });
      btn2.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr2));
            text.setText(R.string.ganada_word_kr2);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn3.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr3));
            text.setText(R.string.ganada_word_kr3);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn4.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr4));
            text.setText(R.string.ganada_word_kr4);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn5.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr5));
            text.setText(R.string.ganada_word_kr5);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn6.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr6));
            text.setText(R.string.ganada_word_kr6);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn7.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr7));
            text.setText(R.string.ganada_word_kr7);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn8.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr8));
            text.setText(R.string.ganada_word_kr8);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn9.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr9));
            text.setText(R.string.ganada_word_kr9);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn10.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr10));
            text.setText(R.string.ganada_word_kr10);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn11.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr11));
            text.setText(R.string.ganada_word_kr11);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn12.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr12));
            text.setText(R.string.ganada_word_kr12);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn13.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr13));
            text.setText(R.string.ganada_word_kr13);
            g_toast.show();//기가나다 전용 toast
            
         }
      });
      btn14.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            StopAll();
            ttSpeak(g_loc,getString(R.string.ganada_word_kr14));
            text.setText(R.string.ganada_word_kr14);
            g_toast.show();//기가나다 전용 toast
         }
      });


   }//end onCreat
   
        /**
         * Builds a Locale from a language code, makes it the JVM default, and pushes it into the
         * base context's resources, so resource strings loaded afterwards resolve against that
         * language.
         */
        public void setLocale(String language) {
          Locale locale = new Locale(language);
          Locale.setDefault(locale);
          Configuration config = new Configuration();
          config.locale = locale;
          getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
      }
        
        /**
         * Only the toast is cancelled here; speech already playing continues until ttSpeak flushes
         * it or onPause stops the engine.
         */
        public void StopAll()
        {
            g_toast.cancel();//기가나다 전용 toast 끄기
        }
        
        
    	/**
    	 * Pitch and rate are set again on every call, with pitch 1.0 as normal and rate 0.2 as one
    	 * fifth of normal speed. The language is also applied each time, which covers the init
    	 * listener not setting one.
    	 */
    	public void ttSpeak(Locale loc, String strText)
		{
			float sPitch = 1.00f;
			_tts.setPitch(sPitch);
			float sRate = 0.2f;
			_tts.setSpeechRate(sRate);
			_tts.setLanguage(loc);
			_ttsActive = true;
			// QUEUE_FLUSH drops any utterance still playing or pending, so a new tap interrupts
			// the previous word instead of waiting behind it.
			_tts.speak(strText, TextToSpeech.QUEUE_FLUSH, null);//tts실행
			
		}
    	
    	
    	/**
    	 * This overload takes a Bundle, so it does not override the lifecycle callback; the system
    	 * calls the no-argument onDestroy further down.
    	 */
    	public void  onDestroy(Bundle savedInstanceState) {
            super.onDestroy();       
            StopAll();
         }
    	
// 뒤로 가기 버튼: 토스트 끄기 -------------------------------------------------------------	   
        public boolean onKeyDown(int keyCode, KeyEvent event) {
      	    switch(keyCode) {
      	    // Only the back key cancels the toast. Every key, back included, then goes to the
      	    // default handling, which finishes the activity on back.
      	    case KeyEvent.KEYCODE_BACK:
      	    	StopAll();
      	    	break;
      	    }
      	    return super.onKeyDown(keyCode, event);
      	}
      	//--------------------------------------------------------------------------------------------- 
    	
	    public void onPause() {
			super.onPause();
			try {
				// The null check covers a pause before any engine exists. Stopping silences speech
				// when the screen leaves the foreground, and any exception is swallowed so the
				// pause still completes.
				if(_tts != null) {
					_tts.stop();
					_ttsActive = false;
				}
			} catch (Exception err) { }
		}
	    
		public void onResume() {
			super.onResume();
			// Every resume shuts the previous engine down and creates a new one with this activity
			// as its init listener. It is set here, before any button can be tapped, so the click
			// handlers always find _tts non-null.
			if(_tts != null)
				_tts.shutdown();
			// Passing `this` routes the engine's init status to onInit below.
			_tts = new TextToSpeech(getApplicationContext(), this);
		}
	   
		
		/**
		 * The init status is ignored, so a failed engine start produces no message. A speak call
		 * made before initialisation finishes may produce no sound.
		 */
		@Override
		public void onInit(int status) {
			
		}

		public void onDestroy() {
			super.onDestroy();
			try {
				if(_tts != null) {
					_tts.shutdown();
					// Clearing the reference makes the null checks in onPause and onResume skip an
					// engine that has already been shut down.
					_tts = null;
				}
			} catch (Exception err) { }
		}
		
		protected void onActivityResult(int requestCode, int resultCode,
				Intent data) {

			super.onActivityResult(requestCode, resultCode, data);
			// Results are read only when the request code is VOICE_REQ_CODE and the result is
			// RESULT_OK. The recognised phrases are then fetched from the EXTRA_RESULTS list in
			// `data`.
			if (requestCode == VOICE_REQ_CODE && resultCode == RESULT_OK) {
				data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			}
		}

}//main end
