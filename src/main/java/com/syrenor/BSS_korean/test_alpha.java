/*
 * An activity for practising the pronunciation of single Korean syllables. Each of fourteen
 * buttons hides the current toast and sends its string resource to testStart, which launches the
 * system speech recognizer and saves that string as the expected answer. onActivityResult compares
 * the recognizer's top result with that string, accepting near-misses for some syllables. It then
 * shows a large "O" and plays a sound, or shows an "X" and speaks the expected answer.
 * g_checkData, g_toast with its TextView, and the TTS engine are the state shared between these
 * steps.
 */
package com.syrenor.BSS_korean;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class test_alpha extends Activity implements OnInitListener {
	/**
	 * Speech engine created in onResume, stopped in onPause, and shut down and set to null in
	 * onDestroy. ttSpeak uses it without a null check, so speaking depends on onResume having run
	 * first.
	 */
	TextToSpeech _tts;
    String str,str_loc;
    
    boolean             _ttsActive = false;

    /**
     * Language for every spoken message. It is Locale.US when the launching intent's "local" extra
     * is 1, otherwise Korean.
     */
    Locale				g_loc;
    
    /**
     * sndpl1 holds the sound for a right answer and sndpl2 the sound for a wrong one. Both are
     * loaded in onCreate and released in onDestroy.
     */
    SoundPool sndpl1,sndpl2;
    /**
     * Sample IDs returned by load. Each ID is only meaningful to the pool that returned it.
     */
    int sndID1,sndID2;
    
    /**
     * One toast whose custom view holds the TextView text. Prompts and O/X marks all restyle that
     * same view, so any size, colour or gravity set for one message carries over to the next
     * show().
     */
    Toast g_toast = null; // g_<-- this means 'global'
    Toast g_toast_mark = null; // g_<-- this means 'global'
    View layout;
    View layout_mark;
    LayoutInflater inflater;
    ImageView ivMark;
    TextView text;

    int   g_flag = 0;
    /**
     * Top recognizer result from the latest attempt, or the message shown when no recognizer is
     * installed.
     */
    String g_voicRec = "nothing";  //g_<-- this means 'global'
    
    /**
     * Request code that marks the recognizer's reply in onActivityResult.
     */
    private static int VOICE_REQ_CODE = 0;
    
    /**
     * Expected answer for the attempt in progress. onActivityResult compares the recognizer's
     * result against it.
     */
    String g_checkData = "no data"; //g_<-- this means 'global'
    
    /**
     * Asks the package manager for activities that handle ACTION_RECOGNIZE_SPEECH, and returns
     * false only when there are none. Checking first matters because startActivityForResult throws
     * when nothing can handle the intent.
     */
    boolean isVoiceRecognitionAvailable() {
    	PackageManager pm = getPackageManager();
    	List<ResolveInfo> activities = pm.queryIntentActivities(
    			new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
    			0);
    	if (activities.size() ==0) {
    		return false;
    	}
    	return true;
    }
    
    /**
     * Asks for Korean, free-form dictation, up to 5 candidates, and shows the given prompt in the
     * recognizer dialog. Only the first candidate is used later.
     */
    void startVoiceRecognitionSource() {
    	Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.KOREAN.toString());
    	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    	intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
    	intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "이것은 무엇일까요?");
    	startActivityForResult(intent,VOICE_REQ_CODE);
    }
    
    /**
     * The recognizer's reply arrives asynchronously in onActivityResult, so storing strItem just
     * after the launch still happens before the comparison. Without a recognizer, g_checkData is
     * left unchanged, and the message is both spoken and shown in the shared toast.
     */
    void testStart(String strItem){
    	if (isVoiceRecognitionAvailable()) {
    		startVoiceRecognitionSource();
    		g_checkData = strItem;
    	} 
    	else {
    		g_voicRec = "There is no voice recognition engine";
			ttSpeak(g_loc,g_voicRec);
    		text.setText(g_voicRec);
    		g_toast.show();
    	}
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_alpha);

        // Initialize Sound
        sndpl1 = new SoundPool (5, AudioManager.STREAM_MUSIC, 0);
        sndpl2 = new SoundPool (5, AudioManager.STREAM_MUSIC, 0);

        // load is asynchronous: the ID is returned before the sample is ready. Priority is 1.
        sndID1 = sndpl1.load(getApplicationContext(),R.raw.sound_right,1);
        sndID2 = sndpl2.load(getApplicationContext(),R.raw.sound_wrong,1);

        // Toast
        inflater = getLayoutInflater();
        // The inflated view becomes the toast's custom view. text is the TextView inside it that
        // every later message writes into.
        layout = inflater.inflate(R.layout.toast_layout_mark,
                                  (ViewGroup) findViewById(R.id.toast_layout_mark));
        text = (TextView) layout.findViewById(R.id.text);
        // Initial instruction, shown at once as a long toast.
        text.setText("정확한 발음으로 말해주세요");
        g_toast = new Toast(getApplicationContext());
        g_toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // This call replaces the gravity set on the line above, so this first toast appears at the
        // top.
        g_toast.setGravity(Gravity.TOP, 0, 0);
        text.setTextSize(40);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xda8cf064);
        g_toast.setDuration(Toast.LENGTH_LONG); // Toast.LENGTH_LONG : 지속시간 김
        g_toast.setView(layout);
        g_toast.show();

        // Volume Control
        setVolumeControlStream(AudioManager.STREAM_MUSIC); // Music Volume
        
        Button btn1  = (Button) findViewById(R.id.Button01) ;
        Button btn2  = (Button) findViewById(R.id.Button02) ;   
        Button btn3  = (Button) findViewById(R.id.Button03) ;   
        Button btn4  = (Button) findViewById(R.id.Button04) ;   
        Button btn5  = (Button) findViewById(R.id.Button05) ;   
        Button btn6  = (Button) findViewById(R.id.Button06) ;
        Button btn7  = (Button) findViewById(R.id.Button07) ;   
        Button btn8  = (Button) findViewById(R.id.Button08) ;   
        Button btn9  = (Button) findViewById(R.id.Button09) ;   
        Button btn10 = (Button) findViewById(R.id.Button10)  ;
        Button btn11 = (Button) findViewById(R.id.Button11)  ;
        Button btn12 = (Button) findViewById(R.id.Button12)  ;
        Button btn13 = (Button) findViewById(R.id.Button13)  ;
        Button btn14 = (Button) findViewById(R.id.Button14)  ;

        // The launching intent must carry extras. A missing "local" key reads as 0, which selects
        // Korean.
        Bundle extras = getIntent().getExtras();
        int intloc = extras.getInt("local");
        
        if (intloc == 1) {
        	g_loc = Locale.US;
        	}
        else {
            g_loc = Locale.KOREAN;
        	}
        
        // All fourteen listeners follow one pattern: cancel the visible toast, then start an
        // attempt with the button's own resource. For example, Button03 uses R.string.ganada3 as
        // the expected answer.
        btn1.setOnClickListener(new View.OnClickListener(){
          
          @Override
          public void onClick(View v) {
        	  	StopAll();
        	  	testStart(getString(R.string.ganada1));
        	  	}
          
          });
        
        btn2.setOnClickListener(new View.OnClickListener(){
            
          @Override
          public void onClick(View v) {
          		StopAll();
          		testStart(getString(R.string.ganada2));
          		}
            
            });
          
     btn3.setOnClickListener(new View.OnClickListener(){
                
    	  @Override
    	  public void onClick(View v) {
    	  		StopAll();
    	  		testStart(getString(R.string.ganada3));
    	  		}
                
                });
     
            
     btn4.setOnClickListener(new View.OnClickListener(){
            
    	  @Override
    	  public void onClick(View v) {
    	  	StopAll();
    	  	testStart(getString(R.string.ganada4));
    	  	}
            
            });
          
     btn5.setOnClickListener(new View.OnClickListener(){
            
    	 @Override
    	 public void onClick(View v) {
    	  	StopAll();
    	  	testStart(getString(R.string.ganada5));
    	  	}
            
            });
          
     btn6.setOnClickListener(new View.OnClickListener(){
                
       @Override
       public void onClick(View v) {
           	StopAll();
           	testStart(getString(R.string.ganada6));
    	  	}
                
          });
     
     btn7.setOnClickListener(new View.OnClickListener(){
    	 
    	 @Override
    	 public void onClick(View v) {
    	  	StopAll();
    	  	testStart(getString(R.string.ganada7));
    	  	}
            
            });
          
     btn8.setOnClickListener(new View.OnClickListener(){
        
    	 @Override
    	 public void onClick(View v) {
    	  	StopAll();
    	  	testStart(getString(R.string.ganada8));
    	  	}
            
            });
          
     btn9.setOnClickListener(new View.OnClickListener(){
            
       @Override
       public void onClick(View v) {
           	StopAll();
           	testStart(getString(R.string.ganada9));
    	  	}           
          });
     
     btn10.setOnClickListener(new View.OnClickListener(){
    	 
    	 @Override
    	 public void onClick(View v) {
    	  	StopAll();
    	  	testStart(getString(R.string.ganada10));
    	  	}
            
            });
          
     btn11.setOnClickListener(new View.OnClickListener(){
            
       @Override
       public void onClick(View v) {
           	StopAll();
           	testStart(getString(R.string.ganada11));
    	  	}
            
            });
          
     btn12.setOnClickListener(new View.OnClickListener(){
                
       @Override
       public void onClick(View v) {
         	  	StopAll();
         	  	testStart(getString(R.string.ganada12));
        	  	}
                
          });
     
     btn13.setOnClickListener(new View.OnClickListener(){
    	 
    	 @Override
    	 public void onClick(View v) {
    	  	StopAll();
    	  	testStart(getString(R.string.ganada13));
    	  	}
            
            });
          
     btn14.setOnClickListener(new View.OnClickListener(){
            
       @Override
       public void onClick(View v) {
           	StopAll();
           	testStart(getString(R.string.ganada14));
    	  	}
            
            });
     
  }
    
    
    /**
     * Only cancels the shared toast. Speech and sounds that are already playing continue.
     */
    public void StopAll(){
        g_toast.cancel();
    	}
    
    /**
     * Pitch 1 is normal pitch, and rate 0.2 is one fifth of normal speed. The language is set
     * again on every call. QUEUE_FLUSH drops anything still queued, so a new message interrupts
     * the previous one.
     */
    public void ttSpeak(Locale loc,String strText)
    {
    	  
          float sPitch = 1f;
          _tts.setPitch(sPitch);

          float sRate = 0.2f;
          _tts.setSpeechRate(sRate);

            _tts.setLanguage(loc);

          _tts.speak(strText, TextToSpeech.QUEUE_FLUSH, null);
          
      }

    
    public void onDestroy(Bundle savedInstanceState) {
        super.onDestroy();
        StopAll();
        }
    
    /**
     * The back key first hides the toast. super.onKeyDown is still called, so the default back
     * handling continues.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK: 
                    StopAll();
                        break;
                    }
         return super.onKeyDown(keyCode, event);
     }
    
    /**
     * Stops speech in progress when the activity leaves the foreground. Any exception is caught
     * and ignored so that pausing always completes.
     */
    public void onPause() {

        super.onPause();

        try {
          if (_tts != null) {
            _tts.stop();
            _ttsActive = false;
          }
        } catch (Exception e) {
        }
      }

      /**
       * A new engine is created on every resume, after the previous one is shut down. It can only
       * speak once onInit has reported success.
       */
      public void onResume() {
        super.onResume();

        // TextToSpeech Object Allocation 
        if (_tts != null)
          _tts.shutdown();
        // Passing this as the listener routes the engine's initialization status to onInit.
        _tts = new TextToSpeech(getApplicationContext(), this);
      }

      /**
       * Releases both sound pools, then shuts down the engine. An exception during shutdown is
       * caught and ignored.
       */
      public void onDestroy() {
        super.onDestroy();
        sndpl1.release();
        sndpl2.release();

        try {
          if (_tts != null) {
            _tts.shutdown();
            _tts = null;
          }
        } catch (Exception e) {
        }
      }

      public void onInit(int status) {
      }
      
      
      @Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	    super.onActivityResult(requestCode, resultCode, data);
    	    // Replies with another request code, or cancelled ones, are ignored. g_checkData then
    	    // keeps its value until the next testStart.
    	    if (requestCode == VOICE_REQ_CODE && resultCode == RESULT_OK) {
    	        ArrayList<String> results = data.getStringArrayListExtra(
    	                RecognizerIntent.EXTRA_RESULTS);
    	        
    	        // Candidates arrive in order of confidence, so index 0 is the recognizer's best
    	        // guess.
    	        g_voicRec = results.get(0);
    	        boolean bEqual = false;
    	        
    	        // Each listed syllable has its own set of accepted results, which includes the
    	        // syllable itself. For example, with g_checkData "다", a result of "담" sets bEqual
    	        // and leads to the "O". equalsIgnoreCase only matters for the Latin entries such
    	        // as "car".
    	        if (g_checkData.equalsIgnoreCase("가")){
    	        	if (g_voicRec.equalsIgnoreCase("가")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("강")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("까")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("car")){
    	        		bEqual=true;
    	        	}	
    	        } else if (g_checkData.equalsIgnoreCase("다")){
    	        	if (g_voicRec.equalsIgnoreCase("다")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("다음")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("담")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("타")){
    	        		bEqual=true;
    	        	}	
    	        } else if (g_checkData.equalsIgnoreCase("라")){
    	        	if (g_voicRec.equalsIgnoreCase("라")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("나")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("랑")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("람")){
    	        		bEqual=true;
    	        	}
    	        } else if (g_checkData.equalsIgnoreCase("마")){
    	        	if (g_voicRec.equalsIgnoreCase("마")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("나")){
    	        		bEqual=true;
    	        	} 
    	        } else if (g_checkData.equalsIgnoreCase("바")){
    	        	if (g_voicRec.equalsIgnoreCase("바")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("나")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("다음")){
    	        		bEqual=true;
    	        	}
    	        }  else if (g_checkData.equalsIgnoreCase("사")){
    	        	if (g_voicRec.equalsIgnoreCase("사")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("4")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("다음")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("자")){
    	        		bEqual=true;
     	        	} else if (g_voicRec.equalsIgnoreCase("haha")){
    	        		bEqual=true;
    	        	}
    	        } else if (g_checkData.equalsIgnoreCase("아")){
    	        	if (g_voicRec.equalsIgnoreCase("아")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("헉")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("악")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("앗")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("haah")){
        	        		bEqual=true;
        	        	} else if (g_voicRec.equalsIgnoreCase("다음")){
    	        		bEqual=true;
    	        	}
    	        } else if (g_checkData.equalsIgnoreCase("차")){
    	        	if (g_voicRec.equalsIgnoreCase("차")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("참")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("잠")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("참")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("haah")){
        	        		bEqual=true;
        	        	} 
    	        } else if (g_checkData.equalsIgnoreCase("카")){
    	        	if (g_voicRec.equalsIgnoreCase("카")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("캉")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("캄")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("다음")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("haha")){
    	        		bEqual=true;
    	        	}
    	        } else if (g_checkData.equalsIgnoreCase("타")){
    	        	if (g_voicRec.equalsIgnoreCase("타")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("탐")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("다음")){
    	        		bEqual=true;
    	        	}
    	        } else if (g_checkData.equalsIgnoreCase("파")){
    	        	if (g_voicRec.equalsIgnoreCase("파")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("밥")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("악")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("다음")){
    	        		bEqual=true;
    	        	}
    	        } else if (g_checkData.equalsIgnoreCase("하")){
    	        	if (g_voicRec.equalsIgnoreCase("하")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("핫")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("훗")){
    	        		bEqual=true;
    	        	} else if (g_voicRec.equalsIgnoreCase("핫")){
    	        		bEqual=true;
    	        	}
    	        } else if (g_checkData.equalsIgnoreCase(g_voicRec)){
        	        		bEqual=true;
    	        }
    	      
    	        // Right answer: a large centred "O" on a transparent background. sndID1 plays at
    	        // volume 1 on both channels, priority 1, no loop (0), at normal rate 1.
    	        if (bEqual) {
    	        	
    	        	g_toast.setGravity(Gravity.CENTER, 0, 0);
                    text.setTextSize(200);
                    text.setTextColor(0xda8cf064);
                    text.setBackgroundColor(Color.TRANSPARENT);
                	text.setText("O");
                	g_toast.show();
                	sndpl1.play(sndID1,1,1,1, 0,1);
                	// Sound 'O'
    	        }
    	        else {
    	        	
    	        	// Wrong answer: a large centred "X" in a different colour. This size and
    	        	// position stay on the toast, so a later "no recognizer" message from
    	        	// testStart is shown in the same style.
    	        	g_toast.setGravity(Gravity.CENTER, 0, 0);
                    text.setTextSize(200);
                    text.setTextColor(0xdaff32b1);
                    text.setBackgroundColor(Color.TRANSPARENT);
                	text.setText("X");
                	g_toast.show();
                	
                	// Speak the expected answer
                	ttSpeak(g_loc,g_checkData);                        
                	
                	}
    	    }
    	}

}
