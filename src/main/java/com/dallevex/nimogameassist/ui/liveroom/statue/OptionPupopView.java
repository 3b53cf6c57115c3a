/*
 * Shows a popup of three definition choices above an anchor view, highlights the definition
 * currently selected, and reports the pick through the callback as an index. A static
 * lastClickTime throttles picks across every popup from this class: a click within five seconds of
 * the last accepted one does nothing and leaves the popup open. An accepted pick dismisses the
 * popup, and so does a touch outside it.
 */
package com.dallevex.nimogameassist.ui.liveroom.statue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.rtmp.model.LivingData;

public class OptionPupopView {

    public interface OnItemClickCallback {
        void onItemClick(int position);
    }


    /**
     * anchor must be non-null, since it is used at once. No reference to the popup is kept, so
     * only the click listener and outside touches can dismiss it.
     */
    public static void show(View anchor, final OnItemClickCallback onItemClick) {
        View contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.br_pupop_option_choise_view, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
        popupWindow.setFocusable(true);//点击空白处时，隐藏掉pop窗口
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//设置一个透明的背景，不然无法实现点击弹框外，弹框消失


        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a click accepted at t, another at t+3s is ignored, and one at t+6s is
                // accepted. Ignored clicks do not move lastClickTime.
                if (System.currentTimeMillis() - lastClickTime < 5000) {
                    return;
                }

                lastClickTime = System.currentTimeMillis();
                int id = v.getId();
                // Index sent to the callback: 0 for the 720p view, 1 for 480p and 2 for 360p. It
                // stays 2 if the id matches none of them.
                int definition = 2;

                if (id == R.id.tv_pupop_option_720p) {
                    definition = 0;
                } else if (id == R.id.tv_pupop_option_480p) {
                    definition = 1;
                } else if (id == R.id.tv_pupop_option_360p) {
                    definition = 2;
                }

                if (onItemClick != null) {
                    onItemClick.onItemClick(definition);
                }
                // The callback runs before dismissal, so it sees the popup still on screen.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        };

        TextView text720 = (TextView) contentView.findViewById(R.id.tv_pupop_option_720p);
        TextView text480 = (TextView) contentView.findViewById(R.id.tv_pupop_option_480p);
        TextView text360 = (TextView) contentView.findViewById(R.id.tv_pupop_option_360p);
        // Uses the same index scheme as the click handler and is read from the shared live data.
        int def = LivingData.getInstance().getDefinition();


        text720.setOnClickListener(onClickListener);
        text480.setOnClickListener(onClickListener);
        text360.setOnClickListener(onClickListener);

        // All three are reset to white first so only the current one stands out. A value outside 0
        // to 2 leaves all of them white.
        text720.setTextColor(Color.WHITE);
        text480.setTextColor(Color.WHITE);
        text360.setTextColor(Color.WHITE);


        switch (def) {
            case 0: {
                text720.setTextColor(0xFFFFC000);
                break;
            }
            case 1: {
                text480.setTextColor(0xFFFFC000);
                break;
            }
            case 2: {
                text360.setTextColor(0xFFFFC000);
                break;
            }
        }

        contentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        int height = contentView.getMeasuredHeight();
        int w = contentView.getMeasuredWidth();

        // The offset is halved when passed, which centres the popup on the anchor. Example: anchor
        // 100px and popup 300px give (100-300)/2 = -100, so both centres line up. Vertically the
        // popup sits a br_dp5 gap above the anchor.
        int offsetX = -w + anchor.getWidth();
        int offsetY = (int) (-height - anchor.getHeight() - anchor.getContext().getResources().getDimension(R.dimen.br_dp5));
        popupWindow.showAsDropDown(anchor, offsetX / 2, offsetY, Gravity.NO_GRAVITY);
    }

    /**
     * Static, so the five-second throttle is shared by every popup and carries over between shows.
     */
    private static long lastClickTime = 0;
}
