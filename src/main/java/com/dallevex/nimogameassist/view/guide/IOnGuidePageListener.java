/*
 * Contract for each guide page: take the host listener and index, advance, release, and expose its
 * container.
 */
package com.dallevex.nimogameassist.view.guide;

import android.view.ViewGroup;

public interface IOnGuidePageListener {
    void setGuideListener(IOnGuideListener listener, int pageIndex);
    void onNext();
    void release();
    ViewGroup getContainer();
}
