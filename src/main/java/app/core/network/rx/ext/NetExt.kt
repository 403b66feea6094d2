package app.core.network.rx.ext

import app.talvanix.NetTransformer
import com.alvetro.base.network.bean.BaseNetResp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Unwraps the response data (an error for a non-zero code) and requests on the io scheduler.
 */
fun <T> Observable<BaseNetResp<T>>.applyNetDefaults(): Observable<T> =
    compose(NetTransformer<T>()).subscribeOn(Schedulers.io())

/**
 * As applyNetDefaults, with the result delivered on the main thread.
 */
fun <T> Observable<BaseNetResp<T>>.applyIoMain(): Observable<T> =
    applyNetDefaults().observeOn(AndroidSchedulers.mainThread())
