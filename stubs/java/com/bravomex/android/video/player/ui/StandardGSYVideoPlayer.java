// Stand-in for the video-player library's standard player (GSYVideoPlayer, forked into this
// package), which no registry serves: the player with the standard layout; play starts at once.
package com.bravomex.android.video.player.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bravomex.android.video.player.R;
import com.bravomex.android.video.player.ui.view.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    @Override
    public void startPlayLogic() {
        prepareVideo();
    }
}
