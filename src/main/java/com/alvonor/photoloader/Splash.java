/*
 * Shows a splash screen, hands an update address to UpdateApp and shows a toast, then after a
 * fixed delay opens MyPhoneGapActivity and closes itself. onCreate schedules a one-shot Timer task
 * for the hand-off, and onDestroy cancels that timer.
 */
package com.alvonor.photoloader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity {
	
    /** Duration of wait **/
    private long splashDelay = 2000; //2 seconds
	/**
	 * Set in onCreate and cancelled in onDestroy, which relies on onCreate having assigned it.
	 */
	private Timer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        

     // Initiate the UpdateApp class
        UpdateApp atualizaApp = new UpdateApp();
        // pass the application context to the updater
        atualizaApp.setContext(getApplicationContext());
        atualizaApp.execute("http://updates.example/_APKUPDATER/FOTOFLEA_v.3.0.apk");
       
        // make the toast and display it
        Toast.makeText(getApplicationContext(), "Checking for new updates.......\n\nYou will be propmted to install if an updates are found.", Toast.LENGTH_LONG).show();
        
        //set content view
        setContentView(R.layout.splash);
        
        //task that leaves the splash screen and opens the main screen
        TimerTask task = new TimerTask()
        {
            // Runs once on the Timer's own thread, not the UI thread, after splashDelay of 2000
            // ms.
            @Override
            public void run() {
            	//finish Splash Activity since we don't need to show him again
            	finish();
               //create an Intent that will start MyPhoneGapActivity
            	Intent fotofleaIntent = new Intent().setClass(Splash.this, MyPhoneGapActivity.class);
              
            	startActivity(fotofleaIntent);
            }
        };
        timer = new Timer();
        //Here we tell to our timer that is time to wait. 
        timer.schedule(task, splashDelay);
        
    }
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the pending task if the activity is destroyed within the 2000 ms, so
		// MyPhoneGapActivity is not launched afterwards.
		timer.cancel();
	}
}
