/*
 * Shows favourite stations and recently visited stations as two tabs in a ViewPager under a
 * sliding tab bar. onViewCreated creates both child pages, orders them by layout direction, gives
 * the same list to the adapter and the page-change listener, styles the tab bar, attaches it and
 * then selects the favourites tab. onDestroy removes the pager listeners and drops view
 * references, and onResume logs a page-shown analytics event.
 */
package com.zalvadex.mobile.android.driver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareFragment;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedPageFragment;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.widget.IconPageFragmentChangeListener;
import com.zalvadex.mobile.android.driver.widget.adapter.TabPageFragmentPagerAdapter;
import com.gustavofao.materialtabs.SlidingTabLayout;
import com.gustavofao.materialtabs.TabType;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FavoritePageFragment extends ApiAwareFragment implements PageFragment
{
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @BindView(R.id.fragment_favorite_pager)
    public ViewPager      viewPager;
    @BindView(R.id.fragment_favorite_tabs)
    public SlidingTabLayout tabBar;


    @Override
    public int getTitleResId()
    {
        return R.string.menu_item_favorite;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_favorite_page, container, false);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // The pager may be null if no view was created. Clearing listeners drops the listener
        // added in onViewCreated together with its page list.
        if (viewPager != null)
            viewPager.clearOnPageChangeListeners();
        viewPager = null;
        tabBar = null;
    }


    @Override
    protected void updateViewWithApiServiceStatus(boolean apiServiceStatus)
    {

    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ZalvadexApplication application = (ZalvadexApplication) getActivity().getApplication();
        // Injects through the static app component.
        ZalvadexApplication.getAppComponent().injectFavoritePageFragment(this);
        setHasOptionsMenu(true);
    }




    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Every item already in the menu is removed before the base call, so this page shows none
        // of the option items added earlier.
        menu.clear();

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onSocketReconnected()
    {

    }


    @Override
    public void onViewCreated(View source, Bundle savedInstanceState)
    {
        super.onViewCreated(source, savedInstanceState);

        FavouriteStationsPageFragment favouriteLocationListFragment = new FavouriteStationsPageFragment();
        RecentlyVisitedPageFragment recentlyVisitedPageFragment = new RecentlyVisitedPageFragment();

        List<IconPageFragment> pages;

        // The tab bar is forced to LTR below, so reversing the list in RTL keeps favourites at the
        // reading-start side: left in LTR, right in RTL.
        if(getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            pages = Arrays.asList(
                    (IconPageFragment)favouriteLocationListFragment,
                    (IconPageFragment)recentlyVisitedPageFragment
            );

        } else {
            pages = Arrays.asList(
                    (IconPageFragment)recentlyVisitedPageFragment,
                    (IconPageFragment)favouriteLocationListFragment
            );
        }

        // The child fragment manager makes both pages nested fragments of this one, so they follow
        // this page's lifecycle.
        TabPageFragmentPagerAdapter myTabPageFragmentPagerAdapter = new TabPageFragmentPagerAdapter(getActivity(), pages, getChildFragmentManager());
        viewPager.setAdapter(myTabPageFragmentPagerAdapter);

        // The listener gets the same list as the adapter, so its positions match the adapter's
        // pages.
        ViewPager.OnPageChangeListener onPageChangeListener = new IconPageFragmentChangeListener(pages);
        viewPager.addOnPageChangeListener(onPageChangeListener);

        // Focused and unfocused text share one colour, so only the underline indicator marks the
        // selected tab.
        tabBar.setCustomFocusedColor(getResources().getColor(R.color.tab_text));
        tabBar.setCustomUnfocusedColor(getResources().getColor(R.color.tab_text));
        tabBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        tabBar.setSelectedIndicatorColors(getResources().getColor(R.color.tab_underline_color));
        tabBar.setTabType(TabType.TEXT_ICON);
        tabBar.setDistributeEvenly(true);
        // The tab bar is attached last, once the pager has its adapter and listener.
        tabBar.setViewPager(viewPager);

        // Selects favourites by its list index: 0 in LTR, 1 in RTL.
        viewPager.setCurrentItem(pages.indexOf(favouriteLocationListFragment));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Logged on every resume, not only on the first show.
        AnalyticsUtil.get().log(DrAnalyticEvent.favorite_page_show);
    }
}
