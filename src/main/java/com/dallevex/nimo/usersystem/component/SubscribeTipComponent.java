/*
 * Guide-view piece that inflates the subscribe tip layout, optionally replaces its tip text and
 * wires two buttons. Each click first reports a tracking event built from two values read from
 * LivingRoomManager, then passes a button code to the stored OnClick listener. tipText is read
 * once while getView builds the view, so it must be set before that call; clickListener is read at
 * each click, so setting it later still takes effect.
 */
package com.dallevex.nimo.usersystem.component;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.widget.guideView.IUiComponent;

import java.util.HashMap;

public class SubscribeTipComponent implements IUiComponent {
    /**
     * Public fields with accessors as well; writing either way has the same effect.
     */
    public OnClick clickListener;
    public String tipText;

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent; the cast requires the layout's root to be a RelativeLayout.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.subscribe_tip_guide, null);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_guide_tip);

        // A null or empty tipText leaves the text from the layout in place.
        if (!TextUtils.isEmpty(tipText)) {
            tvTip.setText(tipText);
        }

        TextView tvKnow = (TextView) view.findViewById(R.id.know);
        TextView tvSee = (TextView) view.findViewById(R.id.see);

        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are read fresh at every click, not when the view is built, and
                // narrowed to int.
                int subTip = (int) LivingRoomManager.e().Y().getPropertiesValue();
                int fansLevel = (int) LivingRoomManager.e().Z().getPropertiesValue();
                // Tracking fires only when subTip is positive and fansLevel is not negative.
                if(subTip > 0 && fansLevel >= 0)
                {
                    HashMap<String,String> extMap = new HashMap<>();
                    // Example: subTip 3 sends type vip; subTip 2 with fansLevel 5 sends novip,
                    // with fansLevel 8 or more sends fans; any other positive subTip, such as 1,
                    // sends the event with an empty map.
                    if(subTip == 3)
                    {
                        extMap.put("type","vip");
                    }
                    else if(subTip == 2)
                    {
                        if(fansLevel < 8)
                        {
                            extMap.put("type","novip");
                        }
                        else
                        {
                            extMap.put("type","fans");
                        }
                    }
                    DataTrackerManager.getInstance().onEvent(LivingConstant.mj,extMap);
                }

                // The listener is optional; the event is still tracked when none is set.
                if (clickListener != null) {
                    clickListener.onButtonClick(OnClick.KNOW_BUTTON);
                }
            }
        });
        // Same tracking steps as the know button; only the code passed to the listener differs.
        tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int subTip = (int) LivingRoomManager.e().Y().getPropertiesValue();
                int fansLevel = (int) LivingRoomManager.e().Z().getPropertiesValue();
                if(subTip > 0 && fansLevel >= 0)
                {
                    HashMap<String,String> extMap = new HashMap<>();
                    if(subTip == 3)
                    {
                        extMap.put("type","vip");
                    }
                    else if(subTip == 2)
                    {
                        if(fansLevel < 8)
                        {
                            extMap.put("type","novip");
                        }
                        else
                        {
                            extMap.put("type","fans");
                        }
                    }
                    DataTrackerManager.getInstance().onEvent(LivingConstant.mj,extMap);
                }

                if (clickListener != null) {
                    clickListener.onButtonClick(OnClick.SEE_BUTTON);
                }
            }
        });
        return view;
    }

    /**
     * Callback for the two buttons; type is KNOW_BUTTON (0) or SEE_BUTTON (1).
     */
    public interface OnClick {
        public static final int KNOW_BUTTON = 0;
        public static final int SEE_BUTTON = 1;
        public void onButtonClick(int type);
    }

    public SubscribeTipComponent() {

    }

    public OnClick getClickListener() {
        return this.clickListener;
    }

    public void setClickListener(OnClick clickListener) {
        this.clickListener = clickListener;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tip) {
        this.tipText = tip;
    }

    /**
     * Placement values are constants, the same for every instance whatever tipText or listener is
     * set.
     */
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
}
