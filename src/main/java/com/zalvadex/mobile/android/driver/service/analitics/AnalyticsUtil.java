package com.zalvadex.mobile.android.driver.service.analitics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

/**
 * Process-wide holder. init must run before get(); until then get() returns null and any log call
 * on it throws.
 */
public class AnalyticsUtil {

    private static AnalyticsUtil instance;

    WeakReference<Context> contextWeakReference;

    private AnalyticsUtil(Context context){
        // Only the application context is kept, so an Activity passed in is never held.
        contextWeakReference = new WeakReference<Context>(context. getApplicationContext());
    }

    /**
     * Send log to analytics service (Firebase)
     * @param eventName event name
     * @param bundle Data Bundle
     */
    public void log(String eventName, Bundle bundle){
        // If the context has been cleared, the event is dropped silently.
        if(contextWeakReference.get() == null){
            return;
        }
        FirebaseAnalytics.getInstance(contextWeakReference.get()).logEvent(eventName, bundle);
    }

    /**
     * Send log to analytics service (Firebase)
     * @param eventName without data
     */
    public void log(String eventName){
        log(eventName, null);
    }

    /**
     * Send log to analytics service (Firebase)
     * @param event without data
     */
    public void log(DrAnalyticEvent event){
        log(event.name(),null);
    }

    /**
     * Send log to analytics service (Firebase)
     * @param event event object
     * @param bundle Data Bundle
     */
    public void log(DrAnalyticEvent event, Bundle bundle){
        log(event.name(),bundle);
    }




    public static AnalyticsUtil get(){
        return instance;
    }

    /**
     * Each call replaces the previous instance, and the call is not synchronized.
     */
    public static void  init(Context context){
        instance = new AnalyticsUtil(context);
    }


}
