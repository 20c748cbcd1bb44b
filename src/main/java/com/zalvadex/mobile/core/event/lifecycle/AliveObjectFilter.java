/*
 * Decides, as an MBassador message filter, whether an event may reach a handler by looking up the
 * subscriber for the handler's declaring class and asking whether it is still alive. Objects
 * implementing LifecycleObject answer for themselves, while activities and fragments are judged by
 * whether their activity is finishing.
 */
package com.zalvadex.mobile.core.event.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zalvadex.mobile.core.service.AbstractSystemServiceLocator;

import net.engio.mbassy.listener.IMessageFilter;
import net.engio.mbassy.subscription.SubscriptionContext;

public class AliveObjectFilter implements IMessageFilter {

    @Override
    public boolean accepts(Object event, SubscriptionContext context) {

        Class<?> subscriberClass = context.getHandler().getHandlerInvocation().getDeclaringClass();

        Object subscriber = AbstractSystemServiceLocator.optSubsriberByClass(subscriberClass);

        // When no subscriber is found for the class, the event is delivered anyway.
        if(subscriber==null){
            return true;
        }

        if (subscriber instanceof LifecycleObject) {
            return ((LifecycleObject) subscriber).isAlive();
        }
        else if (subscriber instanceof Activity){
            Log.d("FILTER",subscriberClass.getName() +  " doesn't implement LifecycleObject." );
            return !((Activity)subscriber).isFinishing();
        } else if (subscriber instanceof Fragment) {
            Log.d("FILTER",subscriberClass.getName() +  " doesn't implement LifecycleObject." );
            Context context1 = ((Fragment)subscriber).getContext();
            if(context1 instanceof Activity){
                return !((Activity)context1).isFinishing();
            }
            // A fragment whose context is not an Activity, such as a null context, gets no event.
            return false;
        }
        else {
           return true;
        }

    }

}
