package com.zalvadex.mobile.android.slider.fragment;

import androidx.fragment.app.Fragment;

/**
 * A page of the image and video slider.
 */
public class SliderFragment extends Fragment {
}
