// Stand-in for MaterialTabs' SlidingFragmentPagerAdapter (com.gustavofao MaterialTabs, served by no
// registry): a fragment pager adapter that also gives each page's tab icon and toolbar title.
package com.gustavofao.materialtabs;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class SlidingFragmentPagerAdapter extends FragmentPagerAdapter {
    public SlidingFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract Drawable getPageDrawable(int position);

    public abstract String getToolbarTitle(int position);
}
