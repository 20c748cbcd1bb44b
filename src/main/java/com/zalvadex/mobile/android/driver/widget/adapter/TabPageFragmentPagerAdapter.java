/*
 * Backs a sliding tab pager with a list of IconPageFragment pages: each tab takes its icon, tab
 * title and toolbar title from the page at its index, and the pager gets that page as its
 * fragment. The list passed to the constructor is kept rather than copied, so count and order
 * follow it. Pages that are also RefreshableFragment can be refreshed one at a time or all
 * together.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvadex.mobile.android.driver.fragment.IconPageFragment;
import com.zalvadex.mobile.android.driver.fragment.RefreshableFragment;
import com.gustavofao.materialtabs.SlidingFragmentPagerAdapter;

import java.util.List;

@Deprecated
public class TabPageFragmentPagerAdapter extends SlidingFragmentPagerAdapter {

    private Context context;
    private List<IconPageFragment> fragments;

    public TabPageFragmentPagerAdapter(Context context, List<IconPageFragment> fragments, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Drawable getPageDrawable(int i) {
        IconPageFragment fragment = fragments.get(i);
        // Loads the icon with the context's theme, so themed attributes in the drawable resolve
        // against it.
        return context.getResources().getDrawable(fragment.getIconResId(), context.getTheme());
    }

    @Override
    public CharSequence getPageTitle(int i) {
        IconPageFragment fragmentView = fragments.get(i);
        String title = "";

        // A title id of -1 marks a page without a title and yields an empty string instead of a
        // resource lookup.
        if (fragmentView.getTitleResId() != -1) {
            title = context.getString(fragmentView.getTitleResId());
        }

        return title;
    }

    @Override
    public String getToolbarTitle(int i) {
        IconPageFragment fragmentView = fragments.get(i);
        String title = "";

        // Same rule as the tab title, so the tab and toolbar titles of a page always match.
        if (fragmentView.getTitleResId() != -1) {
            title = context.getString(fragmentView.getTitleResId());
        }

        return title;
    }

    public void refreshChildAt(int position){
        // Looks the page up through getItem, so position must be inside the list; pages that are
        // not RefreshableFragment are left alone.
        Fragment fragment = getItem(position);
        if (fragment instanceof RefreshableFragment){
            RefreshableFragment refreshableFragment = (RefreshableFragment)fragment;
            refreshableFragment.refresh();
        }
    }

    public void refreshChildren(){
        // Walks the held list directly and refreshes every page that is a RefreshableFragment.
        for(IconPageFragment fragment : fragments){
            if (fragment instanceof RefreshableFragment){
                RefreshableFragment refreshableFragment = (RefreshableFragment)fragment;
                refreshableFragment.refresh();
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The cast requires every page to also be a Fragment.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports the page's current index, or -1 when the object is no longer in the list.
        return this.fragments.indexOf(object);
    }

}
