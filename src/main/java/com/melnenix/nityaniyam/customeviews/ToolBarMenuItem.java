/*
 * A toolbar action view that shows a three-dot icon and opens a dropdown popup of menu entries
 * when tapped. The isIconified flag is the shared state. A tap while it is true expands, building
 * and showing a new popup. Otherwise the tap collapses and dismisses the popup. The popup's
 * dismiss listener sets the flag back to true. Opening the popup and picking an entry both call
 * the registered OnListMenuSelectListener, so it has to be set before the first tap.
 */
package com.melnenix.nityaniyam.customeviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.view.CollapsibleActionView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melnenix.nityaniyam.R;
import com.melnenix.nityaniyam.adapter.HomeMenuListAdapter;
import com.melnenix.nityaniyam.beans.HomeMenuListVo;
import com.melnenix.nityaniyam.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ToolBarMenuItem extends LinearLayout implements
		CollapsibleActionView {
	public static final String TAG = ToolBarMenuItem.class.getSimpleName();
	private PopupWindow popupWindow;
	/**
	 * True while no popup is open; taps flip it and dismissal of the popup resets it.
	 */
	private boolean isIconified = true;
	/**
	 * Last measured action bar height in pixels, 0 when the theme attribute did not resolve.
	 */
	int mActionBarHeight = 0;
	private LinearLayout mIconifiedLayout;
	private OnListMenuSelectListener onListMenuSelectListner;

	public ToolBarMenuItem(Context context) {
		super(context);
		init(null, 0);
	}

	public ToolBarMenuItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public ToolBarMenuItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	/**
	 * The icon layout must exist before setIconifiedByDefault, because that call adds
	 * mIconifiedLayout as the only child.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		setOrientation(LinearLayout.VERTICAL);
		createIconifiedLayout();
		setIconifiedByDefault();

	}

	/**
	 * Set a listener for right menu item
	 * 
	 * @param listener
	 *            a clicklistener to handle menu item click
	 */
	public void setOnMenuClickListener(OnListMenuSelectListener listener) {
		onListMenuSelectListner = listener;
	}

	/**
	 * Sets the collapsed state and replaces any children with the icon layout.
	 */
	public void setIconifiedByDefault() {
		isIconified = true;
		removeAllViews();
		addView(mIconifiedLayout);
	}

	private void createIconifiedLayout() {
		mIconifiedLayout = new LinearLayout(getContext());
		mIconifiedLayout.setOrientation(LinearLayout.VERTICAL);
		ImageView iv = getImageView(R.drawable.menu_three_dot);
		mIconifiedLayout.addView(iv);

		// The listener sits on the wrapping layout, and the plain ImageView inside does not
		// consume clicks, so taps on the icon reach it.
		mIconifiedLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isIconified)
					onActionViewExpanded();
				else
					onActionViewCollapsed();
			}
		});

	}

	/**
	 * Sizes the icon to the action bar height so it fills the bar vertically. The first params use
	 * wrap_content when that height is 0.
	 */
	private ImageView getImageView(int iconRes) {
		mActionBarHeight = getActionBarHeight();
		Log.v(TAG, "actionBarHeight===>" + mActionBarHeight);

		ImageView imageIcon = new ImageView(getContext());
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(mActionBarHeight == 0) ? ViewGroup.LayoutParams.WRAP_CONTENT
						: mActionBarHeight);
		imageIcon.setLayoutParams(layoutParams);
		imageIcon.setPadding(15, 0, 15, 0);

		// Applying these LinearLayout params below replaces the earlier ones. The final height is
		// mActionBarHeight as is, with 15 pixel side margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, mActionBarHeight);
		lp.setMargins(15, 0, 15, 0);

		imageIcon.setImageResource(iconRes);
		imageIcon.setLayoutParams(lp);
		return imageIcon;
	}

	/**
	 * Reads the theme's action bar size: the platform attribute from Honeycomb on, the app's own
	 * attribute before that. The complex dimension is converted to pixels with the display
	 * metrics, so a 56dp value on a density 2.0 display becomes 112.
	 */
	public int getActionBarHeight() {
		int actionBarHeight = 0;
		TypedValue tv = new TypedValue();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (getContext().getTheme().resolveAttribute(
					android.R.attr.actionBarSize, tv, true)) {
				actionBarHeight = TypedValue.complexToDimensionPixelSize(
						tv.data, getResources().getDisplayMetrics());
			}
		} else {
			getContext().getTheme().resolveAttribute(R.attr.actionBarSize,
					tv, true);
			actionBarHeight = TypedValue.complexToDimensionPixelSize(
					tv.data, getResources().getDisplayMetrics());
		}
		return actionBarHeight;

	}

	@Override
	public void onActionViewExpanded() {
		isIconified = false;
		updateVisibility();

	}

	@Override
	public void onActionViewCollapsed() {
		Log.v(TAG, "onActionViewCollapsed()    ===     " + isIconified);

		isIconified = true;
		updateVisibility();

	}

	/**
	 * On expand it first asks the listener to close any other popup, then builds a new popup and
	 * anchors it below this view. From Honeycomb up to (not including) KitKat, the popup is
	 * shifted down by the action bar default padding dimension.
	 */
	private void updateVisibility() {
		Log.v(TAG, "updateVisibility()    ===     " + isIconified);
		if (isIconified) {
			popupWindow.dismiss();
		} else {
			onListMenuSelectListner.closePopUpWindow();

			popupWindow = popupDisplay();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					popupWindow.showAsDropDown(this);
				} else {
					popupWindow
							.showAsDropDown(
									this,
									0,
									(int) getContext()
											.getResources()
											.getDimension(
													R.dimen.abc_action_bar_default_padding_material));
				}
			} else {
				popupWindow.showAsDropDown(this);
			}
		}

	}

	/**
	 * OnListMenuItemClick receives the chosen entry's menu name. closePopUpWindow is called just
	 * before this view opens its own popup.
	 */
	public interface OnListMenuSelectListener {
		void OnListMenuItemClick(String menuName);

		void closePopUpWindow();
	}

	/**
	 * Builds a focusable popup that is half the screen wide and wraps its height. It holds a list
	 * of the menu entries, and tapping one reports its name and then dismisses the popup.
	 */
	public PopupWindow popupDisplay() {

		final PopupWindow popupWindow = new PopupWindow(getContext());

		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = layoutInflater.inflate(R.layout.home_menu, null);

		ListView listview = (ListView) view
				.findViewById(R.id.home_menu_listview);

		// Final so the item click handler can map the tapped position back to its entry.
		final List<HomeMenuListVo> listvo = new ArrayList<HomeMenuListVo>();

		listvo.addAll(getLoginUserHomeMenuItems());

		HomeMenuListAdapter adpter = new HomeMenuListAdapter(getContext(),
				listvo);
		listview.setAdapter(adpter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				onListMenuSelectListner.OnListMenuItemClick(listvo
						.get(position).getMenuName());
				popupWindow.dismiss();
			}
		});

		popupWindow.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#70000000")));

		DisplayMetrics mMetrics = getContext().getResources()
				.getDisplayMetrics();
		// Integer math: a 1080 pixel wide screen gives 1080 * 50 / 100 = 540 pixels.
		int popUpWidth = (mMetrics.widthPixels * 50 / 100);

		popupWindow.setFocusable(true);
		popupWindow.setWidth(popUpWidth);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(view);
		popupWindow.setClippingEnabled(true);

		// Any dismissal resets the flag, so the next icon tap expands rather than collapses.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				isIconified = true;

			}
		});

		return popupWindow;
	}

	/**
	 * Returns a one-entry list: the more-free-apps item with its grey icon.
	 */
	private List<HomeMenuListVo> getLoginUserHomeMenuItems() {
		List<HomeMenuListVo> listvo = new ArrayList<HomeMenuListVo>();

		HomeMenuListVo menuItemvo = new HomeMenuListVo();
		menuItemvo.setMenuIcon(R.drawable.ic_moreapp_grey);
		menuItemvo.setMenuName(Constants.LoginUserMenuItem.MORE_FREE_APPS);
		listvo.add(menuItemvo);

		return listvo;
	}
}
