/*
 * Stand-in for PictureSelector, the gallery picker (not served here; the gallery is the device's).
 * Its options are kept; forResult hands back what the person picked: the files put in
 * PictureSelector.gallery (as a person choosing in the gallery would), or a cancel when none is there.
 */
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The files a person picks next. */
    public static final List<LocalMedia> gallery = new ArrayList<>();

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public Model openGallery(int mimeType) {
        return new Model();
    }

    public static final class Model {
        private int maxSelectNum = 9;

        public Model imageEngine(ImageEngine engine) {
            return this;
        }

        public Model isCamera(boolean camera) {
            return this;
        }

        public Model isGif(boolean gif) {
            return this;
        }

        public Model isEnableCrop(boolean crop) {
            return this;
        }

        public Model isCompress(boolean compress) {
            return this;
        }

        public Model circleDimmedLayer(boolean circle) {
            return this;
        }

        public Model showCropFrame(boolean show) {
            return this;
        }

        public Model maxSelectNum(int max) {
            maxSelectNum = max;
            return this;
        }

        public Model isPreviewImage(boolean preview) {
            return this;
        }

        public Model selectionMode(int mode) {
            return this;
        }

        public void forResult(OnResultCallbackListener<LocalMedia> listener) {
            if (gallery.isEmpty()) {
                listener.onCancel();
                return;
            }
            List<LocalMedia> picked = new ArrayList<>(gallery.subList(0, Math.min(maxSelectNum, gallery.size())));
            gallery.clear();
            listener.onResult(picked);
        }
    }
}
