/*
 * Runs a front-camera preview and still capture with CameraX for one activity, and saves each shot
 * as a mirrored PNG file. startCamera must be called first: it obtains the camera provider
 * asynchronously, picks 4:3 or 16:9 from the display's real size, builds the Preview and
 * ImageCapture use cases and binds them to the activity's lifecycle. The capture use case is kept
 * in shared state that takePNGPhoto depends on. takePNGPhoto has CameraX write the photo to the
 * given path, then on an IO thread decodes it, flips it horizontally and rewrites the same file as
 * PNG before notifying a TakePhotoListener.
 */
package com.alvetro.niuwa.module.game

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.DisplayMetrics
import android.util.Size

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import com.google.common.util.concurrent.ListenableFuture

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider

import app.log.compat.LegacyLog

import rx.Observable

import rx.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraXManager(private var mActivity: AppCompatActivity, private var mPreviewView: PreviewView) {

    companion object {
        /**
         * These ratios are compared with the long side divided by the short side, so orientation
         * does not matter.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    /**
     * Stays null until the startCamera listener has run; until then takePNGPhoto returns without
     * calling its listener.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Because this is a fixed private val, both front-camera checks in takePNGPhoto are always
     * true.
     */
    private val cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    // 0 for 4:3, 1 for 16:9
    private fun aspectRatio(width: Int, height: Int): Int {
        // Example: 1080x2340 gives 2.167, which is 0.389 from 16:9 but 0.833 from 4:3, so the
        // result is 1; 1200x1600 gives exactly 1.333 and returns 0. A tie also goes to 4:3.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return 0
        }
        return 1
    }


    fun startCamera() {
        var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
        try {
            cameraProviderFuture = ProcessCameraProvider.getInstance(mActivity)
        } catch (e: Exception){
            LegacyLog.logInfo("CameraX",e.message)
        }
        // If getInstance threw, the future is null and nothing gets bound. Otherwise the block
        // runs on the main thread once the provider is ready.
        cameraProviderFuture?.addListener(Runnable {
            val displayMetrics = DisplayMetrics()
            mPreviewView.display.getRealMetrics(displayMetrics)
            val screenAspectRatio = aspectRatio(displayMetrics.widthPixels, displayMetrics.heightPixels)
            val rotation = mPreviewView.display.rotation
            // CameraProvider
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build()

            preview.setSurfaceProvider(mPreviewView.surfaceProvider)

            // The capture resolution follows the chosen ratio: 1920x1080 for 16:9, and 1440x1080
            // for 4:3.
            val ratio = if (screenAspectRatio == 1) Size(1920, 1080) else Size(1440, 1080)
            val imgCaptureBuilder = ImageCapture.Builder()
                .setTargetResolution(ratio)
                .setTargetRotation(rotation)
            imageCapture = imgCaptureBuilder.build()

            // Unbinding first means a repeated startCamera call replaces the earlier use cases
            // instead of stacking new ones on top of them.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()
                //吧当前摄像头设置为前摄像头
                cameraProvider.bindToLifecycle(mActivity, cameraSelector, preview, imageCapture)
            } catch (exc: Exception) {
                exc.printStackTrace()
            }

        }, ContextCompat.getMainExecutor(mActivity))
    }

    /**
     * 拍照保存为png格式并且添加监听回调
     *
     * @param filePath 保存文件的路径
     * @param listener 监听
     */
    @SuppressLint("RestrictedApi")
    fun takePNGPhoto(filePath: String, listener: TakePhotoListener?) {
        // Called before startCamera's listener has run, this returns silently, and neither
        // listener callback fires.
        if (imageCapture == null)
            return
        val photoFile = File(filePath)
        val metadata = ImageCapture.Metadata()
                .setReversedHorizontal(cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA)
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(metadata)
                .build()
        // CameraX saves the capture to photoFile and delivers these callbacks on the main thread.
        imageCapture!!.takePicture(outputFileOptions, ContextCompat.getMainExecutor(mActivity), object : ImageCapture.OnImageSavedCallback {
            override fun onError(exception: ImageCaptureException) {
                listener?.onError()
            }

            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // Decoding and re-encoding move to an IO thread, so onSuccess and onError from
                // this path arrive off the main thread.
                Observable.just(filePath).observeOn(Schedulers.io())
                    .subscribe { result ->
                        try {
                            // This reads back the file CameraX just wrote, and the same path is
                            // then overwritten with the PNG bytes.
                            var bitmap = BitmapFactory.decodeFile(result)
                            // When the selector is the front camera, the x axis is flipped so the saved image
                            // is mirrored.
                            if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                                val matrix = Matrix()
                                // Scaling x by -1 flips the image horizontally, and createBitmap
                                // applies that matrix with filtering.
                                matrix.postScale(-1f, 1f)
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                            }
                            try {
                                FileOutputStream(result).use { fos ->
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 75, fos)
                                    fos.flush()
                                }
                            } finally {
                                // Recycling in finally frees the pixel memory even when compress
                                // or the stream throws.
                                bitmap.recycle()
                            }

                            listener?.onSuccess()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            listener?.onError()
                        }
                    }
            }
        })
    }

    /**
     * onError fires when capture fails or when the rewrite throws an IOException; onSuccess fires
     * only after the PNG has been written.
     */
    interface TakePhotoListener {
        fun onError()
        fun onSuccess()
    }

}
