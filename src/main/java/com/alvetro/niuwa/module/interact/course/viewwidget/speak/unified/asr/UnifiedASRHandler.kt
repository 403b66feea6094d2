/*
 * Runs on the given looper and takes integer message codes to stream queued audio through the
 * transmitter. Code 1 queues a chunk, and each code-2 message sends at most one chunk from the
 * front of the queue. Code 3 marks the end of recording. Once the queue is empty and the end flag
 * is set, the handler sends the end message, cancels the timer and reports the time elapsed since
 * code 9. It also schedules a 5-second code-8 timeout. Codes 6, 7 and 8 all go to handleTimeout,
 * which aborts the evaluation.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.core.AppContext
import com.alvetro.niuwa.services.SystemMsgService
import com.alvetro.soe.R
import java.util.LinkedList
import java.util.Timer

class UnifiedASRHandler(
    private var unifiedASR: UnifiedASR?,
    transmitter: UnifiedWebSocketTransmitter,
    looper: Looper,
    private var callback: UnifiedASRCallBack?
) : Handler(looper) {

    private var transmitter: UnifiedWebSocketTransmitter? = transmitter
    var timer: Timer? = null
    var sessionId: String? = null
    private val bufferList: LinkedList<ByteArray> = LinkedList()
    /**
     * Set by code 3 and cleared only by code 4; while it is true, sending the last queued chunk
     * starts the end sequence.
     */
    private var isEnd = false
    private var time: Long = 0
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // Queue an audio chunk
            1 -> bufferList.addLast(msg.obj as ByteArray)
            // Send the next queued chunk; once drained after end, send the end message
            2 -> {
                // pollFirst returns null on an empty queue, so a code-2 message with nothing
                // queued does nothing, even after the end flag is set.
                val bufferData = bufferList.pollFirst()
                if (bufferData != null) {
                    transmitter?.transmitData(bufferData)
                    if (bufferList.isEmpty() && isEnd) {
                        // Arms the 5000 ms code-8 timeout, which aborts only if the evaluation is
                        // still in its default status when it fires.
                        sendEmptyMessageDelayed(8, 1000 * 5L)
                        transmitter?.transmitEndMessage()
                        timer?.cancel()
                        ASRAmplitudeHelper.INSTANCE.reportSoeSendCoast(
                            sessionId,
                            System.currentTimeMillis() - time
                        )
                    }
                }
            }
            // Recording ended
            3 -> {
                isEnd = true
                // If chunks remain, the end sequence waits for the code-2 message that sends the
                // last one.
                if (bufferList.isEmpty()) {
                    sendEmptyMessageDelayed(8, 1000 * 5L)
                    transmitter?.transmitEndMessage()
                    timer?.cancel()
                    ASRAmplitudeHelper.INSTANCE.reportSoeSendCoast(
                        sessionId,
                        System.currentTimeMillis() - time
                    )
                }
            }
            // Clears both the queue and the end flag, so chunks queued later are sent without
            // ending.
            4 -> {
                bufferList.clear()
                isEnd = false
            }
            // Drops queued audio but keeps the end flag as it is.
            5 -> bufferList.clear()
            6 -> {
                handleTimeout("Auth")
            }
            7 -> {
                handleTimeout("Start")
            }
            8 -> {
                handleTimeout("VOF")
            }
            // Start of sending, used for the send-duration report
            9 -> time = System.currentTimeMillis()
            else -> {
            }
        }
    }

    // Aborts the evaluation if it is still in its default status
    private fun handleTimeout(action: String) {
        // A timeout that fires after the evaluation has left its default status does nothing.
        if (unifiedASR?.isDefaultStatus() == true) {
            // Shows an empty toast text when no context is available.
            SystemMsgService.displayMessage(
                AppContext.getContext()?.getString(R.string.api_toast_evaluation_time_out) ?: ""
            )
            unifiedASR?.changeStatus(2)
            callback?.onError(UnifiedASRError("evaluation times out"))
            transmitter?.close()
            timer?.cancel()
            ASRAmplitudeHelper.INSTANCE.reportSoeConnecTimeout(sessionId, action)
        }
    }

}
