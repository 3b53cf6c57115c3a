/*
 * Describes a guide tip whose view holds a text line and two buttons, placed by the fixed values
 * of the IUiComponent getters. Each button sends the same click tracking event, tagged from the
 * living room's level and online count properties. It then reports its index, 0 or 1, to the
 * OnClick listener when one is set.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import java.util.HashMap;
import java.util.Map;

public class SubscribeTipComponent implements IUiComponent {
    /**
     * Shown in the tip when not empty; otherwise the layout's own text stays.
     */
    public String text;
    /**
     * May be null; clicks are still tracked without it.
     */
    public OnClick listener;

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 15;
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {
        // Inflated with no parent, and a new view is built on every call.
        RelativeLayout view = (RelativeLayout) layoutInflater.inflate(com.dallevex.nimo.R.layout.subscribe_tip_guide, null);
        TextView tip = view.findViewById(R.id.tv_guide_tip);
        if (!TextUtils.isEmpty(text)) {
            tip.setText(text);
        }
        TextView btn1 = view.findViewById(R.id.know);
        TextView btn2 = view.findViewById(R.id.see);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking happens only when type is positive and value is not negative; a type
                // other than 2 or 3 still sends the event, with empty params. For example, type 2
                // with value 8 is tagged fans, and with value 7 novip.
                int type = LivingRoomManager.getInstance().getLevelProperty().getPropertiesValue();
                int value = LivingRoomManager.getInstance().getOnlineCountProperty().getPropertiesValue();
                if (type > 0 && value >= 0) {
                    Map<String, String> params = new HashMap<>();

                    // type 3 is tracked as vip, type 2 as novip or fans depending on the value
                    if (type == 3) {
                        params.put("type", "vip");
                    } else if (type == 2) {
                        if (value < 8) {
                            params.put("type", "novip");
                        } else {
                            params.put("type", "fans");
                        }
                    }

                    DataTrackerManager.getInstance().track("usr/click/comment-guide/liveroom", params);
                }

                if (listener != null) {
                    // Index 0 identifies this button; the second button reports 1.
                    listener.onClick(0);
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tracking as the first button, so both clicks share one event name and
                // differ only in the index given to the listener.
                int type = LivingRoomManager.getInstance().getLevelProperty().getPropertiesValue();
                int value = LivingRoomManager.getInstance().getOnlineCountProperty().getPropertiesValue();
                if (type > 0 && value >= 0) {
                    Map<String, String> params = new HashMap<>();

                    // type 3 is tracked as vip, type 2 as novip or fans depending on the value
                    if (type == 3) {
                        params.put("type", "vip");
                    } else if (type == 2) {
                        if (value < 8) {
                            params.put("type", "novip");
                        } else {
                            params.put("type", "fans");
                        }
                    }

                    DataTrackerManager.getInstance().track("usr/click/comment-guide/liveroom", params);
                }

                if (listener != null) {
                    listener.onClick(1);
                }
            }
        });
        return view;
    }

    /**
     * Same as assigning the public listener field.
     */
    public void setListener(OnClick listener) {
        this.listener = listener;
    }

    /**
     * Receives 0 for the first button and 1 for the second.
     */
    public interface OnClick {
        void onClick(int index);
    }
}
