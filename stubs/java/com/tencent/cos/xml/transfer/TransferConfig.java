package com.tencent.cos.xml.transfer;

/** Stand-in for the COS SDK's transfer settings (see com.tencent.cos.xml.CosXmlService); none are read. */
public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
