/*
 * Records microphone audio on one background thread and passes it to a file and to a listener,
 * either as MP3 through SimpleLame or as raw PCM that is later wrapped in a WAV header.
 * startRecord sets the volatile flags and submits a single task. That task prepares the file,
 * creates and starts the AudioRecord if it is absent, and then loops over reads. Each read reports
 * a volume and, when fragmenting, hands off fixed-size chunks while the remainder waits in a
 * cache. stopRecord clears bRecording, waits for the task to finish, and then releases the
 * AudioRecord.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.recorder;

import android.media.AudioRecord;
import android.util.Log;

import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.ASRAmplitudeHelper;
import com.soe.utils.SimpleLame;

import app.log.compat.LegacyLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

public final class UnifiedRecorder {
   public static final UnifiedRecorder.Companion Companion = new UnifiedRecorder.Companion();
   /**
    * Static and replaceable through Companion.setTAG, so every instance logs under the same value.
    */
   private static String TAG = UnifiedRecorder.class.getSimpleName();
   private AudioRecord audioRecord;
   private final int bufferSize;
   /**
    * These flags are written by the caller thread and read by the worker, hence volatile. bFlush
    * is read only once, after the loop ends, to decide whether the cached tail is delivered.
    */
   private volatile boolean bFlush;
   private volatile boolean bFrag;
   private volatile boolean bRecording;
   /**
    * count, mPeakVolume and mAverageVolume are touched only from calculateDb on the worker task.
    */
   private int count;
   private Future<?> future;
   private double mAverageVolume;
   private double mPeakVolume;
   private String mRecPath;
   private boolean mUseMp3;
   private String sessionId;
   private final int AUDIO_SIMPLE_RATE = 16000;
   private final int AUDIO_CHANNEL = 16;
   private final int AUDIO_ENCODING = 2;
   private final int AUDIO_SAMPLE_BITS = 16;
   private final int AUDIO_CHANNEL_COUNT = 1;
   private final int LAME_BITRATE = 32;
   private final int LAME_QUALITY = 7;
   private final int AUDIO_FLAG_SIZE_MP3 = 4096;
   /**
    * At 16000 Hz, 16-bit mono is 32000 bytes per second, so one 3200-byte fragment is 100 ms of
    * audio.
    */
   private final int AUDIO_FLAG_SIZE_PCM = 3200;
   /**
    * A single thread, so recording tasks run one at a time in the order they are submitted.
    */
   private ExecutorService workerThread;

   public UnifiedRecorder() {
      // This is a byte count from the platform. It sizes the byte buffer of the PCM path and,
      // taken as a count of shorts, the buffer of the MP3 path.
      this.bufferSize = AudioRecord.getMinBufferSize(this.AUDIO_SIMPLE_RATE, this.AUDIO_CHANNEL, 2);
      ExecutorService service = Executors.newSingleThreadScheduledExecutor();
      this.workerThread = service;
   }

   /**
    * Adds each positive volume to a running sum. The block below fires as soon as count reaches 1,
    * so each buffer with a positive volume is dispatched on its own and the state is reset. A zero
    * or negative volume dispatches nothing.
    */
   private final void calculateDb(byte[] bytes, UnifiedRecorderListener listener) throws JSONException {
      if (bytes == null) {
         return;
      }

      double volume = RecorderUtils.doublecalculateVolume(bytes);
      if (volume > 0.0) {
         this.mAverageVolume += volume;
         ++this.count;
      }

      if (volume > this.mPeakVolume) {
         this.mPeakVolume = volume;
      }

      if (this.count == 1) {
         this.mAverageVolume /= (double)this.count;
         if (listener != null) {
            listener.dispatchDecibelValue(this.mAverageVolume);
         }

         this.count = 0;
         this.mPeakVolume = 0.0;
         this.mAverageVolume = 0.0;
      }

   }

   private final void outputMp3(UnifiedRecorderListener listener) {
      LegacyLog.logDebug(TAG, "[outputMp3] start");
      FileOutputStream stream = null;

      try {
         // The file is removed and recreated before each recording. For a new path, the parent
         // directories are created first.
         File file = new File(this.mRecPath);
         if (file.exists()) {
            file.delete();
         } else {
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
               parentFile.mkdirs();
            }
         }

         file.createNewFile();
         stream = new FileOutputStream(file);

         SimpleLame.init(this.AUDIO_SIMPLE_RATE, this.AUDIO_CHANNEL_COUNT, this.AUDIO_SIMPLE_RATE, this.LAME_BITRATE, this.LAME_QUALITY);
         // Created only when absent. stopRecord releases it and sets it to null, so each recording
         // after a stop builds a fresh instance.
         if (this.audioRecord == null) {
            this.audioRecord = new AudioRecord(0, this.AUDIO_SIMPLE_RATE, this.AUDIO_CHANNEL, this.AUDIO_ENCODING, this.bufferSize);
         }

         ASRAmplitudeHelper.INSTANCE.reportSoeRecordStart(this.sessionId);
         AudioRecord recorder = this.audioRecord;
         if (recorder != null) {
            recorder.startRecording();
         }

         int bufferSize = this.bufferSize;
         // Holds bufferSize shorts at two bytes each. For a bufferSize of 1280, the output buffer
         // below is 2560 * 1.25 + 7200 = 10400 bytes.
         short[] pcm = new short[bufferSize];
         // room for the encoded output of one PCM buffer
         byte[] mp3Buffer = new byte[(int)((double)(bufferSize * 2) * 1.25 + 7200.0)];
         byte[] fragment = new byte[this.AUDIO_FLAG_SIZE_MP3];
         // 250 fragments of 4096 bytes, so 1024000 bytes of encoded audio before the loop stops
         // itself.
         byte[] cache = new byte[this.AUDIO_FLAG_SIZE_MP3 * 250];
         int cached = 0;
         int index = 0;

         // The loop ends when stopRecord clears bRecording or when the cache fills. A full-cache
         // exit clears bRecording itself, so the next startRecord runs.
         while (this.bRecording) {
            recorder = this.audioRecord;
            int read = recorder.read(pcm, 0, this.bufferSize);
            // The volume is computed before the error check, so a failed read still reports a
            // level from whatever the buffer already holds.
            this.calculateDb(RecorderUtils.toBytes(pcm), listener);
            // AudioRecord.ERROR_INVALID_OPERATION
            if (-3 == read) {
               continue;
            }

            // The return value is taken as the number of bytes now in mp3Buffer.
            int encoded = SimpleLame.encode(pcm, pcm, read, mp3Buffer);
            int total = cached + encoded;
            // cache full: stop reading and go on with the flush
            if (total >= this.AUDIO_FLAG_SIZE_MP3 * 250) {
               // The chunk that would overflow is not copied, so cached still counts only the
               // bytes before it.
               this.bRecording = false;
               break;
            }

            System.arraycopy(mp3Buffer, 0, cache, cached, encoded);
            // Only one fragment leaves per read. With 3000 bytes cached and 1500 encoded, total is
            // 4500: the first 4096 go to the listener and the file, and the other 404 move to the
            // front of the cache. Without bFrag, nothing reaches the file inside the loop.
            if (this.bFrag && total >= this.AUDIO_FLAG_SIZE_MP3) {
               System.arraycopy(cache, 0, fragment, 0, this.AUDIO_FLAG_SIZE_MP3);
               if (listener != null) {
                  listener.didOutputAudio(fragment, (long)this.AUDIO_FLAG_SIZE_MP3, 0);
               }

               LegacyLog.logWarning(TAG, "Soe_Record_Callback_Shard>>isEnd:false,traceid:" + this.sessionId + ",index:" + index);
               System.arraycopy(cache, this.AUDIO_FLAG_SIZE_MP3, cache, 0, total - this.AUDIO_FLAG_SIZE_MP3);
               cached = total - this.AUDIO_FLAG_SIZE_MP3;
               stream.write(fragment);
               ++index;
               continue;
            }

            cached = total;
         }

         // When bFlush is false, the cached tail and LAME's remaining frames are dropped, and the
         // file holds only fragments already written.
         if (this.bFlush) {
            int flushed = SimpleLame.flush(mp3Buffer);
            // Joins the cached tail with the flushed frames into one final chunk with isEnd set to
            // 1. The listener gets it before the file write.
            byte[] last = new byte[cached + flushed];
            System.arraycopy(cache, 0, last, 0, cached);
            System.arraycopy(mp3Buffer, 0, last, cached, flushed);
            if (listener != null) {
               listener.didOutputAudio(last, (long)cached + flushed, 1);
            }

            LegacyLog.logWarning(TAG, "Soe_Record_Callback_Shard>>isEnd:true,traceid:" + this.sessionId + ",index:" + index);
            stream.write(last);
         }

         LegacyLog.logWarning(TAG, "Soe_Storage_Save>>traceid:" + this.sessionId + ",space:"
                 + ASRAmplitudeHelper.INSTANCE.getAvailableInternalMemorySize() + " M,status:true");
         LegacyLog.logWarning(TAG, "Soe_Record_Encode>>traceid:" + this.sessionId + ",state:success,format:mp3");
      } catch (Exception e) {
         if (listener != null) {
            listener.onError(e.getMessage());
         }

         LegacyLog.logWarning(TAG, "Soe_Storage_Save>>traceid:" + this.sessionId + ",space:"
                 + ASRAmplitudeHelper.INSTANCE.getAvailableInternalMemorySize() + " M,status:false");
         LegacyLog.logWarning(TAG, "Soe_Record_Encode>>traceid:" + this.sessionId + ",state:fail,format:mp3");
      } finally {
         SimpleLame.close();
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         AudioRecord recorder = this.audioRecord;
         // stop is called only on an initialized recorder. Releasing it is left to stopRecord.
         if (recorder != null && recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            recorder.stop();
         }

         LegacyLog.logDebug(TAG, "[outputMp3] end");
         ASRAmplitudeHelper.INSTANCE.reportSoeRecodeStop(this.sessionId);
      }
   }

   private final void outputPcm(UnifiedRecorderListener listener) {
      LegacyLog.logDebug(TAG, "[outputPcm] start mRecord " + this.mRecPath);
      File file = new File(this.mRecPath);
      FileOutputStream stream = null;

      try {
         if (file.exists()) {
            file.delete();
         } else {
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
               parentFile.mkdirs();
            }
         }

         file.createNewFile();
         stream = new FileOutputStream(file);

         if (this.audioRecord == null) {
            this.audioRecord = new AudioRecord(0, this.AUDIO_SIMPLE_RATE, this.AUDIO_CHANNEL, this.AUDIO_ENCODING, this.bufferSize);
         }

         ASRAmplitudeHelper.INSTANCE.reportSoeRecordStart(this.sessionId);
         AudioRecord recorder = this.audioRecord;
         if (recorder != null) {
            recorder.startRecording();
         }

         // Here bufferSize counts bytes, and read returns bytes.
         byte[] buffer = new byte[this.bufferSize];
         byte[] fragment = new byte[this.AUDIO_FLAG_SIZE_PCM];
         byte[] cache = new byte[this.AUDIO_FLAG_SIZE_PCM * 50];
         int cached = 0;
         int index = 0;

         while (this.bRecording) {
            recorder = this.audioRecord;
            int read = recorder.read(buffer, 0, this.bufferSize);
            this.calculateDb(buffer, listener);
            // AudioRecord.ERROR_INVALID_OPERATION
            if (-3 == read) {
               continue;
            }

            // A PCM cache of 50 fragments holds 160000 bytes, so an unfragmented recording stops
            // itself after 5 s of audio.
            int total = cached + read;
            // cache full: stop reading and go on with the flush
            if (total >= this.AUDIO_FLAG_SIZE_PCM * 50) {
               this.bRecording = false;
               break;
            }

            System.arraycopy(buffer, 0, cache, cached, read);
            if (this.bFrag && total >= this.AUDIO_FLAG_SIZE_PCM) {
               System.arraycopy(cache, 0, fragment, 0, this.AUDIO_FLAG_SIZE_PCM);
               if (listener != null) {
                  listener.didOutputAudio(fragment, (long)this.AUDIO_FLAG_SIZE_PCM, 0);
               }

               LegacyLog.logWarning(TAG, "Soe_Record_Callback_Shard>>isEnd:false,traceid:" + this.sessionId + ",index:" + index);
               System.arraycopy(cache, this.AUDIO_FLAG_SIZE_PCM, cache, 0, total - this.AUDIO_FLAG_SIZE_PCM);
               cached = total - this.AUDIO_FLAG_SIZE_PCM;
               stream.write(fragment);
               ++index;
               continue;
            }

            cached = total;
         }

         // Unlike the MP3 path, the tail is written to the file before the listener sees it.
         if (this.bFlush) {
            byte[] last = new byte[cached];
            System.arraycopy(cache, 0, last, 0, cached);
            stream.write(last);
            if (listener != null) {
               listener.didOutputAudio(last, (long)cached, 1);
            }

            LegacyLog.logWarning(TAG, "Soe_Record_Callback_Shard>>isEnd:true,traceid:" + this.sessionId + ",index:" + index);
         }

         LegacyLog.logWarning(TAG, "Soe_Storage_Save>>traceid:" + this.sessionId + ",space:"
                 + ASRAmplitudeHelper.INSTANCE.getAvailableInternalMemorySize() + " M,status:true");
         LegacyLog.logWarning(TAG, "Soe_Record_Encode>>traceid:" + this.sessionId + ",state:success,format:pcm");
      } catch (Exception e) {
         if (listener != null) {
            listener.onError(e.getMessage());
         }

         LegacyLog.logWarning(TAG, "Soe_Storage_Save>>traceid:" + this.sessionId + ",space:"
                 + ASRAmplitudeHelper.INSTANCE.getAvailableInternalMemorySize() + " M,status:false");
         LegacyLog.logWarning(TAG, "Soe_Record_Encode>>traceid:" + this.sessionId + ",state:fail,format:pcm");
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         AudioRecord recorder = this.audioRecord;
         if (recorder != null && recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            recorder.stop();
         }

         ASRAmplitudeHelper.INSTANCE.reportSoeRecodeStop(this.sessionId);
         LegacyLog.logDebug(TAG, "[outputMp3] end");
      }

      // prepend the WAV header to the recorded PCM data
      RecorderUtils.writeHeader(file, RecorderUtils.generateWavFileHeader((int)file.length(), this.AUDIO_SIMPLE_RATE, this.AUDIO_CHANNEL_COUNT, this.AUDIO_SAMPLE_BITS));
   }

   /**
    * Sizes the array from file.length() and fills it with one read. An IOException is printed, and
    * the array is returned as it stands.
    */
   private final byte[] readFileToByteArray(File file) {
      byte[] bytes = new byte[(int)file.length()];

      try {
         FileInputStream stream = new FileInputStream(file);
         stream.read(bytes);
         stream.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

      return bytes;
   }

   public final int getAUDIO_CHANNEL_COUNT() {
      return this.AUDIO_CHANNEL_COUNT;
   }

   public final int getAUDIO_SAMPLE_BITS() {
      return this.AUDIO_SAMPLE_BITS;
   }

   public final int getAUDIO_SIMPLE_RATE() {
      return this.AUDIO_SIMPLE_RATE;
   }

   public final boolean isbRecording() {
      return this.bRecording;
   }

   /**
    * Stops without a final chunk and shuts the executor down. A later startRecord would then have
    * its submit rejected with RejectedExecutionException.
    */
   public final void release() {
      this.stopRecord(false);
      this.workerThread.shutdown();
   }

   public final void setAudioFormat(String format) {
      boolean useMp3;
      // Only the exact string "mp3" selects MP3, and null or any other value selects PCM. The task
      // reads the choice when it starts, so a change made during a recording applies to the next
      // one.
      if ("mp3".equals(format)) {
         useMp3 = true;
      } else {
         useMp3 = false;
      }

      this.mUseMp3 = useMp3;
   }

   public final void setRecPath(String mRecPath) {
      this.mRecPath = mRecPath;
   }

   /**
    * sessionId is replaced even while a recording runs, so the running task's later log lines
    * carry the new id. bFlush starts true, so a loop that ends on a full cache delivers what it
    * holds; otherwise stopRecord decides it.
    */
   public final void startRecord(boolean bFrag, String sessionId, UnifiedRecorderListener listener) {
      this.sessionId = sessionId;
      // A call during a recording changes nothing else; its bFrag and listener are ignored.
      if (!this.bRecording) {
         this.bFrag = bFrag;
         this.bFlush = true;
         this.bRecording = true;
         this.future = this.workerThread.submit(() -> {
            if (this.mUseMp3) {
               this.outputMp3(listener);
            } else {
               this.outputPcm(listener);
            }
         });
      }

   }

   public final void stopRecord(boolean bFlush) {
      Log.d(TAG, "stopRecord");
      // bFlush is set before bRecording is cleared, so the worker sees the caller's choice once
      // its loop ends.
      this.bFlush = bFlush;
      this.bRecording = false;
      // future.get blocks the caller until the task has delivered its tail and stopped the
      // recorder.
      if (this.future != null) {
         Future<?> future = this.future;
         if (future != null) {
            // wait for the recording task to finish; its failures are ignored
            try {
               future.get();
            } catch (Exception e) {
            } finally {
               this.future = null;
            }
         }

         this.future = null;
      }

      // Released after the wait above, so the next task creates a new AudioRecord.
      AudioRecord recorder = this.audioRecord;
      if (recorder != null) {
         recorder.release();
      }

      this.audioRecord = null;
   }

   /**
    * Works like the other overload, but the caller picks bFlush up front and sessionId is left
    * unchanged. A later stopRecord still overwrites bFlush.
    */
   public final void startRecord(boolean bFrag, boolean bFlush, UnifiedRecorderListener listener) {
      if (!this.bRecording) {
         this.bFrag = bFrag;
         this.bFlush = bFlush;
         this.bRecording = true;
         this.future = this.workerThread.submit(() -> {
            if (this.mUseMp3) {
               this.outputMp3(listener);
            } else {
               this.outputPcm(listener);
            }
         });
      }

   }

   /**
    * Static accessors for TAG; setting it changes the log tag of every instance.
    */
   public static final class Companion {
      private Companion() {
      }

      public final String getTAG() {
         return UnifiedRecorder.TAG;
      }

      public final void setTAG(String tag) {
         UnifiedRecorder.TAG = tag;
      }
   }
}
