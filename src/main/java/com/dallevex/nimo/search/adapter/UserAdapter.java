/*
 * Shows user search results in a list with a single view type, supports paging through setUsers,
 * and updates follow status in place. Binding is delegated to UserCommonViewHolder, which receives
 * the shared click listener and the fixed labels "normal" and "streamer".
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.search.adapter.viewholder.OnUserClickListener;
import com.dallevex.nimo.search.adapter.viewholder.UserCommonViewHolder;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List users;
    private int itemSpacing;
    protected Context context;

    private OnUserClickListener clickListener;

    public UserAdapter(Context context) {
        this.context = context;
        this.users = new ArrayList();
        // Converted once from 16 dp to pixels for this context.
        itemSpacing = DensityUtil.dip2px(this.context, 16f);
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void clear() {
        if (users != null) {
            users.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * When append is false, the caller's list itself becomes the backing list, so later appends
     * modify that list. A null argument changes nothing but still triggers a refresh.
     */
    public void setUsers(List users, boolean append) {
        if (users != null) {
            if (append) {
                // 新的一页与上次追加的一页相同时不再重复添加
                if (this.users.size() > 0 && !users.isEmpty() && this.users.size() >= users.size()) {
                    // Compares the new page's first user id with the entry where the last block of
                    // that size would begin. With 20 users held and a page of 10, index 10 is
                    // checked against new index 0; on a match the method returns without
                    // notifying.
                    if (((SearchUserBean) this.users.get(this.users.size() - users.size())).getUserId() == ((SearchUserBean) users.get(0)).getUserId()) {
                        return;
                    }
                }
                this.users.addAll(users);
            } else {
                this.users = users;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Items are cast to SearchUserBean, so the list must hold only that type.
        SearchUserBean user = (SearchUserBean) users.get(position);
        UserCommonViewHolder userHolder = (UserCommonViewHolder) holder;
        userHolder.setClickListener(clickListener);
        userHolder.bind(user, position, "normal", "streamer");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(context).inflate(R.layout.search_layout_item_user, parent, false);
        return new UserCommonViewHolder(mItemView);
    }

    public void setOnUserClickListener(OnUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Matches on getUdbUserId rather than the getUserId used for paging, updates only the first
     * match and refreshes just that row.
     */
    public void updateFollowStatus(long uid, int followStatus) {
        if (users == null) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            SearchUserBean searchUserBean = (SearchUserBean) users.get(i);
            if (searchUserBean.getUdbUserId() == uid) {
                searchUserBean.setUserFollowStatus(followStatus);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
