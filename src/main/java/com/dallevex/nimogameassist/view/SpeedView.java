/*
 * Combines an inflated layout holding a numeric readout, a SpeedLineView bar and a quality label.
 * setSpeed converts a raw integer with toKbps, stores it, forwards it to the bar and shows it as
 * text. updateTitle reads the stored speed on its own, so the label changes only when it is called
 * after setSpeed. reset clears the bar's queue, sets the value to zero and then updates the label,
 * in that order.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.utils.DigitUtil;

public class SpeedView extends FrameLayout {
    private TextView speedValueView;
    private SpeedLineView speedLineView;
    private TextView speedTitleView;
    private RelativeLayout oldLayout;
    private float speed;


    private final static String LABEL_360P = "360P";
    private final static String LABEL_480P = "480P";
    private final static String LABEL_720P = "720P";


    public final static float SPEED_360P_MAX = 1.40f;
    public final static float SPEED_480P_MAX = 2.40f;
    public final static float SPEED_MID = 1.80f;
    public final static float SPEED_LIMIT = 6.00f;
    public final static float GAUGE_OFFSET = 0.53f;


    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.br_speed_meter_view, this, true);
        init();
    }

    private void init() {
        speedValueView = (TextView) findViewById(R.id.speed_value_tv);
        speedLineView = (SpeedLineView) findViewById(R.id.speed_line_iv);
        speedTitleView = (TextView) findViewById(R.id.speed_title_tv);

        oldLayout = (RelativeLayout) findViewById(R.id.old_layout);
        oldLayout.setVisibility(GONE);
        reset();
    }

    /**
     * The bar accepts one update per 500 ms, so a reset soon after another update shows zero in
     * the text while the bar drops the zero and leaves its arrow in place.
     */
    public void reset() {
        speedLineView.reset();
        setSpeed(0);
        updateTitle();
    }


    public void setSpeed(int originSpeed) {

        speed = toKbps(originSpeed);
        speedLineView.updateSpeed(speed);
        this.speedValueView.setText(DigitUtil.formatDecimal(speed));
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Converts bytes to kilobits, truncated to two decimal places.
     */
    private float toKbps(int Bband) {
        // Example: 1000 gives 100000/1024 = 97.66, times 8 = 781.25, cast to 781, then 7.81. The
        // multiply by 100 is int arithmetic, so inputs above 21,474,836 wrap before the division.
        return (float) ((int) ((Bband * 100) / 1024d * 8) / 100d);
    }

    public void updateTitle() {

        // INVISIBLE keeps the label's space so the layout does not shift. The 1.40 and 2.40 bounds
        // equal SpeedLineView's first two steps, so the label switches where the bar passes a
        // quarter and a half; for example 2.0 shows 480P, and anything from 2.40 up shows 720P.
        if (speed <= 0) {
            speedTitleView.setVisibility(INVISIBLE);
        } else if (speed < SpeedView.SPEED_360P_MAX) {
            speedTitleView.setText(LABEL_360P);
            speedTitleView.setVisibility(VISIBLE);
        } else if (speed < SpeedView.SPEED_480P_MAX) {
            speedTitleView.setText(LABEL_480P);
            speedTitleView.setVisibility(VISIBLE);
        } else {
            speedTitleView.setText(LABEL_720P);
            speedTitleView.setVisibility(VISIBLE);
        }
    }
}
