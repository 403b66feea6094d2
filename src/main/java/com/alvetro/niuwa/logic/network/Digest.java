/*
 * Static string helpers. Two methods fetch the user id and the token from an IGetAccountService
 * that ARouter locates; others log, concatenate, MD5-hash and UTF-8 decode. getCheckSum unwraps a
 * Base64 value through the private decode, and getDigest passes its argument straight to
 * LibDigest.
 */
package com.alvetro.niuwa.logic.network;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bravomex.android.platform.arouter.api.IGetAccountService;
import app.log.compat.LegacyLog;
import i.p.q.g.g.common.hash.Md5Helper;

import java.io.UnsupportedEncodingException;

public class Digest {
    /**
     * Because of the null check, the caller gets null rather than an exception when ARouter
     * returns no service; getToken follows the same pattern.
     */
    public static String getU() {
        IGetAccountService service = ARouter.getInstance().navigation(IGetAccountService.class);
        if (service != null) {
            return service.getUserId();
        }
        return null;
    }

    public static String getToken() {
        IGetAccountService service = ARouter.getInstance().navigation(IGetAccountService.class);
        if (service != null) {
            return service.getToken();
        }
        return null;
    }

    public static void log(String msg){
        LegacyLog.logDebug("digest: %s", msg);
    }

    public static String connect(String msg, String msg1){
        return msg + msg1;
    }

    public static String encode(String msg){
        Md5Helper helper = new Md5Helper();
        return helper.md5(msg);
    }

    private static String decode(String msg){
        try {
            // Empty or null input gives null without decoding. A malformed Base64 string makes
            // Base64.decode throw IllegalArgumentException, which reaches the catch in
            // getCheckSum.
            return (TextUtils.isEmpty(msg)) ? null : new String(Base64.decode(msg, 2), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The empty string is returned only if UTF-8 were unsupported; a null array is not caught
     * here.
     */
    public static String getStr(byte[] array) {
        try{
            return new String(array, "UTF-8");
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCheckSum(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                String decode = decode(str);
                // strip the 16-character padding on both ends
                if (!TextUtils.isEmpty(decode) && decode.length() >= 32) {
                    // For a 40-character decode this returns characters 16 to 23, eight in all.
                    // Exactly 32 characters gives an empty string, and fewer than 32 fall through
                    // to null.
                    return decode.substring(16, decode.length() - 16);
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDigest(String controllerName) {
        return LibDigest.getDigest(controllerName);
    }
}
