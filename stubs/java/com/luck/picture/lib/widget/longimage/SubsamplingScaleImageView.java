/*
 * Stand-in for PictureSelector's long-image view (com.luck.picture.lib.widget.longimage), a copy of
 * the subsampling-scale-image-view library: PictureSelector is not served here, so this hands on to
 * the served library itself.
 */
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;

public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {
    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
