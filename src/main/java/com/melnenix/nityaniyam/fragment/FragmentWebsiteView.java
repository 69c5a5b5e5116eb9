/*
 * Builds its view in code as a single WebView, with no layout, and loads the site address from
 * string resources each time the view is created.
 */
package com.melnenix.nityaniyam.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnenix.nityaniyam.R;

/**
 * "Visit our Web": shows the developer web site in a WebView, keeping its links inside it.
 */
public class FragmentWebsiteView extends Fragment {

	public static FragmentWebsiteView newInstance(Bundle b) {
		FragmentWebsiteView fragment = new FragmentWebsiteView();
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		// Without a client, a tapped link would be handed to another app instead of being loaded
		// in this view.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getString(R.string.web_site_url));
		return webView;
	}
}
