/*
 * Builds each navigation drawer row from a DrawerItem. ArrayAdapter supplies the row view, and
 * getView then overwrites its text and icon, so the row shows the item's name rather than its
 * toString output.
 */
package com.melnenix.nityaniyam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnenix.nityaniyam.R;
import com.melnenix.nityaniyam.beans.DrawerItem;

import java.util.ArrayList;

/**
 * Drawer list adapter: each row shows the item's icon beside its name.
 */
public class CustomDrawerAdapter extends ArrayAdapter<DrawerItem> {

	public CustomDrawerAdapter(Context context, ArrayList<DrawerItem> drawerItems) {
		super(context, R.layout.icon_name_row, drawerItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// No text field id is given, so ArrayAdapter needs the layout's root to be a TextView,
		// which this cast also assumes. A convertView passed in is reused rather than inflated
		// again.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getCategoryName());
		// Text and icon are both set on every call, so a recycled row keeps nothing from its
		// previous item. The zeros leave the top, right and bottom without a drawable.
		row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getCategoryImageDrawable(), 0, 0, 0);
		return row;
	}
}
