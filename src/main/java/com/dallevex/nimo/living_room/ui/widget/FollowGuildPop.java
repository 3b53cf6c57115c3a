/*
 * Popup that invites the viewer to follow the current anchor, shown below an anchor view and
 * tracked when it goes away. The constructor inflates follow_guide_pop and swaps in light colours
 * in night mode. showAt measures the content, places it, records the show time and fills the text
 * with the anchor name from the host room. dismiss then sends one tracking event picked by
 * dismissReason, attaching the seconds on screen for user-caused dismissals. Callers set
 * dismissReason to 1 before dismissing after a follow click; the close icon sets 2 itself.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.Locale;

public class FollowGuildPop extends PopupWindow {

    Context context;
    private View rootView;
    private LinearLayout bgLayout;
    private ImageView iconView;
    private TextView textView;
    /**
     * Wall-clock time of the last showAt, used by dismiss to work out how long the popup stayed
     * up.
     */
    private long showTimeMillis = 0;
    // 0: auto dismiss, 1: follow clicked, 2: close clicked
    private int dismissReason = 0;

    public FollowGuildPop(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            rootView = inflater.inflate(R.layout.follow_guide_pop, null, false);
            bgLayout = rootView.findViewById(R.id.bgLayout);
            iconView = rootView.findViewById(R.id.iv_icon);
            textView = rootView.findViewById(R.id.tv_content);
        }
        if (NightShiftManager.getInstance().isNightMode()) {
            rootView.setBackground(ResourceUtils.getDrawable2(R.drawable.bg_follow_guide_white));
            iconView.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.ic_cp_dialog));
            textView.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.black));
        }
        // The icon doubles as the close button.
        iconView.setOnClickListener(v -> onCloseClick(v));
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        // Not focusable and not closed by outside touches, so it stays up until it is dismissed in
        // code or by the close icon.
        setOutsideTouchable(false);
    }

    private void onCloseClick(View v) {
        // The listener receives iconView rather than the clicked view, and runs before the popup
        // records reason 2 and closes.
        if (closeClickListener != null) {
            closeClickListener.onClick(iconView);
        }
        dismissReason = 2;
        dismiss();
    }

    @Override
    public void dismiss() {
        // Errors from dismissing or tracking are caught and printed, so dismiss never throws to
        // the caller.
        try {
            super.dismiss();
            HashMap<String, String> params = new HashMap<>();
            // Whole seconds since showAt, truncated: a popup shown 12,700 ms earlier gives 12.
            int diff = (int) ((System.currentTimeMillis() - showTimeMillis) / 1000);
            params.put("lasting_time", String.valueOf(diff));
            LogUtil.debugWithTag("FollowGuildPop", "dev FollowGuildPop : dismiss diff : " + diff);
            String event = "sys/show/follow_float";
            if (dismissReason == 2) {
                event = "usr/click/close_follow_float";
            } else if (dismissReason == 1) {
                event = "usr/click/follow_within_followfloat";
            }
            // Reason 0 tracks "sys/show/follow_float" with no parameters. Reasons 1 and 2 send
            // lasting_time with their click events.
            DataTrackerManager.getInstance().track(event, dismissReason == 0 ? null : params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setDismissReason(int dismissReason) {
        this.dismissReason = dismissReason;
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    private View.OnClickListener closeClickListener;

    public void setLayoutVisible(boolean visible) {
        // Hides the background layout with INVISIBLE, so the popup keeps its size.
        if (rootView != null) {
            bgLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Builds a measure spec from a popup dimension, using the size bits of the value and the mode
     * from getMeasureMode.
     */
    private static int makeMeasureSpecFor(int dim) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dim), getMeasureMode(dim));
    }

    private static int getMeasureMode(int dim) {
        // -2 is the WRAP_CONTENT value the constructor sets for both width and height, and it maps
        // to mode 0. Any other dimension maps to the other constant mode.
        return dim != -2 ? 1073741824 : 0;
    }

    public void showAt(View anchor) {
        View contentView = getContentView();
        contentView.measure(makeMeasureSpecFor(getWidth()), makeMeasureSpecFor(getHeight()));

        int[] positions = new int[2];
        anchor.getLocationInWindow(positions);
        // Right-aligns the popup near the screen edge. With a 1080px screen, 600px content, a
        // 100px anchor and dp25 at 75px, xOffset is 1080 - 600 - 50 + 75 = 505.
        int xOffset = CommonUtil.getScreenWidth(context) - contentView.getMeasuredWidth() - anchor.getMeasuredWidth() / 2 + (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp25);
        // In RTL the popup is placed dp25 from the left and the whole layout is mirrored. The text
        // is mirrored a second time so it reads the right way.
        if(CommonUtil.isRtlLocale()){
            xOffset = (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp25);
            rootView.setScaleX(-1);
            textView.setScaleX(-1);
        }
        // Places the popup dp5 below the anchor's bottom edge, in window coordinates.
        int yOffset = positions[1] + anchor.getHeight() + (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp5);
        showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
        showTimeMillis = System.currentTimeMillis();
        if (this.textView != null) {
            try {
                // The host room properties may be missing or of another type; any such failure
                // just leaves the text unset.
                RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
                this.textView.setText(String.format(Locale.US, ResourceUtils.getString2(R.string.follow_float), roomBean.getAnchorName()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
