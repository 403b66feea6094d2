// Stand-in for the video-player library's texture render view (GSYVideoPlayer, forked into this
// package), which no registry serves: the surface a player puts in its surface container; the
// stand-in's decoder draws nothing on it.
package com.bravomex.android.video.player.render.view;

import android.content.Context;
import android.view.TextureView;

public class GSYTextureView extends TextureView {
    public GSYTextureView(Context context) {
        super(context);
    }
}
