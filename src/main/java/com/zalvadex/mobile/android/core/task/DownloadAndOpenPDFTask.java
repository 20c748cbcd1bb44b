/*
 * Downloads a PDF from the secured API into fileUri on a background thread, then opens it with an
 * app that handles application/pdf. doInBackground builds the request URL from the API server URL,
 * the resource type and an optional id, and stores any exception in failure instead of throwing
 * it. onPostExecute reads failure and either shows an error toast or posts openPdfViewer to the
 * main looper. The finish listener is notified in both branches, so it must be set before the task
 * completes for it to be called.
 */
package com.zalvadex.mobile.android.core.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.FileUtils;

public class DownloadAndOpenPDFTask extends AsyncTask<String, Void, Void> {
    private AndroidSystemServiceLocator serviceLocator;
    private Long resourceId;
    private String resourceType;
    private Context context;
    private FinishListener finishListener;
    private Uri fileUri;
    /**
     * Written on the background thread and read in onPostExecute; a non-null value means the
     * download is treated as failed.
     */
    private Exception failure;

    public DownloadAndOpenPDFTask(AndroidSystemServiceLocator serviceLocator,
                                  String resourceType, Long resourceId, Uri fileUri, Context context) {
        this.serviceLocator = serviceLocator;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.fileUri = fileUri;
        this.context = context;
    }

    private void openPdfViewer() {
        if (finishListener != null) {
            // The listener fires before the viewer is launched, whether or not a viewer app is
            // found.
            finishListener.onFinish();
        }
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setType("application/pdf");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Without this flag the receiving app could not read a content Uri owned by this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri, "application/pdf");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Any launch failure, such as no activity handling the PDF type, becomes a toast
            // rather than a crash.
            serviceLocator.getApplicationDisplayFactory().showToast("Could not find an application to open the PDF file.");
        }
    }

    @Override
    protected Void doInBackground(String... strings) {

        try {

            String apiBaseUrl = serviceLocator.getApiService().getApiServerUrl();

            String requestUrl;
            // A null or -1 id requests the bare type path; for example, type report gives
            // .../secured/report/, while id 42 gives .../secured/report/42.
            if (resourceId == null || resourceId == -1)
                requestUrl = String.format("%s/apiServer/secured/%s/", apiBaseUrl, this.resourceType);
            else
                requestUrl = String.format("%s/apiServer/secured/%s/%d", apiBaseUrl, this.resourceType, this.resourceId);
            FileUtils.downloadFile(context, requestUrl, fileUri);
        } catch (Exception e) {
            // Captured here because this runs off the UI thread; onPostExecute turns a non-null
            // failure into a toast.
            failure = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (failure != null) {
            if (finishListener != null) {
                finishListener.onFinish();
            }
            serviceLocator.getApplicationDisplayFactory().showToast("Could not download the PDF file.");
            return;
        }
        new Handler(context.getMainLooper()).post(() -> openPdfViewer());
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface FinishListener {
        void onFinish();
    }
}
