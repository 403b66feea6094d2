package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;

/**
 * Stand-in for the Tencent Cloud object storage (COS) SDK's service (the SDK is not served here,
 * and its cloud is out of reach): buckets are folders under the app's files folder, so uploads are
 * stored for real on this machine.
 */
public class CosXmlService {
    final Context context;

    public Context getContext() {
        return context;
    }
    final CosXmlServiceConfig config;
    final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Where an object of a bucket is kept. */
    public File objectFile(String bucket, String key) {
        return new File(new File(new File(context.getFilesDir(), "cos"), bucket), key);
    }
}
