/*
 * MutableLiveData that starts with a value and reads it back as a non-null T, throwing if it holds
 * null.
 */
package com.zalvadex.mobile.android.driver.mvvm

import androidx.lifecycle.MutableLiveData

class KotlinLiveData<T>(currentValue: T): MutableLiveData<T>(currentValue) {
    override fun getValue(): T {
        return super.getValue()!!
    }

    override fun postValue(o: T) {
        super.postValue(o)
    }

    override fun setValue(o: T) {
        super.setValue(o)
    }
}
