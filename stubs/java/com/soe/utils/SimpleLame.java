package com.soe.utils;

/**
 * Stand-in for the LAME MP3 encoder of the speech module (a native library, not served): it takes
 * the settings and the PCM samples and produces no MP3 bytes.
 */
public class SimpleLame {

    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality) {
    }

    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        return 0;
    }

    public static int flush(byte[] mp3buf) {
        return 0;
    }

    public static void close() {
    }
}
