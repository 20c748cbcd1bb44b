/*
 * Loads the recently visited landmarks through RecentService, keeps one entry per description and
 * publishes the list as LiveData for a fragment to observe. Removing an entry calls the service
 * and, on success, publishes a copy of the current list without that entry. Both requests show the
 * loading indicator in their progress callback and hide it in their complete callback, and report
 * a network error through messageId. The observer of the list is expected to call
 * updateVisibility, which switches between the content view and the empty text.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.recent

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.selectVisibilityOrGone
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.FragmentVM
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.driver.core.service.RecentService
import javax.inject.Inject

class RecentlyVisitedVM @Inject constructor(
        private val recentService: RecentService
) : FragmentVM() {

    /**
     * Starts as an empty list rather than null, so removeRecent can copy its value even before the
     * first refresh.
     */
    private val recentList = KotlinLiveData(emptyList<CustomerLandmarkDto>())

    private val contentVisibility = MutableLiveData(View.GONE)
    private val emptyVisibility = MutableLiveData(View.GONE)
    private val loading = MutableLiveData(View.GONE)

    fun refreshRecent() {
        recentService.getRecents(VMApiCallback<List<CustomerLandmarkDto>>()
                .progress { loading.value = true.selectVisibilityOrGone() }
                .complete { loading.value = false.selectVisibilityOrGone() }
                .error { _, _ -> messageId.value = R.string.network_request_error }
                .success {
                    // A null response is published as an empty list, so observers still receive a
                    // value and can show the empty state.
                    if (it != null) {
                        // Keep only the first landmark for each description
                        val seen = HashSet<String?>()
                        val unique: MutableList<CustomerLandmarkDto> = ArrayList()
                        for (e in it) {
                            // HashSet.add returns false for a description already seen, so only
                            // the first landmark for each description is kept and the server order
                            // is preserved. For example, descriptions A, B, A give the first A and
                            // B. Null descriptions count as one key.
                            if (seen.add(e.description)) {
                                unique.add(e)
                            }
                        }

                        recentList.value = unique
                    } else {
                        recentList.value = emptyList()
                    }
                })
    }

    fun removeRecent(customerLandmarkDto: CustomerLandmarkDto) {
        // The copy is taken when the request starts, and on success that copy without the landmark
        // becomes the new list.
        val list = recentList.value.toMutableList()

        recentService.removeRecentLandmark(
                customerLandmarkDto,
                VMApiCallback<CustomerLandmarkDto>()
                        .progress { loading.value = true.selectVisibilityOrGone() }
                        .complete { loading.value = false.selectVisibilityOrGone() }
                        .error { _, _ -> messageId.value = R.string.network_request_error }
                        .success {
                            // remove uses equals and drops only the first matching element.
                            list.remove(customerLandmarkDto)
                            recentList.value = list
                            toastResId.value = R.string.recent_visited_removed
                        })
    }


    /**
     * The two values are always opposites: an empty list shows the empty text, and any other list
     * shows the content.
     */
    fun updateVisibility(list: List<CustomerLandmarkDto>) {
        contentVisibility.value = list.isNotEmpty().selectVisibilityOrGone()
        emptyVisibility.value = list.isEmpty().selectVisibilityOrGone()
    }

    fun getRecentList(): KotlinLiveData<List<CustomerLandmarkDto>> = recentList

    fun getLoadingVisibility(): MutableLiveData<Int> = loading

    fun getEmptyTextVisibility() = emptyVisibility

    fun getContentVisibility() = contentVisibility
}
