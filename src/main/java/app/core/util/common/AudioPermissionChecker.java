/*
 * Probes whether audio can really be recorded by opening a stereo, 16-bit, 44.1 kHz microphone
 * stream, starting it and reading one buffer. It returns false if construction throws, recording
 * does not start or the read yields no data. Every path past construction releases the recorder.
 */
package app.core.util.common;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class AudioPermissionChecker {

    public static int audioSource = MediaRecorder.AudioSource.MIC;

    public static int sampleRate = 44100;    // 44100Hz is currently the only rate that is guaranteed to work on all devices, but other rates such as 22050, 16000, and 11025 may work on some devices.

    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;

    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT; //量化位数

    /**
     * Overwritten on each check with the minimum buffer size the platform reports for the settings
     * above.
     */
    public static int bufferSize = 0;

    public static boolean canRecordAudio(Context context) {
        bufferSize = 0;
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);//计算最小缓冲区
        AudioRecord record;
        try {
            record = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);//创建AudioRecord对象
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try {
            // A failed start is only logged; the state check below decides the result.
            record.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e("AudioPermissionCheckUt", Log.getStackTraceString(e));
        }
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.release();
            return false;
        }
        byte[] buffer = new byte[1024];
        int readSize = 0;
        readSize = record.read(buffer, 0, buffer.length);
        // A zero-byte read counts as failure, the same as an error code.
        if (readSize == AudioRecord.ERROR_INVALID_OPERATION || readSize <= 0) {
            Log.e("AudioPermissionCheckUt", "readSize illegal : " + readSize);
            record.stop();
            record.release();
            return false;
        }
        record.stop();
        record.release();
        return true;
    }
}
