package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the COS SDK's transfer manager (see com.tencent.cos.xml.CosXmlService): an upload
 * copies the source into the bucket's folder on a background thread.
 */
public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /**
     * The uploadId argument is ignored here, so no earlier upload is resumed, unlike the SDK,
     * which resumes the multipart upload it names.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, final String srcPath, String uploadId) {
        return start(bucket, cosPath, () -> new FileInputStream(srcPath));
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, final Uri uri, String uploadId) {
        return start(bucket, cosPath, () -> {
            InputStream in = service.getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return in;
        });
    }

    private COSXMLUploadTask start(String bucket, String cosPath, COSXMLUploadTask.Source source) {
        File target = service.objectFile(bucket, cosPath);
        COSXMLUploadTask task = new COSXMLUploadTask(bucket, cosPath, target, source);
        new Thread(task, "cos-upload").start();
        return task;
    }
}
