/*
 * Wraps a NiMoAnimationView from follow_anim_layout and shows or hides it together with this
 * container. showAnim makes both visible and starts playback with a repeat count of 10. hideAnim
 * cancels playback only if it is running, then hides both.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.libpayment.R;

public class FollowAnimView extends FrameLayout {

    private NiMoAnimationView animView;

    public FollowAnimView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FollowAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FollowAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.follow_anim_layout, this);
        animView = findViewById(R.id.follow_anim_view);
    }

    /**
     * The container is hidden even when the inner view was not found; the null check only guards
     * the animation calls.
     */
    public void hideAnim() {
        if (animView != null) {
            if (animView.isAnimating()) {
                animView.cancelAnimation();
            }
            animView.setVisibility(View.GONE);

        }
        setVisibility(View.GONE);
    }

    public void showAnim() {
        if (animView != null) {
            animView.setVisibility(VISIBLE);
            // The repeat count is set again on every show, before playback starts.
            animView.setRepeatCount(10);
            animView.playAnimation();
        }
        setVisibility(VISIBLE);
    }
}
