package com.tencent.cos.xml.transfer;

/** Stand-in for the COS SDK's transfer state listener (see com.tencent.cos.xml.CosXmlService). */
public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
