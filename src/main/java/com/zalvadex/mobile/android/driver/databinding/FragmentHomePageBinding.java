package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvadex.mobile.android.core.view.DisplayAutoCompleteTextView;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM;
import com.zalvadex.mobile.android.driver.view.CenterBottomImageView;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationView;

/**
 * Holds the views of the home page layout for subclasses to bind. Every view field is final and
 * non-null, assigned once in the constructor.
 */
public abstract class FragmentHomePageBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    protected HomePageVM vm;

    @NonNull
    public final CenterBottomImageView centerBottomImage;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Space spacer;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final ImageView leadingImage;
    @NonNull
    public final ImageView trailingImage;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final View dividerView;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final ConstraintLayout stationLayout;
    @NonNull
    public final TextView stationTitleText;
    @NonNull
    public final ImageView stationImage;
    @NonNull
    public final NearestStationView nearestStationView;
    @NonNull
    public final TextView nearestStationText;
    @NonNull
    public final ConstraintLayout nearestStationLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView searchHintText;
    @NonNull
    public final DisplayAutoCompleteTextView autoCompleteSearch;
    @NonNull
    public final LinearLayout toolbarContainer;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ImageView toolbarStartIcon;
    @NonNull
    public final ImageView toolbarCenterIcon;
    @NonNull
    public final ImageView toolbarEndIcon;
    @NonNull
    public final TextView toolbarTitleText;
    @NonNull
    public final TextView toolbarSubtitleText;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final RelativeLayout bottomContainer;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final ProgressBar bottomProgressBar;

    /**
     * The argument order is the contract with subclasses. Many neighbours share a type (ImageView,
     * TextView, ConstraintLayout, LinearLayout), so swapping two of the same type still compiles
     * but attaches views to the wrong fields. _localFieldCount must equal the number of observed
     * fields the subclass registers.
     */
    protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CenterBottomImageView centerBottomImage
        , FrameLayout frameContainer
        , ImageView backgroundImage
        , TextView titleText
        , Button primaryButton
        , Space spacer
        , ImageView startIcon
        , ImageView endIcon
        , LinearLayout listContainer
        , ImageView leadingImage
        , ImageView trailingImage
        , ConstraintLayout headerLayout
        , ConstraintLayout contentLayout
        , EditText searchInput
        , TextView messageText
        , ProgressBar progressBar
        , LinearLayout actionsContainer
        , View dividerView
        , FrameLayout overlayContainer
        , LinearLayout infoContainer
        , ConstraintLayout stationLayout
        , TextView stationTitleText
        , ImageView stationImage
        , NearestStationView nearestStationView
        , TextView nearestStationText
        , ConstraintLayout nearestStationLayout
        , ImageView closeImage
        , ConstraintLayout searchLayout
        , LinearLayout searchContainer
        , Button secondaryButton
        , TextView searchHintText
        , DisplayAutoCompleteTextView autoCompleteSearch
        , LinearLayout toolbarContainer
        , ConstraintLayout toolbarLayout
        , ImageView toolbarStartIcon
        , ImageView toolbarCenterIcon
        , ImageView toolbarEndIcon
        , TextView toolbarTitleText
        , TextView toolbarSubtitleText
        , ConstraintLayout bottomLayout
        , RelativeLayout bottomContainer
        , ImageView bottomImage
        , TextView bottomText
        , ProgressBar bottomProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerBottomImage = centerBottomImage;
        this.frameContainer = frameContainer;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.spacer = spacer;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.listContainer = listContainer;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.actionsContainer = actionsContainer;
        this.dividerView = dividerView;
        this.overlayContainer = overlayContainer;
        this.infoContainer = infoContainer;
        this.stationLayout = stationLayout;
        this.stationTitleText = stationTitleText;
        this.stationImage = stationImage;
        this.nearestStationView = nearestStationView;
        this.nearestStationText = nearestStationText;
        this.nearestStationLayout = nearestStationLayout;
        this.closeImage = closeImage;
        this.searchLayout = searchLayout;
        this.searchContainer = searchContainer;
        this.secondaryButton = secondaryButton;
        this.searchHintText = searchHintText;
        this.autoCompleteSearch = autoCompleteSearch;
        this.toolbarContainer = toolbarContainer;
        this.toolbarLayout = toolbarLayout;
        this.toolbarStartIcon = toolbarStartIcon;
        this.toolbarCenterIcon = toolbarCenterIcon;
        this.toolbarEndIcon = toolbarEndIcon;
        this.toolbarTitleText = toolbarTitleText;
        this.toolbarSubtitleText = toolbarSubtitleText;
        this.bottomLayout = bottomLayout;
        this.bottomContainer = bottomContainer;
        this.bottomImage = bottomImage;
        this.bottomText = bottomText;
        this.bottomProgressBar = bottomProgressBar;
    }
}
