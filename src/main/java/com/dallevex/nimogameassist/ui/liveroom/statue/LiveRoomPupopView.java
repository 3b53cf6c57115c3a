/*
 * Shows a 125dp-wide popup listing live-play items in a RecyclerView just above an anchor view,
 * and keeps the popup and its adapter so callers can reach them later. show builds a fresh
 * PopupWindow and adapter on each call, replacing those from any earlier call. The getters return
 * null until show has run with non-null arguments. The adapter receives both the caller's callback
 * and the popup, so item clicks are handled there.
 */
package com.dallevex.nimogameassist.ui.liveroom.statue;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.live.LiveRoomPupopAdapter;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.ViewUtils;

import java.util.List;

public class LiveRoomPupopView {

    private static long lastShowTime = 0;

    private LiveRoomPupopAdapter adapter;

    private PopupWindow popupWindow;


    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    //获取
    public TextView getPrimaryTextView() {
        // Returns null before show, because the adapter is created there.
        if (getAdapter() != null) {
            return getAdapter().getLuckTextPrimary();
        }
        return null;
    }


    public TextView getSecondaryTextView() {
        if (getAdapter() != null) {
            return getAdapter().getLuckTextSecondary();
        }
        return null;
    }


    public LiveRoomPupopAdapter getAdapter() {
        return adapter;
    }

    public interface IOnItemClickCallback {
        void onItemClick(int position, PopupWindow popupWindow);
    }

    public void show(View anchor, List<LivePlayItemData> data, final IOnItemClickCallback callback) {
        // A null anchor or null data leaves the previous popup and adapter untouched.
        if (anchor == null || data == null) {
            return;
        }
        View contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.br_pop_live, null);

        popupWindow = new PopupWindow(contentView, ViewUtils.dpToPx(anchor.getContext(),125.0F), RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Together with setOutsideTouchable, a background drawable lets touches outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_live_recycler);
        adapter = new LiveRoomPupopAdapter(anchor.getContext(), callback, popupWindow);
        recyclerView.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
        recyclerView.setAdapter(adapter);
        adapter.updateItems(data);

        // Measured without bounds so the offsets below can use the popup's natural size before it
        // is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        int height = contentView.getMeasuredHeight();
        int w = contentView.getMeasuredWidth();

        int offsetX = -w;
        // showAsDropDown places the popup under the anchor. Moving it up by the popup height, the
        // anchor height and 5dp puts its bottom 5dp above the anchor's top. Example: height 300,
        // anchor 60 and 5dp as 15px give offsetY -375.
        int offsetY=-height-anchor.getHeight()- ViewUtils.dpToPx(anchor.getContext(),5.0F);

        // In right-to-left locales the popup shifts left by its measured width. Otherwise it
        // starts at the anchor's left edge.
        if(!CommonUtil.isRtlLocale()){
            offsetX=0;
        }
        popupWindow.showAsDropDown(anchor, offsetX,offsetY,Gravity.TOP);
    }

}
