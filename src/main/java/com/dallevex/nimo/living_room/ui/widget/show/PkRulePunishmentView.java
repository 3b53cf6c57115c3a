/*
 * Keeps one process-wide PK rule popup, shown at the bottom of an activity's decor view. attach
 * must run with an Activity context before show, because it builds the PopupWindow and the anchor.
 * hide and the close button dismiss the popup. release drops the popup, anchor and context, so
 * show does nothing until the next attach.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dallevex.nimo.living_room.R;

/**
 * 直播间PK规则弹窗View
 */

public class PkRulePunishmentView implements View.OnClickListener{

    private static final String TAG = "PkRulePunishmentView";

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PkRulePunishmentView instance;

    private Context context;
    private PopupWindow popupWindow;
    private View anchorView;

    public static PkRulePunishmentView getInstance(){
        if (instance == null) {
            synchronized (PkRulePunishmentView.class){
                if (instance == null) {
                    instance = new PkRulePunishmentView();
                }
            }
        }
        return instance;
    }

    private PkRulePunishmentView(){}

    public void attach(Context context){
        // Dismisses any popup from an earlier attach before its references are replaced.
        hide();
        this.context = context;
        // The context must be an Activity; otherwise this cast throws ClassCastException.
        anchorView = ((Activity)this.context).getWindow().getDecorView();
        initPopup();
    }

    private void initPopup(){
        View rootView = LayoutInflater.from(context).inflate(R.layout.living_pk_rule_view, null);
        // 关闭
        rootView.findViewById(R.id.imv_close).setOnClickListener(this);
        // 创建宽度铺满、高度自适应的 PopupWindow
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup may take input-method focus and is resized as the soft keyboard appears.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 弹出和退出动画
        popupWindow.setAnimationStyle(com.dallevex.nimo.R.style.showPopupAnimation);
        // 允许点击空白区域使得 PopupWindow 消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show(){
        // Does nothing before attach, after release, or while the popup is already showing.
        if(popupWindow != null && !popupWindow.isShowing()){
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void hide(){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    public void release(){
        hide();
        if(anchorView != null){
            anchorView.destroyDrawingCache();
        }
        anchorView = null;
        popupWindow = null;
        context = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.imv_close){
            hide();
        }
    }
}
