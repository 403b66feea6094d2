/*
 * Binds the `activity_study_video_play` layout, whose `ConstraintLayout` root must contain a
 * `StudyTabGSYVideoPlayer` with id `video_player`. `inflate` builds the tree and delegates to
 * `bind`, which checks for that child and otherwise throws a `NullPointerException` naming the
 * missing id. Only the root is stored.
 */
package com.alvetro.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.lesson.R;
import com.bravomex.android.video.player.ui.StudyTabGSYVideoPlayer;

public final class ActivityStudyVideoPlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The player is checked by `bind` but not kept as a field.
     */
    public ActivityStudyVideoPlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull StudyTabGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStudyVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStudyVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With `attachToParent` true, `parent` must be non-null.
        View root = inflater.inflate(R.layout.activity_study_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStudyVideoPlayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of the labeled block skips the return and lands on the throw, with `id`
        // still holding the id that failed.
        missingId: {
            id = R.id.video_player;
            // If a view with this id exists but is not a `StudyTabGSYVideoPlayer`, the assignment
            // throws `ClassCastException` instead of the missing-id error.
            StudyTabGSYVideoPlayer videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Throws `ClassCastException` if the root is not a `ConstraintLayout`.
            return new ActivityStudyVideoPlayBinding((ConstraintLayout) rootView, videoPlayer);
        }
        // `getResourceName` gives the full "package:type/entry" form, so the message reads like
        // "Missing required view with ID: <package>:id/video_player".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
