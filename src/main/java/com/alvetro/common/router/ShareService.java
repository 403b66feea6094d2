/*
 * ARouter provider contract for showing a share dialog on a FragmentActivity and hiding it.
 */
package com.alvetro.common.router;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ShareService extends IProvider {
    void showShareDialog(FragmentActivity activity);
    void hideShareDialog();
}
