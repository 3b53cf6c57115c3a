/*
 * JavaScript payload bean that adds one boolean flag to BaseJsInfo, read and written through a
 * getter and setter pair.
 */
package com.dallevex.nimogameassist.bean.live;

import com.dallevex.nimogameassist.bean.webview.BaseJsInfo;

public class H5LivingInfoChange extends BaseJsInfo {
    private boolean isPresenterLinking;//是否正在连麦

    public boolean isPresenterLinking() {
        return isPresenterLinking;
    }

    public void setPresenterLinking(boolean presenterLinking) {
        isPresenterLinking = presenterLinking;
    }
}
