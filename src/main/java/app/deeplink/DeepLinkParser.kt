/*
 * Splits a deep link into a base URL and its query key-value pairs, stored in a UrlParams.
 */
package app.deeplink

object DeepLinkParser {

    fun parse(deepLink: String?): UrlParams {
        val urlParams = UrlParams()

        if (deepLink == null) {
            return urlParams
        }

        val trim = deepLink.trim { it <= ' ' }
        if (trim == "") {
            return urlParams
        }

        // Text after a second '?' is dropped; "home?id=5&x" gives baseUrl "home" and params
        // {id=5}, skipping "x" because it has no '='.
        val baseUrlAndParams = trim.split("?")
        urlParams.baseUrl = baseUrlAndParams[0]
        if (baseUrlAndParams.size == 1) {
            return urlParams
        }

        val params = baseUrlAndParams[1].split("&")
        for (param in params) {
            if (param.contains("=")) {
                // In "a=b=c" only "b" is kept as the value, and values are stored as written,
                // without decoding.
                val keyValue = param.split("=")
                urlParams.params[keyValue[0]] = keyValue[1]
            }
        }
        return urlParams
    }
}
