/*
 * Lets an Activity pick or photograph an image, then writes a small, upright PNG copy to the cache
 * directory. checkPermissionAndPick asks for camera permission and then calls startImagePicker,
 * which shows a gallery chooser and, when permission was granted, also a camera capture into a
 * temporary file whose Uri is kept on the instance. The caller matches the result with
 * isRequestCode and passes the returned Uri, or null, to resizeImage, which falls back to the
 * stored capture Uri. The same instance must serve both steps for that fallback to work.
 */
package com.zalvadex.mobile.android.driver.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.zalvadex.mobile.android.afcon.driver.R
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

class ImagePickerUtil() {
    /**
     * Passed to startActivityForResult; isRequestCode compares incoming codes against it.
     */
    private val requestCode = 108
    /**
     * Set by createTempImageUri and used by resizeImage when it is called without a Uri.
     */
    private var imageUri: Uri?= null
    private var imagePath: String?= null

    private fun createTempImageUri(context: Context): Uri {
        val mFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString());
        mFile.mkdirs();

        // The file name is the same on every call, so an earlier capture is deleted and replaced.
        val f = File(mFile, "Image_Tmp.jpg")
        if (f.exists()) {
            f.delete();
        }

        f.createNewFile()
        // Wraps the file in a content Uri under the app's FileProvider authority so another app
        // can be handed it as the capture target.
        imageUri = FileProvider.getUriForFile(context, context.getString(R.string.app_file_provider_authority), f)
        imagePath = f.absolutePath
        return imageUri!!
    }

    fun resizeImage(activity: Activity, uri: Uri?): File? {
        var uri = uri
        // Without a caller Uri, the last capture target from createTempImageUri is used instead.
        if (uri == null && imageUri != null) {
            uri = imageUri!!
        }
        if (uri == null) {
            return null
        }
        var image: Bitmap? = null
        var rotateImage: Bitmap? = null
        var file: File? = null

        // create a matrix object
        val matrix: Matrix = Matrix()

        try {
            val parcelFileDescriptor = activity.contentResolver.openFileDescriptor(uri, "r")
            // Returns null when the content resolver gives no descriptor.
            val fileDescriptor: FileDescriptor? = parcelFileDescriptor?.fileDescriptor ?: return null
            // The descriptor is closed right after decoding, and an image that cannot be decoded
            // makes the method return null.
            image = (try { BitmapFactory.decodeFileDescriptor(fileDescriptor) } finally { parcelFileDescriptor?.close() }) ?: return null
            val inputStream: InputStream? =  activity.contentResolver.openInputStream(uri);
            // EXIF is read from a second stream; with no stream or no tag the orientation stays
            // null or normal, and no rotation is applied.
            val ei: ExifInterface? =  inputStream?.use { ExifInterface(it) };

            // Gets the EXIF Orientation from the ExifInterface
            val orientation = ei?.getAttributeInt( ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            // Apply transformation to bitmap according to orientation.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90f)
            }
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180f)
            }
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270f)
            }

            // rotating bitmap
            image =  Bitmap.createBitmap(image, 0, 0, image.width,
                image.height, matrix, true);

            // scale image to fit within 250x250
            val scale = min(
                250f / image.width, 250f / image.height)
            val storePath: File = activity.cacheDir
            // The scale fits the longer side to 250 px and keeps the aspect ratio: 1000x500 gives
            // 0.25 and 250x125, and images smaller than 250 px are scaled up.
            rotateImage = Bitmap.createScaledBitmap(
                image,
                (image.width * scale).toInt(),
                (image.height * scale).toInt(),
                false
            )

            // build the target file in the cache directory
            val fileName = uri.let { it.lastPathSegment }?.let { File(it).name }
            // Only the base name of the last path segment is used, and the target is kept only
            // when its canonical parent is the cache directory itself.
            if (fileName != null && !fileName.isEmpty()) {
                val target = File(storePath, fileName + "_resize.png" )
                if (target.canonicalFile.parentFile == storePath.canonicalFile) {
                    file = target
                }
            }
            // An older output with the same name is removed before writing.
            if (file != null && file.exists()) {
                file.delete()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // file is null when no usable name was found or an IOException occurred, and the method
        // then returns null.
        if (file != null) {
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(file)

                // PNG is lossless, so the quality value 100 does not affect the output.
                rotateImage!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                out!!.flush()
                out.close()
            } catch (ioe: Exception) {
                ioe.printStackTrace()
                try { out?.close() } catch (e: IOException) { e.printStackTrace() }
                // On any write failure, the partial file is deleted and null is returned.
                file?.delete()
                file = null
            } finally {
                // Both bitmaps are released after the write, whether it succeeded or not; the
                // caller receives only the file.
                if (image != null) image.recycle()
                if (rotateImage != null) rotateImage.recycle()
            }
        }
        return file
    }

    fun startImagePicker(activity: Activity, initialIntents: Boolean){
        val imagePickerTitle = activity.getString(R.string.tap_to_select)
        val intentList: MutableList<Intent> = ArrayList()

        val gIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A new temporary Uri is created on every call, even when the camera option is then left
        // out of the chooser.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri(activity))
        intentList.add(captureIntent)

        var chooserIntent: Intent? = Intent.createChooser(gIntent, imagePickerTitle)
        // include the camera capture option in the chooser only when requested
        if(initialIntents) {
            chooserIntent!!.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
        }

        activity.startActivityForResult(chooserIntent, requestCode)
    }

    fun checkPermissionAndPick(activity: Activity){
        // Both outcomes open the picker; a denial only leaves out the camera option.
        val permissionlistener: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                startImagePicker(activity, true)
            }

            override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                startImagePicker(activity, false)
            }
        }

        TedPermission(activity)
            .setPermissionListener(permissionlistener)
            .setDeniedMessage(R.string.permission_rejected)
            .setPermissions(Manifest.permission.CAMERA)
            .check();
    }

    /**
     * Lets onActivityResult tell this picker's result apart from other requests.
     */
    fun isRequestCode(requestCode: Int): Boolean {
        return requestCode == this.requestCode
    }
}
