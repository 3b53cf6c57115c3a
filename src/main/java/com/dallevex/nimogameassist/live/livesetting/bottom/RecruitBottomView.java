/*
 * Bottom-bar item for recruitment: it reports ILiveSettingItem.RECRUIT on click, starts with the
 * recruitment title and no badge, and shows its divider.
 */
package com.dallevex.nimogameassist.live.livesetting.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimogameassist.R;

public class RecruitBottomView extends BaseLiveSettingBottomView {

    public RecruitBottomView(Context context) {
        super(context);
    }

    public RecruitBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecruitBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInitView(View view) {
        // Stages a hidden badge with count 0; the manager updates it later when updateItemNum is
        // called with RECRUIT.
        setRedState(false, 0, false).setTitle(getResources().getString(R.string.br_main_tab_recruitment));
        // The divider lookup in the shared layout can yield null, so it is checked before being
        // made visible.
        if (getBottomLineView() != null) {
            getBottomLineView().setVisibility(VISIBLE);
        }
        // Applies the staged title and hidden badge; without this call the title view would stay
        // as the layout left it.
        refresh();
    }

    @Override
    public int getItemId() {
        return ILiveSettingItem.RECRUIT;
    }

    @Override
    public View getView() {
        return this;
    }
}
