/*
 * A `FrameLayout` that shows ban-time choices as a three-column vertical staggered grid in a
 * `RecyclerView` backed by a `UserCardBanAdapter`. `initView`, called from every constructor,
 * inflates the layout and creates the adapter. The public setters keep their values in fields and
 * forward them to that adapter, so callers configure the grid only through this view.
 */
package com.dallevex.nimo.personal.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.personal.bean.BanTimeBean;
import com.dallevex.nimo.personal_view.R;
import com.dallevex.nimo.usercard.ui.UserCardBanTimeDialog;
import com.dallevex.nimo.utils.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UserCardBanGridView extends FrameLayout {
    private RecyclerView recyclerView;
    private UserCardBanAdapter adapter;

    /**
     * A raw list holding a copy of the last non-null list passed to `setTimeDataList`; the adapter
     * is handed this same list object each time.
     */
    private ArrayList timeDataList = new ArrayList<>();

    /**
     * Kept here only as a field; it reaches the adapter through `setUdbUserIdToBan`.
     */
    private long udbUserId = 0;

    private UserCardBanTimeDialog.IOnClickListener clickListener;
    private Consumer banConsumer;

    public UserCardBanGridView(@NonNull Context context) {
        super(context);
        initView();
    }

    public UserCardBanGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserCardBanGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With `attachToRoot` set to true, `inflate` returns this frame, so the next line makes
        // this view's own background transparent (colour 0).
        View view = inflater.inflate(R.layout.user_card_ban_grid_view, this, true);
        view.setBackgroundColor(0);
        recyclerView = (RecyclerView) view.findViewById(R.id.ban_grid_view);
        adapter = new UserCardBanAdapter();
        // Horizontal and vertical spacing are both 10dp, converted to pixels for the current
        // screen density.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dp2px(getContext(), 10.0F), DensityUtil.dp2px(getContext(), 10.0F)));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    /**
     * `adapter` is set in `initView` by every constructor, so the callbacks reach it on every
     * call.
     */
    public void setBanCallbacks(UserCardBanTimeDialog.IOnClickListener clickListener, Consumer<Long> banConsumer) {
        this.clickListener = clickListener;
        this.banConsumer = banConsumer;
        if (adapter != null) {
            adapter.setCallbacks(clickListener, this.banConsumer);
        }
    }

    /**
     * A null list is ignored and the previous items stay. Otherwise the contents are copied, so
     * later changes to the caller's list are not reflected here.
     */
    public void setTimeDataList(List<BanTimeBean> timeDataList) {
        if (timeDataList != null) {
            this.timeDataList.clear();
            this.timeDataList.addAll(timeDataList);
            adapter.setItems(this.timeDataList);
        }
    }

    public void setUdbUserIdToBan(long udbUserId) {
        this.udbUserId = udbUserId;
        if (adapter != null) {
            adapter.setUserIdToBan(udbUserId);
        }
    }
}
