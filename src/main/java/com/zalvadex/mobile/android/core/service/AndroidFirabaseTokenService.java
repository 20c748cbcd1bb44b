/*
 * Supplies a Firebase Cloud Messaging token, keeping it in a field backed by a private
 * SharedPreferences file named after this class. runWithToken answers at once when a cached or
 * stored token exists. Otherwise it asks FirebaseMessaging and stores whatever token arrives.
 * onNewToken sends refreshed tokens through the same storeToken path, so the field and the file
 * stay in step.
 */
package com.zalvadex.mobile.android.core.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvadex.mobile.core.service.TokenService;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class AndroidFirabaseTokenService implements TokenService {
   SharedPreferences tokenStore;
   private static String TOKEN_KEY = "zalvadex_token_key";
   /**
    * Null until storeToken runs in this process; until then getLocalToken falls back to the stored
    * preference.
    */
   String cachedToken;

   public AndroidFirabaseTokenService(Context ctx) {
      this.tokenStore = ctx.getApplicationContext().getSharedPreferences(AndroidFirabaseTokenService.class.getName(), Context.MODE_PRIVATE);
   }

   @Override
   public String getLocalToken() {
      if (cachedToken != null)
         return cachedToken;

      return tokenStore.getString(TOKEN_KEY, null);
   }

   @Override
   public void runWithToken(OnTokenReceivedListener callback) {
      runWithToken(callback, null);
   }

   @Override
   public void runWithToken(OnTokenReceivedListener callback, OnTokenErrorListener error) {
      if (hasLocalToken()) {
         callback.onReceived(getLocalToken());
         return;
      }

      Task<String> instanceId = FirebaseMessaging.getInstance()
            .getToken();

      // On this path the result is stored and passed straight on, with no listeners attached.
      if (instanceId.isSuccessful()) {
         storeToken(instanceId.getResult());
         callback.onReceived(instanceId.getResult());
         return;
      } else {
         instanceId.addOnSuccessListener(token -> {
            storeToken(token);
            callback.onReceived(token);
         });
      }

      // With no error listener given, a failed task calls neither callback.
      if (error != null)
         instanceId.addOnFailureListener(e -> {
            error.onError(e.getLocalizedMessage());
         });
   }

   /**
    * commit() writes synchronously on the calling thread, so the value is saved before the
    * callback that follows runs.
    */
   void storeToken(String token) {
      cachedToken = token;
      tokenStore.edit()
            .putString(TOKEN_KEY, token)
            .commit();
   }

   boolean hasLocalToken() {
      return cachedToken != null || tokenStore.contains(TOKEN_KEY);
   }

   @Override
   public void onNewToken(String token) {
      storeToken(token);
   }

}
