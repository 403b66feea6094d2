/*
 * Fetches a temporary storage credential for a type over the network and reports it through a
 * two-method callback.
 */
package app.upload.credential;

import android.annotation.SuppressLint;

import com.alvetro.cdn.CDNException;
import com.alvetro.cdn.qcloud.Credential;

import java.util.HashMap;

import app.service.ServiceLocator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取存储的Credential
 */
public class CredentialFetcher {

    /**
     * Holds each request's subscription; requests are added here and never removed in the code
     * shown.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @SuppressLint("CheckResult")
    public void requestCredential(String type, CredentialCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // The storage type sent in the body under the key "type", for example the cdnType passed
        // to CosFileUploader.
        map.put("type", type);

        Disposable subscription = ServiceLocator.getDefaultService(CredentialApi.class)
                .fetchCredential(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Success requires code 0 and non-null data; a code-0 response without data
                    // becomes an error.
                    if (resp != null && resp.getCode() == 0) {
                        if (resp.getData() != null) {
                            callback.onCredential(resp.getData());
                        } else {
                            callback.onError(new CDNException("credential is null"));
                        }
                    } else {
                        // A non-zero code is reported with the server message, or, when that
                        // message is null, with a text that includes the code.
                        callback.onError(new CDNException(
                                (resp != null && resp.getMsg() != null) ? resp.getMsg() : "credential is null,code:" + resp.getCode()));
                    }
                }, e -> callback.onError(new CDNException(e)));
        disposables.add(subscription);
    }

    public interface CredentialCallback {
        void onCredential(Credential credential);

        void onError(Throwable t);
    }
}
