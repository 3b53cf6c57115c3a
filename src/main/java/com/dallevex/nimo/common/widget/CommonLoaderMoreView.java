/*
 * Footer view that inflates a loading layout and shows one of three states: hidden, a loading
 * indicator, or a tip. Callers drive it only through setStatus, which stores the state and at once
 * reapplies visibility to the inflated children. The constructor sets GONE only after the three
 * views are found, because updateVisibility dereferences them.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.component.buss_views.R;

public class CommonLoaderMoreView extends FrameLayout {
    private final View loadingView;
    private final View tipView;
    private final View loadingContainer;

    /**
     * Never null after construction; a null value would make the switch in updateVisibility throw
     * NullPointerException.
     */
    private Status status;

    public enum Status {
        GONE, LOADING, TIPS
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        updateVisibility();
    }


    public CommonLoaderMoreView(Context context) {
        this(context, null);
    }

    public CommonLoaderMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoaderMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.app_common_loading_layout, this, true);
        loadingView = findViewById(R.id.common_loading);
        tipView = findViewById(R.id.loading_tip_view);
        loadingContainer = findViewById(R.id.common_loading_container);
        setStatus(Status.GONE);
    }

    /**
     * GONE hides only the container and leaves the children's last visibility as it was. LOADING
     * and TIPS each show one child and make the other INVISIBLE, so the hidden child still keeps
     * its space.
     */
    private void updateVisibility() {
        switch (status) {
            case GONE :
                loadingContainer.setVisibility(GONE);
                break;
            case LOADING :
                loadingContainer.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                tipView.setVisibility(INVISIBLE);
                break;
            case TIPS:
                loadingContainer.setVisibility(VISIBLE);
                tipView.setVisibility(VISIBLE);
                loadingView.setVisibility(INVISIBLE);
                break;
            default:
        }
    }
}
