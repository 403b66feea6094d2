package com.tencent.cos.xml.exception;

/** Stand-in for the COS SDK's client-side failure (see CosXmlService). */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
