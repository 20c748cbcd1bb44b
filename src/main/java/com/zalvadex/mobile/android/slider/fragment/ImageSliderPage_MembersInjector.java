/*
 * Sets the service locator field of an ImageSliderPage. injectMembers always throws
 * UnsupportedOperationException, so the field can be set only through the static
 * injectServiceLocator.
 */
package com.zalvadex.mobile.android.slider.fragment;

import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

public final class ImageSliderPage_MembersInjector
    implements MembersInjector<ImageSliderPage> {
  // No provider is held by this injector; injection goes through injectServiceLocator
  @Override
  public void injectMembers(ImageSliderPage instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectServiceLocator(ImageSliderPage instance,
      AndroidDriverApplicationServiceLocator serviceLocator) {
    instance.serviceLocator = serviceLocator;
  }
}
