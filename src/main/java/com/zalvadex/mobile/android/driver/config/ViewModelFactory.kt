/*
 * ViewModelProvider factory backed by a Dagger multibinding map.
 */
package com.zalvadex.mobile.android.driver.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

// Creates ViewModels from the injected map of providers
class ViewModelFactory @Inject constructor(
  val viewModelMap: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The lookup uses the exact requested class, not its supertypes. A class with no registered
    // provider makes !! throw NullPointerException.
    val creator = viewModelMap[modelClass]!!
    return creator.get() as T
  }
}
