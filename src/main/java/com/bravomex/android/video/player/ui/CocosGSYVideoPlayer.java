/*
 * Variant of StandardGSYVideoPlayer whose only change is binding the video_layout_cocos layout;
 * both constructors pass straight to the parent.
 */
package com.bravomex.android.video.player.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bravomex.android.video.player.R;

public class CocosGSYVideoPlayer extends StandardGSYVideoPlayer {
    public CocosGSYVideoPlayer(Context context) {
        super(context);
    }

    public CocosGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {

        return R.layout.video_layout_cocos;
    }

}
