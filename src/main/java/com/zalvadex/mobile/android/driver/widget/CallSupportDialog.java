/*
 * A dialog that lists up to two customer-support phone numbers, each with an optional country,
 * taken from the current service provider and localized through MultiLangUtil. Construction
 * injects the two locators, inflates the layout, binds the views with ButterKnife and fills the
 * rows. Tapping a row resolves that row's number again and opens a call or the dialer.
 */
package com.zalvadex.mobile.android.driver.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.MultiLangUtil;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderDto;
import com.rey.material.app.Dialog;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
public class CallSupportDialog extends Dialog {

    /**
     * Set by the injection in init and null before it; init reads it straight away.
     */
    @Inject
    AndroidSystemServiceLocator systemServiceLocator;

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @BindView(R.id.dialog_call_support_container1)
    LinearLayout supportContainer1;

    @BindView(R.id.dialog_call_support_container2)
    LinearLayout supportContainer2;

    @BindView(R.id.dialog_call_support_country1)
    TextView supportCountry1;

    @BindView(R.id.dialog_call_support_country2)
    TextView supportCountry2;

    @BindView(R.id.dialog_call_support_phone1)
    TextView supportPhone1;

    @BindView(R.id.dialog_call_support_phone2)
    TextView supportPhone2;

    public CallSupportDialog(Context context) {

        super(context, R.style.MD_Light);
        // The window background is replaced only when the dialog has a window; init then fills in
        // the content.
        if (getWindow() != null) {

            getWindow().setBackgroundDrawable(ExtendedBlankDrawable.getInstance());

        }
        init();
    }

    /**
     * Fires when the first row is tapped, and resolves the number at tap time instead of reusing
     * the one init displayed.
     */
    @OnClick(R.id.dialog_call_support_container1)
    public void onCallSupportPhone1Click() {

        String phone = MultiLangUtil.resolveLocalizedStringFromLocators(systemServiceLocator.getServiceProviderManager()
                        .getServiceProvider()
                        .getCustomerSupportPhoneNumber(),
                systemServiceLocator,
                applicationServiceLocator);

        openCallAction(phone);
    }

    @OnClick(R.id.dialog_call_support_container2)
    public void onCallSupportPhone2Click() {

        // This handler checks the locator, the manager and the provider, and does nothing if any
        // of them is missing.
        if (systemServiceLocator != null && systemServiceLocator.getServiceProviderManager() != null) {

            ServiceProviderDto serviceProvider = systemServiceLocator.getServiceProviderManager().getServiceProvider();

            if (serviceProvider == null) {

                return;
            }

            String phone = MultiLangUtil.resolveLocalizedStringFromLocators(serviceProvider
                            .getCustomerSupportPhoneNumber2(),
                    systemServiceLocator,
                    applicationServiceLocator);


            openCallAction(phone);
        }
    }

    private void openCallAction(String phone) {
        // ACTION_CALL dials at once and needs CALL_PHONE. Without that permission the code falls
        // back to ACTION_DIAL, which opens the dialer with the number filled in for the user to
        // confirm.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            getContext().startActivity(intent);
        } else {
            // If no app handles the dial intent, the tap is ignored.
            try {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
            }
        }
    }

    protected void init() {

        // Injection comes first because the lines below read both locators.
        ZalvadexApplication.getApplicationComponent(getContext()).injectCallSupportDialog(this);

        negativeAction(R.string.common_cancel);

        title(R.string.menu_item_call_support);

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog is 90% of the screen width, e.g. 972 px on a 1080 px display, and its height
        // wraps the content.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9f);

        layoutParams(width, height);


        contentView(R.layout.dialog_call_support);

        // Binding needs the content view set just above, because it looks the views up in the
        // dialog's window.
        ButterKnife.bind(this);

        ServiceProviderDto serviceProvider = systemServiceLocator.getServiceProviderManager().getServiceProvider();

        // With no provider the method stops here, so the row visibilities, the cancel listener and
        // the cancel colour below are not applied.
        if (serviceProvider == null) {

            return;
        }

        String phone1 = MultiLangUtil.resolveLocalizedStringFromLocators(serviceProvider
                        .getCustomerSupportPhoneNumber(),
                systemServiceLocator,
                applicationServiceLocator);

        String phone2 = MultiLangUtil.resolveLocalizedStringFromLocators(serviceProvider
                        .getCustomerSupportPhoneNumber2(),
                systemServiceLocator,
                applicationServiceLocator);

        // Each support row is shown only when its phone number is set
        boolean phone1ExistFlag = phone1 != null && !phone1.isEmpty();
        if (phone1ExistFlag) {
            supportPhone1.setText(phone1);

            // The check uses the raw country value: if it is empty the country view is hidden,
            // otherwise it is localized and shown.
            boolean county1ExistFlag = serviceProvider.getCustomerSupportCountry() != null && !serviceProvider.getCustomerSupportCountry().isEmpty();
            if(county1ExistFlag) {
                String country1 = MultiLangUtil.resolveLocalizedStringFromLocators(serviceProvider
                                .getCustomerSupportCountry(),
                        systemServiceLocator,
                        applicationServiceLocator);

                supportCountry1.setText(country1);
            }
            // Only reached when the number exists; with no number the whole row is hidden below
            // and the country view is left as it was.
            supportCountry1.setVisibility(county1ExistFlag ? View.VISIBLE : View.GONE);
        }

        boolean phone2ExistFlag = phone2 != null && !phone2.isEmpty();
        if (phone2ExistFlag) {
            supportPhone2.setText(phone2);

            boolean county2ExistFlag = serviceProvider.getCustomerSupportCountry2() != null && !serviceProvider.getCustomerSupportCountry2().isEmpty();
            if(county2ExistFlag) {
                String country2 = MultiLangUtil.resolveLocalizedStringFromLocators(serviceProvider
                                .getCustomerSupportCountry2(),
                        systemServiceLocator,
                        applicationServiceLocator);

                supportCountry2.setText(country2);
            }
            supportCountry2.setVisibility(county2ExistFlag ? View.VISIBLE : View.GONE);
        }

        // The two rows are shown or hidden separately, so either, both or neither can be visible.
        supportContainer1.setVisibility(phone1ExistFlag ? View.VISIBLE : View.GONE);
        supportContainer2.setVisibility(phone2ExistFlag ? View.VISIBLE : View.GONE);

        negativeActionClickListener(v -> dismiss());

        negativeActionTextColor(getContext().getResources().getColor(R.color.dialog_negative));
    }


}
