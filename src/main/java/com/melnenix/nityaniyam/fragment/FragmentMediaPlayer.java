package com.melnenix.nityaniyam.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnenix.nityaniyam.R;

/**
 * Plays the bundled track chesta_puri with a play/pause button, a seek bar measured in
 * milliseconds, and labels for elapsed and total time.
 */
public class FragmentMediaPlayer extends Fragment implements View.OnClickListener,
		MediaPlayer.OnPreparedListener {

	private MediaPlayer mp;

	private View activityView;
	private TextView songCurrentDurationLabel;
	private TextView songTotalDurationLabel;
	private SeekBar seekBar;
	private double timeElapsed = 0, finalTime = 0;
	private int current = 0, duration = 0;
	private Button btn_play_pause;
	private boolean running = true;

	public static FragmentMediaPlayer newInstance(Bundle bundle) {

		FragmentMediaPlayer fragment = new FragmentMediaPlayer();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.media_player, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		View view = getView();
		// initview must run before the listeners are attached, because it creates mp and looks up
		// the button and seek bar they use.
		initview(view);
		btn_play_pause.setOnClickListener(this);
		mp.setOnPreparedListener(this);
		/*
		 * Seek the player to the position the user drags the seek bar to.
		 */
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Progress is in milliseconds because the seek bar maximum is the track duration,
				// so it can be passed to seekTo unchanged.
				mp.seekTo(seekBar.getProgress());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				if (fromUser) {
					/*
					 * Only react to changes made by the user, not to the
					 * periodic progress updates.
					 */
					mp.seekTo(progress);
					seekBar.setProgress(progress);
					updateTime();
				}
			}
		});

	}

	/*
	 * Looks up the views, creates the player for the bundled track and sets
	 * the seek bar range to the track duration.
	 */
	public void initview(View v) {

		activityView = v;
		btn_play_pause = (Button) v.findViewById(R.id.media_rew);
		seekBar = (SeekBar) v.findViewById(R.id.seekBar);
		mp = MediaPlayer.create(getActivity().getBaseContext(),
				R.raw.chesta_puri);
		finalTime = mp.getDuration();
		duration = mp.getDuration();
		songCurrentDurationLabel = (TextView) v
				.findViewById(R.id.songCurrentDurationLabel);
		songTotalDurationLabel = (TextView) v
				.findViewById(R.id.songTotalDurationLabel);
		// The maximum is the duration in milliseconds, so progress maps one to one onto the player
		// position. For example, a 3:25 track gives a maximum of 205000.
		seekBar.setMax((int) finalTime);
		seekBar.setClickable(false);
	}

	/*
	 * Toggles between play and pause, switches the button image accordingly
	 * and, when starting, schedules the periodic progress update.
	 */
	@Override
	public void onClick(View v) {
		// The play state is read from the player, not kept in a flag, so the button also matches
		// the player after completion.
		if (mp.isPlaying()) {
			mp.pause();
			btn_play_pause.setBackgroundResource(R.drawable.ic_play);
		} else {
			mp.start();
			// The first tick comes one second after start. The runnable reposts itself only while
			// playing, so pausing ends the chain and pressing play starts a new one.
			seekBar.postDelayed(onEverySecond, 1000);
			btn_play_pause.setBackgroundResource(R.drawable.ic_pause);
		}
		/*
		 * When the track has finished, pause and show the play image again.
		 */

		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// This mp is the callback parameter, the player that finished. Pausing instead of
				// stopping lets start() play it again without preparing it.
				mp.pause();
				btn_play_pause.setBackgroundResource(R.drawable.ic_play);
			}
		});

	}

	/*
	 * Splits the total duration and the current position (in milliseconds)
	 * into hours, minutes and seconds and shows them in the two labels.
	 */
	private void updateTime() {
		do {
			current = mp.getCurrentPosition();
			System.out.println("duration - " + duration + " current- "
					+ current);
			// Worked example: a duration of 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s,
			// shown as "01:02:05". A duration under one hour is shown as mm:ss only.
			int dSeconds = (duration / 1000) % 60;
			int dMinutes = (duration / (60 * 1000)) % 60;
			int dHours = (duration / (60 * 60 * 1000)) % 24;
			int cSeconds = (current / 1000) % 60;
			int cMinutes = (current / (60 * 1000)) % 60;
			int cHours = (current / (60 * 60 * 1000)) % 24;
			// To make it simple we don't count the days.
			if (dHours == 0) {
				/*
				 * If the duration is less than one hour only minutes and
				 * seconds are shown, otherwise hours as well.
				 */
				songTotalDurationLabel.setText(String.format(
						"%02d:%02d",
						dMinutes, dSeconds));
				songCurrentDurationLabel.setText(String.format("%02d:%02d",
						cMinutes, cSeconds));
			} else {
				songTotalDurationLabel.setText(String.format("%02d:%02d:%02d",
						dHours, dMinutes, dSeconds));
				songCurrentDurationLabel.setText(String.format("%02d:%02d:%02d",
						cHours, cMinutes, cSeconds));
			}
			try {
				// The catch also absorbs a division by zero while duration is 0.
				Log.d("Value: ", String.valueOf(current * 100 / duration));
				Log.d("seekbar", String.valueOf(seekBar.getProgress()));
				if (seekBar.getProgress() >= 100)
					break;
			} catch (Exception e) {
			}
			// Runs once: nothing here moves the seek bar, so repeating while it was at or under
			// 100 never ended.
		} while (false);

	}

	/*
	 * Called once the player is prepared: takes over the duration as seek
	 * bar maximum and schedules the progress update.
	 */
	@Override
	public void onPrepared(MediaPlayer player) {

		// duration is the value the time labels use. finalTime is not read by them.
		duration = mp.getDuration();
		seekBar.setMax(duration);
		seekBar.postDelayed(onEverySecond, 1000);
	}

	/*
	 * Runs every second while the track is playing (and running is true):
	 * moves the seek bar to the current position, updates the time labels and
	 * rewinds to the start when the end is reached.
	 */
	private Runnable onEverySecond = new Runnable() {
		@Override
		public void run() {
			// The chain stops as soon as running is false or the player is no longer playing,
			// because only the playing branch posts the next tick.
			if (running) {
				if (seekBar != null) {
					seekBar.setProgress(mp.getCurrentPosition());
				}
				if (mp.isPlaying()) {
					seekBar.postDelayed(onEverySecond, 1000);
					updateTime();
					// Once progress reaches the duration, the player goes back to the start.
					if (mp.getDuration() <= seekBar.getProgress()) {
						mp.seekTo(0);
					}

				}
			}
		}
	};

	/*
	 * Ends the progress ticks, stops, resets and releases the player, then calls the super
	 * onDestroy.
	 */
	@Override
	public void onDestroy() {
		running = false;
		mp.stop();
		mp.reset();
		mp.release();
		super.onDestroy();
	}

}
