/*
 * Uploads a file path or a content Uri to Tencent COS, using temporary credentials fetched per
 * upload. Both public upload methods pass a small factory lambda to performUpload, so one flow
 * serves both sources. That flow first asks CredentialFetcher for a credential of the given CDN
 * type. When it arrives, it builds an HTTPS COS service in the credential's region and a
 * TransferManager, then creates the task for the credential's bucket and key. Progress and results
 * from the SDK are re-posted through a main-looper Handler. Credential failures reach the listener
 * with code 0 and upload failures with code 1.
 */
package app.upload.cos;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alvetro.cdn.CDNException;
import com.alvetro.cdn.qcloud.Credential;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import app.upload.FileUploader;
import app.upload.UploadListener;
import app.upload.credential.CosCredentialProvider;
import app.upload.credential.CredentialFetcher;

public class CosFileUploader implements FileUploader {

    /**
     * Given to each CosXmlService built in performUpload.
     */
    public Context context;
    /**
     * One fetcher per uploader; every upload call issues a new credential request through it.
     */
    public CredentialFetcher fetcher;
    /**
     * Bound to the main looper, so the listener methods it posts run on the main thread, as
     * UploadListener requires.
     */
    public Handler mainHandler;

    public CosFileUploader(Context context) {
        this.fetcher = new CredentialFetcher();
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void uploadFile(String cdnType, String file, UploadListener listener) {
        // Bucket and object key are never chosen here; they come from the fetched credential, so
        // the server decides where the file lands.
        performUpload(cdnType, (transferManager, bucket, key, resumeKey) ->
                transferManager.upload(bucket, key, file, resumeKey), listener);
    }

    @Override
    public void uploadUri(String cdnType, Uri uri, UploadListener listener) {
        performUpload(cdnType, (transferManager, bucket, key, resumeKey) ->
                transferManager.upload(bucket, key, uri, resumeKey), listener);
    }

    /**
     * The credential callbacks run on the main thread, because CredentialFetcher observes on it,
     * so onError can call the listener directly while SDK callbacks need mainHandler.
     */
    public void performUpload(String cdnType, UploadTaskFactory taskFactory, UploadListener listener) {
        fetcher.requestCredential(cdnType, new CredentialFetcher.CredentialCallback() {
            @Override
            public void onCredential(Credential credential) {
                // Region, bucket and key are copied from the credential, and the provider also
                // serves as the signing source for the service built below.
                CosCredentialProvider credentialProvider = new CosCredentialProvider(credential);
                CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                        .setRegion(credentialProvider.region) //设置存储桶地域
                        .isHttps(true) //使用 HTTPS 请求
                        .builder();
                // A new service and TransferManager are created for every upload, so nothing is
                // reused or shared between uploads.
                CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);

                TransferConfig transferConfig = new TransferConfig.Builder().build();
                TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                String bucket = credentialProvider.bucket;
                String cosPath = credentialProvider.key;
                // Passed as the factory's last argument, which both lambdas forward as the resume
                // key, so each upload runs without a resume key.
                String srcPath = null;
                COSXMLUploadTask uploadTask = taskFactory.createTask(transferManager, bucket, cosPath, srcPath);

                //设置上传进度回调
                uploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long progress, long max) {
                        String uploadId = uploadTask.getUploadId();
                        // 显示上传进度
                        float percent = progress * 1.0f / max * 100;
                        // Progress 512 of max 2048 gives 512 * 1.0f / 2048 * 100 = 25.0, cast to
                        // 25; the cast truncates, so 99.9 reports 99.
                        int progressPercent = (int) percent;
                        mainHandler.post(() -> listener.onProgress(progressPercent));
                    }
                });
                //设置返回结果回调
                uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        mainHandler.post(() -> {
                            // A result without an access URL counts as a failure with code 1;
                            // otherwise the access URL is the success string.
                            if (request == null || result.accessUrl == null) {
                                listener.onFail(new CDNException("cdn accessUrl is empty"), 1);
                            } else {
                                listener.onSucceed(result.accessUrl);
                            }
                        });
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        mainHandler.post(() -> {
                            // The client exception takes precedence; the service exception is used
                            // only when no client exception is present. Both map to code 1.
                            if (clientException != null) {
                                clientException.printStackTrace();
                                listener.onFail(new CDNException(clientException), 1);
                            } else {
                                serviceException.printStackTrace();
                                listener.onFail(new CDNException(serviceException), 1);
                            }
                        });
                    }
                });
                uploadTask.setTransferStateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {

                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                // Code 0 marks failure to obtain a credential, before any COS request is made.
                listener.onFail(new CDNException(t), 0);
            }
        });
    }

    /**
     * Lets performUpload stay independent of the source type: the caller decides whether the task
     * uploads a path or a Uri.
     */
    public interface UploadTaskFactory {
        COSXMLUploadTask createTask(TransferManager transferManager, String bucket, String cosPath, String srcPath);
    }
}
