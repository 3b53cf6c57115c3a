/*
 * Shows a streamer's social accounts, with each row's label and icon chosen from the account type.
 * A tap opens the account page through Nav2SocialUtil and logs a tracking event. Callers supply
 * the accounts with setAccounts; findAccount returns the first account of a given type.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.Nav2SocialUtil;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListDataBean;

import huya.com.libcommon.datastats.DataTrackerManager;

import java.util.List;

public class UserPageSocialAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        bindSocialItem((SocialViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return createSocialViewHolder(parent, viewType);
    }

    /**
     * This must be an Activity, because the click handler casts it to one.
     */
    Context context;

    private List<AnchorThirdAccountListDataBean.ThirdAccountData> accounts;

    public UserPageSocialAdapter(Context context){
        this.context = context;
    }

    @NonNull
    public SocialViewHolder createSocialViewHolder(@NonNull final ViewGroup parent, int viewType)
    {
        // Inflating with a null parent means the root element's layout_* attributes from the XML
        // are not applied to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_social, null);
        return new SocialViewHolder(view);
    }

    public void bindSocialItem(@NonNull SocialViewHolder holder, int position)
    {
        final AnchorThirdAccountListDataBean.ThirdAccountData account = accounts.get(position);
        // Type 6 is labelled Instagram and type 1 Twitter; any other type leaves the name and icon
        // untouched.
        if(account.getAccountType() == 6) {
            holder.nameView.setText("Instagram");
            holder.iconView.setBackgroundResource(R.drawable.ic_share_ins);
        } else if(account.getAccountType() == 1) {
            holder.nameView.setText("Twitter");
            holder.iconView.setBackgroundResource(R.drawable.ic_share_twitter);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the account's direct URL and type; the constructor's context must be an
                // Activity, or this cast throws.
                Nav2SocialUtil.openSocialPage((Activity) context, account.getDirectUrl(), account.getAccountType());
                // Logs the click with no extra parameters.
                DataTrackerManager.getInstance().onEvent("streamerprofile_ follow_click",null);
            }
        });
    }

    /**
     * Scans linearly and returns the first account of the given type, or null when the list is
     * null or no account matches.
     */
    private AnchorThirdAccountListDataBean.ThirdAccountData findAccount(int accountType) {
        if(accounts != null) {
            for(int i = 0; i < accounts.size(); i++) {
                AnchorThirdAccountListDataBean.ThirdAccountData accountData = accounts.get(i);
                if(accountData.getAccountType() == accountType)
                    return accountData;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list, before setAccounts is called, counts as zero rows.
        return accounts != null ? accounts.size() : 0;
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void setAccounts(List<AnchorThirdAccountListDataBean.ThirdAccountData> accounts)
    {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    public static class SocialViewHolder extends RecyclerView.ViewHolder
    {
        ImageView iconView;
        TextView nameView;
        LinearLayout rootView;

        public SocialViewHolder(View itemView)
        {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            rootView  = (LinearLayout) itemView.findViewById(R.id.llt_social_root);
        }
    }
}
