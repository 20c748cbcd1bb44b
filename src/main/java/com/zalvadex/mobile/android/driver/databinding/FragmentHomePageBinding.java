/*
 * Declares the view handles and view model slot for a home screen layout that a subclass fills
 * from the inflated view tree. The subclass constructor finds each view and passes it here in
 * parameter order, and this class stores it in a public final field so callers can reach the view
 * without findViewById. The view model field stays null until a subclass sets it; nothing here
 * reads or observes it.
 */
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
 * Abstract, so only a subclass that knows the layout's view slots and binding logic can be
 * created; it inherits the dirty-flag and rebind handling of ViewDataBinding.
 */
public abstract class FragmentHomePageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected and nullable: only a subclass assigns it, and any binding logic reading it must
     * handle null, since nothing here gives it a value.
     */
    @Nullable
    protected HomePageVM mVm;

    /**
     * Each view field is non-null and final: assigned once in the constructor, so a binding keeps
     * the same view references for its whole life.
     */
    @NonNull
    public final CenterBottomImageView centerBottomImage;
    @NonNull
    public final FrameLayout filterButton;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Space spacer;
    @NonNull
    public final ImageView qrCodeButton;
    @NonNull
    public final ImageView filterIconImage;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final ImageView stationSearchImage;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final ConstraintLayout loginButtonLayout;
    @NonNull
    public final ConstraintLayout guestLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout selectedStationCard;
    /**
     * Typed as plain View, so callers need a cast for any method of a more specific view class.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final FrameLayout continueAsGuestFrame;
    @NonNull
    public final LinearLayout reservationsContainer;
    @NonNull
    public final ConstraintLayout loginButton;
    @NonNull
    public final TextView reservationLabel;
    @NonNull
    public final ImageView dynamicPlanLogo;
    @NonNull
    public final NearestStationView nearestStationView;
    @NonNull
    public final TextView buttonTextLabel;
    @NonNull
    public final ConstraintLayout chargingSectionLayout;
    @NonNull
    public final ImageView filterResetImage;
    @NonNull
    public final ConstraintLayout mapLinkLayout;
    @NonNull
    public final LinearLayout loggedInContainer;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView guestSectionLabel;
    /**
     * Declared with its own class, so its extra methods are callable without a cast, unlike
     * searchInput, which is held as a plain EditText.
     */
    @NonNull
    public final DisplayAutoCompleteTextView homeSearchView;
    @NonNull
    public final LinearLayout toolbarContainer;
    @NonNull
    public final ConstraintLayout workplaceModeLayout;
    @NonNull
    public final ImageView toolbarStartIcon;
    @NonNull
    public final ImageView mapButton;
    @NonNull
    public final ImageView findStationButton;
    @NonNull
    public final TextView headerTitleText;
    @NonNull
    public final TextView headerSubtitleText;
    @NonNull
    public final ConstraintLayout signUpButtonLayout;
    @NonNull
    public final RelativeLayout mapLinkLabelLayout;
    @NonNull
    public final ImageView signUpButton;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final ProgressBar searchLoadingIndicator;

    /**
     * Parameter order is the contract with the subclass call. Many neighbouring parameters share a
     * type (ImageView, ConstraintLayout, TextView, LinearLayout), so swapping two of them still
     * compiles and silently stores the wrong view in a field. _bindingComponent arrives as Object,
     * and _localFieldCount sets how many observed values the base tracks.
     */
    protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CenterBottomImageView centerBottomImage
        , FrameLayout filterButton
        , ImageView backgroundImage
        , TextView titleText
        , Button primaryButton
        , Space spacer
        , ImageView qrCodeButton
        , ImageView filterIconImage
        , LinearLayout listContainer
        , ImageView stationSearchImage
        , ImageView searchButton
        , ConstraintLayout loginButtonLayout
        , ConstraintLayout guestLayout
        , EditText searchInput
        , TextView messageText
        , ProgressBar progressBar
        , LinearLayout selectedStationCard
        , View dividerView
        , FrameLayout continueAsGuestFrame
        , LinearLayout reservationsContainer
        , ConstraintLayout loginButton
        , TextView reservationLabel
        , ImageView dynamicPlanLogo
        , NearestStationView nearestStationView
        , TextView buttonTextLabel
        , ConstraintLayout chargingSectionLayout
        , ImageView filterResetImage
        , ConstraintLayout mapLinkLayout
        , LinearLayout loggedInContainer
        , Button secondaryButton
        , TextView guestSectionLabel
        , DisplayAutoCompleteTextView homeSearchView
        , LinearLayout toolbarContainer
        , ConstraintLayout workplaceModeLayout
        , ImageView toolbarStartIcon
        , ImageView mapButton
        , ImageView findStationButton
        , TextView headerTitleText
        , TextView headerSubtitleText
        , ConstraintLayout signUpButtonLayout
        , RelativeLayout mapLinkLabelLayout
        , ImageView signUpButton
        , TextView bottomText
        , ProgressBar searchLoadingIndicator
    ) {
        // Must come first, as Java requires; the base takes the root view and observer slot count
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // No null check here, so the @NonNull promise on each field holds only if the subclass
        // passes a found view for every parameter.
        this.centerBottomImage = centerBottomImage;
        this.filterButton = filterButton;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.spacer = spacer;
        this.qrCodeButton = qrCodeButton;
        this.filterIconImage = filterIconImage;
        this.listContainer = listContainer;
        this.stationSearchImage = stationSearchImage;
        this.searchButton = searchButton;
        this.loginButtonLayout = loginButtonLayout;
        this.guestLayout = guestLayout;
        this.searchInput = searchInput;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.selectedStationCard = selectedStationCard;
        this.dividerView = dividerView;
        this.continueAsGuestFrame = continueAsGuestFrame;
        this.reservationsContainer = reservationsContainer;
        this.loginButton = loginButton;
        this.reservationLabel = reservationLabel;
        this.dynamicPlanLogo = dynamicPlanLogo;
        this.nearestStationView = nearestStationView;
        this.buttonTextLabel = buttonTextLabel;
        this.chargingSectionLayout = chargingSectionLayout;
        this.filterResetImage = filterResetImage;
        this.mapLinkLayout = mapLinkLayout;
        this.loggedInContainer = loggedInContainer;
        this.secondaryButton = secondaryButton;
        this.guestSectionLabel = guestSectionLabel;
        this.homeSearchView = homeSearchView;
        this.toolbarContainer = toolbarContainer;
        this.workplaceModeLayout = workplaceModeLayout;
        this.toolbarStartIcon = toolbarStartIcon;
        this.mapButton = mapButton;
        this.findStationButton = findStationButton;
        this.headerTitleText = headerTitleText;
        this.headerSubtitleText = headerSubtitleText;
        this.signUpButtonLayout = signUpButtonLayout;
        this.mapLinkLabelLayout = mapLinkLabelLayout;
        this.signUpButton = signUpButton;
        this.bottomText = bottomText;
        this.searchLoadingIndicator = searchLoadingIndicator;
    }
}
