/*
 * Runs a native game whose loading dialog first plays a head video. Finishing the activity, and
 * re-enabling the inner container after a prefetch failure, both wait until that video is done.
 * getLoadingDialog loads the head-video resources from the intent and registers the activity as
 * the play listener. onPlayStart and onPlayFinish then time the playback, and onDestroy
 * unregisters the listener. While the head is still playing, one-shot listeners run the delayed
 * action on play finish and then remove themselves.
 */
package com.alvetro.niuwa.module.superroadmap.subcourse.fix;

import android.os.Bundle;

import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.alvetro.niuwa.module.game.NativeGameActivity;
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadingDialog;
import com.alvetro.niuwa.module.game.cocosloading.FixGuaGameLoading;
import com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper;
import com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper;

public class FixGuaNativeGameActivity extends NativeGameActivity implements FixGuaGameLoading.OnHeadResPlayListener {

    /**
     * Start time in milliseconds of the latest head video play. It stays 0 until onPlayStart first
     * runs.
     */
    public long lastTime = 0L;

    @Override
    public void doRequest() {
        super.getNativePackage();
    }

    @Override
    public void finishActivity() {
        // With any other kind of loading dialog, the activity finishes at once.
        if (mLoadingDialog instanceof FixGuaGameLoading) {
            final FixGuaGameLoading loading = (FixGuaGameLoading) mLoadingDialog;
            if (loading.isHeadResPlayFinished()) {
                mActivity.finish();
            } else {
                loading.addOnHeadResPlayListener(new FixGuaGameLoading.OnHeadResPlayListener() {
                    @Override
                    public void onPlayStart() {

                    }

                    @Override
                    public void onPlayFinish() {
                        mActivity.finish();
                        loading.removeOnHeadResPlayListener(this);
                    }
                });
            }
        } else {
            mActivity.finish();
        }
    }

    @Override
    public CocosLoadingDialog getLoadingDialog() {
        // Both resource helpers are filled from the bundle strings, with an empty string when a
        // key is absent. Without the bundle, or without both lesson objects, a FixGuaGameLoading
        // from the no-argument constructor is returned and the activity is not registered as its
        // listener.
        final Bundle bundle = getIntent().getBundleExtra("video_head_resource_data");
        if (bundle != null) {
            final LessonDetailData.SubLesson subLesson = mSubLesson;
            final LessonDetailData lesson = mLesson;
            VideoHeaderReousrceHelper.INSTANCE.fromJson(bundle.getString("video_head_resource", ""));
            SubVideoHeaderReousrceHelper.INSTANCE.fromJson(bundle.getString("video_subhead_resource", ""));

            if (subLesson != null && lesson != null) {
                final FixGuaGameLoading fixGuaGameLoading = new FixGuaGameLoading(subLesson, lesson);
                fixGuaGameLoading.addOnHeadResPlayListener(this);
                return fixGuaGameLoading;
            }

        }
        return new FixGuaGameLoading();
    }

    @Override
    public void onBackInLoading() {
        // Back during loading takes the normal path only after the head video has finished. Before
        // that, it is reported as an automatic stop with the reason text and handled as a
        // back-button press.
        if (mLoadingDialog instanceof FixGuaGameLoading) {
            final FixGuaGameLoading loading = (FixGuaGameLoading) mLoadingDialog;
            if (loading.isHeadResPlayFinished()) {
                super.onBackInLoading();
            } else {
                reportAutoStop("Touch By Mistake");
                onBackBtnPress();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog instanceof FixGuaGameLoading) {
            final FixGuaGameLoading loading = (FixGuaGameLoading) mLoadingDialog;
            loading.removeOnHeadResPlayListener(this);
        }
    }

    @Override
    public void onPlayStart() {
        lastTime = System.currentTimeMillis();
        startUpTask.headVideoPlay();
    }

    @Override
    public void onPlayFinish() {
        // Adds the elapsed play time. For example, a start at 10000 and a finish at 13500 adds
        // 3500 ms.
        addAdjustTime(System.currentTimeMillis() - lastTime);

    }

    @Override
    public void onPrefetchFail() {
        if(mLoadingDialog instanceof FixGuaGameLoading) {
            final FixGuaGameLoading loading = (FixGuaGameLoading) mLoadingDialog;
            if (loading.isHeadResPlayFinished()) {
                enableInnerContainer();
            } else {
                loading.addOnHeadResPlayListener(new FixGuaGameLoading.OnHeadResPlayListener() {
                    @Override
                    public void onPlayStart() { }
                    @Override
                    public void onPlayFinish() {
                        enableInnerContainer();
                        loading.removeOnHeadResPlayListener(this);
                    }
                });
            }
        } else {
            enableInnerContainer();
        }
    }

    @Override
    public void reShowLoadingDialog() {
        // The dialog is told to skip the head video before the parent shows it again, so a
        // re-shown dialog does not replay the head.
        if (mLoadingDialog instanceof FixGuaGameLoading) {
            ((FixGuaGameLoading) mLoadingDialog).dontPlayHeadRes();
        }
        super.reShowLoadingDialog();
    }
}
