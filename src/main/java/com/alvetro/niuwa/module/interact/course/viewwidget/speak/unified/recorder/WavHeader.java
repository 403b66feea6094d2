/*
 * Builds the 44-byte RIFF header that precedes raw PCM samples in a WAV file. getHeader derives
 * the block alignment and byte rate from the stored format and writes each number little-endian.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.recorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 44-byte header of a PCM WAV file for dataLength bytes of samples.
 */
public class WavHeader {

    private final int dataLength;
    private final int sampleRate;
    private final short channels;
    private final short bitsPerSample;

    public WavHeader(int dataLength, int sampleRate, short channels, short bitsPerSample) {
        this.dataLength = dataLength;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }

    public byte[] getHeader() {
        // Bytes per sample frame: mono 16-bit gives 1*16/8 = 2, and the byte rate is sampleRate
        // times this, so 16000 Hz gives 32000.
        short blockAlign = (short) (channels * bitsPerSample / 8);
        ByteBuffer buffer = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(new byte[]{'R', 'I', 'F', 'F'});
        // The RIFF size counts what follows this field: the 36 remaining header bytes plus the
        // samples.
        buffer.putInt(36 + dataLength);
        buffer.put(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        // A fmt chunk size of 16 with format tag 1 marks uncompressed PCM.
        buffer.putInt(16);
        buffer.putShort((short) 1);
        buffer.putShort(channels);
        buffer.putInt(sampleRate);
        buffer.putInt(sampleRate * blockAlign);
        buffer.putShort(blockAlign);
        buffer.putShort(bitsPerSample);
        buffer.put(new byte[]{'d', 'a', 't', 'a'});
        buffer.putInt(dataLength);
        return buffer.array();
    }
}
