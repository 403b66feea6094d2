/*
 * Exposes camera, recording, background and video-frame operations to the Cocos2d-x game layer,
 * forwarding them to the current NativeGameActivity and sending recording results back into its
 * JavaScript. Most methods fetch the activity from Cocos2dxHelper, cast it to NativeGameActivity
 * and post view work to its UI thread. Results become JavaScript call strings, with arguments
 * escaped by jsStringContent, and are evaluated on the GL thread. The frame preview shares
 * previewImage, subscription and isprevieing: getFrameAtTime builds the view once and decodes
 * frames off the main thread, while hidePreview and destroy clear the flag so a late frame is not
 * shown.
 */
package com.alvetro.niuwa.module.game

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.analytics.Analytics
import app.log.Logger
import app.log.compat.LegacyLog
import com.alvetro.game.R
import com.alvetro.niuwa.common.util.BitmapUtils
import com.makeramen.roundedimageview.RoundedImageView
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap

object NativeGameJsb {

    const val TAG = "NativeGameJsb"
    private var previewImage: RoundedImageView? = null
    private var subscription: Subscription? = null
    /**
     * Set by getFrameAtTime and cleared by hidePreview and destroy; the decode callback reads it,
     * so a frame that finishes after hiding is dropped.
     */
    private var isprevieing = false

    fun writeDebug(message: String) {
        run {
            Logger.infoWithLevel("NativeGameJsb.writeDebug", message, 2)
        }
    }

    fun writeRelease(message: String) {
        Logger.infoWithLevel("NativeGameJsb.writeRelease", message, 2)
    }

    /**
     * Cancels a pending frame decode and drops references. A view already added stays in the layout, and the next getFrameAtTime
     * builds a new one.
     */
    fun destroy() {
        previewImage = null
        subscription?.unsubscribe()
        subscription = null
        isprevieing = false
    }

    fun saveCameraShot(fileName: String) {
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        activity.runOnUiThread {
            activity.saveCameraPicture(fileName)
        }
    }

    fun setCameraDefaultImage(path: String) {
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        activity.defaultCameraImage = path
    }

    /**
     * Calls showCameraView only when showing; hiding just sets mPreviewView to GONE and leaves the
     * view in place.
     */
    fun showCamera(show: Boolean) {
        LegacyLog.logWarning("NativeGameJsb", "[showCamera] show:%s", show)
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        activity.runOnUiThread {
            if (show) {
                activity.showCameraView()
            }
            activity.runOnUiThread {
                activity.mPreviewView?.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Same pattern as showCamera, but for the full-screen background preview, with both steps in
     * one UI-thread block.
     */
    fun showFullScreenBgCameraView(show: Boolean) {
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        activity.runOnUiThread {
            if (show) {
                activity.showFullScreenBgCameraViewInActivity()
            }
            activity.mFullScreenPreviewView?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * The float offsets are truncated with toInt, so a left of 12.9 is logged and applied as 12.
     */
    fun updateCameraInfo(cornerRadius: Int, targetWidth: Int, targetHeight: Int, left: Float, top: Float) {
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        LegacyLog.logWarning("NativeGameJsb", "updateCameraInfo,cornerRadius:%s,width:%s,height:%s,left:%s,top:%s", cornerRadius, targetWidth, targetHeight, left.toInt(), top.toInt())
        activity.runOnUiThread {
            activity.realUpdateCameraInfo(cornerRadius, targetWidth, targetHeight, left.toInt(), top.toInt())
        }
    }

    /**
     * Unlike the camera methods, the decibel record calls run on the calling thread and are not
     * posted to the UI thread.
     */
    fun startDecibelRecord(jsonString: String) {
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        activity.realStartDecibelRecord(jsonString)
    }

    fun stopDecibelRecord(jsonString: String) {
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        activity.realStopDecibelRecord(jsonString)
    }


    fun uploadDecibelMP3(jsonString: String) {
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        activity.realUploadDecibelMP3(jsonString)
    }


    fun onRecordResult(taskId: Int, amplitude: String, detailStr: String) {
        LegacyLog.logDebug(NativeGameActivity.TAG, "[onSuccessProcess] [onRecordResult] amplitude=%s", amplitude)
        // For taskId 3, amplitude 0.5 and detail a"b this builds
        // onNewRecordResult(3,"0.5","a\"b"); escaping keeps a quote in the data from ending the
        // literal early.
        val shouldCache = "onNewRecordResult($taskId,\"${jsStringContent(amplitude)}\",\"${jsStringContent(detailStr)}\")"
        val constProp = HashMap<String, String>()
        constProp["Result"] = shouldCache
        // The analytics event carries the whole script text under the Result key, not the parsed
        // values.
        Analytics.track("Dev Record Result", constProp)
        // Script evaluation is posted to the GL thread, so it runs after this method returns.
        Cocos2dxHelper.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(shouldCache)
        }
    }

    fun onEvaluationRecordDecibel(jsonStr: String) {
        LegacyLog.logDebug(NativeGameActivity.TAG, "[onEvaluationRecordDecibel] jsonStr:$jsonStr")
        // The argument is wrapped in single quotes here; jsStringContent escapes both quote kinds,
        // so the same helper works for either style.
        val shouldCache = "onEvaluationRecordDecibel('${jsStringContent(jsonStr)}')"
        Cocos2dxHelper.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(shouldCache)
        }
    }

    fun onMultRecordResult(detailStr: String) {
        LegacyLog.logDebug(NativeGameActivity.TAG, "[onMultRecordResult] detail:$detailStr")
        val shouldCache = "onMultRecordResult(\"${jsStringContent(detailStr)}\")"
        Cocos2dxHelper.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(shouldCache)
        }
    }

    /**
     * Escapes a string for use inside a JavaScript string literal, quoted either way, handling
     * backslashes, quotes, CR, LF and the U+2028 and U+2029 line separators.
     */
    private fun jsStringContent(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '"' -> sb.append("\\\"")
                '\'' -> sb.append("\\'")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.toInt())) else sb.append(c)
            }
        }
        return sb.toString()
    }

    fun showBg(bgImg: String, left: Int, top: Int, width: Int, height: Int) {
        LegacyLog.logWarning(TAG, "[showBg] bgImg:%s,left:%s,top:%s,width:%s,height:%s", bgImg, left, top, width, height)
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        activity.runOnUiThread {
            activity.addBgImg(bgImg, left, top, width, height)
        }
    }

    /**
     * Each call sets the preview flag, builds and adds the preview view only if none exists, and
     * starts a new decode that replaces the stored subscription.
     */
    fun getFrameAtTime(filePath: String?, second: Int) {
        isprevieing = true
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        if (previewImage == null) {
            var previewImage = RoundedImageView(activity.baseContext)
            previewImage.setCornerRadius(activity.resources.getDimension(R.dimen.dp_18));
            previewImage.setBorderColor(activity.resources.getColor(R.color.white))
            previewImage.setBorderWidth(activity.resources.getDimension(R.dimen.dp_3))
            previewImage.scaleType = ImageView.ScaleType.FIT_XY
            previewImage.setBackground(previewImage.getResources().getDrawable(R.drawable.btn_round_grey_20))

            NativeGameJsb.previewImage = previewImage

            val params = FrameLayout.LayoutParams(activity.resources.getDimension(R.dimen.dp_192).toInt(),
                    activity.resources.getDimension(R.dimen.dp_108).toInt(),
            )
            params.width = activity.resources.getDimension(R.dimen.dp_192).toInt()
            params.height = activity.resources.getDimension(R.dimen.dp_108).toInt()
            params.gravity = Gravity.CENTER

            NativeGameJsb.previewImage?.layoutParams = params

            // The view is added through the UI thread, so it may not be in mFrameLayout yet when
            // the decode below begins.
            activity.runOnUiThread {
                activity.mFrameLayout.addView(NativeGameJsb.previewImage, params)
            }
        }

        subscription = Observable.create<Bitmap?> { it ->
            var getFrameAtTime: Bitmap?
            getFrameAtTime = try {
                // The second argument is multiplied by 1000 before extraction, so 2 is passed as
                // 2000.
                BitmapUtils.extractVideoFrame(filePath, second.toLong() * 1000)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            it.onNext(getFrameAtTime)
            it.onCompleted()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {

            // Both conditions must hold: a decoded bitmap, and no hidePreview or destroy call
            // since this getFrameAtTime set the flag.
            if (it != null && isprevieing) {
                activity.runOnUiThread {
                    previewImage?.setImageBitmap(it)
                    previewImage?.visibility = View.VISIBLE
                    previewImage?.setZ(100f)
                }
            }

        }
    }

    /**
     * Clears the flag before hiding, so a decode still running cannot make the view visible again.
     */
    fun hidePreview() {
        isprevieing = false
        val activity = Cocos2dxHelper.getActivity() as NativeGameActivity
        activity.runOnUiThread {
            previewImage?.visibility = View.GONE
        }
    }
}
