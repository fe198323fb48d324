/*
 * Runs a Korean word drill screen. Fourteen text buttons each speak a string resource through
 * text-to-speech and show it in a shared custom toast, and fourteen image buttons each start the
 * speech recognizer and store the word the user is expected to say. The recognizer's first result
 * comes back in onActivityResult, which compares it with the stored word, accepting listed
 * alternatives for some words, then shows an O with a sound or an X followed by the spoken answer.
 * The toast, its TextView and the speech engine are shared by every path, so each handler cancels
 * the toast before restyling and reusing it. The engine is rebuilt on each resume and shut down on
 * destroy, and the speech locale comes from the launching intent.
 */
package com.syrenor.BSS_korean;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class test_word extends Activity implements OnInitListener
{
	/**
	 * Recreated in onResume and shut down in onDestroy; ttSpeak uses it without a null check, so
	 * speech may only be requested while the activity is resumed or paused.
	 */
	TextToSpeech _tts;
	boolean _ttsActive=false;
	
	//sound pool
	SoundPool sndpl1, sndpl2;
	/**
	 * Sample IDs returned by SoundPool.load; sndID1 identifies the sound played after a correct
	 * answer and must be used with sndpl1, the pool that loaded it.
	 */
	int sndID1, sndID2;
	
	//custom toast
	LayoutInflater inflater;
    View layout;
	/**
	 * The TextView inside the toast layout. Size, colors and text persist between shows, so every
	 * path sets all of them again; after an O at size 200, ttsStart brings the size back to 40.
	 */
	TextView text;
	
	String str;
	
	/**
	 * One toast instance is reused for every message; StopAll cancels it before a new message
	 * replaces its text.
	 */
	Toast g_toast = null;
	
	/**
	 * Language used for speech output: Locale.US when the "local" extra is 1, Locale.KOREAN for
	 * any other value, including 0 when the extra is absent from a non-null bundle.
	 */
	Locale g_loc;
	
	int g_flag = 0;
	
	/**
	 * Holds the recognizer's first candidate after a result, or the message shown when no
	 * recognition engine exists.
	 */
	String g_voicRec = "nothing";
	/**
	 * Expected answer for the current test, set by testStart and read when the recognizer result
	 * returns.
	 */
	String g_checkData = "no data";
	
    /**
     * Used both to start recognition and to match the result in onActivityResult.
     */
    private static int VOICE_REQ_CODE = 0;
    
    /**
     * Returns true when at least one activity handles ACTION_RECOGNIZE_SPEECH, so the recognizer
     * intent can be started without a missing-handler failure.
     */
    boolean isVoiceRecognitionAvailable(){
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() == 0 ) return false;
		else return true;
	}
            
    /**
     * Requests Korean free-form recognition with up to five candidates and an on-screen prompt;
     * the result arrives later through onActivityResult with VOICE_REQ_CODE.
     */
    void startVoiceRecognitionSource(){
    	//음성인식 시작
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.KOREAN.toString());
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5); 
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "이것은 무엇일까요?");
		startActivityForResult(intent, VOICE_REQ_CODE);  
		return;
	}
    
    /**
     * Storing g_checkData after launching still works because the result is delivered later on the
     * main thread. Without an engine, the message is spoken, shown, and g_checkData keeps its
     * previous value.
     */
    void testStart(String strItem){
    	if(isVoiceRecognitionAvailable()){	 		
    		startVoiceRecognitionSource();
    		g_checkData = strItem;
 		}
		else{
			g_voicRec = "There is no voice recognition engine";
			ttSpeak(g_loc, g_voicRec);
			text.setText(g_voicRec);
			g_toast.show();
		}
    }
    
    /**
     * Speaks the text and shows it in the toast at the top of the screen, restoring size 40 and
     * the normal colors in case a previous O or X mark changed them.
     */
    void ttsStart(String strItem){
    	ttSpeak(g_loc,strItem);
    	// The second setGravity call replaces the first, so the toast ends up at the top.
    	g_toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    	g_toast.setGravity(Gravity.TOP, 0, 0);
		text.setText(strItem);
		text.setTextSize(40);
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(0xda8cf064);
		g_toast.show();
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_word);
                
        //sound pool creating
        sndpl1 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);//SoundPool(int maxStreams, int streamType, int srcQuality)
        sndpl2 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
        sndID1 = sndpl1.load(getApplicationContext(), R.raw.sound_right, 1);
        sndID2 = sndpl2.load(getApplicationContext(), R.raw.sound_wrong, 1);
		
		//toast setting
		inflater = getLayoutInflater();
        // The toast layout is inflated once here and kept as the toast's view for the activity's
        // lifetime.
        layout = inflater.inflate(R.layout.toast_layout_mark, (ViewGroup) findViewById(R.id.toast_layout_mark));
        text = (TextView) layout.findViewById(R.id.text);
        text.setText("정확한 발음으로 말해주세요");      
        // LENGTH_LONG and the custom view are set once here and stay in effect for every later
        // show.
        g_toast = new Toast(getApplicationContext());
        g_toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    	g_toast.setGravity(Gravity.TOP, 0, 0);
		text.setTextSize(40);
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(0xda8cf064);
		g_toast.setDuration(Toast.LENGTH_LONG);
        g_toast.setView(layout);
        g_toast.show();
       
		 // Makes the hardware volume keys adjust the music stream, which is the stream the sound
		 // pools play on.
		 setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		 Button btn_a1 = (Button) findViewById(R.id.Button01);
		 Button btn_a2 = (Button) findViewById(R.id.Button02);
		 Button btn_a3 = (Button) findViewById(R.id.Button03);
		 Button btn_a4 = (Button) findViewById(R.id.Button04);
		 Button btn_a5 = (Button) findViewById(R.id.Button05);
		 Button btn_a6 = (Button) findViewById(R.id.Button06);
		 Button btn_a7 = (Button) findViewById(R.id.Button07);
		 Button btn_a8 = (Button) findViewById(R.id.Button08);
		 Button btn_a9 = (Button) findViewById(R.id.Button09);
		 Button btn_a10 = (Button) findViewById(R.id.Button10);
		 Button btn_a11 = (Button) findViewById(R.id.Button11);
		 Button btn_a12 = (Button) findViewById(R.id.Button12);
		 Button btn_a13 = (Button) findViewById(R.id.Button13);
		 Button btn_a14 = (Button) findViewById(R.id.Button14);
		 
		 ImageButton btn1 = (ImageButton) findViewById(R.id.ImageButton01);	
		 ImageButton btn2 = (ImageButton) findViewById(R.id.ImageButton02);		
		 ImageButton btn3 = (ImageButton) findViewById(R.id.ImageButton03);		
		 ImageButton btn4 = (ImageButton) findViewById(R.id.ImageButton04);	
		 ImageButton btn5 = (ImageButton) findViewById(R.id.ImageButton05);	
		 ImageButton btn6 = (ImageButton) findViewById(R.id.ImageButton06);	
		 ImageButton btn7 = (ImageButton) findViewById(R.id.ImageButton07);	
		 ImageButton btn8 = (ImageButton) findViewById(R.id.ImageButton08);	
		 ImageButton btn9 = (ImageButton) findViewById(R.id.ImageButton09);	
		 ImageButton btn10 = (ImageButton) findViewById(R.id.ImageButton10);	
		 ImageButton btn11 = (ImageButton) findViewById(R.id.ImageButton11);	
		 ImageButton btn12 = (ImageButton) findViewById(R.id.ImageButton12);	
		 ImageButton btn13 = (ImageButton) findViewById(R.id.ImageButton13);	
		 ImageButton btn14 = (ImageButton) findViewById(R.id.ImageButton14);
		
		// The launching intent must carry extras, because getInt is called on the returned Bundle
		// without a null check.
		Bundle extras = getIntent().getExtras();
		int intloc = extras.getInt("local");
		
        if(intloc==1)
        	g_loc = Locale.US;
        else
        	g_loc = Locale.KOREAN;
       	
        
		 // Each text button cancels any visible toast, then speaks and displays its own ganada
		 // string.
		 btn_a1.setOnClickListener(new OnClickListener() 
		 	{
			
			 	public void onClick(View v) 
			 		{	
			 			StopAll();
			 			ttsStart(getString(R.string.ganada1));
			 		}
		 	});
		 btn_a2.setOnClickListener(new OnClickListener() 
		 	{
				public void onClick(View v) 
				{
					StopAll();
					ttsStart(getString(R.string.ganada2));
				}
		 	});
		 btn_a3.setOnClickListener(new OnClickListener() 
		 	{
				public void onClick(View v) 
				{
					StopAll();
					ttsStart(getString(R.string.ganada3));
				}
		 	});
		 btn_a4.setOnClickListener(new OnClickListener() 
		 	{
				public void onClick(View v) 
				{			
					StopAll();
					ttsStart(getString(R.string.ganada4));
				}
		 	});
		 btn_a5.setOnClickListener(new OnClickListener() 
		 	{
				
				public void onClick(View v) 
				{			
					StopAll();
					ttsStart(getString(R.string.ganada5));
				}
		 	});
		 btn_a6.setOnClickListener(new OnClickListener() 
		 	{
				public void onClick(View v) 
				{			
					StopAll();
					ttsStart(getString(R.string.ganada6));
				}
		 	});
		 btn_a7.setOnClickListener(new OnClickListener() 
		 	{
				public void onClick(View v) 
				{			
					StopAll();
					ttsStart(getString(R.string.ganada7));
				}
		 	});
		 btn_a8.setOnClickListener(new OnClickListener() 
		 	{
				
				public void onClick(View v) 
				{			
					StopAll();
					ttsStart(getString(R.string.ganada8));
				}
		 	});
		 btn_a9.setOnClickListener(new OnClickListener() 
		 	{
				public void onClick(View v) 
				{			
					StopAll();
					ttsStart(getString(R.string.ganada9));
				}
		 	});
		 btn_a10.setOnClickListener(new OnClickListener() 
		 	{
				
				public void onClick(View v) 
				{			
					StopAll();
					ttsStart(getString(R.string.ganada10));
				}
		 	});
		 btn_a11.setOnClickListener(new OnClickListener() 
		 	{
				
				public void onClick(View v) 
				{			
					StopAll();
					ttsStart(getString(R.string.ganada11));
				}
		 	});
		 btn_a12.setOnClickListener(new OnClickListener() 
		 	{
				
				public void onClick(View v) 
				{			
					StopAll();
					ttsStart(getString(R.string.ganada12));
				}
		 	});
		 btn_a13.setOnClickListener(new OnClickListener() 
		 	{
				
				public void onClick(View v) 
				{			
					StopAll();
					ttsStart(getString(R.string.ganada13));
				}
		 	});
		 btn_a14.setOnClickListener(new OnClickListener() 
		 	{	
			 	public void onClick(View v) 
			 	{	
			 		StopAll();
			 		ttsStart(getString(R.string.ganada14));
			 	}
		 	});
		 
		// Each image button cancels the toast, then starts a recognition test whose expected
		// answer is its own ganada_word_kr string.
		btn1.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
		 	{	
				StopAll();
				testStart(getString(R.string.ganada_word_kr1));			 		
		 	}
	 	});
		btn2.setOnClickListener(new OnClickListener() 
	 	{	
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr2));
			}
	 	});
		btn3.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr3));
			}
	 	});
		btn4.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr4));
			}
	 	});
		btn5.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr5));
		 	}
	 	});
		btn6.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr6));
			}
	 	});
		btn7.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr7));
			}
	 	});
		btn8.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr8));
			}
	 	});
		btn9.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr9));
			}
	 	});
		btn10.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr10));
			}
	 	});
		btn11.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr11));
			}
		 });
		btn12.setOnClickListener(new OnClickListener() 
	 	{
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr12));
			}
	 	});
		btn13.setOnClickListener(new OnClickListener() 
	 	{		
			public void onClick(View v) 
			{			
				StopAll();
				testStart(getString(R.string.ganada_word_kr13));
			}
	 	});
		btn14.setOnClickListener(new OnClickListener() 
	 	{	
		 	public void onClick(View v) 
		 	{	
		 		StopAll();
		 		testStart(getString(R.string.ganada_word_kr14));
		 	}
	 	});
    }

	/**
	 * Replaces the process default locale and updates the base context's resource configuration,
	 * so later getString lookups resolve in that language; views already inflated keep their
	 * current text.
	 */
	public void setLocale(String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}
	
	/**
	 * Cancels only the shared toast; speech in progress and sound pool playback continue.
	 */
	public void StopAll(){
		g_toast.cancel();
	}
	
	/**
	 * Pitch 1.0 is the normal pitch and rate 0.2 is one fifth of normal speed. QUEUE_FLUSH drops
	 * any utterance still playing, so a new tap interrupts the previous word instead of queueing
	 * behind it.
	 */
	public void ttSpeak(Locale loc, String strText){
		float sPitch = 1.0f;
		_tts.setPitch(sPitch);
		float sRate = 0.2f;
		_tts.setSpeechRate(sRate);
		_tts.setLanguage(loc);
		_ttsActive = true;
		_tts.speak(strText, TextToSpeech.QUEUE_FLUSH, null);
	}
	
	public void onDestroy(Bundle savedInstanceState)
	{
		super.onDestroy();
		StopAll();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	
		// Pressing back hides the toast first, and the default handling that follows closes the
		// activity.
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			StopAll();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		try
		{
			if (_tts != null)
			{
				// The engine is stopped but not released here. Release happens in onResume, before a
				// fresh engine is built, and in onDestroy.
				_tts.stop();
				_ttsActive=false;
			}
		}
		catch (Exception e){
		}
	}


	@Override
	public void onResume() {
		super.onResume();

		// A new engine is created on every resume, after the previous one is shut down, and onPause
		// only stops it. ttSpeak relies on _tts being non-null, so it must only run between
		// onResume and onDestroy.
		if (_tts != null)
			_tts.shutdown();
		// Passes this activity as the listener; onInit ignores the status, so nothing records
		// whether the engine became ready.
		_tts = new TextToSpeech(getApplicationContext(), this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees both pools' native resources; the sample IDs are invalid afterwards.
		sndpl1.release();
		sndpl2.release();
		try
		{
			if (_tts != null)
			{
				_tts.shutdown();
				_tts = null;
			}
		}
		catch (Exception e){
		}
	}
	
	@Override 
	  public void onInit(int status) {  
	  } 
	
	/**
	 * Handles the recognizer's reply. Only the first of up to five candidates is compared with the
	 * expected word.
	 */
	@Override
    protected void onActivityResult(
    	int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// A cancelled or failed recognition leaves the screen unchanged and shows no mark.
    	if(requestCode == VOICE_REQ_CODE && resultCode == RESULT_OK){
    		ArrayList<String> results = data.getStringArrayListExtra(
    			RecognizerIntent.EXTRA_RESULTS);
    		 g_voicRec = results.get(0);
    		// accept common misrecognitions of some words as correct
    		boolean bEqual = false;
    		if(g_checkData.equalsIgnoreCase("다람쥐"))
    		 {
    			 if(g_voicRec.equalsIgnoreCase("다람쥐"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("단지"))  bEqual = true;
    		 }
    		if(g_checkData.equalsIgnoreCase("라디오"))
    		{
    			 if(g_voicRec.equalsIgnoreCase("라디오")) bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("@이")) bEqual = true;
     		}
    		if(g_checkData.equalsIgnoreCase("마이크"))
    		 {
    			 if(g_voicRec.equalsIgnoreCase("마이크")) bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("mic")) bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("mich")) bEqual = true;
    		 }
    		if(g_checkData.equalsIgnoreCase("바나나"))
    		 {
    			 if(g_voicRec.equalsIgnoreCase("바나나"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("하나"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("가나"))  bEqual = true;
    		 }
    		if(g_checkData.equalsIgnoreCase("사자"))
   		 	{
    			if(g_voicRec.equalsIgnoreCase("사자"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("잘자"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("울짤"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("아자"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("자자"))  bEqual = true;
    		}
    		if(g_checkData.equalsIgnoreCase("아기"))
      		{
    			if(g_voicRec.equalsIgnoreCase("아기"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("잘자"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("세계"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("@2"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("세계"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("아직"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("rt"))  bEqual = true;
   			}
    		if(g_checkData.equalsIgnoreCase("카메라"))
    		 {
    			 if(g_voicRec.equalsIgnoreCase("카메라")) bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("갑니"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("합니"))  bEqual = true;
     		 }
    		if(g_checkData.equalsIgnoreCase("타조"))
      		 {
    			 if(g_voicRec.equalsIgnoreCase("타조"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("자주"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("대전"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("파주"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("아주"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("합니"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("탄소"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("전주"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("다중"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("설교"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("사주"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("사전"))  bEqual = true;
    			 else if(g_voicRec.equalsIgnoreCase("나두"))  bEqual = true;
     		 }
    		// The else pairs only with this 파도 check. For any other expected word the exact
    		// comparison below also runs, so 타조 heard as 타조 passes in its own block and again
    		// here. For 파도, only the forms listed in this block are accepted.
    		if(g_checkData.equalsIgnoreCase("파도"))
    		{
    			if(g_voicRec.equalsIgnoreCase("파도"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("나도"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("바둑"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("다음"))  bEqual = true;
    			else if(g_voicRec.equalsIgnoreCase("파폭"))  bEqual = true;
    		}
    		else
    		{
    			// equalsIgnoreCase only folds letter case, which Hangul does not have, so Korean
    			// words must match exactly.
    			if(g_checkData.equalsIgnoreCase(g_voicRec))  bEqual = true;
     		}
    		// A correct answer shows a size-200 O centered on a transparent background and plays
    		// the right-answer sample at full volume on both channels, priority 1, no loop, normal
    		// rate.
    		if(bEqual)
    		{
    			g_toast.setGravity(Gravity.CENTER, 0, 0);    			  	        
    	        text.setTextSize(200);
	    		text.setTextColor(0xda8cf064);
				text.setBackgroundColor(Color.TRANSPARENT);
    			text.setText("O");
    	        g_toast.show();	
    	        sndpl1.play(sndID1, 1, 1, 1, 0, 1);			
	        }
    		else
    		{
    			// A wrong answer shows an X, then speaks the expected word in g_loc so the user
    			// hears how it should sound.
    			g_toast.setGravity(Gravity.CENTER, 0, 0);    			
    	        text.setTextSize(200);
    	        text.setTextColor(0xdaff32b1);
    	        text.setBackgroundColor(Color.TRANSPARENT);
    	        text.setText("X");
    	        g_toast.show();
    	        ttSpeak(g_loc, g_checkData);
	        }
    	}
    }
}
