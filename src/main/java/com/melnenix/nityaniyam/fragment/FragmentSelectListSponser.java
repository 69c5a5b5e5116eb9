/*
 * Shows every row of the sponsor table as a two-line list and opens the tapped row's address with
 * ACTION_VIEW. The fragment owns one cursor from onActivityCreated until onDestroy. The adapter
 * reads rows from that cursor as the list draws, and the click handler moves it to the tapped row.
 * The cursor must therefore stay open for the fragment's whole life.
 */
package com.melnenix.nityaniyam.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.ListView;

import com.melnenix.nityaniyam.application.QuoteApplication;
import com.melnenix.nityaniyam.handler.DatabaseHelper;

/**
 * "Sponsor": lists the sponsors of the splashcardinfo table by name and address; tapping one opens
 * its address.
 */
public class FragmentSelectListSponser extends ListFragment {

	private Cursor sponsors;

	public static FragmentSelectListSponser newInstance(Bundle b) {
		FragmentSelectListSponser fragment = new FragmentSelectListSponser();
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// CursorAdapter needs an _id column, so the row id is read under that name.
		sponsors = QuoteApplication.getInstance(getActivity()).getReadableDatabase().query(
				DatabaseHelper.SPLASH_CARD_INFO_TAB,
				new String[]{"rowid AS _id", DatabaseHelper.SPLASH_CARD_NAME, DatabaseHelper.SPLASH_CARD_URL},
				null, null, null, null, null);
		// Flags 0 register no content observer. The name fills the first text line and the address
		// the second.
		setListAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_2, sponsors,
				new String[]{DatabaseHelper.SPLASH_CARD_NAME, DatabaseHelper.SPLASH_CARD_URL},
				new int[]{android.R.id.text1, android.R.id.text2}, 0));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// List positions match cursor rows because the adapter shows rows in cursor order. Column
		// 2 is the address, since column 0 is _id and column 1 is the name.
		sponsors.moveToPosition(position);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sponsors.getString(2))));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The cursor is still null if the fragment is destroyed before onActivityCreated ran.
		if (sponsors != null) {
			sponsors.close();
		}
	}
}
