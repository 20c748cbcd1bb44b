/*
 * Base activity that fills its fields from the globally held application component before the
 * platform onCreate runs. It then sends the user to the splash screen when app data looks
 * incomplete. Lifecycle hooks keep alive and resumed flags and register the activity with the
 * navigator service while it is resumed. Both setContentView overloads wrap the window's existing
 * content in a FrameLayout with a fixed id before placing the layout. The base context gets the
 * saved or default language, and override configurations keep only their ui mode.
 */
package com.zalvadex.mobile.android.core.inject

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.app.ApplicationComponentHolder
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.core.utils.LanguageUtil
import com.zalvadex.mobile.android.driver.activity.DriverConsentUpdateActivity
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashActivity
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator
import com.zalvadex.mobile.android.driver.util.extention.isFalse
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator
import com.zalvadex.mobile.core.event.lifecycle.LifecycleObject
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class InjectedActivity : AppCompatActivity(), HasAndroidInjector, LifecycleObject {

    // injections \\
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var applicationDisplayFactory: ApplicationDisplayFactory

    /**
     * Both locators are nullable and only reached through safe calls, so a null locator silently
     * skips navigator registration and the data checks that depend on it.
     */
    @Inject
    @JvmField
    var systemServiceLocator: AndroidSystemServiceLocator? = null

    @Inject
    @JvmField
    var applicationServiceLocator: AndroidDriverApplicationServiceLocator? = null


    // fields \\
    var isActivityIsResumed: Boolean = false
        private set

    /**
     * Set once in onCreate. It reads false before onCreate has run.
     */
    private var abortActivityCreation = false
    /**
     * True from onCreate until onDestroy, and reported through isAlive.
     */
    private var activityIsAlive = false


    // life cycle \\
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the data check below reads the injected locators.
        // component() throws if the holder was never assigned.
        component().injectInjectedActivity(this)
        super.onCreate(savedInstanceState)

        activityIsAlive = true

        // The splash screen is exempt so it cannot redirect to itself. The current intent travels
        // as an extra so the splash can resume it. finish() ends this activity but onCreate still
        // returns normally, so subclasses must consult shouldAbortCreation before doing their own
        // setup.
        abortActivityCreation = if (this !is SplashActivity && dataIsBroken() && !shouldIgnoreRestoration()) {
            Intent(applicationContext, SplashActivity::class.java).also {
                it.putExtra("overriding_intent", intent)
                it.putExtra("overriding_intent_requires_auth", requiresLoggedInAuthentication())
                startActivity(it)
                finish()
            }

            true
        } else false
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {}

    override fun onDestroy() {
        super.onDestroy()

        activityIsAlive = false
    }

    override fun onPause() {
        super.onPause()

        // Paired with setCurrentActivity in onResume, so the navigator only points at this
        // activity while it is resumed.
        applicationServiceLocator?.navigatorService?.removeActivityAsCurrent(this)

        isActivityIsResumed = false
    }

    override fun onResume() {
        super.onResume()

        applicationServiceLocator?.navigatorService?.setCurrentActivity(this)
        // Any dialog shown through the display factory is closed whenever an activity comes to the
        // front.
        applicationDisplayFactory.dismissDialog()

        isActivityIsResumed = true
    }


    // override methods \\
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun setContentView(layoutResID: Int) {
        setContentViewWithWrapper(layoutResID)
    }

    override fun setContentView(view: View) {
        setContentViewWithWrapper(view)
    }

    override fun isAlive(): Boolean {
        return activityIsAlive
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Keep the requested ui mode, take everything else from the base configuration
        val overConfUiMode = overrideConfiguration.uiMode

        // setTo overwrites every field of the override with the base configuration. For example, a
        // night uiMode request would be lost here, which is why it is saved first and restored on
        // the next line.
        overrideConfiguration.setTo(baseContext.resources.configuration)

        overrideConfiguration.uiMode = overConfUiMode
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {

        // The stored language wins. Without one, the default language is applied to the incoming
        // context.
        val savedLanguage = LanguageUtil.getInstance().selectedLanguage
        val context = if (savedLanguage != null) {
            LanguageUtil.getInstance().applyLanguage(newBase, savedLanguage)
        } else {
            LanguageUtil.getInstance().applyDefaultLanguage(newBase)
        }

        super.attachBaseContext(context)
    }


    // protected \\
    protected abstract fun requiresLoggedInAuthentication(): Boolean

    protected fun shouldAbortCreation(): Boolean {
        return abortActivityCreation
    }

    protected fun component(): ZalvadexApplication.ApplicationComponent {
        return ApplicationComponentHolder.applicationComponent
    }

    protected fun injectViews() {
        ButterKnife.bind(this)
    }

    /**
     * Returns true when configIsEmpty.isTrue holds, or when there is no service provider, which
     * includes a null systemServiceLocator. Otherwise it is true when the global price list is
     * null, or when login is required and loggedIn.isFalse holds. Example: configs present,
     * provider present, prices loaded, login required, isFalse true gives !(true && (false ||
     * false)), which is true, so the activity counts as broken.
     */
    open fun dataIsBroken(): Boolean {
        val loggedIn = systemServiceLocator?.authenticationService?.isLoggedIn

        val configIsEmpty = applicationServiceLocator?.configurationManager?.isConfigsEmpty

        return if (configIsEmpty.isTrue) {
            true
        } else {
            systemServiceLocator?.serviceProviderManager?.serviceProvider?.let {
                val globalPrices = applicationServiceLocator?.billingSPGlobalProductPricesService?.billingSPGlobalProductPricesDtoList

                !(globalPrices != null && (!requiresLoggedInAuthentication() || !loggedIn.isFalse))
            } ?: true
        }
    }


    // private \\
    private fun shouldIgnoreRestoration(): Boolean {
        return this is DriverConsentUpdateActivity
    }

    /**
     * Takes the decor's first child, detaches everything from the decor, and inserts a full-size
     * FrameLayout with a fixed id. The original child is reattached inside it with its own layout
     * params, and the layout is inflated into android.R.id.content. The casts throw if the first
     * child or the content view is not a ViewGroup.
     */
    private fun setContentViewWithWrapper(layoutResID: Int) {
        val decorView = window.decorView as ViewGroup
        val decorChild = decorView.getChildAt(0) as ViewGroup
        decorView.removeAllViews()
        val wrapperLayout = FrameLayout(this)
        wrapperLayout.id = R.id.activity_layout_wrapper
        decorView.addView(wrapperLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        wrapperLayout.addView(decorChild, decorChild.layoutParams)
        val layoutInflater = LayoutInflater.from(this)
        val parent = decorChild.findViewById<View>(android.R.id.content) as ViewGroup
        layoutInflater.inflate(layoutResID, parent, true)
    }

    /**
     * Same wrapping as the resource variant. The given view is added with match-parent width and
     * height, and this replaces whatever layout params it carried.
     */
    private fun setContentViewWithWrapper(contentView: View) {
        val decorView = window.decorView as ViewGroup
        val decorChild = decorView.getChildAt(0) as ViewGroup
        decorView.removeAllViews()
        val wrapperLayout = FrameLayout(this)
        wrapperLayout.id = R.id.activity_layout_wrapper
        decorView.addView(wrapperLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        wrapperLayout.addView(decorChild, decorChild.layoutParams)
        val parent = decorChild.findViewById<View>(android.R.id.content) as ViewGroup
        parent.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {

        const val KEY_IGNORE_RESTORATION = "ignore_restoration"
    }
}
