package com.alvetro.niuwa.logic.network;

/**
 * Stand-in for the native library "digest" (libdigest.so, not in the tree and not loadable on the
 * JVM) behind {@link Digest#getDigest}. It works with the helpers Digest offers it: the digest of
 * a response body is encode(connect(body, token)), the MD5 of the body followed by the signed-in
 * user's token ("" when there is none). The server replacement computes its "result" header the
 * same way.
 */
final class LibDigest {
    private LibDigest() {
    }

    static String getDigest(String body) {
        String token = Digest.getToken();
        return Digest.encode(Digest.connect(body, token == null ? "" : token));
    }
}
