/*
 * Publishes loading progress as a fraction from 0 to 1 through LiveData; postValue lets both
 * setters run off the main thread.
 */
package com.alvetro.niuwa.module.game.cocosloading;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

public final class CocosLoadingViewModel extends ViewModel {

    private final MutableLiveData<Float> progressLiveData = new MutableLiveData<>();

    public final MutableLiveData<Float> getProgressLiveData() {
        return this.progressLiveData;
    }

    /**
     * 进度到达40%
     */
    public final void prefetchEnd() {
        this.progressLiveData.postValue(0.4f);
    }

    /**
     * 更新进度
     */
    public final void updateProgress(float progress) {
        // Turns a percentage into that fraction; for example, 75 becomes 0.75.
        float result = progress / 100.0F;
        this.progressLiveData.postValue(result);
    }
}
