/*
 * Shows a user's achievements in a two-column RecyclerView grid. setAchievements copies the
 * caller's list into its own list and pushes it to the adapter together with the clicked user's
 * info and the anchor flag. setListener forwards item clicks to the adapter.
 */
package com.dallevex.nimo.mine.ui.personal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.mine.ui.personal.adapter.UserAchievementItemAdapter;
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.userinfocard.ClickedUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserAchievementView extends LinearLayout {

    public View rootView;
    private RecyclerView recyclerView;
    private UserAchievementItemAdapter adapter;
    protected ArrayList achievements;
    private IPersonalAdapterClickListener clickListener;
    private Boolean anchorFlag;

    public UserAchievementView(Context context) {
        super(context);
        init();
    }


    public UserAchievementView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserAchievementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        this.rootView = View.inflate(getContext(), R.layout.layout_user_achievement, this);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        adapter = new UserAchievementItemAdapter(getContext());
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Items of view type 2 span both columns and every other item takes one. For example, a
        // type 2 item at position 0 fills row one, and the next two items share row two.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 2 takes the whole row
                if(adapter.getItemViewType(position) == 2) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Adds 4dp of spacing, converted to pixels, in both directions between items.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dip2px(getContext(),4f), DensityUtil.dip2px(getContext(),4f)));
        recyclerView.setAdapter(adapter);
        // Keeps the grid from nested-scrolling on its own, so touches scroll the enclosing
        // container instead.
        recyclerView.setNestedScrollingEnabled(false);
        // achievements is still null here, so this call changes nothing.
        refreshAdapter(null);
    }

    /**
     * Does nothing until setAchievements has created the list.
     */
    private void refreshAdapter(ClickedUserInfo clickedUserInfo) {
        if (recyclerView == null || adapter == null) {
            return;
        }
        if (achievements != null) {
            adapter.updateData(achievements,clickedUserInfo,anchorFlag);
        }
    }

    /**
     * A null list is ignored and the earlier data stays. Copying into the view's own list means
     * later changes to the caller's list do not reach the adapter.
     */
    public void setAchievements(List achievementList,ClickedUserInfo clickedUserInfo,boolean anchorFlag){
        if(achievementList == null) {
            return;
        }
        if(achievements == null) {
            achievements = new ArrayList();
        }
        achievements.clear();
        achievements.addAll(achievementList);
        this.anchorFlag = anchorFlag;
        refreshAdapter(clickedUserInfo);
    }

    /**
     * The field takes any value, but only a non-null listener reaches the adapter, so passing null
     * leaves the adapter's previous listener in place.
     */
    public void setListener(IPersonalAdapterClickListener l){
        this.clickListener = l;
        if (adapter!=null && l!=null) {
            adapter.setClickListener(l);
        }
    }
}
