/*
 * Builds an in-layout permission tip: a full-size dimmed frame with a centered card holding a
 * message and cancel and settings buttons. The card is inflated once in the constructor, its width
 * is reset on every size change to keep a fixed side margin, and both button clicks go through one
 * shared listener to an optional OnItemClickListener.
 */
package com.dallevex.permissions.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dallevex.permissions.R;

public class PermissionDialog extends FrameLayout {

    private final Context context;
    private View rootView;
    private TextView messageView;

    private TextView cancelView;
    private TextView settingsView;

    private OnItemClickListener itemClickListener;

    private boolean clickEnabled = true;
    private boolean showing = false;
    private boolean animating = false;


    public PermissionDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setBackgroundColor(0x7F000000);
        // Being clickable lets the dimmed frame consume touches so they do not reach views
        // underneath it.
        setClickable(true);

        // Inflated with no parent, so layout parameters from the XML root are not applied; the
        // ones below give the card a centered, wrap-content placement until the first size change.
        rootView = LayoutInflater.from(context).inflate(R.layout.hyzs_dialog_permission_tip, null);

        messageView = rootView.findViewById(R.id.tv_message);

        cancelView = rootView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(clickListener);

        settingsView = rootView.findViewById(R.id.tv_settings);
        settingsView.setOnClickListener(clickListener);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(rootView, params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts a 32 dp margin to pixels, rounding to nearest; with density 2.0 it gives 64, so
        // a 1080-pixel-wide frame leaves a 952-pixel card.
        int marginHorizontal = (int) (density * 32f + 0.5f);
        int width = w - marginHorizontal * 2;
        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        rootView.setLayoutParams(params);
    }

    public void setMessage(@StringRes int resId) {
        messageView.setText(resId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps are ignored while clickEnabled is false, and with no listener set they do
            // nothing.
            if (!clickEnabled) {
                return;
            }
            if (view == cancelView) {
                if (itemClickListener != null) {
                    itemClickListener.onCancelClick();
                }
            } else if (view == settingsView) {
                if (itemClickListener != null) {
                    itemClickListener.onSettingsClick();
                }
            }
        }
    };

    public interface OnItemClickListener {
        void onSettingsClick();

        void onCancelClick();
    }
}
