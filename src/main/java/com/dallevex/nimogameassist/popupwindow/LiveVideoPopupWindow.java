/*
 * Text tip shown above an anchor after a 150ms delay, in a transparent PopupWindow that, unlike
 * the other tips, does not dismiss on outside touch. showText sets the text, schedules the show
 * and reports live_cliptips_show with the game id from the show-time config; showTextResource only
 * sets the text and shows. Right-to-left placement uses absolute screen coordinates, left-to-right
 * an offset from the anchor.
 */
package com.dallevex.nimogameassist.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.LanguageUtils;

import java.util.HashMap;

public class LiveVideoPopupWindow {

    private View contentView;

    private PopupWindow popupWindow;

    private TextView textView;

    private Context context;

    public LiveVideoPopupWindow(Context context) {
        this.context = context;
        createPopup();
    }

    private void createPopup(){
        contentView = LayoutInflater.from(context).inflate(R.layout.br_popup_video_view,null,false);
        textView = (TextView) contentView.findViewById(R.id.popup_videow_tv);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Outside touches do not close this popup, so it stays until dismiss is called.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
    }

    public void showText(final View anchor, String text){
        textView.setText(text);
        show(anchor);
        HashMap<String, String> map = new HashMap<>();
        map.put("anchor", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        // The game id comes from ShowTimeConfigProperty's label data, type is always 2, and the
        // user id fills anchor.
        map.put("gameid", String.valueOf(ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData().getGameId()));
        map.put("type", "2");
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "live_cliptips_show", map);
    }

    public void showTextResource(final View anchor, int res){
        textView.setText(res);
        show(anchor);
    }

    public void show(final View anchor){
        if(anchor == null){
            return;
        }
        // The 150ms delay gives the anchor time to lay out. If the window is gone by then, the
        // bad-token error from showing is caught and the popup is skipped.
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
                try {
                    // Both branches end with the popup centred above the anchor: right-to-left by
                    // absolute screen position, left-to-right by offset from the anchor.
                    if (LanguageUtils.isRtl(context)) {
                        //Rtl，右对齐
                        int[] locations = new int[2];
                        // The anchor's on-screen position is read first. For example, anchor x 500
                        // and width 40 with content 200 wide give x = 500 - 100 + 20 = 420, and y
                        // is the anchor's top minus the content height.
                        anchor.getLocationOnScreen(locations);
                        int itemX = locations[0], itemY = locations[1];
                        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                                itemX - contentView.getMeasuredWidth() / 2 + anchor.getMeasuredWidth() / 2, itemY - contentView.getMeasuredHeight());
                    } else {
                        //Ltr，左对齐
                        popupWindow.showAsDropDown(anchor, -contentView.getMeasuredWidth()/2+anchor.getWidth()/2, -anchor.getHeight() - contentView.getMeasuredHeight());
                    }
                } catch (WindowManager.BadTokenException e) {
                    // Only BadTokenException is caught here; other exceptions from showing are
                    // not.
                    return;
                }
                // The text direction is logged only after a show succeeds.
                KLog.info("LanguageUtils.isRTL=" + LanguageUtils.isRtl(context));

            }
        }, 150);

    }

    public void dismiss(){
        // Unlike the other tips, this dismiss has no try/catch around it.
        popupWindow.dismiss();
    }
}
