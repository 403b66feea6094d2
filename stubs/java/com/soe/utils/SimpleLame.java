package com.soe.utils;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.util.Map;

import javax.sound.sampled.AudioFormat;

/**
 * Stand-in for the LAME MP3 encoder of the speech module (a native library, not served). It hands
 * on to the served pure-Java LAME port: {@link #init} builds one encoder for 16-bit PCM with the
 * given rates, channels, bitrate and quality, {@link #encode} turns the samples (left and right
 * interleaved for two channels) into MP3 bytes, {@link #flush} writes the frames still held and
 * {@link #close} ends it.
 */
public class SimpleLame {
    private static LameEncoder encoder;
    private static int channels;

    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality) {
        channels = outChannel;
        AudioFormat pcm = new AudioFormat(inSampleRate, 16, outChannel, true, false);
        AudioFormat mp3 = new AudioFormat(LameEncoder.MPEG1L3, outSampleRate, -1, outChannel, -1, -1, false,
                Map.of(LameEncoder.P_BITRATE, outBitrate, LameEncoder.P_QUALITY, quality));
        encoder = new LameEncoder(pcm, mp3);
    }

    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        byte[] pcm = new byte[Math.max(samples, 0) * channels * 2];
        for (int i = 0, b = 0; b < pcm.length; i++) {
            for (int c = 0; c < channels; c++) {
                short sample = c == 0 ? bufferLeft[i] : bufferRight[i];
                pcm[b++] = (byte) sample;
                pcm[b++] = (byte) (sample >> 8);
            }
        }
        return encoder.encodeBuffer(pcm, 0, pcm.length, mp3buf);
    }

    public static int flush(byte[] mp3buf) {
        return encoder.encodeFinish(mp3buf);
    }

    public static void close() {
        if (encoder != null) {
            encoder.close();
            encoder = null;
        }
    }
}
