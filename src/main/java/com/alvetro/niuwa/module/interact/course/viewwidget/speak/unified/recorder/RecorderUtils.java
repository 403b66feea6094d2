/*
 * Static helpers for 16-bit little-endian PCM audio: a loudness estimate in decibels, conversions
 * of shorts, ints and strings to bytes, array concatenation, and building and writing a WAV header
 * over the start of a file.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.recorder;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RecorderUtils {




    private static final String TAG = "RecorderUtils";




    /** * 根据16位小端PCM数据计算音量 * * @param buffer buffer * @return 分贝值 */
    public static double doublecalculateVolume(byte[] buffer) {
        // Sums the magnitude of each sample and returns 20·log10 of the mean. The length must be
        // even, or the last pair read runs past the end. For example, two samples of 100 give 40
        // dB, an all-zero buffer gives negative infinity and an empty one gives NaN.
        double v = 0;
        // 累加每个采样的幅值
        for (int i = 0; i < buffer.length; i = i+2) {
            // Low byte first: bytes 0x10 0x27 give 0x2710 = 10000.
            int data = (buffer[i] & 0xff) + ((buffer[i + 1] & 0xff) << 8);
            // Values from 32768 up are negative samples; 65535 - data maps 0xFFFF (-1) to 0 and
            // 0x8000 to 32767.
            if (data >= 32768) {
                data = 65535 - data;
            }
            v += Math.abs(data);
        }
        double mean = (v / (buffer.length / 2));
        double volume = 20 * Math.log10(mean);
        return volume;

    }

    /**
     * 生成wav文件头部信息
     */
    public static byte[] generateWavFileHeader(int frames,
                                               int sampleRate,
                                               int channels,
                                               int byteRate) {

        WavHeader header = new WavHeader(frames,sampleRate,(short)channels,(short)byteRate);
        return header.getHeader();


    }


    /**
     * 二进制合并
     *
     * @param target 目标串
     * @param append 追加字符串
     */
    public static byte[] merger(byte[] target, byte[] append) {
        // Returns a new array with target followed by append, leaving both inputs unchanged; a
        // null argument throws.
        byte[] data3 = new byte[target.length + append.length];
        System.arraycopy(target, 0, data3, 0, target.length);
        System.arraycopy(append, 0, data3, target.length, append.length);
        return data3;
    }


    /**
     * short 转 bytes
     */
    public static byte[] toBytes(short[] src) {

        int count = src.length;
        // Each short becomes two bytes, low byte first: 0x1234 becomes 0x34, 0x12.
        byte[] dest = new byte[count << 1];
        for (int i = 0; i < count; i++) {
            dest[i * 2] = (byte) (src[i]);
            dest[i * 2 + 1] = (byte) (src[i] >> 8);
        }
        return dest;
    }

    /**
     * String 转 bytes
     */
    public static byte[] toBytes(String s) {
        // Encodes with the platform default charset.
        return s.getBytes();
    }


    /**
     * int 转 bytes
     */
    public static byte[] toBytes(int res) {
        // Little-endian order: 0x01020304 becomes 04 03 02 01.
        byte[] targets = new byte[4];

        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位
        targets[2] = (byte) ((res >> 16) & 0xff);// 次高位
        targets[3] = (byte) (res >>> 24);// 最高位,无符号右移。
        return targets;
    }

    /**
     * 写头文件
     */
    public static void writeHeader(File file, byte[] header) {
        // Mode rw creates the file if absent; writing at offset 0 overwrites only the first
        // header.length bytes and keeps the rest. Errors are logged, not thrown.
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            randomAccessFile.seek(0);
            randomAccessFile.write(header);
            randomAccessFile.close();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
    }

}
