/*
 * Handles the "requestNet" action from JavaScript by reading path, header, method and param
 * strings and resolving the path against the configured base URL. Absolute URLs on any other host
 * are refused. It then sends a GET or POST through the service. Responses are converted with Gson
 * into a JSONObject and returned asynchronously through callJsBridge, using the callback id and
 * raw request context captured when the request was dispatched. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.alvetro.common.jsbridge

import android.net.Uri
import android.webkit.URLUtil
import app.core.util.common.config.AppConfig
import app.talvanix.LazyKeyDelegate
import app.net.json.JsonBodies
import app.network2.LessonApi
import app.upgrade.CommonParams
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.alvetro.base.network.bean.BaseNetResp
import com.bravomex.bridge.BasePlugin
import com.bravomex.bridge.JSCaller
import com.bravomex.bridge.bean.Response
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class ApiBridge : BasePlugin() {
    override fun call(): JSONObject {
        if (getAction() == "requestNet") {
            try {
                val path = getParam().getString("path") ?: ""
                val header = getParam().getString("header") ?: ""
                val method = getParam().getString("method") ?: ""
                val param = getParam().getString("param") ?: ""

                dispatchRequest(path, method, header, param)
            } catch (e: Exception) {
                // Any exception while reading parameters or dispatching is reported to JavaScript
                // as BRIDGE_NOT_EXIST with the exception message, or an empty message if it has
                // none.
                responseJsError(getBridgeContext(), getCallbackId(), Response.BRIDGE_NOT_EXIST, e.message ?: "")
            }
        }
        // Runs for every action; for "requestNet" the real result arrives later through
        // callJsBridge, not through this return value.
        return super.call()
    }


    /**
     * Collects the subscriptions from both request methods so that onDestroy can dispose them
     * together.
     */
    private val disposables = CompositeDisposable()
    private val serviceDelegate = LazyKeyDelegate(LessonApi::class.java)
    val service by serviceDelegate
    private val gson = Gson()


    /**
     * Parses query as a JSON object of string pairs; for example {"page":"2"} becomes page=2. Gson
     * returns null for empty input, which becomes an empty map when the request is sent, and
     * malformed JSON is caught and also gives an empty map.
     */
    private fun requestGet(query: String, path: String, header: String, callbackId: String, requestContext: String?) {
        val queryMap: HashMap<String, String>? = try {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            gson.fromJson(query, type)
        } catch (e: Exception) {
            HashMap()
        }

        val headerMap: HashMap<String, String>? = try {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            gson.fromJson(header, type)
        } catch (e: Exception) {
            HashMap()
        }

        // Caller headers are put after the common headers, so a caller key equal to a common one
        // replaces it; null values become empty strings.
        val headers = CommonParams.buildCommonHeaders().apply {
            headerMap?.let {
                it.keys.forEach { key ->
                    put(key, headerMap[key] ?: "")
                }
            }
        }

        // Works on the io scheduler and delivers callbacks on the main thread, so replies to
        // JavaScript are made from the main thread.
        service.getUrlWithHeaders(path, headers, queryMap ?: HashMap())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseNetResp<JsonObject>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }


                // The whole BaseNetResp wrapper is serialized, not just its payload, so JavaScript
                // sees the wrapper's fields as Gson names them.
                override fun onNext(template: BaseNetResp<JsonObject>) {
                    try {
                        val result = JSONObject(gson.toJson(template))
                        callJsBridge(callbackId, result, requestContext)
                    } catch (e: Exception) {
                        JSCaller.responseJsError(getBridgeContext(), callbackId, Response.BRIDGE_NOT_EXIST, e.message ?: "", requestContext)
                    }
                }

                // Failures come back as a normal callback carrying {"error": message} rather than
                // as a bridge error, so JavaScript must check for the error key.
                override fun onError(e: Throwable) {
                    try {
                        val result = JSONObject().apply {
                            put("error", e.message ?: "")
                        }
                        callJsBridge(callbackId, result, requestContext)
                    } catch (e: Exception) {
                        JSCaller.responseJsError(getBridgeContext(), callbackId, Response.BRIDGE_NOT_EXIST, e.message ?: "", requestContext)
                    }
                }

            })

    }

    /**
     * Unlike requestGet, the body string is not parsed here; it goes as-is to
     * JsonBodies.toJsonBody, and no query map is sent.
     */
    private fun requestPost(path: String, body: String, header: String, callbackId: String, requestContext: String?) {
        val headerMap: HashMap<String, String>? = try {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            gson.fromJson(header, type)
        } catch (e: Exception) {
            HashMap()
        }

        val postHeaders = CommonParams.buildCommonHeaders().apply {
            headerMap?.let {
                it.keys.forEach { key ->
                    put(key, headerMap[key] ?: "")
                }
            }
        }

        service.postUrlWithHeaders(path, postHeaders, JsonBodies.toJsonBody(body))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseNetResp<JsonObject>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }


                // Here a conversion failure sends an empty JSONObject through callJsBridge,
                // whereas requestGet reports a bridge error.
                override fun onNext(t: BaseNetResp<JsonObject>) {
                    try {
                        val result = JSONObject(gson.toJson(t))
                        callJsBridge(callbackId, result, requestContext)
                    } catch (e: Exception) {
                        callJsBridge(callbackId, JSONObject(), requestContext)
                    }
                }

                override fun onError(e: Throwable) {
                    try {
                        val result = JSONObject().apply {
                            put("error", e.message ?: "")
                        }
                        callJsBridge(callbackId, result, requestContext)
                    } catch (e: Exception) {
                        callJsBridge(callbackId, JSONObject(), requestContext)
                    }
                }

            })
    }

    private fun dispatchRequest(path: String?, method: String?, header: String?, param: String?) {
        val urlPath = if (path?.contains("/") == true) {
            path
        } else {
            path
        }

        // Relative paths are resolved against the configured base URL
        val url =  if (!URLUtil.isNetworkUrl(urlPath)) {
            "${AppConfig.getBaseUrl()}/$urlPath"
        } else {
            // Absolute http or https URLs are accepted only when their host matches the base URL's
            // host, ignoring case. A null host on either side fails the match.
            val baseHost = Uri.parse(AppConfig.getBaseUrl()).host
            if (Uri.parse(urlPath).host?.equals(baseHost, true) != true) {
                // Answers immediately with "unsupported url" and returns, so no request is made
                // for a foreign host.
                responseJsError(getBridgeContext(), getCallbackId(), Response.BRIDGE_NOT_EXIST, "unsupported url")
                return
            }
            urlPath
        }

        // The method is compared case-insensitively. Any other value, including an empty one,
        // sends no request and no callback.
        if ("get".equals(method, true)) {
            // Note the differing argument order: requestGet takes the query first and the URL
            // second, while requestPost takes the URL first.
            requestGet(param ?: "", url ?: "", header ?: "", getCallbackId(), getRawRequestContext())
        } else if ("post".equals(method, true)) {
            requestPost(url ?: "", param ?: "", header ?: "", getCallbackId(), getRawRequestContext())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending requests from calling back into JavaScript after the plugin is
        // destroyed.
        disposables.dispose()
    }
}
