/*
 * Binds the `video_lesson_layout` layout, whose `RelativeLayout` root doubles as `rootBox` and
 * must contain a `VideoLessonVideoPlayer` with id `video_player`. `inflate` builds the tree and
 * delegates to `bind`. `bind` fails with a `NullPointerException` naming the id when the player is
 * absent. Only the root is stored.
 */
package com.alvetro.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.lesson.R;
import com.alvetro.lesson.video.view.VideoLessonVideoPlayer;

public final class VideoLessonLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * `bind` passes the root for both `rootView` and `rootBox`, and the player is checked there
     * but not kept.
     */
    public VideoLessonLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootBox,
            @NonNull VideoLessonVideoPlayer videoPlayer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLessonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLessonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with `attachToParent` false and adding afterwards applies the parent's layout
        // params. When `attachToParent` is true, `parent` must be non-null.
        View root = inflater.inflate(R.layout.video_lesson_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLessonLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        RelativeLayout rootBox = (RelativeLayout) rootView;

        // The root cast above runs before this check, so a root that is not a `RelativeLayout`
        // throws `ClassCastException` before any id is looked up.
        int id;
        missingId: {
            id = R.id.video_player;
            // A view with this id of another class throws `ClassCastException`, not the missing-id
            // error.
            VideoLessonVideoPlayer videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Reached only when the player exists.
            return new VideoLessonLayoutBinding((RelativeLayout) rootView, rootBox, videoPlayer);
        }
        // The message carries the full "package:id/video_player" resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
