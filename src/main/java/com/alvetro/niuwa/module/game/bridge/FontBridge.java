/*
 * Cocos bridge plugin that answers the getPath action for one of three known fonts, named in the
 * fontName parameter. The reply holds a font family name and the font's local file path. Any other
 * action goes to the base plugin. An unknown font name, or a failure while filling the result,
 * returns an empty or partial JSON object.
 */
package com.alvetro.niuwa.module.game.bridge;

import app.debug.cocos.CocosFontsManager;

import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.CocosBridgeContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class FontBridge extends BasePlugin {

    /**
     * Companion holder with no members, created once.
     */
    public static final Companion Companion = new Companion(null);

    public static final String GET_FONT_PATH = "getPath";

    public static final String KAITI = "kaiti";
    public static final String ALVETRO_REGUAR = "alvetro-regular";
    public static final String ALVETRO_BOLD = "alvetro-bold";

    private JSONObject getFontPath() {
        // optString returns an empty string for a missing key, and an empty name matches no font.
        String fontName = getParam().optString("fontName");
        JSONObject result = new JSONObject();
        if (fontName != null) {
            // Any exception while building the result is swallowed, leaving only the keys already
            // put.
            try {
                // The hash only narrows the choice; each case confirms with equals, so a name that
                // merely shares a hash gets nothing.
                switch (fontName.hashCode()) {
                    case 101811080:
                        if (fontName.equals(KAITI)) {
                            result.put("font_family", "DFPGVB_K5");
                            result.put("path", CocosFontsManager.Companion.getInstance().getFontPath("kaiti.ttf"));
                        }
                        break;
                    case 877003579:
                        if (fontName.equals(ALVETRO_BOLD)) {
                            result.put("font_family", "AlvetroBoldCN");
                            result.put("path", CocosFontsManager.Companion.getInstance().getFontPath("alvetro-bold.ttf"));
                        }
                        break;
                    // This case shares the default branch, which still requires an exact match
                    // with the regular font name.
                    case 1552421670:
                    default:
                        if (fontName.equals(ALVETRO_REGUAR)) {
                            result.put("font_family", "AlvetroRegularCN");
                            result.put("path", CocosFontsManager.Companion.getInstance().getFontPath("alvetro-regular.ttf"));
                        }
                        break;
                }
            } catch (Exception ignore) {}

        }
        return result;
    }

    @Override
    public JSONObject call(CocosBridgeContext context) throws JSONException {
        // Intrinsics.areEqual handles null, so a null action falls through to the base call.
        if (Intrinsics.areEqual(getAction(), GET_FONT_PATH)) {
            return getFontPath();
        }

        return super.call(context);
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
