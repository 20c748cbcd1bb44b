/*
 * Pulls one value out of a semicolon-separated consent string of key, separator, value entries:
 * for "a=1;b=2" with separator "=" and key "b" it returns "2", and it returns null for an absent
 * key.
 */
package com.zalvadex.mobile.core.factory;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GDPRFactory {


    public static String parseConsentValue(String consentValuesString,String key,String separator){
        if(consentValuesString==null){
            return null;
        }
        String[] values = consentValuesString.split(";");

        // A string with a single entry comes back whole, whatever the key.
        if(values.length<2){
            return consentValuesString;
        }

        Map<String,String> valuesMap = new HashMap<>();
        for(String value:values){
            String[] sValue = value.split(separator);
            if(sValue.length<2){
                Log.e("DATA", "malformed gdpr string - "+value);
            }else {
                // The separator is a regex, and a repeated key keeps its last value.
                valuesMap.put(sValue[0],sValue[1].replace("target=\"_blank\"",""));
            }
        }
        return valuesMap.get(key);
    }


}
