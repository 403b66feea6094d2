package com.tencent.qcloud.core.auth;

/** Stand-in for the COS SDK's credentials with a lifetime (see com.tencent.cos.xml.CosXmlService). */
public interface QCloudLifecycleCredentials {
}
