/*
 * Shows a sample greeting in a text view under a seek bar and lets the user pick its text size.
 * The size is read from the default shared preferences under the key in Key_PROGRESS_1 and applied
 * to both the bar and the text. Every change of the bar resizes the text and commits the new value
 * under the same key, which the quote reading screen reads for its own text size.
 */
package com.melnenix.nityaniyam.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnenix.nityaniyam.R;

public class FragmentFontSetting extends Fragment {

	private SeekBar seekBar;
	private TextView txtName;
	int lastProgress = 0;

	private int savedProgress1;
	SharedPreferences mPreferences;
	SharedPreferences.Editor editor;
	private String Key_PROGRESS_1 = "bar1_progress";

	View view;

	public FragmentFontSetting() {
	}

	public static FragmentFontSetting newInstance(Bundle b) {

		FragmentFontSetting fragment = new FragmentFontSetting();
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.font_setting, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		view = getView();
		txtName = (TextView) view.findViewById(R.id.textView1);
		seekBar = (SeekBar) view.findViewById(R.id.seekBar1);

		super.onActivityCreated(savedInstanceState);

		mPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());

		editor = mPreferences.edit();

		// Falls back to 10 when no size has been saved yet; the listener is attached only after
		// setProgress, so restoring the bar here does not write the value back.
		savedProgress1 = mPreferences.getInt(Key_PROGRESS_1, 10);
		seekBar.setProgress(savedProgress1);
		txtName.setText(getText(R.string.jay_swaminarayan));
		// The int progress is used directly as the text size in scaled pixels, so a bar value of
		// 10 gives 10sp text.
		txtName.setTextSize(savedProgress1);

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar v) {

				lastProgress = v.getProgress();
				txtName.setTextSize(lastProgress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				lastProgress = progress;
				txtName.setText(getText(R.string.jay_swaminarayan));
				txtName.setTextSize(progress);
				// Committed on every progress step, so the last value reached while dragging is
				// already stored when the bar is released.
				editor.putInt(Key_PROGRESS_1, progress);
				editor.commit();

			}
		});
	}

}
