/*
 * Shows one image in a slider. newInstance stores the URL in the fragment arguments. onCreate
 * injects the service locator and reads the URL back, onCreateView creates a bare ImageView, and
 * onViewCreated loads the URL into it through Picasso.
 */
package com.zalvadex.mobile.android.slider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import javax.inject.Inject;

public class ImageSliderPage extends SliderFragment {
  String url;
  ImageView imageView;

  public static ImageSliderPage newInstance(String url) {
    ImageSliderPage fragment = new ImageSliderPage();
    Bundle args = new Bundle();
    // The class name is the argument key. onCreate reads it back with getClass().getName(), which
    // matches only when the instance is exactly this class.
    args.putString(ImageSliderPage.class.getName(), url);
    fragment.setArguments(args);
    return fragment;
  }

  @Inject AndroidDriverApplicationServiceLocator serviceLocator;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ZalvadexApplication.getApplicationComponent(getContext()).injectImageSliderPage(this);
    url = getArguments().getString(getClass().getName());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    serviceLocator.getPicasso().load(url).into(imageView);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    imageView = new ImageView(inflater.getContext());
    return imageView;
  }
}
