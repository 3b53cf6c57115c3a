/*
 * Bottom-bar item for help: it reports ILiveSettingItem.HELP on click and starts with the help
 * title and no badge.
 */
package com.dallevex.nimogameassist.live.livesetting.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimogameassist.R;

public class HelpBottomView extends BaseLiveSettingBottomView {

    public HelpBottomView(Context context) {
        super(context);
    }

    public HelpBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInitView(View view) {
        // Stages a hidden badge with count 0 and the title, and refresh applies both; unlike the
        // message and recruit items, it leaves the divider as the layout defines it.
        setRedState(false, 0, false).setTitle(getResources().getString(R.string.br_main_tab_help));
        refresh();
    }

    @Override
    public int getItemId() {
        return ILiveSettingItem.HELP;
    }

    @Override
    public View getView() {
        return this;
    }
}
