package com.tencent.cos.xml.transfer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Stand-in for the COS SDK's upload task (see com.tencent.cos.xml.CosXmlService): copies the
 * source to the object's file, then reports progress and the result on the main thread, after the
 * caller has set its listeners.
 */
public class COSXMLUploadTask implements Runnable {
    interface Source {
        InputStream open() throws IOException;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final String uploadId = UUID.randomUUID().toString();
    private final CosXmlRequest request;
    private final File target;
    private final Source source;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;

    COSXMLUploadTask(String bucket, String cosPath, File target, Source source) {
        this.request = new CosXmlRequest(bucket, cosPath);
        this.target = target;
        this.source = source;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    @Override
    public void run() {
        long copied = 0;
        IOException failure = null;
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = source.open(); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) >= 0) {
                out.write(buf, 0, len);
                copied += len;
            }
        } catch (IOException e) {
            failure = e;
        }
        final long size = copied;
        final IOException error = failure;
        // Progress and state are reported only once, at the end (0 of 1 for an empty source), and
        // the state goes straight to COMPLETED or FAILED, unlike the SDK, which reports both while
        // uploading.
        mainHandler.post(() -> {
            if (error != null) {
                if (stateListener != null) stateListener.onStateChanged(TransferState.FAILED);
                if (resultListener != null) resultListener.onFail(request, new CosXmlClientException("upload failed", error), null);
                return;
            }
            if (progressListener != null) progressListener.onProgress(size, Math.max(size, 1));
            if (stateListener != null) stateListener.onStateChanged(TransferState.COMPLETED);
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            // A file URI of the local copy, where the SDK gives the object's web address.
            result.accessUrl = Uri.fromFile(target).toString();
            if (resultListener != null) resultListener.onSuccess(request, result);
        });
    }
}
