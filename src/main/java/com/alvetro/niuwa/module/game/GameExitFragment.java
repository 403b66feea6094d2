/*
 * Full-screen dialog that asks whether to resume or leave a game and reports the choice through
 * CallBack. Callers get the instance with findOrCreateFragment, set a callback and call show,
 * which adds the fragment under FRAGMENT_TAG only if it isn't already added. mIsShowing records
 * what show and dismiss did, not the dialog's own state. Lifecycle changes and both button clicks
 * are also passed to the analytics tracking helpers.
 */
package com.alvetro.niuwa.module.game;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvetro.common.R;
import com.alvetro.niuwa.module.mediaplayer.SimpleMediaPlayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.log.compat.LegacyLog;

public class GameExitFragment extends DialogFragment {

    public static final String TAG = GameExitFragment.class.getSimpleName();
    public static final String FRAGMENT_TAG = GameExitFragment.class.getSimpleName();

    private View mView;
    /**
     * Within this class only show and dismiss write it. show sets it true even when the fragment
     * was already added, and a failed commit sets it false.
     */
    public boolean mIsShowing;
    public CallBack mCallBack;

    private SimpleMediaPlayer mMediaPlayer;

    /**
     * Creates the player on first use and reuses it afterwards. onDestroy releases it.
     */
    private void playAudio(@RawRes int rawFileId) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new SimpleMediaPlayer();
        }
        mMediaPlayer.startRawFile(rawFileId);
    }

    public static interface CallBack {
        void onResumeClick();
        void onExitClick();

        void onCancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mIsShowing = false;
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCallBack != null) {
            mCallBack.onCancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_game_exit, container);
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callback keeps a destroyed dialog from reporting clicks or cancels to its
        // former owner.
        if (mCallBack != null) {
            mCallBack = null;
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.onDestroy();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Buttons are wired only when onCreateView kept a view. Each click forwards to the
        // callback first and is then tracked.
        if (mView != null) {
            ImageView exitButton = mView.findViewById(R.id.iv_game_exit);
            ImageView resumeButton = mView.findViewById(R.id.iv_game_resume);
            resumeButton.setOnClickListener(v -> handleResumeClick(v));
            exitButton.setOnClickListener(v -> handleExitClick(v));
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    private void handleResumeClick(View v) {
        LegacyLog.logWarning(TAG, "onResumeClick...");
        if (mCallBack != null) {
            mCallBack.onResumeClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handleExitClick(View v) {
        LegacyLog.logWarning(TAG, "onExitClick...");
        if (mCallBack != null) {
            mCallBack.onExitClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public static GameExitFragment findOrCreateFragment(FragmentManager fragmentManager) {
        // Reuses an instance the manager still holds under FRAGMENT_TAG, so repeated calls return
        // the same dialog instead of stacking a second one.
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new GameExitFragment();
        }
        // The cast assumes nothing else is registered under this tag.
        return (GameExitFragment) fragment;
    }

    public void show(FragmentManager fragmentManager) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Adding the fragment is enough for DialogFragment to show its dialog. When it is
            // already added nothing is committed, and the unused transaction is dropped.
            if (!isAdded()) {
                fragmentTransaction.add(this, FRAGMENT_TAG);
                fragmentTransaction.commit();
            }
            mIsShowing = true;
        } catch (IllegalStateException ise) {
            LegacyLog.logError(TAG, "ise", ise);
            mIsShowing = false;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
