package com.tencent.cos.xml.listener;

/** Stand-in for the COS SDK's progress listener (see com.tencent.cos.xml.CosXmlService). */
public interface CosXmlProgressListener {
    void onProgress(long progress, long max);
}
