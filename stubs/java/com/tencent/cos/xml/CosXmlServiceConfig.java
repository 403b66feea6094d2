package com.tencent.cos.xml;

/** Stand-in for the COS SDK's service settings (see CosXmlService): region and scheme. */
public class CosXmlServiceConfig {
    final String region;
    final boolean https;

    CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
    }

    public static class Builder {
        String region;
        boolean https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
