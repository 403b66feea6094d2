/*
 * Receives Firebase Cloud Messaging messages and tokens: refreshed tokens are uploaded through
 * RefreshTokenHelper, and each message with a notification payload becomes a system notification.
 * While ActivityTracker reports the app in the background, handleIntent sends notification-type
 * message broadcasts straight to onMessageReceived so they reach this class's own notification
 * code, and everything else goes to the superclass. onMessageReceived queues the work on a
 * single-thread executor. There handleNotificationTask checks the payload and calls
 * showNotification, which may block while loading a large image, then builds a tap intent to
 * PushHandlerActivity and posts the notification under the shared counter.
 */
package com.alvetro.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import api.push.RefreshTokenHelper
import app.log.Logger
import app.upgrade.ActivityTracker
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage
import com.alvetro.lib_push.R
import screen.util.DisplayUtil
import java.util.concurrent.Executors

class JLGGFirebaseMessagingService : FirebaseMessagingService() {
    val tokenRepository by lazy { RefreshTokenHelper() }
    /**
     * One worker thread keeps the blocking image load off the calling thread and builds
     * notifications one at a time in arrival order.
     */
    val executor by lazy { Executors.newSingleThreadExecutor() }

    companion object {
        /**
         * This counter is shared by every instance of the service. The pre-increment at the
         * request code makes the first id 1 and gives each later notification its own id and
         * PendingIntent, so new ones never replace earlier ones.
         */
        private var notificationId: Int = 0

        /**
         * Messages without a notification payload (data only) produce no notification and are not
         * logged here.
         */
        private fun handleNotificationTask(remoteMessage: RemoteMessage, instance: JLGGFirebaseMessagingService) {
            val notification = remoteMessage.notification
            // Check if message contains a notification payload.
            if (remoteMessage.notification != null) {
                Logger.e("JLGGMessagingService", "Message Notification Body: ${notification!!.body}")
                instance.showNotification(remoteMessage)
            }
        }
    }

    fun showNotification(remoteMessage: RemoteMessage?) {
        // The image URL is read from the intent form of the message; a null or empty value skips
        // loading altogether.
        val image = remoteMessage?.toIntent()?.getStringExtra("gcm.notification.image")
        val largeIconBitmap: Bitmap? = if (image.isNullOrEmpty()) {
            null
        } else {
            // This blocks for up to 30 seconds. If the image fails to load or times out, the
            // notification is shown without it.
            try {
                // Glide's submit returns a future for a 200dp square bitmap, and get waits on it.
                Glide.with(this).asBitmap().load(image)
                    .submit(
                        DisplayUtil.dpToPx(this, 200f),
                        DisplayUtil.dpToPx(this, 200f)
                    ).get(30, java.util.concurrent.TimeUnit.SECONDS)
            } catch (e: Exception) {
                Logger.e("JLGGMessagingService", "Large icon load failed: ${e.message}")
                null
            }
        }

        val intent = Intent(this, PushHandlerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // target falls back to an empty string, while the other three extras can be null.
        intent.putExtra("target", remoteMessage?.data?.get("target") ?: "")
        intent.putExtra("pushLanguage", remoteMessage?.data?.get("pushLanguage"))
        intent.putExtra("templateId", remoteMessage?.data?.get("templateId"))
        intent.putExtra("taskId", remoteMessage?.data?.get("taskId"))
        // The incremented counter is both the request code here and the notification id passed to
        // notify below, so the two always match; FLAG_ONE_SHOT lets the PendingIntent be sent only
        // once.
        val pendingIntent = PendingIntent.getActivity(
            this,
            ++notificationId /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT
        )
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_jiligaga_push_notification_small)
            .setContentTitle(remoteMessage?.notification?.title)
            .setContentText(remoteMessage?.notification?.body)
            .setColor(resources.getColor(R.color.push_notification_small_icon_color))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setLargeIcon(largeIconBitmap)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this for every message does no harm, since creating a channel whose id
            // already exists does not replace it.
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        Logger.e("JLGGMessagingService", "Refreshed token: $token")
        sendRegistrationTokenToServer2(token)
    }
    fun sendRegistrationTokenToServer2(token: String) {
        Logger.e("JLGGMessagingService", "sendRegistrationTokenToServer($token)")
        tokenRepository.uploadToken(token)
    }

    override fun handleIntent(intent: Intent) {

        val action = intent.action


        val messageType = intent.getStringExtra("message_type") ?: "gcm"
        // A RECEIVE intent with no message_type extra counts as "gcm"; if the app is in the
        // foreground, the intent goes to the superclass.
        if ("com.google.android.c2dm.intent.RECEIVE" == action && ActivityTracker.INSTANCE.isInBackground() && messageType == "gcm") {

            val extras : Bundle  = intent.extras ?: Bundle()
            // Only extras carrying notification keys are turned into a RemoteMessage here;
            // data-only messages keep the superclass path.
            if (NotificationParams.isNotification(extras)) {
                this.onMessageReceived(RemoteMessage(extras))
            } else {
                super.handleIntent(intent)
            }

        } else {
            super.handleIntent(intent)
        }



    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Logger.e("JLGGMessagingService", "From: ${remoteMessage.from}")
        // Returns at once; the notification is built later on the executor thread.
        executor.execute { handleNotificationTask(remoteMessage, this@JLGGFirebaseMessagingService) }
    }

    override fun onDestroy() {
        // shutdown still lets tasks already queued finish, but rejects any new ones.
        executor.shutdown()
        super.onDestroy()
    }
}
