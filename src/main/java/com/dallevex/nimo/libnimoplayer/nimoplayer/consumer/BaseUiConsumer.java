package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A consumer with a view that the player manager lays over the video. Views stack by level:
 * low, then medium, then high, each ordered by its value.
 */
public abstract class BaseUiConsumer extends BaseConsumer {
    private static final int LEVEL_LOW = 0;
    private static final int LEVEL_MEDIUM = 1 << 10;
    private static final int LEVEL_HIGH = 1 << 20;

    private final View view;

    public BaseUiConsumer(Context context) {
        super(context);
        view = onCreateCoverView(context, null);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    public abstract View onCreateCoverView(Context context, ViewGroup parent);

    public View getView() {
        return view;
    }

    public int getCoverLevel() {
        return levelLow(0);
    }

    protected final int levelLow(int value) {
        return LEVEL_LOW + value;
    }

    protected final int levelMedium(int value) {
        return LEVEL_MEDIUM + value;
    }

    protected final int levelHigh(int value) {
        return LEVEL_HIGH + value;
    }

    public final void setCoverVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }
}
