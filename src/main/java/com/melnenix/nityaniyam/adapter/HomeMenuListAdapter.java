/*
 * Builds each popup menu row from a HomeMenuListVo. ArrayAdapter supplies the row view, and
 * getView replaces its toString text with the menu name and adds the icon at the row's start.
 */
package com.melnenix.nityaniyam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnenix.nityaniyam.R;
import com.melnenix.nityaniyam.beans.HomeMenuListVo;

import java.util.List;

/**
 * Toolbar popup menu adapter: each row shows the entry's icon beside its name.
 */
public class HomeMenuListAdapter extends ArrayAdapter<HomeMenuListVo> {

	public HomeMenuListAdapter(Context context, List<HomeMenuListVo> menuItems) {
		super(context, R.layout.icon_name_row, menuItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout root must be a TextView, because no text field id is passed and the row is
		// cast here.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getMenuName());
		// The icon is set again each time, so a reused convertView never shows another entry's
		// image. The zero ids clear the other three sides.
		row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getMenuIcon(), 0, 0, 0);
		return row;
	}
}
