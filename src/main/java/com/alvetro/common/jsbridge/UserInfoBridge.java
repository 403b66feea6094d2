/*
 * Gives H5 and Cocos callers account data: login state, auth token, baby profile and email, plus a
 * logout action. Getters read from the AccountManager singleton and substitute empty strings for
 * nulls, so keys are present unless a put fails. Logout resolves a ProfileService through ARouter,
 * exits the profile, and finishes the hosting Activity. H5 calls reply via callJsBridge and report
 * unknown or null actions as errors, while Cocos calls return JSON directly.
 */
package com.alvetro.common.jsbridge;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.common.router.ProfileService;
import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.login.Baby;
import com.alvetro.niuwa.logic.login.UserInfo;
import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.CocosBridgeContext;
import com.bravomex.bridge.context.H5BridgeContext;
import com.bravomex.bridge.context.IBridgeContext;

import app.login.AccountManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoBridge extends BasePlugin {
    @Override // com.bravomex.bridge.BasePlugin
    public JSONObject call(CocosBridgeContext ctx) throws JSONException {
        String action = getAction();
        if (action != null) {
            switch (action) {
                case "getBabyData":
                    return babyDataJson();
                case "isLogin":
                    return loginJson();
                case "getAuth":
                    return authJson();
                case "getEmail":
                    return emailJson();
                case "logout":
                    // Logout returns nothing to Cocos and falls through to super.call like an
                    // unknown action.
                    logout();
                    break;
            }
        }
        return super.call(ctx);
    }

    /**
     * Unlike the other getters, this has no try block, so a JSONException would propagate to the
     * caller.
     */
    public final JSONObject loginJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("login", AccountManager.getInstance().isLogin());
        return json;
    }

    public final JSONObject authJson() {
        JSONObject json = new JSONObject();
        try {
            String auth = AccountManager.getInstance().getAuth();
            // A null token is sent as "" so the "auth" key is always present when the put
            // succeeds.
            json.put("auth", auth == null ? "" : auth);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * All three values are read before any put, and each null becomes "". For example, with no
     * Baby object the result is {"bid":…, "birthday":"", "headPortrait":…}.
     */
    public final JSONObject babyDataJson() {
        String bid = AccountManager.getInstance().getBabyId();
        if (bid == null) {
            bid = "";
        }
        Baby baby = AccountManager.getInstance().getBaby();
        String bir = "";
        if (baby != null) {
            // Birthday is taken in ISO 8601 form from the Baby. It may still be null, and the
            // check below handles that.
            bir = baby.getBirthForIso8601();
        }
        if (bir == null) {
            bir = "";
        }
        String headPortrait = AccountManager.getInstance().getHeadPortrait();
        String str = headPortrait == null ? "" : headPortrait;
        JSONObject json = new JSONObject();
        try {
            json.put("bid", bid);
            json.put("birthday", bir);
            json.put("headPortrait", str);
        } catch (Exception ignored) {
        }
        return json;
    }

    public final JSONObject emailJson() {
        JSONObject json = new JSONObject();
        try {
            // Starts as "" and is replaced only when account, user and mail are all non-null.
            String email = "";
            Account account = AccountManager.getInstance().getAccount();
            if (account != null) {
                UserInfo user = account.getUser();
                if (user != null) {
                    String mail = user.getMail();
                    if (mail != null) {
                        email = mail;
                    }
                }
            }
            json.put("email", email);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * Does nothing without a bridge context and its Context. Otherwise it looks up the profile
     * service by route path.
     */
    public final void logout() {
        Context ctx;
        IBridgeContext bridgeContext = getBridgeContext();
        if (bridgeContext != null && (ctx = bridgeContext.getCtx()) != null) {
            Object navigation = ARouter.getInstance().build("/profile/profile_service").navigation();
            ProfileService profileService = null;
            // If the route resolves to something other than a ProfileService, or to null, the
            // profile exit is skipped.
            if (navigation instanceof ProfileService) {
                profileService = (ProfileService) navigation;
            }
            if (profileService != null) {
                profileService.exitProfile(ctx);
            }
            // The hosting Activity is finished even when no ProfileService was found. A
            // non-Activity Context is left open.
            if (ctx instanceof Activity) {
                ((Activity) ctx).finish();
            }
        }
    }

    @Override // com.bravomex.bridge.BasePlugin
    public JSONObject call(H5BridgeContext ctx) throws JSONException {
        String action = getAction();
        if (action != null) {
            switch (action) {
                case "getBabyData":
                    callJsBridge(getCallbackId(), babyDataJson());
                    break;
                case "isLogin":
                    callJsBridge(getCallbackId(), loginJson());
                    break;
                case "getAuth":
                    callJsBridge(getCallbackId(), authJson());
                    break;
                case "getEmail":
                    callJsBridge(getCallbackId(), emailJson());
                    break;
                case "logout":
                    logout();
                    break;
                default:
                    // An unrecognised action gets an action-absent error. The null-action branch
                    // below does the same.
                    responseActionAbsentError(getAction(), getCallbackId());
                    break;
            }
        } else {
            responseActionAbsentError(getAction(), getCallbackId());
        }

        // super.call runs after every branch, including logout and the error replies.
        JSONObject json = super.call(ctx);
        return json;
    }
}
