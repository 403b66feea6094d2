package com.tencent.cos.xml.model;

/** Stand-in for the COS SDK's request (see com.tencent.cos.xml.CosXmlService): bucket and key. */
public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
