/*
 * Shows an about screen. The layout is inflated in onCreateView. Once the activity exists,
 * onActivityCreated binds the views, loads a font from assets, builds a justified DocumentView for
 * a fixed text and swaps it into a container with a landing animation. Tapping the web text opens
 * an external link in a viewer app. addDocumentView styles the document and also sets the
 * developer name text, so the views and font must be bound before it is called.
 */
package com.melnenix.nityaniyam.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnenix.nityaniyam.R;
import com.bluejamesbond.text.DocumentView;
import com.bluejamesbond.text.style.TextAlignment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class FragmentAboutApp extends Fragment {
	/**
	 * Loaded in onActivityCreated and applied by addDocumentView, so it must be set before that
	 * method runs.
	 */
	private Typeface gujfont;
	View view;
	TextView txtWeb;
	private TextView txtName, txtAbout;
	DocumentView documentView;
	private String text, text1, text2;

	/**
	 * Creates the fragment with b attached as its arguments.
	 */
	public static FragmentAboutApp newInstance(Bundle b) {
		FragmentAboutApp fragment = new FragmentAboutApp();
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_about, container, false);
	}

	/**
	 * Runs after onCreateView, so getView returns the inflated layout here.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		view = getView();
		txtName = (TextView) view.findViewById(R.id.txtName);
		// Loaded before addDocumentView is called, since that method applies this typeface to the
		// document.
		gujfont = Typeface.createFromAsset(getActivity().getAssets(), "BGOT.TTF");
		txtAbout = (TextView) view.findViewById(R.id.txtAbout);
		txtWeb = (TextView) view.findViewById(R.id.txtWeb);
		txtWeb.setClickable(true);

		txtAbout.setTypeface(gujfont);
		txtWeb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setWebVIew();

			}
		});

		// The article body; each newline starts a new paragraph, and each paragraph opens with
		// three spaces.
		text1 = "   M\u00f0kr{Lkkhk\u00de\u00fd Mkt\u00ab\u00cbk\u00de \u00de{, rLk\u00de{, \u00e6\u00dekLk yLku E\u00efh\u00c3kq\u00f2Lkku yk\u00f8k\u00fane Au, yu nfef\u00edk Mkki \u00f7kufku \u00f2\u00fdu Au. yk nu\u00edkwyu rLk\u00ed\u00derLk\u00de{ su M\u00f0kr{Lkkhk\u00de\u00fd Mkt\u00ab\u00cbk\u00de{kt \u00abrMk\u00d8 Au, \u00edkuLkku \u00f7k\u00bc Mkki M\u00f0kr{Lkkhk\u00de\u00fd Mkt\u00ab\u00cbk\u00deLkk Mk\u00edMkt\u00f8keyku yLku \u00bcws{tr\u00cbhLkk Mk\u00edMkt\u00f8keykuLku {\u00a4u, yu{Lkk {kxu, \u00bcws{tr\u00cbhLkk r\u00f0\u00eekLk Mkt\u00edk Mkq\u00deo\u00abfk\u00fe yk[k\u00deuo \u00cbhuf Mk\u00edMkt\u00f8keykuLku W\u00c3k\u00deku\u00f8ke yu\u00f0e, rLk\u00ed\u00derLk\u00de{ yu\u00c3k \u00e7kLkk\u00f0e Au.\n   yk \u00bcws{tr\u00cbhLke rLk\u00ed\u00derLk\u00de{ yu\u00c3k{kt \u00ab\u00c4kLk ykh\u00edke, \u00ab\u00bcwLke [u\u00fck, \u00feuhe\u00beku, r\u00f0\u00f8kuhu \u00bd\u00fdwt {w\u00f5\u00dewt Au. r\u00f0\u00ef{kt \u00f8k{u \u00edku M\u00dak\u00a4u M\u00f0kr{Lkkhk\u00de\u00fd Mkt\u00ab\u00cbk\u00deLkku Mk\u00edMkt\u00f8ke \u00f2\u00de, fu \u00bcws{tr\u00cbhLkku Mk\u00edMkt\u00f8ke \u00f2\u00de \u00edkku \u00edkuLku yk rLk\u00ed\u00derLk\u00de{ \u00e7knw W\u00c3k\u00deku\u00f8ke \u00dak\u00feu, yu\u00f0ku y{Lku \u00e1Z r\u00f0\u00efkMk Au.\n   M\u00f0kr{Lkkhk\u00de\u00fd Mkt\u00ab\u00cbk\u00de{kt yLku \u00bcws{tr\u00cbh{kt su rLk\u00ed\u00derLk\u00de{ \u00e7kku\u00f7k\u00de Au, yu \u00ab{k\u00fdu yk yu\u00c3k \u00edki\u00dekh fhkE Au yLku yk{kt sLk{t\u00f8k\u00f7 Mkk\u00daku hk\u00beu\u00f7 Au. M\u00f0kr{Lkkhk\u00de\u00fd Mkt\u00ab\u00cbk\u00de{kt \u00bcws{tr\u00cbh Mk\u00edMkt\u00f8keyku {kxu su fktE fk\u00deo fhu Au yu \u00behu\u00beh M\u00f0kr{Lkkhk\u00de\u00fd \u00bc\u00f8k\u00f0kLkLke \u00c3kh{f]\u00c3kk\u00dake s fhu Au. yk rLk\u00ed\u00derLk\u00de{ Mkki \u00bcws{tr\u00cbhLkk \u00bc\u00f5\u00edkkuLku fu Mk\u00f0uo \u00c4{o\u00abu{e \u00bc\u00f5\u00edkkuLku yLku M\u00f0kr{Lkkhk\u00de\u00fd Mkt\u00ab\u00cbk\u00deLkk \u00bc\u00f5\u00edkkuLku W\u00c3k\u00deku\u00f8k{kt \u00f7k\u00f8ku yus M\u00f0kr{Lkkhk\u00de\u00fd \u00bc\u00f8k\u00f0kLkLkk [h\u00fdku{kt \u00abk\u00dakoLkk.";

		// The two-argument overload passes rtl as false: the text reads left to right.
		documentView = addDocumentView(text1, 0);
		// Set after the view is built, so hyphenation is added on top of addDocumentView's
		// settings.
		documentView.getDocumentLayoutParams().setHyphenated(true);
		
		RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout6);
		// Clears whatever the layout placed in the container, so the document view becomes its
		// only child.
		relativeLayout.removeAllViews();
		relativeLayout.addView(documentView);
		// Plays a 900 ms landing animation on the newly added document.
		YoYo.with(Techniques.Landing).duration(900).playOn(documentView);

	}

	/**
	 * Builds a DocumentView of the given type with justified text, 30 pixel insets on every side,
	 * the asset font, the toolbar color and single line spacing. rtl decides whether text is
	 * reversed. It also fills txtName, so txtName must already be bound.
	 */
	public DocumentView addDocumentView(CharSequence article, int type,
			boolean rtl) {
		DocumentView documentView = new DocumentView(getActivity(), type);

		documentView.getDocumentLayoutParams().setTextColor(
				getResources().getColor(R.color.toolbar_background_color));
		documentView.getDocumentLayoutParams().setTextTypeface(gujfont);
		documentView.getDocumentLayoutParams().setTextAlignment(
				TextAlignment.JUSTIFIED);
		documentView.getDocumentLayoutParams().setInsetPaddingLeft(30);
		documentView.getDocumentLayoutParams().setInsetPaddingRight(30);
		documentView.getDocumentLayoutParams().setInsetPaddingTop(30);
		documentView.getDocumentLayoutParams().setInsetPaddingBottom(30);
		documentView.getDocumentLayoutParams().setLineHeightMultiplier(1.0f);
		documentView.getDocumentLayoutParams().setReverse(rtl);
		documentView.setText(article);
		txtName.setText(R.string.developed);
		// getDimension already returns pixels, so the sp value arrives scaled for the display.
		documentView.getDocumentLayoutParams().setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_23sp) );

		return documentView;
	}

	/**
	 * Opens the link in whatever app handles ACTION_VIEW. If no such app exists, the exception is
	 * caught and only its trace is printed, so the tap shows nothing.
	 */
	public void setWebVIew() {
		try {
			Intent myIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.developer.example"));
			startActivity(myIntent);
		} catch (ActivityNotFoundException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Defaults rtl to false.
	 */
	public DocumentView addDocumentView(CharSequence article, int type) {
		return addDocumentView(article, type, false);
	}
}
