/*
 * Common base for the tappable items of the live-setting bottom bar. Each item inflates a shared
 * layout into itself and looks up its title, badge and divider views. On click it reports its item
 * id to the manager singleton, which passes it on to the listeners. Subclasses supply the id and
 * use onInitView to stage a title and badge state through the chained setters. refresh() then
 * pushes that staged state into the views.
 */
package com.dallevex.nimogameassist.live.livesetting.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public abstract class BaseLiveSettingBottomView extends FrameLayout implements ILiveSettingBottomView {
    private TextView titleView;
    private TextView redNumView;
    private View bottomLineView;

    private String title;
    private int redNum = 0;
    private boolean showRedNum = false;
    private boolean redVisible = false;

    public BaseLiveSettingBottomView(Context context) {
        super(context);
        init();
    }

    public BaseLiveSettingBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseLiveSettingBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so getLayout() and onInitView() are dispatched before any
     * subclass field initializer or constructor body has run; overrides must rely only on
     * base-class state.
     */
    private void init() {
        View view = inflate(getContext(), getLayout(), this);
        if (view == null) {
            return;
        }
        titleView = view.findViewById(R.id.live_normal_bottom_title);
        redNumView = view.findViewById(R.id.open_live_tools_interact_red_num);
        bottomLineView = view.findViewById(R.id.bottom_tools_line);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are not handled here; the id goes to the manager, and nothing happens if
                // no listener is registered for it.
                LiveSettingBottomManager.getInstance().notifyListeners(getItemId());
            }
        });
        onInitView(view);
    }

    @Override
    public int getLayout() {
        return R.layout.br_normal_live_bottom_view;
    }

    public BaseLiveSettingBottomView setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Like setTitle, this only stages values; nothing on screen changes until refresh() is called.
     */
    public BaseLiveSettingBottomView setRedState(boolean visible, int red, boolean showRedNum) {
        this.redVisible = visible;
        this.redNum = red;
        this.showRedNum = showRedNum;
        return this;
    }

    public View getBottomLineView() {
        return bottomLineView;
    }

    // The first flag toggles the badge; the last one decides whether the number is written into it.
    @Override
    public void updateRedNum(boolean showRedNum, int redNum, boolean visible) {
        if (redNumView != null) {
            if (showRedNum) {
                redNumView.setVisibility(VISIBLE);
                redNumView.setText(visible ? redNum + "" : "");
            } else {
                redNumView.setVisibility(GONE);
            }
        }
    }

    public void refresh() {
        if (titleView != null) {
            titleView.setText(title);
        }
        if (redNumView != null) {
            // redVisible is passed as the flag that shows the badge and showRedNum as the flag
            // that writes the count. For example, setRedState(true, 5, false) gives a visible but
            // empty badge.
            updateRedNum(redVisible, redNum, showRedNum);
        }
    }

    protected abstract void onInitView(View view);

}
