package com.tencent.qcloud.core.auth;

/** Stand-in for the COS SDK's credential provider base (see com.tencent.cos.xml.CosXmlService). */
public abstract class BasicLifecycleCredentialProvider {
    public abstract QCloudLifecycleCredentials fetchNewCredentials();
}
