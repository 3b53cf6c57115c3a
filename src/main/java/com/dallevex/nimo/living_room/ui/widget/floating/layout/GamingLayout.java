/*
 * Floating entrance icon for a lottery-style web game. For a logged-in user, a tap opens one of
 * two web pages chosen by the configured lottery type. A logged-out user is sent to login instead.
 * Both paths log the click with a login status.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class GamingLayout extends FrameLayout  {

    ImageView floatView;

    public GamingLayout(Context context) {
        super(context);
        initView();
    }

    public GamingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GamingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.default_ring_float_view, this);
        floatView = findViewById(R.id.float_view);
        floatView.setImageResource(com.dallevex.nimo.R.drawable.ic_gambling);
        // The listener is on the whole layout, so a tap anywhere on it counts.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserMgr.getInstance().isLogged()) {
                    // Only types 1002 and 3008 open a page. Any other value opens nothing but is
                    // still tracked with status "login".
                    if(GamingSwitchManager.getInstance().getLotteryType() == 1002){
                        WebBrowserActivity.launch(getContext(), Constant.BOX_LIOTTERY_URL, "");
                    }else if(GamingSwitchManager.getInstance().getLotteryType() == 3008) {
                        DataTrackerManager.getInstance().onEvent("usr/click/beangame/liveroom", null);
                        WebBrowserActivity.launch(getContext(),Constant.COINBEAN_LIOTTERY_URL, "");
                    }
                    trackClick("login");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from","columns");
                    bundle.putInt("templateType",1);
                    // The cast requires that this view was inflated with an Activity context.
                    LoginUtil.login((Activity) getContext(), -1,bundle);
                    trackClick("not_login");
                }
            }
        });
    }


    /**
     * Same white/black rule as the other floating entrances, but the flags are not stored.
     */
    public void updateBackground(boolean isVertical, boolean isVoice) {
        if (!isVertical && !isVoice) {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_white);
        } else {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_black);
        }
    }

    private void trackClick(String from) {
        Map<String, String> map = new HashMap<>();
        map.put("status", from);
        DataTrackerManager.getInstance().onEvent("liveroom_diamondbox_click",map);
    }
}
