/*
 * Hosts the main screen: a navigation drawer and a toolbar menu around one content container whose
 * fragment changes as the user picks drawer items. onCreate first copies the bundled database file
 * into place, then wires the toolbar, builds the drawer from getDrawerItems and, on a fresh start
 * only, shows the category list. Each drawer choice either replaces the content with a new
 * fragment after emptying the back stack, or leaves through an Intent to a browser, the store or a
 * share chooser. switchContent stacks fragments with optional back-stack entries, which Back then
 * undoes one at a time.
 */
package com.melnenix.nityaniyam.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.melnenix.nityaniyam.R;
import com.melnenix.nityaniyam.adapter.CustomDrawerAdapter;
import com.melnenix.nityaniyam.application.QuoteApplication;
import com.melnenix.nityaniyam.beans.DrawerItem;
import com.melnenix.nityaniyam.customeviews.ToolBarMenuItem;
import com.melnenix.nityaniyam.fragment.FragmentAboutApp;
import com.melnenix.nityaniyam.fragment.FragmentCategoryAndList;
import com.melnenix.nityaniyam.fragment.FragmentFontSetting;
import com.melnenix.nityaniyam.fragment.FragmentSelectListSponser;
import com.melnenix.nityaniyam.fragment.FragmentSoundSetting;
import com.melnenix.nityaniyam.fragment.FragmentWebsiteView;
import com.melnenix.nityaniyam.handler.DatabaseHelper;
import com.melnenix.nityaniyam.utils.Constants;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Every content fragment is placed in R.id.ha_flContentContainer, and the drawer and toolbar stay
 * in place around it.
 */
public class HomeActivity extends FragmentActivity {

    /**
     * Log tag, used by onResume.
     */
    public static final String TAG = "Nitya Niyam";

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private CustomDrawerAdapter mCustomDrawerAdapter;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Current content fragment: set when the category list is shown, when switchContent adds one,
     * or re-found from the container after recreation.
     */
    private Fragment mFragment;
    private FragmentAboutApp mFragmentAboutApp;
    private FragmentSelectListSponser mFragmentSelectListSponser;
    private FragmentWebsiteView mFragmentWebsiteView;
    private FragmentFontSetting mFragmentFontSetting;
    private FragmentSoundSetting mFragmentSoundSetting;

    SharedPreferences settings;
    Resources ress;
    private SharedPreferences prefs;
    private InterstitialAd interstitial;
    private Toolbar toolbar;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Runs before any view or fragment is set up, so the database file is in place before the
        // first fragment is created.
        checkDB();
        // The toolbar must be found before initView and initDrawer, which inflate its menu and
        // attach the drawer toggle to it. initView must also run before initDrawer, because it
        // finds the drawer views that initDrawer uses.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initView();
        initDrawer();
        bindFragment(savedInstanceState);

        settings = getSharedPreferences(QuoteApplication.PREFS_NAME, MODE_PRIVATE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "Nitya Niyam Home");
    }

    private void initView() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.ha_dlDrawerLayout);
        mDrawerListView = (ListView) findViewById(R.id.ha_lvDrawableListView);
        toolbar.inflateMenu(R.menu.home_menu);
        MenuItem item = toolbar.getMenu().findItem(R.id.toolbar_item_menu);
        // The cast requires home_menu to declare ToolBarMenuItem as this item's action view; any
        // other view class would throw ClassCastException here.
        ToolBarMenuItem actionView = (ToolBarMenuItem) MenuItemCompat.getActionView(item);
        actionView.setOnMenuClickListener(new ToolBarMenuItem.OnListMenuSelectListener() {
            @Override
            public void OnListMenuItemClick(String menuName) {
                // Menu names are compared exactly; any name other than MORE_FREE_APPS only shows a
                // toast with that name.
                switch (menuName) {
                    case Constants.LoginUserMenuItem.MORE_FREE_APPS:
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                        // NO_HISTORY keeps the store page out of the activity history once the
                        // user leaves it, and CLEAR_WHEN_TASK_RESET drops it when the task is
                        // reset.
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        startActivity(marketIntent);
                        break;
                    default:
                        Toast.makeText(HomeActivity.this, "Selected Menu :-->" + menuName, Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void closePopUpWindow() {
                // Picking from the toolbar pop-up also closes the drawer.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
    }

    /**
     * Copies the bundled database3.db asset into the app's databases folder on first run only; an
     * existing file is never overwritten. I/O errors are logged and a partly copied file is
     * deleted, so the next start copies again.
     */
    public void checkDB() {
        try {
            // Parent directory of the database path, created below if it does not exist yet.
            String destPath = getDatabasePath(DatabaseHelper.DATABASE_NAME).getParent();
            String fullPath = getDatabasePath(DatabaseHelper.DATABASE_NAME).getPath();

            File f = new File(destPath);
            File obj = new File(fullPath);

            if (!f.exists()) {
                f.mkdirs();
                // After mkdirs the path already exists as a directory, so createNewFile finds it
                // present and creates nothing.
                f.createNewFile();
            }

            if (!obj.exists()) {
                CopyDB(fullPath);
            }

        } catch (FileNotFoundException e) {

            e.printStackTrace();
            getDatabasePath(DatabaseHelper.DATABASE_NAME).delete();
        } catch (IOException e) {

            e.printStackTrace();
            getDatabasePath(DatabaseHelper.DATABASE_NAME).delete();
        }
    }

    /**
     * Copies the asset to the given path in 1024-byte chunks; the loop ends when read returns 0 or
     * -1 at end of stream. Both streams are closed even when a read or write fails.
     */
    public void CopyDB(String path) throws IOException {
        // Opened before the try. If this throws FileNotFoundException, there is no stream to
        // close, and checkDB catches it.
        OutputStream databaseOutput = new FileOutputStream(path);

        byte[] buffer = new byte[1024];
        int length;

        InputStream databaseInput = null;
        try {
            // The asset name is fixed here; DatabaseHelper.DATABASE_NAME only names the
            // destination.
            databaseInput = getAssets().open("database3.db");
            while ((length = databaseInput.read(buffer)) > 0) {
                databaseOutput.write(buffer, 0, length);
                // Each chunk is flushed as it is written, and the stream is flushed once more in
                // finally before closing.
                databaseOutput.flush();
            }
        } finally {
            if (databaseInput != null) {
                databaseInput.close();
            }
            databaseOutput.flush();
            databaseOutput.close();
        }
    }

    private void initDrawer() {
        // getDrawerItems builds a new list on each call, so the adapter gets its own list in
        // drawer order.
        mCustomDrawerAdapter = new CustomDrawerAdapter(this, getDrawerItems());
        mDrawerListView.setAdapter(mCustomDrawerAdapter);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are matched by their display name, case-insensitively, against the same
                // Constants.DrawerMenuItem titles that getDrawerItems sets.
                CustomDrawerAdapter adapter = (CustomDrawerAdapter) parent.getAdapter();
                FragmentManager mFrgManager = getSupportFragmentManager();
                // HOME reopens the category list with IS_BOOKMARK_SCREEN true, so the fragment
                // gets a different flag here than the false that bindFragment passes at start-up.
                if (adapter.getItem(position).getCategoryName().equalsIgnoreCase(Constants.DrawerMenuItem.HOME)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(Constants.IS_BOOKMARK_SCREEN, true);
                    setCategoryListingFragment(mFrgManager, bundle);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase(Constants.DrawerMenuItem.ABOUT)) {
                    // The About, website, sponsor, font and sound screens each get an empty
                    // Bundle.
                    Bundle bundle = new Bundle();
                    setAboutFragment(mFrgManager, bundle);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase(Constants.DrawerMenuItem.WEB_SITE)) {
                    Bundle bundle = new Bundle();
                    setWebViewFragment(mFrgManager, bundle);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase(Constants.DrawerMenuItem.SPONSER)) {
                    Bundle bundle = new Bundle();
                    setSponserFragment(mFrgManager, bundle);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase(Constants.DrawerMenuItem.FACEBOOK)) {
                    // Facebook and Google+ open page URLs taken from string resources in whatever
                    // app handles ACTION_VIEW, leaving this screen in place underneath.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.facebook_page_url)));
                    startActivity(browserIntent);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase(Constants.DrawerMenuItem.GOOGLE_PLUS)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.google_plus_page_url)));
                    startActivity(browserIntent);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase(Constants.DrawerMenuItem.FONT_SETTING)) {
                    Bundle bundle = new Bundle();
                    setFontSize(mFrgManager, bundle);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase(Constants.DrawerMenuItem.SOUND_SETTING)) {
                    Bundle bundle = new Bundle();
                    setSoundStatus(mFrgManager, bundle);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase(Constants.DrawerMenuItem.SHARE_ME)) {
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("text/plain");
                    email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name_final));
                    // The link is appended directly to share_msg, so any space before it must come
                    // from the string resource.
                    email.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + "http://tinyurl.com/l3qfuxf");
                    // The chooser offers every app that accepts plain text, not only mail apps.
                    startActivity(Intent.createChooser(email, "Send Mail..."));
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase(Constants.DrawerMenuItem.RATE_ME)) {
                    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    startActivity(marketIntent);
                }
                // Runs after every click, including one whose name matches no branch.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        // The toggle drives the toolbar's navigation icon; app_name_final serves as both the open
        // and the close description.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name_final, R.string.app_name_final) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // Registering the toggle as listener lets it follow the drawer's slide and open or close
        // events.
        mDrawerLayout.setDrawerListener(drawerToggle);
    }

    private void bindFragment(Bundle savedInstanceState) {

        // The title is set on a fresh start and on recreation alike.
        toolbar.setTitle(Constants.Home_QUOTE_SCREEN);
        FragmentManager mFrgManager = getSupportFragmentManager();
        // Only a fresh start adds the category list. After recreation the FragmentManager restores
        // the old fragment itself, and adding another would stack a second copy in the container.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(Constants.IS_BOOKMARK_SCREEN, false);
            setCategoryListingFragment(mFrgManager, bundle);
        } else {
            mFragment = mFrgManager.findFragmentById(R.id.ha_flContentContainer);
        }
    }

    private void setWebViewFragment(FragmentManager frgManager, Bundle bundle) {
        mFragmentWebsiteView = FragmentWebsiteView.newInstance(bundle);
        // Clears the whole back stack. This call pops every entry above the first one, and the
        // plain popBackStack below pops that first entry; on an empty stack both do nothing. The
        // pops are queued and run in order before the replace. For example, three entries added by
        // switchContent become none.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
        getSupportFragmentManager().popBackStack();
        // replace removes every fragment in the container, including those stacked by
        // switchContent's add. It is not put on the back stack, so the new screen becomes the base
        // and Back from it goes to the default activity handling. The tag is the fragment class's
        // simple name.
        frgManager.beginTransaction().replace(R.id.ha_flContentContainer, mFragmentWebsiteView, mFragmentWebsiteView.getClass().getSimpleName()).commit();
    }

    /**
     * Same clearing and replace as setWebViewFragment; setFontSize, setSoundStatus and
     * setSponserFragment follow the same pattern.
     */
    private void setAboutFragment(FragmentManager frgManager, Bundle bundle) {
        mFragmentAboutApp = FragmentAboutApp.newInstance(bundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
        getSupportFragmentManager().popBackStack();
        frgManager.beginTransaction().replace(R.id.ha_flContentContainer, mFragmentAboutApp, mFragmentAboutApp.getClass().getSimpleName()).commit();
    }

    private void setFontSize(FragmentManager frgManager, Bundle bundle) {
        mFragmentFontSetting = FragmentFontSetting.newInstance(bundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
        getSupportFragmentManager().popBackStack();
        frgManager.beginTransaction().replace(R.id.ha_flContentContainer, mFragmentFontSetting, mFragmentFontSetting.getClass().getSimpleName()).commit();
    }

    private void setSoundStatus(FragmentManager frgManager, Bundle bundle) {
        mFragmentSoundSetting = FragmentSoundSetting.newInstance(bundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
        getSupportFragmentManager().popBackStack();
        frgManager.beginTransaction().replace(R.id.ha_flContentContainer, mFragmentSoundSetting, mFragmentSoundSetting.getClass().getSimpleName()).commit();
    }

    private void setSponserFragment(FragmentManager frgManager, Bundle bundle) {
        mFragmentSelectListSponser = FragmentSelectListSponser.newInstance(bundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
        getSupportFragmentManager().popBackStack();
        frgManager.beginTransaction().replace(R.id.ha_flContentContainer, mFragmentSelectListSponser, mFragmentSelectListSponser.getClass().getSimpleName()).commit();
    }

    private void setCategoryListingFragment(FragmentManager frgManager, Bundle bundle) {
        // Unlike the other screens, the new category list is also kept in mFragment.
        mFragment = FragmentCategoryAndList.newInstance(bundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
        getSupportFragmentManager().popBackStack();
        frgManager.beginTransaction().replace(R.id.ha_flContentContainer, mFragment, mFragment.getClass().getSimpleName()).commit();
    }

    /**
     * The order of adds is the drawer's display order. Category ids are not unique (eight items
     * share 3), so click handling in initDrawer matches on names instead.
     */
    public static ArrayList<DrawerItem> getDrawerItems() {
        ArrayList<DrawerItem> mDrawerItems = new ArrayList<DrawerItem>();
        DrawerItem mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(0);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_home_grey_48dp);
        mDrawerItem.setCategoryName(Constants.DrawerMenuItem.HOME);
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);

        DrawerItem mDrawerItem1 = new DrawerItem();
        mDrawerItem1.setCategoryId(3);
        mDrawerItem1.setCategoryImageDrawable(R.drawable.ic_setting_grey_48dp);
        mDrawerItem1.setCategoryName(Constants.DrawerMenuItem.SOUND_SETTING);
        mDrawerItem1.setCategoryType(1);
        mDrawerItems.add(mDrawerItem1);

        DrawerItem mDrawerItem2 = new DrawerItem();
        mDrawerItem2.setCategoryId(3);
        mDrawerItem2.setCategoryImageDrawable(R.drawable.ic_setting_grey_48dp);
        mDrawerItem2.setCategoryName(Constants.DrawerMenuItem.FONT_SETTING);
        mDrawerItem2.setCategoryType(1);
        mDrawerItems.add(mDrawerItem2);

        DrawerItem mDrawerItem3 = new DrawerItem();
        mDrawerItem3.setCategoryId(3);
        mDrawerItem3.setCategoryImageDrawable(R.drawable.ic_world_panel);
        mDrawerItem3.setCategoryName(Constants.DrawerMenuItem.WEB_SITE);
        mDrawerItem3.setCategoryType(1);
        mDrawerItems.add(mDrawerItem3);

        DrawerItem mDrawerItem4 = new DrawerItem();
        mDrawerItem4.setCategoryId(3);
        mDrawerItem4.setCategoryImageDrawable(R.drawable.ic_fb_48dp);
        mDrawerItem4.setCategoryName(Constants.DrawerMenuItem.FACEBOOK);
        mDrawerItem4.setCategoryType(1);
        mDrawerItems.add(mDrawerItem4);

        DrawerItem mDrawerItem5 = new DrawerItem();
        mDrawerItem5.setCategoryId(3);
        mDrawerItem5.setCategoryImageDrawable(R.drawable.ic_gplus_48dp);
        mDrawerItem5.setCategoryName(Constants.DrawerMenuItem.GOOGLE_PLUS);
        mDrawerItem5.setCategoryType(1);
        mDrawerItems.add(mDrawerItem5);

        DrawerItem mDrawerItem6 = new DrawerItem();
        mDrawerItem6.setCategoryId(2);
        mDrawerItem6.setCategoryImageDrawable(R.drawable.icon);
        mDrawerItem6.setCategoryName(Constants.DrawerMenuItem.ABOUT);
        mDrawerItem6.setCategoryType(1);
        mDrawerItems.add(mDrawerItem6);

        DrawerItem mDrawerItem7 = new DrawerItem();
        mDrawerItem7.setCategoryId(3);
        mDrawerItem7.setCategoryImageDrawable(R.drawable.ic_sponsor);
        mDrawerItem7.setCategoryName(Constants.DrawerMenuItem.SPONSER);
        mDrawerItem7.setCategoryType(1);
        mDrawerItems.add(mDrawerItem7);

        DrawerItem mDrawerItem8 = new DrawerItem();
        mDrawerItem8.setCategoryId(3);
        mDrawerItem8.setCategoryImageDrawable(R.drawable.ic_share_grey);
        mDrawerItem8.setCategoryName(Constants.DrawerMenuItem.SHARE_ME);
        mDrawerItem8.setCategoryType(1);
        mDrawerItems.add(mDrawerItem8);

        DrawerItem mDrawerItem9 = new DrawerItem();
        mDrawerItem9.setCategoryId(3);
        mDrawerItem9.setCategoryImageDrawable(R.drawable.ic_rate_grey);
        mDrawerItem9.setCategoryName(Constants.DrawerMenuItem.RATE_ME);
        mDrawerItem9.setCategoryType(1);
        mDrawerItems.add(mDrawerItem9);
        return mDrawerItems;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after state is restored, so the toolbar icon matches whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration to the toggle so it can update its icon.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first instead of leaving the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            }
            // Default handling pops the top back-stack entry, or finishes the activity when there
            // is none.
            super.onBackPressed();
        }
    }

    public void switchContent(Fragment fragment, boolean isAddToBackStack) {
        mFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // This uses add, not replace, so the previous fragment stays in the container beneath the
        // new one. With isAddToBackStack, Back removes the new fragment to show the old one again.
        // Without a back-stack entry, the added fragment stays until a drawer choice replaces the
        // container's content.
        fragmentTransaction.add(R.id.ha_flContentContainer, fragment);
        if (isAddToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }
}
