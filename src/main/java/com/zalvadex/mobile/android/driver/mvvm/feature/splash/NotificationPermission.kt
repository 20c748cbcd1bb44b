package com.zalvadex.mobile.android.driver.mvvm.feature.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks once per activity for the permission to post notifications, which Android 13 and later
 * grant at run time. A refusal changes nothing else: the app goes on without notifications.
 */
class NotificationPermission {

    /**
     * Must be called from onCreate, before the activity is started, as the result API requires.
     */
    fun register(activity: ComponentActivity) {
        val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
