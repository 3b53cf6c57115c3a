/*
 * Stats panel that inflates its layout and shows the bit rate, frame rate and resolution the
 * caller passes in, each in its own text field.
 */
package com.dallevex.live.livefloating.view;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.live.livefloating.R;

public class LiveStateView extends FrameLayout {
    private TextView bitRateView;
    private TextView frameRateView;
    private TextView resolutionView;

    public LiveStateView(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.hyzs_live_state_view, this, true);
        bitRateView = contentView.findViewById(R.id.bit_rate);
        frameRateView = contentView.findViewById(R.id.frame_rate);
        resolutionView = contentView.findViewById(R.id.resolution_tv);
    }

    public void setBitRate(int kbps) {
        // Formats with the default locale; e.g. 1500 shows as "1500 kbps".
        bitRateView.setText(String.format("%d kbps", kbps));
    }

    public void setFrameRate(int fps) {
        frameRateView.setText(String.valueOf(fps));
    }

    public void setResolution(Point resolution) {
        // Shown as width*height, e.g. Point(1280, 720) reads 1280*720; a null point throws a
        // NullPointerException.
        resolutionView.setText(resolution.x + "*" + resolution.y);
    }

}
