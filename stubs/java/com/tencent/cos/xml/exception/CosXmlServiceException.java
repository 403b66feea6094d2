package com.tencent.cos.xml.exception;

/** Stand-in for the COS SDK's service-side failure (see CosXmlService). */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
