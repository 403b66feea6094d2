package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x engine's caption settings of a video view (the engine's Java library
 * is not served): the subtitle file and the caption state the game asks for.
 */
public class VideoCaptionConfig {
    public final String assPath;
    public final String captionStyle;

    public VideoCaptionConfig(String assPath, String captionStyle) {
        this.assPath = assPath;
        this.captionStyle = captionStyle;
    }

    @Override
    public String toString() {
        return assPath + " " + captionStyle;
    }
}
