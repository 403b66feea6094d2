/*
 * Serves media to the ijk player from a content URI by loading the whole asset into memory and
 * answering reads from that byte array. create() opens the descriptor, getSize() loads the bytes
 * on its first call, readAt() copies slices, and close() releases the descriptor and drops the
 * bytes. readAt depends on getSize having run first, because only getSize fills the array.
 */
package com.alvetro.niuwa.module.mainentrance.modeswitch;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class RawDataSourceProvider implements IMediaDataSource {

    private AssetFileDescriptor mDescriptor;
    private byte[] mMediaBytes;

    public RawDataSourceProvider(AssetFileDescriptor descriptor) {
        this.mDescriptor = descriptor;
    }

    /**
     * Opens the URI read-only; if the file is not found, the stack trace is printed and null is
     * returned, so callers must check the result.
     */
    public static RawDataSourceProvider create(Context context, Uri uri) {
        AssetFileDescriptor afd = null;
        try {
            afd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            return new RawDataSourceProvider(afd);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1.
     */
    private byte[] readBytes(InputStream is) throws IOException {
        ByteArrayOutputStream writer = new ByteArrayOutputStream();
        byte[] sBuffer = new byte[1024];
        int l;
        while ((l = is.read(sBuffer)) != -1) {
            writer.write(sBuffer, 0, l);
        }
        return writer.toByteArray();
    }

    @Override
    public void close() throws IOException {
        if (mDescriptor != null) {
            mDescriptor.close();
        }
        mDescriptor = null;
        mMediaBytes = null;
    }

    @Override
    public long getSize() throws IOException {
        // The size returned is the descriptor's length; the bytes are loaded only once, and the
        // stream is closed even if reading throws.
        long len = mDescriptor.getLength();
        if (mMediaBytes == null) {
            InputStream is = mDescriptor.createInputStream();
            try {
                mMediaBytes = readBytes(is);
            } finally {
                is.close();
            }
        }
        return len;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (position >= mMediaBytes.length) {
            return -1;
        }

        int length = size;
        // Example: with 1200 loaded bytes, position 1000 and size 500, the copy is cut to 200
        // bytes, or to buffer.length if that is smaller.
        if (position + length >= mMediaBytes.length) { // request more than remaining
            length = (int) (mMediaBytes.length - position);
            int remaining = length > buffer.length ? buffer.length : length;
            length = remaining;
        }
        System.arraycopy(mMediaBytes, (int) position, buffer, offset, length);
        return length;
    }
}
