/*
 * Contract for a loading screen: read and set progress (optionally animated), swap its template,
 * register a listener and finish.
 */
package com.alvetro.niuwa.module.game.cocosloading;

import com.alvetro.niuwa.logic.network.json.LoadingTemplate;

public interface CocosLoading {
    float getProgress();

    void setProgress(float percent, boolean animation);

    void updateTemplate(LoadingTemplate template);

    void setListener(CocosLoadingListener listener);

    void finish();
}
