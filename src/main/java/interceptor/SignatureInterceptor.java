/*
 * Adds the common headers from CommonParams to each outgoing request and computes a canonical
 * parameter string for it. buildSignature gathers URL-decoded, trimmed form fields and non-empty
 * query parameters into a key-sorted map, then joins them as key=value pairs separated by '&'.
 * intercept calls buildSignature, then rebuilds the request with the headers and passes it down
 * the chain.
 */
package interceptor;

import android.text.TextUtils;

import app.upgrade.CommonParams;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignatureInterceptor implements Interceptor {


    public final String buildSignature(Request request) {
        // String::compareTo orders keys by UTF-16 code units, so uppercase keys sort before
        // lowercase ones: keys b, A and a join in the order A, a, b.
        TreeMap<String, String> encodedFormTreeMap = new TreeMap<>(String::compareTo);

        if (request.body() instanceof FormBody) {
            FormBody.Builder params = new FormBody.Builder();
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                String value = body.encodedValue(i);
                String key = body.encodedName(i);
                //clean key value
                key = URLDecoder.decode(key);
                value = URLDecoder.decode(value);
                encodedFormTreeMap.put(key.trim(), value.trim());
                params.add(key.trim(), value.trim());

            }
        }

        HttpUrl url = request.url();
        String host = url.host();
        String path = url.encodedPath();
        // Query parameters are merged only when the URL has a query, and a query value replaces a
        // form value with the same key because it is put later.
        if (!TextUtils.isEmpty(url.encodedQuery())) {
            StringBuffer querySignStr = new StringBuffer();
            querySignStr.append(host);
            querySignStr.append(path);
            querySignStr.append("?");

            Set<String> keySet = url.queryParameterNames();
            Iterator<String> keys = keySet.iterator();

            int pos = 0;
            while (pos < keySet.size()) {
                String key = keys.next();
                querySignStr.append(key);
                querySignStr.append("=");

                // queryParameter returns the first value of a repeated key, so ?k=1&k=2
                // contributes k=1, while empty values and the literal text "null" are left out.
                String value = url.queryParameter(key);
                if (!TextUtils.isEmpty(value) && !"null".equals(value)
                        && value.length() != 0 && !"".equals(value)) {
                    encodedFormTreeMap.put(key.trim(), value.trim());
                }
                ++pos;
            }
        }
        StringBuffer data = new StringBuffer();
        Iterator<String> keyIterator = encodedFormTreeMap.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            String value = encodedFormTreeMap.get(key);
            data.append(key).append("=").append(value).append("&");
        }

        // drop the trailing "&"
        String signatureTemp = data.toString();
        // Example: form fields b=2 and a=1 with query c=3 give "a=1&b=2&c=3", and with no
        // parameters the result is the empty string.
        if (data.length() > 0) {
            signatureTemp = data.substring(0, data.length() - 1);
        }
        return signatureTemp;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        buildSignature(request);
        HttpUrl url = request.url();
        Request.Builder newRequestBuilder = request.newBuilder();
        Map<String, String> headerMap = CommonParams.buildCommonHeaders();
        Set<String> commonHeaderKeys = headerMap.keySet();
        for (String key : commonHeaderKeys) {
            // addHeader appends, so a header the request already carries under the same name is
            // sent twice rather than replaced.
            newRequestBuilder.addHeader(key, headerMap.get(key));
        }
        return chain.proceed(newRequestBuilder.url(url).build());
    }
}
