// Stand-in for PictureSelector's OnImageCompleteCallback (PictureSelector is not served): the
// preview shows its spinner while a picture loads.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
