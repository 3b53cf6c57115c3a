/*
 * Floating text tip centred above an anchor view: a TextView inside a transparent PopupWindow that
 * dismisses on outside touch. showText sets the text, schedules the show and reports a
 * live_cliptips_show statistics event; showTextResource does the same without reporting. The show
 * itself waits for the anchor's message queue, skips finishing activities and ignores any failure.
 */
package com.dallevex.nimogameassist.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;

public class GameVideoPopupWindow {

    private View contentView;

    private PopupWindow popupWindow;

    private TextView textView;

    private Context context;

    public GameVideoPopupWindow(Context context) {
        this.context = context;
        createPopup();
    }

    private void createPopup(){
        contentView = LayoutInflater.from(context).inflate(R.layout.br_popup_game_video_view,null,false);
        textView = (TextView) contentView.findViewById(R.id.popup_videow_tv);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    public void showText(final View anchor, String text){
        textView.setText(text);
        showBelow(anchor);
        HashMap<String, String> map = new HashMap<>();
        // The event map carries the current user id, the game id of the last channel label data,
        // and type 2; the report is sent even if the show is later skipped.
        map.put("anchor", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        map.put("gameid", String.valueOf(LiveConfigProperties.getLastChannelLabelData().getGameId()));
        map.put("type", "2");
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "live_cliptips_show", map);
    }

    public void showTextResource(final View anchor, int res){
        textView.setText(res);
        showBelow(anchor);
    }

    public void showBelow(final View anchor){
        if(anchor == null){
            return;
        }
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // Measuring first gives the natural content size that the offsets below depend on.
                contentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
                if (context != null && context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        return;
                    }
                }

                try {
                    // A y offset of minus the anchor height minus the content height lifts the
                    // popup so its bottom meets the anchor's top. For left-to-right, content 200
                    // wide and an anchor 40 wide give x = -100 + 20 = -80, which centres the tip
                    // on the anchor; right-to-left gives -100 - 20 = -120.
                    popupWindow.showAsDropDown(anchor, CommonUtil.isRtlLocale() ? -contentView.getMeasuredWidth()/2-anchor.getWidth()/2 : -contentView.getMeasuredWidth()/2+anchor.getWidth()/2,
                            -anchor.getHeight() - contentView.getMeasuredHeight());
                } catch (Throwable ignored) {

                }
            }
        });
    }

    public void dismiss() {
        try{
            popupWindow.dismiss();
        }catch(Throwable e){
            e.printStackTrace();
        }
    }
}
