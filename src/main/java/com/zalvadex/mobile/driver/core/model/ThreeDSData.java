/*
 * Gathers a customer's email, phone, shipping address and billing address from either a billing
 * card record or a customer detail record, and turns them into a URL-encoded query string through
 * buildEncodedQuery, leaving out every field that is null or empty. The fields are package-private
 * and are set only by the three constructors. The class is Parcelable so Android can pass it
 * between components: writeToParcel and the Parcel constructor must handle the same fourteen
 * strings in exactly the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.zalvadex.mobile.driver.core.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;

import java.util.Locale;

public
class ThreeDSData implements Parcelable {
    /**
     * Any field may be null when the source getter returned null; such fields, and empty ones,
     * never reach the query string.
     */
    String customerEmail;
    String customerPhone;
    String shippingAddress1;
    String shippingAddress2;
    String shippingCity;
    String shippingZipCode;
    String shippingCountryCode;
    // only for usa
    String shippingState;

    String billingAddress1;
    String billingAddress2;
    String billingCity;
    String billingZipCode;
    String billingCountryCode;
    // only for usa
    String billingState;

    public
    ThreeDSData(
            BillingCardDto billingCardDto
    ) {
        // The card record must be non-null, since every getter is called on it directly.
        this.customerEmail = billingCardDto.getCustomerDetailEmail();
        this.customerPhone = billingCardDto.getCustomerDetailMobilePhone();
        this.shippingAddress1 = billingCardDto.getShippingAddressAddress1();
        this.shippingAddress2 = billingCardDto.getShippingAddressAddress2();
        this.shippingCity = billingCardDto.getShippingAddressCity();
        this.shippingZipCode = billingCardDto.getShippingAddressZipCode();
        // The country code is set only when the source code is non-null and non-empty; otherwise
        // the field stays null and is left out of the query.
        if (billingCardDto.getShippingAddressCountryIso2Code() != null && !billingCardDto.getShippingAddressCountryIso2Code().isEmpty()) {
            // A Locale with an empty language upper-cases the country it is given, so for example
            // "de" is stored as "DE".
            Locale locale = new Locale("", billingCardDto.getShippingAddressCountryIso2Code());
            this.shippingCountryCode = locale.getCountry();
        }
        this.shippingState = billingCardDto.getShippingAddressUsaStateCode();

        this.billingAddress1 = billingCardDto.getBillingAddressAddress1();
        this.billingAddress2 = billingCardDto.getBillingAddressAddress2();
        this.billingCity = billingCardDto.getBillingAddressCity();
        this.billingZipCode = billingCardDto.getBillingAddressZipCode();
        if (billingCardDto.getBillingAddressCountryIso2Code() != null && !billingCardDto.getBillingAddressCountryIso2Code().isEmpty()) {
            Locale locale = new Locale("", billingCardDto.getBillingAddressCountryIso2Code());
            this.billingCountryCode = locale.getCountry();
        }
        this.billingState = billingCardDto.getBillingAddressUsaStateCode();
    }

    /**
     * Adds the pair only when the value has text, so an absent field produces no key at all rather
     * than a key with an empty value; Uri.Builder percent-encodes both key and value.
     */
    void appendParameter(
            String key,
            String value,
            Uri.Builder builder
    ) {
        if (value != null && !value.isEmpty()) {
            builder.appendQueryParameter(key, value);
        }
    }

    public
    String buildEncodedQuery() {
        Uri.Builder builder = new Uri.Builder();

        appendParameter("customerEmail", customerEmail, builder);
        appendParameter("customerPhone", customerPhone, builder);

        appendParameter("shippingAddress1", shippingAddress1, builder);
        appendParameter("shippingAddress2", shippingAddress2, builder);
        appendParameter("shippingCity", shippingCity, builder);
        appendParameter("shippingZipCode", shippingZipCode, builder);
        appendParameter("shippingCountryIsoNumericCode", shippingCountryCode, builder);
        appendParameter("shippingState", shippingState, builder);

        appendParameter("billingAddress1", billingAddress1, builder);
        appendParameter("billingAddress2", billingAddress2, builder);
        appendParameter("billingCity", billingCity, builder);
        appendParameter("billingZipCode", billingZipCode, builder);
        appendParameter("billingCountryIsoNumericCode", billingCountryCode, builder);
        appendParameter("billingState", billingState, builder);

        // getEncodedQuery returns the query in its percent-encoded form, not decoded.
        return builder.build().getEncodedQuery();
    }

    /**
     * Writes the fourteen strings in the order the Parcel constructor reads them; writeString
     * accepts null, so unset fields come back as null. The flags argument is not used.
     */
    @Override
    public
    void writeToParcel(
            Parcel dest,
            int flags
    ) {
        dest.writeString(this.customerEmail);
        dest.writeString(this.customerPhone);
        dest.writeString(this.shippingAddress1);
        dest.writeString(this.shippingAddress2);
        dest.writeString(this.shippingCity);
        dest.writeString(this.shippingZipCode);
        dest.writeString(this.shippingCountryCode);
        dest.writeString(this.shippingState);
        dest.writeString(this.billingAddress1);
        dest.writeString(this.billingAddress2);
        dest.writeString(this.billingCity);
        dest.writeString(this.billingZipCode);
        dest.writeString(this.billingCountryCode);
        dest.writeString(this.billingState);
    }

    /**
     * Unlike the card constructor, the billing country here comes from a numeric code and is
     * stored as its decimal string, so 42 becomes "42"; when that code is null the field stays
     * null.
     */
    public
    ThreeDSData(
            CustomerDetailDto customerDetailDto
    ) {

        this.customerEmail = customerDetailDto.getEmail();
        this.customerPhone = customerDetailDto.getMobilePhone();

        this.shippingAddress1 = customerDetailDto.getShippingAddressAddress1();
        this.shippingAddress2 = customerDetailDto.getShippingAddressAddress2();
        this.shippingCity = customerDetailDto.getShippingAddressCity();
        this.shippingZipCode = customerDetailDto.getShippingAddressZipCode();
        this.shippingState = customerDetailDto.getShippingAddressUsaStateCode();

        this.billingAddress1 = customerDetailDto.getBillingAddressAddress1();
        this.billingAddress2 = customerDetailDto.getBillingAddressAddress2();
        this.billingCity = customerDetailDto.getBillingAddressCity();
        this.billingZipCode = customerDetailDto.getBillingAddressZipCode();
        this.billingState = customerDetailDto.getBillingAddressUsaStateCode();
        if (customerDetailDto.getBillingAddressCountryNumCode() != null) {
            this.billingCountryCode = String.valueOf(customerDetailDto.getBillingAddressCountryNumCode());
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field needs the same change in both, or every later field is read into the
     * wrong place.
     */
    protected
    ThreeDSData(
            Parcel in
    ) {
        this.customerEmail = in.readString();
        this.customerPhone = in.readString();
        this.shippingAddress1 = in.readString();
        this.shippingAddress2 = in.readString();
        this.shippingCity = in.readString();
        this.shippingZipCode = in.readString();
        this.shippingCountryCode = in.readString();
        this.shippingState = in.readString();
        this.billingAddress1 = in.readString();
        this.billingAddress2 = in.readString();
        this.billingCity = in.readString();
        this.billingZipCode = in.readString();
        this.billingCountryCode = in.readString();
        this.billingState = in.readString();
    }

    /**
     * Zero because the parcel holds only strings and no file descriptors.
     */
    @Override
    public
    int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract looks up this static field by name to recreate instances;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<ThreeDSData> CREATOR = new Creator<ThreeDSData>() {
        @Override
        public
        ThreeDSData createFromParcel(
                Parcel source
        ) {
            return new ThreeDSData(source);
        }

        @Override
        public
        ThreeDSData[] newArray(
                int size
        ) {
            return new ThreeDSData[size];
        }
    };
}
