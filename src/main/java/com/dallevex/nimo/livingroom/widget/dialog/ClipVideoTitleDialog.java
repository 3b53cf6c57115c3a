/*
 * Shows a prompt that cannot be cancelled, asking the user to fill in a clipped video's title
 * before publishing (type 1) or sharing (type 2). Both buttons first dismiss the dialog, which
 * saves the "no more tips" checkbox state to shared preferences. The back button then posts 1 and
 * the release button posts 2 on the "clip_video_edit_title_action" message bus channel, and each
 * logs its own tracking event.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * 编辑标题提示框
 */
public class ClipVideoTitleDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    /**
     * Follows the checkbox, and every dismissDialog call writes it out, so leaving the box
     * unchecked stores false again.
     */
    private boolean noMoreTips =false;
    /**
     * Any value other than 1 or 2 leaves the tip and release texts as they are in the layout.
     */
    private int tipType =1;// 1 : publish video ; 2 : share video

    public ClipVideoTitleDialog(Context context, int type) {
        // The context must be an Activity, because any other Context fails this cast with a
        // ClassCastException.
        super((Activity)context);
        this.context =context;
        tipType =type;
        // With outside touches and the back key both ignored, only the two buttons can close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected View createContentView(Activity context, LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.dialog_clip_video_title,null);
        if(contentView==null) return null;
        TextView txt_back =(TextView)contentView.findViewById(R.id.txt_back);
        TextView txt_release =(TextView)contentView.findViewById(R.id.txt_release);
        CheckBox cbx_tip_next = (CheckBox)contentView.findViewById(R.id.cbx_tip_next);
        cbx_tip_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking the box is tracked, and unchecking just clears the flag.
                noMoreTips =isChecked;
                if(isChecked){
                    DataTrackerManager.getInstance().onEvent("usr/select/nomoretips/edittitleframe",null);
                }
            }
        });

        TextView txt_tips =(TextView)contentView.findViewById(R.id.txt_tips);
        if(tipType ==1){
            txt_tips.setText(ResourceUtils.getString(R.string.video_fillintitle_tips1));
            txt_release.setText(ResourceUtils.getString(R.string.video_stillpublish));
        }else if(tipType ==2){
            txt_tips.setText(ResourceUtils.getString(R.string.video_fillintitle_tips12));
            txt_release.setText(ResourceUtils.getString(R.string.video_stillshare));
        }

        txt_back.setOnClickListener(this);
        txt_release.setOnClickListener(this);
        return contentView;
    }

    /**
     * 关闭并保存无需再提示
     */
    @Override
    public void dismissDialog(){
        super.dismissDialog();
        // Written after the base dismissal under a fixed file and key, so the latest checkbox
        // state replaces any earlier one.
        SharedPreferenceManager.putBoolean("living_preference","clip_video_title_no_tips",noMoreTips);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                // Dismissing first stores the preference before the value 1 goes out on the bus.
                dismissDialog();
                NiMoMessageBus.getInstance().with("clip_video_edit_title_action", Integer.class).post(1);
                DataTrackerManager.getInstance().onEvent("usr/click/edittitle/edittitleframe",null);
                break;
            case R.id.txt_release:
                // Same order as the back button, but this posts 2 to signal publishing or sharing
                // anyway.
                dismissDialog();
                NiMoMessageBus.getInstance().with("clip_video_edit_title_action", Integer.class).post(2);
                DataTrackerManager.getInstance().onEvent("usr/click/publish/edittitleframe",null);
                break;
        }
    }
}
