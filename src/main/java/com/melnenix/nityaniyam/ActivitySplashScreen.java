/*
 * Shows the activity_home layout as a splash for three seconds on a worker thread, then opens
 * HomeActivity with isfrompush set to false. Every touch is consumed. Leaving the screen finishes
 * it in onPause, which is what the timer thread's isFinishing check sees.
 */
package com.melnenix.nityaniyam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.melnenix.nityaniyam.activity.HomeActivity;

import java.util.logging.Handler;

public class ActivitySplashScreen extends Activity {


	protected boolean _active = true;
	Handler handler;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		final Thread timerThread = new Thread() {
			
			public void run() {
				try {
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();

				}finally{
					// Runs in finally, so HomeActivity opens even when the sleep is interrupted, unless
					// the splash was left and finished meanwhile.
					if (!isFinishing()) {
						startMainScreen();
					}
				}
			}
		};
		timerThread.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing here, rather than only pausing, is what makes isFinishing true when the timer
		// thread wakes.
		finish();
	}

	public void startMainScreen() {
		Intent inst=new Intent(this,HomeActivity.class);
		inst.putExtra("isfrompush",false);
		startActivity(inst);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			_active = false;
		}
		return true;
	}


}
