/*
 * Bottom-bar item for messages: it reports ILiveSettingItem.MESSAGE on click, starts with the
 * message title and no badge, and shows its divider.
 */
package com.dallevex.nimogameassist.live.livesetting.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimogameassist.R;

public class MessageBottomView extends BaseLiveSettingBottomView {

    public MessageBottomView(Context context) {
        super(context);
    }

    public MessageBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInitView(View view) {
        // The badge starts hidden with count 0; a later updateItemNum call with MESSAGE on the
        // manager changes it.
        setRedState(false, 0, false).setTitle(getResources().getString(R.string.br_main_tab_message));
        // The divider is looked up by id in the shared layout and can be null, hence the check.
        if (getBottomLineView() != null) {
            getBottomLineView().setVisibility(VISIBLE);
        }
        // Pushes the staged title and the hidden badge into the views.
        refresh();
    }

    @Override
    public int getItemId() {
        return ILiveSettingItem.MESSAGE;
    }

    @Override
    public View getView() {
        return this;
    }
}
