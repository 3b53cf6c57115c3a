/*
 * Presenter for the Bezier-curve like animation container. Its only lifecycle work is in release,
 * which stops the container's animations. Attach, start, stop and activity results do nothing.
 */
package com.dallevex.nimogameassist.openlive.presenter;

import android.content.Intent;

import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.openlive.container.OpenLiveBezierLoveContainer;

/**
 * @descraption：贝塞尔曲线点赞父布局
 */

public class OpenLiveBezierLovePresenter extends BasePresenter {
    private OpenLiveBezierLoveContainer container;

    public OpenLiveBezierLovePresenter(OpenLiveBezierLoveContainer container) {
        this.container = container;
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void release() {
        // The null check covers a presenter built with a null container.
        if (container != null) {
            container.stopAnimations();
        }
    }
}
