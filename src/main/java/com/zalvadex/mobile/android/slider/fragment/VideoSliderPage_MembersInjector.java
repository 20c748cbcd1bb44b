/*
 * Sets the service locator field of a VideoSliderPage. injectMembers always throws
 * UnsupportedOperationException, so the field can be set only through the static
 * injectServiceLocator.
 */
package com.zalvadex.mobile.android.slider.fragment;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;

import dagger.MembersInjector;

public final class VideoSliderPage_MembersInjector
    implements MembersInjector<VideoSliderPage> {
  // No provider is held by this injector; injection goes through injectServiceLocator
  @Override
  public void injectMembers(VideoSliderPage instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectServiceLocator(VideoSliderPage instance,
      AndroidSystemServiceLocator serviceLocator) {
    instance.serviceLocator = serviceLocator;
  }
}
