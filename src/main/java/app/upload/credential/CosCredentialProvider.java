/*
 * Adapts the app's credential object to the COS SDK's provider type. The constructor copies the
 * region, bucket and object key for the uploader, and wraps the temporary secret id, secret key,
 * session token, start time and expiry time in a session credential. fetchNewCredentials returns
 * that same object on every call and makes no network request.
 */
package app.upload.credential;

import com.alvetro.cdn.qcloud.Credential;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public class CosCredentialProvider extends BasicLifecycleCredentialProvider {

    public String region;
    public String bucket;
    public String key;
    public SessionQCloudCredentials credentials;

    public CosCredentialProvider(Credential credential) {
        region = credential.getImageRegion();
        bucket = credential.getImageBucket();
        key = credential.getKey();
        credentials = new SessionQCloudCredentials(credential.getTmpSecretId(),
                credential.getTmpSecretKey(),
                credential.getSessionToken(),
                credential.getStartTime(),
                credential.getExpiredTime());
    }

    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() {
        return credentials;
    }
}
