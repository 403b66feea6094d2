package com.tencent.cos.xml.transfer;

/** Stand-in for the COS SDK's transfer states (see com.tencent.cos.xml.CosXmlService). */
public enum TransferState {
    WAITING, IN_PROGRESS, COMPLETED, FAILED
}
