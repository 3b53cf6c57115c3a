/*
 * Shows a floating icon in the live room; a tap opens a web page for a logged-in user and starts
 * the login screen for anyone else, and each branch is recorded as a tracking event with its own
 * status value. Every constructor builds the view through initView. updateBackground picks one of
 * two background drawables from the caller's orientation and theme flags.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class GamingLayout extends FrameLayout {

    ImageView floatView;

    public GamingLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public GamingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GamingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this. It inflates into this FrameLayout itself, so the icon view
     * becomes a direct child here.
     */
    public void initView() {
        inflate(getContext(), R.layout.default_ring_float_view, this);
        floatView = findViewById(R.id.float_view);
        floatView.setImageResource(R.drawable.ic_gambling);

        floatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is read at tap time rather than at construction, so a user who logs
                // in while the room is open gets the web page on the next tap.
                if (UserMgr.getInstance().isLoggedIn()) {
                    WebBrowserActivity.launch(getContext(), Constant.BOX_LIOTTERY_URL, "");
                    // The status value tells the two branches apart in tracking: login here,
                    // not_login in the other branch.
                    trackClick("login");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "columns");
                    bundle.putInt("bussiness_type", 1);
                    LoginActivity.startFromActivity((Activity) getContext(), -1, bundle);
                    trackClick("not_login");
                }
            }
        });
    }

    public void updateBackground(boolean landscape, boolean dark) {
        // Either flag alone selects the dark drawable; only portrait with dark false gets the
        // white one.
        if (landscape || dark) {
            setBackgroundResource(R.drawable.bg_living_float_black);
        } else {
            setBackgroundResource(R.drawable.bg_living_float_white);
        }
    }


    /**
     * Builds a one-entry map such as {status=not_login} and sends it under a fixed event name.
     */
    private void trackClick(String status) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("status", status);
        DataTrackerManager.getInstance().onEvent("liveroom_diamondbox_click", map);
    }
}
