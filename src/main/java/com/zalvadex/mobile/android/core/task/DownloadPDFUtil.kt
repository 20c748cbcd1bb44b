/*
 * Downloads a secured PDF from the API server into a caller-supplied Uri on the given dispatcher,
 * then hands that Uri to an external viewer.
 */
package com.zalvadex.mobile.android.core.task

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalvadex.mobile.android.core.utils.FileUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object DownloadPDFUtil {

    suspend fun downloadPdf(context: Context, baseUrl: String, siteId: Long?, path: String, file: Uri, ioDispatcher: CoroutineDispatcher): Uri {
        withContext(ioDispatcher) {
            // A null or -1 siteId leaves the id out of the URL, e.g. ".../secured/invoice/"
            // instead of ".../secured/invoice/7".
            val url = if (siteId != null && siteId != -1L) {
                 String.format("%s/apiServer/secured/%s/%d", baseUrl, path, siteId)
            } else {
                String.format("%s/apiServer/secured/%s/", baseUrl, path)
            }
            FileUtils.downloadFile(context, url, file)
        }
        return file
    }

    @Throws(ActivityNotFoundException::class)
    fun openPdf(activity: Activity, file: Uri) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            // Gives the viewer read access to the Uri. If no app handles PDFs, startActivity
            // throws ActivityNotFoundException.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(file, "application/pdf")
        }
        activity.startActivity(intent)
    }

}
