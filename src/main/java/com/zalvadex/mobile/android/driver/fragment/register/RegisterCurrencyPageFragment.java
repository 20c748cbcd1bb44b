/*
 * Holds the currency step of the registration wizard. When the view is created, it hides Next,
 * loads the available currencies with a loading message, and lists those that have a currency
 * code. If a currency chosen on an earlier visit is found, it is reselected and Next is shown
 * again. A passing validation copies the selected currency, country ids and locale into the
 * registration service, which is read on later visits.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.extention.CommonExtKt;
import com.zalvadex.mobile.android.driver.widget.adapter.CurrencySelectionAdapter;
import com.zalvadex.mobile.core.model.api.user.BillingSpCurrencyDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class RegisterCurrencyPageFragment extends ValidationWizardStep {


    @BindView(R.id.fragment_register_currency_list)
    RecyclerView currencyList;

    /**
     * Stays null until the currency list arrives, which onValidationSucceeded checks before
     * reading a selection.
     */
    CurrencySelectionAdapter currencySelectionAdapter;

    @Inject
    protected AndroidSystemServiceLocator systemServiceLocator;

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_currency, container, false);
    }

    /**
     * Locators are injected only in onCreate, so a first attach skips this subscription.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (systemServiceLocator != null) {
            systemServiceLocator.getEventService().subscribe(this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZalvadexApplication.getApplicationComponent(getContext()).injectRegisterCurrencyPageFragment(this);
        systemServiceLocator.getEventService().subscribe(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        systemServiceLocator.getEventService().unsubscribe(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_currency_page_show);
    }

    @Override
    public void onValidationSucceeded() {
        if (currencySelectionAdapter == null) return;
        BillingSpCurrencyDto currency = currencySelectionAdapter.getSelectedCurrency();
        if (currency == null) return;
        applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().setCouponCode(null);
        applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto().setCurrency(currency.getCurrency());
        applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto().setBillingSpCurrencyId(currency.getId());
        applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto().setUserLocale(currency.getCountryISO2Code().toLowerCase(Locale.ROOT));
        applicationServiceLocator.getCustomerRegistrationService().setPreselectedCurrencyId(currency.getId());
        applicationServiceLocator.getCustomerRegistrationService().setPreselectedCountryId(currency.getCountryId());
        applicationServiceLocator.getCustomerRegistrationService().setPreselectedCountryIso3(currency.getCountryISO3Code());
        applicationServiceLocator.getCustomerRegistrationService().setPreselectedCountryIso2(currency.getCountryISO2Code());


        notifyCompleted();
        callIsValidCallbackOnce();
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {

    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Binds currencyList here, before the asynchronous success callback calls setupList on it.
        ButterKnife.bind(this, v);

        // The callback shows a loading progress while the request runs and passes the returned
        // list to setupList on success.
        applicationServiceLocator.getCustomerRegistrationService()
                .findAvailableCurrencies(new SimpleApiCallback<List<BillingSpCurrencyDto>>(getContext())
                        .progress(R.string.common_loading)
                        .success(this::setupList));

        // Next stays hidden until a currency is selected, either by the user or by the
        // preselection in setupList.
        systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_HIDE_NEXT));
    }

    /**
     * Removes entries without a currency code before building the adapter, so the list and the
     * preselection lookup see the same entries. Each user selection shows Next, and Next is also
     * shown at once when the adapter accepts the preselected currency.
     */
    void setupList(List<BillingSpCurrencyDto> list) {
        list = filterNonNullCurrencies(list);
        currencySelectionAdapter = new CurrencySelectionAdapter(list);
        currencySelectionAdapter.setOnCurrencySelectedListener((dto) -> showNextButton());

        currencyList.setAdapter(currencySelectionAdapter);
        currencyList.setLayoutManager(new LinearLayoutManager(getContext()));

        if (currencySelectionAdapter.setSelectedCurrency(getPreselectedCurrency(list))) {
            showNextButton();
        }
    }

    /**
     * A linear scan by id that returns null when no id was stored earlier or no listed currency
     * has that id. The ids are boxed Longs, so equals compares their values rather than their
     * references.
     */
    BillingSpCurrencyDto getPreselectedCurrency(List<BillingSpCurrencyDto> list) {
        Long id = applicationServiceLocator.getCustomerRegistrationService().getPreselectedCurrencyId();
        if (id == null) {
            return null;
        }
        for (BillingSpCurrencyDto curr : list) {
            if (curr.getId().equals(id))
                return curr;
        }
        return null;
    }

    /**
     * Sets alwaysValid and publishes the show-Next event so the user can move forward.
     */
    void showNextButton() {
        setAlwaysValid(true);
        systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_SHOW_NEXT));
    }

    private List<BillingSpCurrencyDto> filterNonNullCurrencies(List<BillingSpCurrencyDto> list) {
        // Keeps only currencies whose currency code is not null.
        return CommonExtKt.filterList(list, billingSpCurrencyDto -> billingSpCurrencyDto.getCurrency() != null);
    }
}
