/*
 * Records microphone audio as mono 16 kHz 16-bit PCM, encodes it to an MP3 file through SimpleLame
 * and reports loudness while recording. startRecording sets the volatile isRecording flag and runs
 * recordMP3 on a single worker thread. That loop reads, measures and encodes until stopRecording
 * clears the flag, then flushes the encoder, closes the file and calls onSuccessFinish. The
 * AudioRecord is shared between threads: the worker creates and stops it, and stopRecording
 * releases it. Afterwards getMp3Duration reads the file's length, and uploadQiNiu passes the path
 * to CdnDownloader and relays its callbacks to the upload listener.
 */
package com.alvetro.niuwa.module.game;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.text.TextUtils;

import app.core.AppContext;
import app.core.util.common.config.AppConfig;
import app.log.compat.LegacyLog;
import app.network2.CdnDownloader;

import com.soe.utils.SimpleLame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Mp3录制Manager
 */
public class DecibelRecordManager {
    private static final String TAG = DecibelRecordManager.class.getName();
    private static final int LAME_BITRATE = 32;
    //录音的音频通道
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    public static final int AUDIO_CHANNEL_COUNT = 1;
    //录音的采样编码
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    public static final int AUDIO_SAMPLE_BITS = 16;
    //定义LAME的编码质量
    private static final int LAME_QUALITY = 7;
    private static final int AUDIO_SAMPLE_RATE = 16000;
    /**
     * The platform minimum for this format; it is also the PCM array length in samples, so each
     * read asks for up to this many shorts.
     */
    private int bufferSize = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);

    private Future future = null;
    private ExecutorService workerThread;
    private DecibelRecordListener recordListener;

    /**
     * Written by the caller's thread and read by the worker loop, hence volatile.
     */
    private volatile boolean isRecording = false;
    private AudioRecord audioRecord;
    private String mp3Path;
    /**
     * Milliseconds of audio between onProgress calls; replaced by setRecordListener.
     */
    private long progressCallbackInterval = 500;
    private DedibelUploadListener uploadListener;

    public DecibelRecordManager(String mp3FilePath) {
        super();
        mp3Path = mp3FilePath;
        // A single worker, so a recording submitted while another still runs waits for it to
        // finish.
        workerThread = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * 根据每一帧的数据，计算分贝 值越大，说明音量大；值越小，说明音量越低
     *
     * @param data 每一帧的数据
     * @return 转换为分贝
     */
    private double calculateDB(short[] data) {
        // Mean absolute sample value in decibels: a mean of 1000 gives 20 × log10(1000) = 60, and
        // an all-zero buffer gives negative infinity.
        double sum = 0;
        for (int k = 0; k < data.length; k++) {
            sum += Math.abs(data[k]);
        }
        return 20 * Math.log10(sum / data.length);
    }

    private void onErrorCallBack(String errorMsg) {
        if (recordListener != null) {
            recordListener.onError(errorMsg);
        }
    }

    /**
     * 录制并编码成MP3
     */
    private void recordMP3() {
        LegacyLog.logVerbose(TAG, "mp3 record start");
        if (TextUtils.isEmpty(mp3Path)) {
            onErrorCallBack("Path can not be empty");
            return;
        }

        FileOutputStream fos;
        File mp3File = new File(mp3Path);
        // Any earlier file at the path is replaced, not appended to.
        if (mp3File.exists()) {
            mp3File.delete();
        }

        try {
            mp3File.createNewFile();
            fos = new FileOutputStream(mp3File);
        } catch (IOException e) {
            LegacyLog.logInfo(TAG, e.getMessage());
            onErrorCallBack("create file or fos error");
            e.printStackTrace();
            return;
        }
        LegacyLog.logVerbose(TAG, "file init finish");

        // The encoder is set up for every recording with the same input and output sample rate,
        // one channel, 32 kbps and quality 7, and is closed again on each exit path after this
        // point.
        SimpleLame.init(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL_COUNT, AUDIO_SAMPLE_RATE, LAME_BITRATE, LAME_QUALITY);

        // Reused when stopRecording could not release it because the previous worker had not
        // finished in time.
        if (audioRecord == null) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSize);
        }
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            LegacyLog.logInfo(TAG, e.getMessage());
            onErrorCallBack("start record error");
            SimpleLame.close();
            try {
                fos.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return;
        }

        //定义缓冲
        short[] bufferPCM = new short[bufferSize];
        // Sized at 1.25 bytes per sample plus 7200 so that one encode call has room for its
        // output; a 1280-sample buffer gives 8800 bytes.
        byte[] bufferMp3 = new byte[(int) (7200 + bufferSize * 1.25)];
        float elapsed = 0;
        float duration;
        double acc = 0;
        double pcmData;
        while (isRecording) {
            //从MIC保存数据到缓冲区
            int bufferReadResult = audioRecord.read(bufferPCM, 0, bufferSize);
            if (AppConfig.isDebug()) {
                LegacyLog.logVerbose(TAG, "pcm buffer size: " + bufferReadResult);
            }
            // Milliseconds of audio in this read: 320 samples at 16000 Hz is 20 ms.
            duration = bufferReadResult / (float) AUDIO_SAMPLE_RATE * 1000;
            pcmData = calculateDB(bufferPCM);
            if (AppConfig.isDebug()) {
                LegacyLog.logVerbose(TAG, "duration: " + duration + "ms  pcm buffer db: " + pcmData);
            }
            elapsed += duration;
            // Keeps the loudest read of the current window. With a 500 ms interval and 20 ms
            // reads, the 26th read passes 520 ms, reports that peak and starts a new window.
            acc = Math.max(acc, pcmData);
            if (elapsed > progressCallbackInterval) {
                if (recordListener != null) {
                    recordListener.onProgress(acc);
                }
                elapsed = 0;
                acc = 0;
            }
            //编码mp3
            if (bufferReadResult >= 0) {
                // The mono buffer is passed as both channels; the return value is the number of
                // MP3 bytes placed in bufferMp3.
                int mp3BufferSize = SimpleLame.encode(bufferPCM, bufferPCM, bufferReadResult, bufferMp3);
                if (AppConfig.isDebug()) {
                    LegacyLog.logVerbose(TAG, "mp3 buffer size: " + mp3BufferSize);
                }
                if (mp3BufferSize >= 0) {
                    // Only the bytes produced by this call are written, not the whole scratch
                    // buffer.
                    byte[] mp3ByteArray = new byte[mp3BufferSize];
                    System.arraycopy(bufferMp3, 0, mp3ByteArray, 0, mp3BufferSize);
                    try {
                        fos.write(mp3ByteArray);
                    } catch (IOException e) {
                        LegacyLog.logInfo(TAG, e.getMessage());
                        // A write error is reported, but the loop keeps recording.
                        onErrorCallBack("file write error");
                        e.printStackTrace();
                    }
                }
            }

        }
        LegacyLog.logVerbose(TAG, "normal audio data write finish");

        // Writes the frames still held inside the encoder after the last read.
        int endByteSize = SimpleLame.flush(bufferMp3);
        byte[] endByteArray = new byte[endByteSize];
        System.arraycopy(bufferMp3, 0, endByteArray, 0, endByteSize);
        try {
            fos.write(endByteArray);
        } catch (IOException e) {
            LegacyLog.logInfo(TAG, e.getMessage());
            onErrorCallBack("file flush error");
            e.printStackTrace();
        }

        LegacyLog.logVerbose(TAG, "flush audio data write finish");
        SimpleLame.close();

        try {
            fos.close();
        } catch (IOException e) {
            LegacyLog.logInfo(TAG, e.getMessage());
            e.printStackTrace();
        }

        // Stopped here but released by stopRecording, which waits up to 500 ms for this method to
        // return.
        if (audioRecord != null) {
            audioRecord.stop();
        }
        LegacyLog.logVerbose(TAG, "mp3 record finish");

        if (recordListener != null) {
            recordListener.onSuccessFinish();
        }
    }

    /**
     * Duration in milliseconds from the file's metadata; 0 when the path is empty or no file
     * exists.
     */
    public int getMp3Duration() {
        if (TextUtils.isEmpty(mp3Path)) {
            return 0;
        }
        if (!new File(mp3Path).exists()) {
            return 0;
        }
        MediaMetadataRetriever m = new MediaMetadataRetriever();
        try {
            m.setDataSource(mp3Path);
            return Integer.parseInt(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            try {
                m.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * 设置mp3输出文件路径
     *
     * @param mp3FilePath mp3路径
     */

    public void setMp3Path(String mp3FilePath) {
        mp3Path = mp3FilePath;
    }

    public void setRecordListener(DecibelRecordListener listener, long interval) {
        recordListener = listener;
        progressCallbackInterval = interval;
    }

    public void setUploadListener(DedibelUploadListener listener) {
        uploadListener = listener;
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        // A call while already recording does nothing, so one loop runs per start; the flag is set
        // before submitting so that the loop does not exit at once.
        if (!isRecording) {
            isRecording = true;
            Runnable recordRunnable = new Runnable() {
                @Override
                public void run() {
                    recordMP3();
                }
            };
            future = workerThread.submit(recordRunnable);
        }
    }

    /**
     * 结束录音并关闭资源
     */
    public void stopRecording() {
        // Clearing the flag ends the loop after its current read. The wait is capped at 500 ms,
        // and the AudioRecord is then released, if the worker has finished, so the next recording
        // creates a new one.
        isRecording = false;
        boolean finished = true;
        if (future != null) {
            try {
                future.get(500, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                e.printStackTrace();
                finished = future.isDone();
            } finally {
                // Cleared so that a later stop does not wait on an old task.
                future = null;
            }
        }

        if (finished && audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * The outcome is reported only through the upload listener: an empty path or a missing file
     * fails at once, and otherwise failure, progress and both success overloads are forwarded from
     * CdnDownloader.
     */
    public void uploadQiNiu() {
        if (TextUtils.isEmpty(mp3Path)) {
            if (uploadListener != null) {
                uploadListener.onUploadFail("path is empty");
            }
            return;
        }
        File mp3File = new File(mp3Path);
        if (!mp3File.exists()) {
            if (uploadListener != null) {
                uploadListener.onUploadFail("file not exists");
            }
            return;
        }
        CdnDownloader qiNiuDownloader = new CdnDownloader(AppContext.getContext());
        qiNiuDownloader.downloadFile(5, mp3Path, new CdnDownloader.DownloadCallback() {
            @Override
            public void onFailed(int failedCode, String url, String reason) {
                LegacyLog.logVerbose(TAG, "upload fail");
                if (uploadListener != null) {
                    uploadListener.onUploadFail(reason);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (uploadListener != null) {
                    uploadListener.onProgress(progress);
                }
            }

            @Override
            public void onSucceed(String url) {
                LegacyLog.logVerbose(TAG, "upload success url: " + url);
                if (uploadListener != null) {
                    uploadListener.onUploadSuccess(url);
                }
            }

            @Override
            public void onSucceed(String url, CdnDownloader.DownloadTask task) {
                LegacyLog.logVerbose(TAG, "upload success url: " + url);
                if (uploadListener != null) {
                    uploadListener.onUploadSuccess(url);
                }
            }
        });
    }

    /**
     * Called from the worker thread: onProgress with the window's peak decibels, onError for setup
     * or write failures, and onSuccessFinish after the file is closed.
     */
    public interface DecibelRecordListener {
        void onProgress(double decibel);

        void onError(String msg);

        void onSuccessFinish();
    }

    public interface DedibelUploadListener {
        void onProgress(int progress);

        void onUploadSuccess(String remoteUrl);

        void onUploadFail(String errorMsg);
    }
}
