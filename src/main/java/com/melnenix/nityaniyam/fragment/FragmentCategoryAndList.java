/*
 * Shows a grid of categories read through QuoteDAO. Each tile gets a background color from a
 * string array resource and an icon chosen by category ID. Tapping one of the first nine tiles
 * opens FragmentQuoteRending, and the tenth opens FragmentMediaPlayer. Both replace the
 * relativeLayout7 container and are added to the back stack, with the tapped position passed as
 * selectedIndex. Taps on later positions do nothing.
 */
package com.melnenix.nityaniyam.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.melnenix.nityaniyam.R;
import com.melnenix.nityaniyam.adapter.CategoryGridAdapter;
import com.melnenix.nityaniyam.application.QuoteApplication;
import com.melnenix.nityaniyam.beans.Category;
import com.melnenix.nityaniyam.handler.QuoteDAO;

import java.util.ArrayList;

public class FragmentCategoryAndList extends Fragment {
	/**
	 * Color strings read in onCreateView; they must be loaded before getAllInfoData indexes into
	 * them.
	 */
	private String[] bgColors;
	ArrayList<Category> dataArrayList;
	GridView gridView;
	
	private Toolbar toolbar;
	private boolean  isCategorySelect=true;
	private Fragment mFragment;

	public static FragmentCategoryAndList newInstance(Bundle b) {
		FragmentCategoryAndList fgcal = new FragmentCategoryAndList();
		fgcal.setArguments(b);
		return fgcal;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_list_for_category,
				container, false);
		

		toolbar = (Toolbar) v.findViewById(R.id.toolbar);
		System.out.println("set list.....");
		bgColors = getActivity().getApplicationContext().getResources().getStringArray(R.array.app_serial_bg);
		gridView = (GridView) v.findViewById(R.id.grid);
		// Fills dataArrayList before the adapter is built, since the adapter holds that list.
		getAllInfoData();
		CategoryGridAdapter adapter = new CategoryGridAdapter(
				getActivity(), dataArrayList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.i(QuoteApplication.TAG, "Display you tube " + position);
				Bundle bundle=new Bundle();
				// The grid position, not the category ID, is handed on as selectedIndex.
				bundle.putInt("selectedIndex",position);
				if(position < 9)
				{
					mFragment = FragmentQuoteRending.newInstance(bundle);
					FragmentManager fragmentManager =getActivity().getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					fragmentTransaction.replace(R.id.relativeLayout7, mFragment);
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commit();
				}else if(position == 9)
				{
					mFragment = FragmentMediaPlayer.newInstance(bundle);
					FragmentManager fragmentManager =getActivity().getSupportFragmentManager();
					 FragmentTransaction ft = fragmentManager.beginTransaction();
					ft.replace(R.id.relativeLayout7, mFragment);
					ft.addToBackStack(null);
					ft.commit(); 
				}
				
				
			}

		});

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		
	}

	/**
	 * Maps a category ID to its icon. IDs 9 and 10 share one icon, and any ID outside 1 to 10
	 * keeps the aarti icon set as the default.
	 */
	private int getDrawableByCateID(int cateID) {

		int drawableID = R.drawable.ic_aarti;

		switch (cateID) {
		case 1:
			drawableID = R.drawable.ic_aarti;
			break;
		case 2:
			drawableID = R.drawable.ic_pray;
			break;
		case 3:
			drawableID = R.drawable.ic_stuti;
			break;
		case 4:
			drawableID = R.drawable.ic_thal;
			break;
		case 5:
			drawableID = R.drawable.ic_chesta;
			break;
		case 6:
			drawableID = R.drawable.ic_sleep;
			break;
		case 7:
			drawableID = R.drawable.ic_om;
			break;
		case 8:
			drawableID = R.drawable.ic_sheriko;
			break;
		case 9:
			drawableID = R.drawable.ic_path;
			break;
		case 10:
			drawableID = R.drawable.ic_path;
			break;
		}
		
		return drawableID;

	}

	private void getAllInfoData() {
		dataArrayList = new ArrayList<Category>();
		QuoteDAO quoteDAO = new QuoteDAO(getActivity());
		// Colors start at array index 7 and wrap through the modulo. With 10 colors, the
		// categories get indexes 7, 8, 9, 0, 1 and so on. An empty array would make the modulo
		// divide by zero.
		int  colorIndex = 7;
		for (Category tempCate : quoteDAO.getAllCategory()) {
			String color = bgColors[colorIndex % bgColors.length];
			// Each DAO row is rebuilt with its parsed color int and icon. Color.parseColor throws
			// on a string it cannot parse.
			dataArrayList.add(new Category(tempCate.getCateogoryID(), tempCate
					.getCategory(), Color.parseColor(color),
					getDrawableByCateID(tempCate.getCateogoryID()),
					tempCate.getTotalQuestion()));
			colorIndex++;
		}
	}

}
