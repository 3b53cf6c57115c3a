/*
 * Shows the end-of-round result of a pick-me round: the award (a diamond amount or a named prize),
 * the list of winners, and, for the room's anchor only, participation and growth figures. The
 * constructor stores the award and rest info. BaseDialog.show then calls createContentView, which
 * looks up the views, attaches the winner adapter and runs bindData once. Later changes to the
 * stored objects therefore appear only when the dialog is shown again. Outside touches do not
 * close it; the close button and the back key do.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnorel.wup.pickmestruct.PickMeAwardInfo;
import com.duowan.Nimo.PickMePartic;
import com.duowan.Nimo.PickMeRestInfo;
import com.duowan.NimoStreamer.PickMeWinner;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.base.BaseDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class PickMeEndResultDialog extends BaseDialog {

    private ImageView closeButton;
    private ImageView diamondImage;
    private TextView diamondText;
    private TextView winnerCountText;
    private RecyclerView recyclerView;
    private PickMeAwardInfo awardInfo;
    private PickMeRestInfo restInfo;
    private PickMeEndResultDialog.PickMeEndAdapter adapter;
    private View noContentView;
    private TextView participateCountText;
    private TextView fansCountText;
    private TextView followerCountText;

    public PickMeEndResultDialog(Activity activity, PickMeAwardInfo info, PickMeRestInfo restInfo) {
        super(activity);
        awardInfo = info;
        this.restInfo = restInfo;
        // show() reads this flag when it builds the Dialog, so setting it in the constructor takes
        // effect.
        setCanceledOnTouchOutside(false);
    }

    private View hostDataRootView;

    @Override
    protected View createContentView(Activity activity, LayoutInflater inflater) {
        @SuppressLint("InflateParams")View contentView = inflater.inflate(R.layout.nm_room_pick_me_end_result_dialog, null);
        closeButton = contentView.findViewById(R.id.close);
        diamondImage = contentView.findViewById(R.id.diamond_img);
        diamondText = contentView.findViewById(R.id.diamond_text);
        recyclerView = contentView.findViewById(R.id.recycle_view);
        noContentView = contentView.findViewById(R.id.tv_no_content);
        winnerCountText = contentView.findViewById(R.id.tv_winner_count);
        hostDataRootView = contentView.findViewById(R.id.wrap_host_data_root_view);
        participateCountText = contentView.findViewById(R.id.tv_participate_count);
        fansCountText = contentView.findViewById(R.id.tv_fans_count);
        followerCountText = contentView.findViewById(R.id.tv_follower_count);
        // The adapter must exist before bindData, which pushes the winner list into it.
        adapter = new PickMeEndResultDialog.PickMeEndAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        setupClickListeners();
        bindData();
        return contentView;
    }

    @SuppressLint("DefaultLocale")
    private void bindData() {

        if(awardInfo != null) {
            int pickMeCount = 0;
            // With a null winner list, the adapter, the empty view and the winner count are all
            // left as the layout has them.
            if (awardInfo.getVWinners() != null) {
                List<PickMeWinner> list = awardInfo.getVWinners();
                adapter.setWinners(list);
                boolean isEmpty = list == null || list.size() == 0;
                if (noContentView != null) {
                    noContentView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                }
                if (!isEmpty) {
                    pickMeCount = list.size();
                }
            }

            String text = null;
            // Award type 1 shows the number next to the diamond icon; for example, iAwardNum 50
            // gives "50". Any other type hides the icon and shows sAwardName. An empty name leaves
            // diamondText unchanged.
            if (awardInfo.iAwardType == 1) {
                text = awardInfo.iAwardNum + "";
                diamondImage.setVisibility(View.VISIBLE);
            } else {
                diamondImage.setVisibility(View.GONE);
                text = awardInfo.sAwardName;
            }

            if (!TextUtils.isEmpty(text) && diamondText != null) {
                diamondText.setText(text);
            }

            // Example: three winners give "x3". With no winners the text is left untouched.
            if(pickMeCount > 0 && winnerCountText != null){
                String winnerCount = "x" + pickMeCount;
                winnerCountText.setText(winnerCount);
            }
        }


        if(hostDataRootView != null) {
            long uid = UserMgr.getInstance().getUdbUserId();
            // The figures are shown only when the signed-in user is this room's anchor. A uid of 0
            // or less is excluded even if getAnchorId returns the same value.
            if (restInfo != null && uid > 0 && uid == LivingRoomManager.getInstance().getAnchorId()) {
                hostDataRootView.setVisibility(View.VISIBLE);

                int participateCount = restInfo.iParticNum;
                int fansCount = restInfo.iFanNumInc;
                int followerCount = restInfo.iFollowNumInc;

                // Negative counts are shown as 0. For example, iFanNumInc -2 appears as 0 after
                // its label and ": ".
                String participateText = ResourceUtils.getString(R.string.pickme_participants)
                        + ": " + Math.max(participateCount, 0);
                String fansCountText = ResourceUtils.getString(R.string.pickme_newfans)
                        + ": " + Math.max(fansCount, 0);
                String followerCountText = ResourceUtils.getString(R.string.pickme_newfollowers)
                        + ": " + Math.max(followerCount, 0);

                // The local strings shadow the fields of the same name, hence the explicit this.
                // on those two TextViews. participateCountText has no local twin.
                participateCountText.setText(participateText);
                this.followerCountText.setText(followerCountText);
                this.fansCountText.setText(fansCountText);
            } else {
                hostDataRootView.setVisibility(View.GONE);
            }
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }


    private void setupClickListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
    }


    /**
     * Holds the avatar, name and message views of one winner row, looked up once when the row is
     * created.
     */
    static class PickMeEndViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarImage;
        private TextView nameText;
        private TextView contentText;

        public PickMeEndViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.pick_img);
            nameText = itemView.findViewById(R.id.pick_name_text);
            contentText = itemView.findViewById(R.id.pick_content_text);
        }
    }

    /**
     * Adapter over a private copy of the winner list. It creates only PickMeEndViewHolder rows,
     * which is what makes the cast in onBindViewHolder hold.
     */
    static class PickMeEndAdapter extends BaseRcvAdapter {

        private List<PickMeWinner> winners = new ArrayList<>();
        /**
         * Captured from the parent in onCreatePickMeHolder and used for image loading at bind
         * time. RecyclerView creates a holder before binding it, so this is set by then.
         */
        private Context context;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            onBindPickMeHolder((PickMeEndResultDialog.PickMeEndViewHolder) viewHolder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreatePickMeHolder(parent, viewType);
        }

        @NonNull
        public PickMeEndResultDialog.PickMeEndViewHolder onCreatePickMeHolder(@NonNull ViewGroup parent, int viewType) {
            context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.nm_room_pick_me_winner_item_layout,
                    parent, false);
            return new PickMeEndResultDialog.PickMeEndViewHolder(view);
        }

        public void onBindPickMeHolder(@NonNull PickMeEndResultDialog.PickMeEndViewHolder holder, int position) {
            PickMeWinner winner = winners.get(position);
            // A missing winner or participant record returns without touching the row's views.
            if (winner == null || winner.tPickMePartic == null) {
                return;
            }
            PickMePartic partic = winner.tPickMePartic;

            ImageLoadManager.getInstance().with(context)
                    .url(winner.sAvatarUrl)
                    .error(R.drawable.place_holder_avatar)
                    .asCircle()
                    .into(holder.avatarImage);
            holder.nameText.setText(winner.sNickName);
            // A null message becomes an empty string, so a reused row does not keep the previous
            // winner's text.
            if (partic.sMessage != null) {
                holder.contentText.setText(partic.sMessage);
            } else {
                holder.contentText.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return winners != null ? winners.size() : 0;
        }

        public void setWinners(List<PickMeWinner> winners) {
            // A null list is ignored and the current rows stay. Otherwise the contents are copied,
            // so later changes to the caller's list do not reach the adapter.
            if (winners != null) {
                this.winners.clear();
                this.winners.addAll(winners);
                notifyDataSetChanged();
            }
        }
    }

}
