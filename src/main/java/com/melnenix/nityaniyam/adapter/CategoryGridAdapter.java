/*
 * Supplies a grid with one tile per Category in the given list, each colored with the category's
 * color and showing its name in a font loaded from the app assets, plus its icon resource. The
 * list is held by reference, so count and item lookups follow its current contents.
 */
package com.melnenix.nityaniyam.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnenix.nityaniyam.R;
import com.melnenix.nityaniyam.beans.Category;

import java.util.List;

public class CategoryGridAdapter extends BaseAdapter {
	private Context context;
	private List<Category> categories;
	private Typeface tp = null;

	public CategoryGridAdapter(Context context, List<Category> categories) {
		this.context = context;
		this.categories = categories;
		// Loaded once here and shared by every tile.
		tp = Typeface.createFromAsset(context.getAssets(), "BGOT.TTF");
	
	}

	public int getCount() {
		return categories.size();
	}

	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
		// A fresh tile is inflated for each position, and passing false leaves attaching it to the
		// grid.
		View v = inflater.inflate(R.layout.category_tile, parent, false);
		Category category = categories.get(position);
		
		TextView titleText = (TextView) v.findViewById(R.id.title);
		ImageView imge = (ImageView) v.findViewById(R.id.image);
		v.setBackgroundColor(category.getColor());
		titleText.setText(category.getCategory());
		titleText.setTypeface(tp);
		imge.setImageResource(category.getIconID());
		return v;
	}
}
