/*
 * Shows a toggle for the beep sound and keeps its state in the default shared preferences under
 * the key in ON_OFF, which the quote reading screen checks before each beep. Opening the screen
 * loads the stored state, defaulting to on, and commits it straight back so the key exists from
 * then on. Each click stores the toggle's new checked state.
 */
package com.melnenix.nityaniyam.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.melnenix.nityaniyam.R;

public class FragmentSoundSetting extends Fragment {

	private ToggleButton toggleButton;
	private boolean savedSoundOn;
	SharedPreferences mPreferences;
	SharedPreferences.Editor editor;
	private String ON_OFF = "On_off";

	View view;

	public FragmentSoundSetting() {

	}

	public static FragmentSoundSetting newInstance(Bundle b) {

		FragmentSoundSetting fragment = new FragmentSoundSetting();
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_sound_setting, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		view = getView();
		toggleButton = (ToggleButton) view.findViewById(R.id.btn_on_off);
		super.onActivityCreated(savedInstanceState);

		mPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		editor = mPreferences.edit();
		savedSoundOn = mPreferences.getBoolean(ON_OFF, true);
		toggleButton.setChecked(mPreferences.getBoolean(ON_OFF, savedSoundOn));
		editor.putBoolean(ON_OFF, toggleButton.isChecked());
		editor.commit();

		toggleButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mPreferences = PreferenceManager
						.getDefaultSharedPreferences(getActivity());
				editor = mPreferences.edit();
				savedSoundOn = mPreferences.getBoolean(ON_OFF, true);
				// When onClick runs, the ToggleButton has already flipped, so isChecked gives the
				// state just chosen; tapping a toggle that was on stores false.
				editor.putBoolean(ON_OFF, toggleButton.isChecked());
				editor.commit();
			}
		});
	}
}
