/*
 * Acts as the menu screen: on creation it starts SplashActivity over itself, then wires five image
 * buttons that each open a learning or test screen with the "local" extra set to 0, and a link
 * button that opens a market search. Before any of those five screens opens, CheckFirst shows a
 * volume reminder toast, but only on the first such press within this activity instance.
 */
package com.syrenor.BSS_korean;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.Locale;

public class MainPage extends Activity {
	private ImageButton btAlphabet;
	private ImageButton btKr, btAll, btTestAlpha, btTestWords;
	ImageButton btnLink;
	ImageButton btnStart;
	/**
	 * 0 until CheckFirst has shown the volume toast, then 1 for the rest of this instance's life.
	 */
	int g_flag = 0;

	Locale g_loc;
	int g_loc_state = 0;
	String g_str_loc = "ko";

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage);
		// The splash screen is started on top of the menu each time onCreate runs, so the menu
		// sits beneath it in the back stack.
		Intent i = new Intent(this, SplashActivity.class);
		startActivity(i);


		btAlphabet = (ImageButton) findViewById(R.id.BtnAlphabet);// 알파벳
		btKr = (ImageButton) findViewById(R.id.BtnKr);// 단어배우기
		btAll = (ImageButton) findViewById(R.id.BtnAll);// 보너스단어
		btTestAlpha = (ImageButton) findViewById(R.id.BtnTestAlpha);// 알파벳 테스트
		btTestWords = (ImageButton) findViewById(R.id.BtnTestWord);// 평가하기
		btnLink = (ImageButton) findViewById(R.id.btnLink);
		
		// 알파벳 버튼을 누르면동작
		btAlphabet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				CheckFirst();
				
				Intent it = new Intent(MainPage.this, BSS_korean.class);
				// 0 selects Korean in BSS_korean, which reads this extra in onCreate; every menu
				// button sends the same value.
				it.putExtra("local", 0);
				startActivity(it);
				
			}
		});

		btKr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CheckFirst();
				
				Intent it = new Intent(MainPage.this, words_kr.class);
				it.putExtra("local", 0);
				startActivity(it);
			}
		});

		btAll.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CheckFirst();
				
				Intent it = new Intent(MainPage.this, words_all.class);
				it.putExtra("local", 0);
				startActivity(it);

			}
		});

		btTestAlpha.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CheckFirst();
				
				Intent it = new Intent(MainPage.this, test_alpha.class);
				it.putExtra("local", 0);
				startActivity(it);
			}
		});

		btTestWords.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CheckFirst();
				
				Intent it = new Intent(MainPage.this, test_word.class);
				it.putExtra("local", 0);
				startActivity(it);
			}
		});
		
		btnLink.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
		        Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
		        // Only an app that handles market: URIs can open this. If none is installed,
		        // startActivity throws ActivityNotFoundException, and the menu stays without the toast.
		        marketLaunch.setData(Uri.parse("market://search?q=sample+studio+\uc544\uae30\uc18c\ub9ac"));
		        try {
		        	startActivity(marketLaunch);
		        	// The toast is reached only when startActivity did not throw.
		        	Toast.makeText(MainPage.this, R.string.link, Toast.LENGTH_LONG).show();
		        } catch (ActivityNotFoundException e) {
		        }
			}
		});



	}

	public void setLocale(String language) {
		// Makes the locale built from the language code the JVM default and writes it into the
		// base context's resource configuration, so later resource lookups resolve against that
		// language.
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	// 처음 한 번만 볼륨 안내 토스트 표시 (flag변수)
    public void CheckFirst(){
    	
    	// g_flag is an instance field, so a newly created MainPage shows the toast again on its
    	// first press.
    	if( g_flag == 0 )
    	{
               Toast.makeText(this,R.string.volume_up, 
            		        Toast.LENGTH_SHORT).show();     
               g_flag = 1;
    	}

    }
}
