/*
 * Shows quotes one at a time, loading the list for the group number in selectedIndex through
 * QuoteDAO, with a counter such as "3 of 12", a Gujarati typeface and the text size stored by the
 * font setting screen. The next and previous buttons and a horizontal swipe on the text or its
 * layout both lead to setNextQuote and setPrevQuote. Each move scrolls back to the top, plays a
 * beep if the "On_off" preference is true, and steps through the current list. Past either end of
 * the list it loads the neighbouring group, staying within groups 0 to 8. A Facebook client is
 * also built from the app id string resource.
 */
package com.melnenix.nityaniyam.fragment;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnenix.nityaniyam.R;
import com.melnenix.nityaniyam.facebook.AsyncFacebookRunner;
import com.melnenix.nityaniyam.facebook.Facebook;
import com.melnenix.nityaniyam.handler.QuoteDAO;
import com.melnenix.nityaniyam.vo.Quote;

import java.util.List;

public class FragmentQuoteRending extends Fragment implements View.OnClickListener,
		View.OnTouchListener {

	public static boolean sound = true;

	private String TAG = FragmentQuoteRending.class.getSimpleName();

	private View activityView;
	private TextView txtQuoteRend;
	private ScrollView scrollView;
	private ImageView btnNext;
	private ImageView btnPrev;
	private TextView txtCount;
	private RelativeLayout rl;

	/**
	 * x1 holds the touch-down x and x3 the release x; moveCount is the horizontal distance of the
	 * last finished gesture.
	 */
	private float x1 = 0, y1 = 0, x2 = 0, y2 = 0, x3 = 0, y3 = 0,moveCount;
	public static boolean setSound = true;

	List<Quote> quoteList;
	/**
	 * Index into quoteList of the quote on screen; selectedIndex below is the group number passed
	 * to QuoteDAO.getAllQuotes1.
	 */
	public int selectedQuote = 0;
	private Typeface gujaratifont;

	Typeface englishTypeface;

	private int loadedProgress1;
	Animation in;
	Animation out;

	public static FragmentQuoteRending newInstance(Bundle bundle) {

		FragmentQuoteRending fragment = new FragmentQuoteRending();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_quote_reading, container,
				false);
	}

	/**
	 * Overwritten in setFacebookLoginCredential with the facebook_id string resource; being
	 * static, the last value written is shared by every instance.
	 */
	public static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private Facebook mFacebook = null;
	private AsyncFacebookRunner mAsyncRunner = null;

	Bundle b = new Bundle();

	int selectedIndex = 0;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		View view = getView();

		// getArguments() must return a bundle, as newInstance sets it; a missing key starts at
		// group 0.
		selectedIndex = getArguments().getInt("selectedIndex", 0);
		// The list is loaded and the typefaces created before setViews, because setViews fills in
		// the first quote and applies gujaratifont.
		setData(selectedIndex);

		gujaratifont = Typeface.createFromAsset(getActivity().getAssets(),
				"BGOT.TTF");
		englishTypeface = Typeface.createFromAsset(getActivity().getAssets(),
				"Myriad Pro Regular.ttf");

		setAnimation();
		// Only caches the preference; each move calls getSoundStatus again, so a change on the
		// sound screen takes effect on the next move.
		setSound = getSoundStatus();
		setViews(view);
	}

	@Override
	public void onResume() {

		super.onResume();
		Log.i(TAG, "Nitya Niyam Reading");
	}

	private void setViews(View view) {

		activityView = view;

		txtQuoteRend = (TextView) view.findViewById(R.id.txtQuote);
		txtQuoteRend.setOnTouchListener(this);
		txtQuoteRend.setTypeface(gujaratifont);
		scrollView = (ScrollView) view.findViewById(R.id.scrollView);
		btnNext = (ImageView) view.findViewById(R.id.btn_next);
		btnPrev = (ImageView) view.findViewById(R.id.btn_prev);
		txtCount = (TextView) view.findViewById(R.id.txtConunt);
		setSelectedQuoteText();

		rl = (RelativeLayout) view.findViewById(R.id.linearLayout6);
		rl.setOnTouchListener(this);

		btnNext.setOnClickListener(this);
		btnPrev.setOnClickListener(this);

		setFacebookLoginCredential();
	}

	private void setData(int position) {

		quoteList = getQuoteList(position);
	}

	private void setFacebookLoginCredential() {

		APP_ID = getResources().getString(R.string.facebook_id);
		mFacebook = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
	}

	private List<Quote> getQuoteList(int pos) {

		QuoteDAO quoteDAO = new QuoteDAO(getActivity());
		return quoteDAO.getAllQuotes1(pos);

	}

	private String getSelectedQuote(int currentPosition) {

		String text = "";

		// With a null or empty list the text stays empty and both buttons are disabled;
		// setSelectedQuoteText then hides the counter.
		if (quoteList != null && quoteList.size() > 0) {
			if (quoteList.size() > currentPosition) {
				text = quoteList.get(currentPosition).getText();

			} else {
				selectedQuote = quoteList.size() - 1;
				text = quoteList.get(currentPosition).getText();
			}

		} else {
			btnPrev.setEnabled(false);
			btnNext.setEnabled(false);
		}
		return text;
	}

	private boolean getSoundStatus() {

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity().getBaseContext());
		System.out.println("Sound: " + sp.getBoolean("On_off", true));
		return sp.getBoolean("On_off", true);
	}

	private boolean isColorChangeReadQuote() {

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity().getBaseContext());
		System.out.println("Sound: "
				+ sp.getBoolean("change_quote_color_when_quote_read",
						true));
		return sp.getBoolean("change_quote_color_when_quote_read", true);
	}

	/*
	 * getter function for the numerical size of the quote text view.
	 */
	private int getFontSize() {

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity().getBaseContext());
		// Default of 20 used when the font setting screen has never stored a size.
		loadedProgress1 = 20;
		loadedProgress1 = sp.getInt("bar1_progress", loadedProgress1);
		System.out.println(loadedProgress1);
		return loadedProgress1;
	}

	private void setAnimation() {

		in = new AlphaAnimation(0, 1);
		in.setDuration(1000);

		out = new AlphaAnimation(1, 0);
		out.setDuration(1000);

	}

	@Override
	public void onClick(View v) {

		Log.v("click", "");

		switch (v.getId()) {

		case R.id.btn_next:
			Log.v("Cick n next", "");
			setNextQuote();
			break;

		case R.id.btn_prev:
			setPrevQuote();
			break;

		default:
			break;
		}
	}

	private void setNextQuote() {

		// Posted instead of called directly, so the scroll to the top runs after this method has
		// replaced the text.
		scrollView.post(new Runnable() {
			public void run() {
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		});

		// A new player is created on every move. When sound is on, it releases itself once the
		// beep completes; when sound is off, it is released at once.
		MediaPlayer mp = MediaPlayer.create(getActivity().getBaseContext(),
				R.raw.beep1);

		if (getSoundStatus()) {
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} else {
			mp.stop();
			mp.release();
		}

		Log.v(TAG, "===selectedQuote====" + selectedQuote);
		Log.v(TAG, "===getQuoteListCount()====" + getQuoteListCount());

		// Example with 5 quotes: at index 3 the move goes to index 4; at index 4, if the group is
		// below 8, the next group is loaded and shown from its first quote, otherwise the next
		// button is disabled until a backward move enables it again.
		if (selectedQuote + 1 < getQuoteListCount()) {
			selectedQuote = selectedQuote + 1;
			setSelectedQuoteText();
			btnPrev.setEnabled(true);
		} else {

			if (selectedIndex >= 8) {
				btnNext.setEnabled(false);
			} else {
				selectedQuote = 0;
				selectedIndex = selectedIndex + 1;
				setData(selectedIndex);
				setSelectedQuoteText();
			}
		}

	}

	private void setPrevQuote() {

		scrollView.post(new Runnable() {
			public void run() {
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		});

		MediaPlayer mp = MediaPlayer.create(getActivity().getBaseContext(),
				R.raw.beep1);

		if (getSoundStatus()) {
			mp.start();

			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} else {
			mp.stop();
			mp.release();
		}

		Log.v(TAG, "===selectedQuote====" + selectedQuote);
		Log.v(TAG, "===getQuoteListCount()====" + getQuoteListCount());

		// Example: at quote 0 of group 3, group 2 is loaded and its last quote shown, using the
		// size of the newly loaded list; at quote 0 of group 0 the previous button is disabled
		// instead.
		if (selectedQuote > 0) {
			selectedQuote = selectedQuote - 1;
			setSelectedQuoteText();
			btnNext.setEnabled(true);
		} else {
			if (selectedIndex <= 0) {
				btnPrev.setEnabled(false);
			}
			else {
				selectedIndex = selectedIndex -1;
				setData(selectedIndex);
				selectedQuote = quoteList.size() -1;
				setSelectedQuoteText();
			}
		}
	}

	/**
	 * The font size is read from preferences on every call, so a size changed on the font screen
	 * applies at the next move; the counter shows the 1-based position.
	 */
	private void setSelectedQuoteText() {

		txtQuoteRend.setText(getSelectedQuote(selectedQuote));
		txtQuoteRend.setTextSize(getFontSize());
		txtQuoteRend.setTextColor(getResources().getColor(R.color.toolbar_background_color));
		txtCount.setTextColor(getResources().getColor(R.color.toolbar_background_color));

		if (quoteList != null && quoteList.size() > 0) {
			txtCount.setText((selectedQuote + 1) + " of " + quoteList.size());
		} else {
			txtCount.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns 0 for a null list, so setNextQuote's bound check treats it as empty.
	 */
	private int getQuoteListCount() {
		return quoteList != null ? quoteList.size() : 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		boolean b = false;

		// Returning true for the text view and its layout keeps them receiving the rest of the
		// gesture after ACTION_DOWN, which the swipe check needs in order to see ACTION_UP.
		switch (v.getId()) {

		case R.id.linearLayout6:

			touchChangeQuote(v, event);
			b = true;
			break;

		case R.id.txtQuote:
			touchChangeQuote(v, event);
			b = true;
			break;

		default:
			break;

		}
		return b;
	}

	/*
	 * Swipe detection: the x coordinate of the touch-down is stored in x1 and
	 * that of the release in x3. A swipe from left to right of more than 150
	 * pixels shows the previous quote, a swipe from right to left of more
	 * than 150 pixels shows the next quote.
	 */
	public boolean touchChangeQuote(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x1 = event.getX();
			y1 = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			x3 = event.getX();
			y3 = event.getY();

			// Example: down at x 100 and up at x 300 gives moveCount 200, which is over 150, so
			// the previous quote is shown. An equal x, or a shift of exactly 150 pixels, changes
			// nothing.
			if (x1 < x3) {
				moveCount = x3 - x1;
				if(moveCount > 150){
					setPrevQuote();
				}
			} else if (x1 > x3) {
				moveCount = x1 - x3;
				if(moveCount > 150){
					setNextQuote();
				}
			}

			break;
		case MotionEvent.ACTION_MOVE:
			x2 = event.getX();
			y2 = event.getY();
			break;
		}

		// onTouch ignores this value and decides consumption itself.
		return false;
	}
}
