/*
 * Lists third-party login platforms, each as an icon with a label. Binding maps a PlatformInfo
 * type string to a drawable and a display name, then puts a click listener on the icon that
 * reports the item through the inherited itemClickListener. The icon and label views are held in
 * adapter fields that are reassigned on every create and bind, so they refer only to the most
 * recently touched item.
 */
package com.dallevex.nimo.account.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.common.widget.LoginImage;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;

public class ThirdPlatformAdapter extends BaseRcvAdapter<PlatformInfo, ThirdPlatformAdapter.PlatformViewHolder> {

    /**
     * Shared across all rows and overwritten on each bind, so these views belong to whichever item
     * was handled last.
     */
    private LoginImage loginIcon;
    private TextView loginText;

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PlatformViewHolder holder, final int position) {
        final PlatformInfo info = dataList.get(position);
        loginIcon = (LoginImage) holder.itemView.findViewById(R.id.btn_icon_login);
        loginText = (TextView) holder.itemView.findViewById(R.id.tv_text_login);
        // For a null item, nothing is set on the row and no listener is attached.
        if (info != null) {
            // Types are matched by exact, case-sensitive strings. A type matching none of these
            // branches leaves the icon and label as they are but still gets the click listener.
            if ("facebook".equals(info.getType())) {
                loginIcon.setImageResource(R.drawable.bg_facebook);
                loginText.setText("FaceBook");
            } else if ("twitter".equals(info.getType())) {
                loginIcon.setImageResource(R.drawable.bg_twitter);
                loginText.setText("Twitter");
            } else if ("google".equals(info.getType())) {
                loginIcon.setImageResource(R.drawable.bg_google);
                loginText.setText("Google");
            } else if ("line".equals(info.getType())) {
                loginIcon.setImageResource(R.drawable.bg_line);
                loginText.setText("Line");
            } else if ("instagram".equals(info.getType())) {
                loginIcon.setImageResource(R.drawable.bg_instagram);
                loginText.setText("Instagram");
            } else if ("apple".equals(info.getType())) {
                this.loginIcon.setImageResource(R.drawable.bg_apple);
                this.loginText.setText("Apple");
            } else if ("huawei".equals(info.getType())) {
                this.loginIcon.setImageResource(R.drawable.bg_huawei);
                this.loginText.setText("Huawei");
            }
            // Only the icon is clickable, not the whole row. The click reports the captured
            // PlatformInfo and its bind-time position.
            loginIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, info, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public PlatformViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The icon and label are looked up here and kept in adapter fields. onBindViewHolder
        // looks them up again from the bound holder's view before writing to them.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_item_login_platform, viewGroup, false);
        loginIcon = (LoginImage) view.findViewById(R.id.btn_icon_login);
        loginText = (TextView) view.findViewById(R.id.tv_text_login);
        return new PlatformViewHolder(view);
    }

    public static class PlatformViewHolder extends RecyclerView.ViewHolder {

        public PlatformViewHolder(View itemView) {
            super(itemView);
        }
    }


}
