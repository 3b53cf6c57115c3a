package com.dallevex.nimogameassist.view;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a list's or page's state in its status view: 0 content (the status view hides), 1 no data
 * (image and message), 2 failed (a click on it retries), 3 loading.
 */
public class DataStatusManager {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_NO_DATA = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_LOADING = 3;

    public interface IDataStatusChangeListener {
        void onStatusChanged(int status);

        void onRetryClick(View view);
    }

    private final View statusView;
    private IDataStatusChangeListener listener;
    private ProgressBar loadingView;
    private ImageView imageView;
    private TextView messageView;
    private String noDataMessage;
    private Drawable noDataImage;
    private int state = -1;

    public DataStatusManager(View statusView, IDataStatusChangeListener listener) {
        this.statusView = statusView;
        this.listener = listener;
        if (statusView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) statusView;
            LinearLayout box = new LinearLayout(statusView.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            loadingView = new ProgressBar(statusView.getContext());
            imageView = new ImageView(statusView.getContext());
            messageView = new TextView(statusView.getContext());
            messageView.setGravity(Gravity.CENTER);
            box.addView(loadingView);
            box.addView(imageView);
            box.addView(messageView);
            group.addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (statusView != null) {
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (state == STATE_ERROR && DataStatusManager.this.listener != null) {
                        DataStatusManager.this.listener.onRetryClick(v);
                    }
                }
            });
        }
    }

    public DataStatusManager setState(int state) {
        this.state = state;
        if (statusView != null) {
            statusView.setVisibility(state == STATE_CONTENT ? View.GONE : View.VISIBLE);
            statusView.setClickable(state == STATE_ERROR);
        }
        if (loadingView != null) {
            loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
            imageView.setImageDrawable(state == STATE_NO_DATA ? noDataImage : null);
            imageView.setVisibility(state == STATE_NO_DATA && noDataImage != null ? View.VISIBLE : View.GONE);
            messageView.setText(state == STATE_NO_DATA ? noDataMessage : null);
            messageView.setVisibility(state == STATE_NO_DATA ? View.VISIBLE : View.GONE);
        }
        if (listener != null) {
            listener.onStatusChanged(state);
        }
        return this;
    }

    public DataStatusManager setStatus(int state) {
        return setState(state);
    }

    public DataStatusManager setNoDataMessage(String message) {
        this.noDataMessage = message;
        return this;
    }

    public DataStatusManager setNoDataImage(Drawable image, int marginDp) {
        this.noDataImage = image;
        if (imageView != null) {
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = (int) (marginDp * imageView.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(params);
        }
        return this;
    }

    public DataStatusManager setBackgroundColor(int color) {
        if (statusView != null) {
            statusView.setBackgroundColor(color);
        }
        return this;
    }

    public DataStatusManager setListener(IDataStatusChangeListener listener) {
        this.listener = listener;
        return this;
    }
}
