/*
 * Lists a PK match's top fans as ranked rows showing a medal, avatar, nickname and gift total, and
 * opens a user info dialog when an avatar is tapped. setFans copies the given list and refreshes
 * the view. onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and
 * bindItemViewHolder. bindItemViewHolder fills the holder's views and then bindItemClick attaches
 * the tap handler. The winner flag set by setWinner is read only when a tap happens, and it
 * chooses which statistics event that tap reports.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.PKFanData;
import com.duowan.NimoStreamer.PKUserBase;
import com.duowan.NimoStreamer.PKUserDisplay;
import com.duowan.NimoStreamer.PresenterInfo;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LinkUserInfoDialog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class UserLinkResultAdapter extends RecyclerView.Adapter<UserLinkResultAdapter.UserLinkResultViewHolder> {

    /**
     * Scratch references reassigned during each bind, so they hold the most recently bound row
     * rather than any particular one; per-row values for the click handler come from the argument
     * passed to bindItemClick instead.
     */
    private PKFanData currentFan;
    private PKUserBase fan;
    private PKUserDisplay user;

    private Context context;
    private List<PKFanData> fans = new ArrayList<>();
    private boolean winner = false;

    @Override
    public void onBindViewHolder(UserLinkResultAdapter.UserLinkResultViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public UserLinkResultAdapter.UserLinkResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public UserLinkResultAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen. A null argument makes ArrayList.addAll throw.
     */
    public void setFans(List<PKFanData> pkFanDataList) {
        fans.clear();
        fans.addAll(pkFanDataList);
        notifyDataSetChanged();
    }

    /**
     * Not followed by a refresh, because no bound view shows it; only the click handler reads the
     * flag, at tap time.
     */
    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public UserLinkResultAdapter.UserLinkResultViewHolder inflateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_user_link_result_item, parent, false);
        return new UserLinkResultAdapter.UserLinkResultViewHolder(view);
    }

    public void bindItemViewHolder(UserLinkResultAdapter.UserLinkResultViewHolder holder, int position) {

        // A null entry or null fan returns before any view is touched, so a recycled holder keeps
        // what its previous row showed.
        this.currentFan = fans.get(position);
        if (currentFan == null) {
            return;
        }
        fan = currentFan.getFan();
        if (fan == null) {
            return;
        }
        // Only the first three positions get medal artwork. Every other position clears both image
        // and background with resource 0, so a recycled holder does not carry a medal into a lower
        // row.
        if (position == 0) {
            holder.orderImage.setImageResource(R.drawable.br_pk_first);
            holder.orderBackground.setBackgroundResource(R.drawable.br_pk_first_bg);
        } else if (position == 1) {
            holder.orderImage.setImageResource(R.drawable.br_pk_second);
            holder.orderBackground.setBackgroundResource(R.drawable.br_pk_second_bg);
        } else if (position == 2) {
            holder.orderImage.setImageResource(R.drawable.br_pk_third);
            holder.orderBackground.setBackgroundResource(R.drawable.br_pk_third_bg);
        } else {
            holder.orderImage.setImageResource(0);
            holder.orderBackground.setBackgroundResource(0);
        }
        user = fan.getUser();
        // Without a user, the name and avatar are blanked and the click listener is removed, since
        // the handler dereferences getUser(); the gift total is still shown.
        if (user == null) {
            holder.nameText.setText("");
            holder.headImage.setImageDrawable(null);
            holder.dimonText.setText(currentFan.getIGift() + "");
            holder.headImage.setOnClickListener(null);
            return;
        }
        holder.nameText.setText(user.getSNickName());

        PicassoUtils.loadCircleAvatar(user.sAvatarUrl, holder.headImage, false);

        holder.dimonText.setText(currentFan.getIGift() + "");

        bindItemClick(holder, position, currentFan);
    }

    /**
     * The tap copies the fan's sex, uid, avatar URL and nickname into a new PresenterInfo and
     * hands it to DialogBuild with LinkUserInfoDialog, then reports a click event under the
     * logged-in UDB user id.
     */
    private void bindItemClick(UserLinkResultAdapter.UserLinkResultViewHolder holder, int position, final PKFanData fanData) {
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PresenterInfo presenterInfo = new PresenterInfo();
                presenterInfo.setISex(fanData.getFan().getUser().getISex());
                presenterInfo.setLPresenterId(fanData.getFan().getLUid());
                presenterInfo.setSImageUrl(fanData.getFan().getUser().getSAvatarUrl());
                presenterInfo.setSName(fanData.getFan().getUser().getSNickName());
                DialogBuild.with(context).setDialogClass(LinkUserInfoDialog.class, new Object[]{presenterInfo}).show();

                long id = UserMgr.getInstance().getUdbUserId();
                String event = winner ? "pk_winner_popup_click" : "pk_failer_popup_click";
                // The event name depends on winner at tap time. Position 0 reports top1users,
                // position 1 reports top2users, and any other position reports top3users.
                StatisticsEvent.reportEventWithTypeAndPair(id, event, "", "button", position == 0 ? "top1users" : position == 1 ? "top2users" : "top3users");
            }
        });
    }

    @Override
    public int getItemCount() {
        if (fans != null) {
            return fans.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the row's five views once at creation so binds reuse them.
     */
    class UserLinkResultViewHolder extends RecyclerView.ViewHolder {
        private ImageView orderImage;
        private FrameLayout orderBackground;
        private ImageView headImage;
        private TextView nameText;
        private TextView dimonText;

        public UserLinkResultViewHolder(View itemView) {
            super(itemView);
            orderBackground = itemView.findViewById(R.id.fl_ranking_order_bg);
            orderImage = itemView.findViewById(R.id.open_link_ranking_order);
            headImage = itemView.findViewById(R.id.open_link_ranking_head);
            nameText = itemView.findViewById(R.id.open_link_ranking_name);
            dimonText = itemView.findViewById(R.id.open_link_ranking_dimon);
        }
    }

}
