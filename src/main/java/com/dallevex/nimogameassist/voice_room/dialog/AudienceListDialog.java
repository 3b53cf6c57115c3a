/*
 * Shows the voice room's audience as a paged list inside a split-page dialog and lets the host
 * invite a listed user. loadData asks OpenLiveApi.getRoomAudienceList2 for one page of pageSize
 * users at pageIndex. A non-empty page goes to the base class through addItems and refreshes the
 * total count; a failed or empty first page shows the error layout instead. Each row is bound from
 * a RoomListUserInfo, and its invite button is enabled only while
 * AnchorVoiceRoomMgr.registerHandlers() reports the user neither invited nor seated. A click
 * passes the user to startGame together with the dialog's sourceType.
 */
package com.dallevex.nimogameassist.voice_room.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.dialog.BaseSplitpageDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.manager.DecorationManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.controller.AnchorVoiceRoomMgr;

import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;

public class AudienceListDialog extends BaseSplitpageDialog<RoomListUserInfo> {
    private static final String TAG = "AudienceListDialog";

    private TextView countView;

    private LinearLayout errorLayout;

    private TextView messageView;

    /**
     * One-based number of the last page requested; a refresh resets it and each load-more raises
     * it.
     */
    private int pageIndex = 1;
    /**
     * Number of users asked for in each request.
     */
    private int pageSize = 20;

    /**
     * Passed unchanged to startGame with every invite sent from this dialog.
     */
    private int sourceType;

    public AudienceListDialog(Context context, DialogBuild.DialogInfo information, int type) {
        super(context, R.style.br_rankingDialog, information);
        sourceType = type;
    }

    @Override
    protected void loadData(boolean isLoadMore) {
        // The page number moves before the request is sent, so a load-more after pages 1 and 2
        // asks for page 3, and a refresh always starts again from page 1.
        if (isLoadMore) {
            pageIndex += 1;
        } else {
            pageIndex = 1;
        }

        // The value of Properties.timestamp is sent as the first request argument and logged as
        // the room id.
        KLog.info(TAG, "start getRoomAudienceList isLoadMore:" + isLoadMore + "  roomId:" + Properties.timestamp.getValue());
        // trackDisposable hands the subscription to the base class. Both callbacks call
        // finishRefresh first, so the refresh or load-more indicator stops whatever the outcome.
        trackDisposable(OpenLiveApi.getRoomAudienceList2(Properties.timestamp.getValue(), pageSize, pageIndex)
                .subscribe(new Consumer<GetRoomAudienceListRsp>() {
                    @Override
                    public void accept(GetRoomAudienceListRsp rspObj) throws Exception {
                        finishRefresh();
                        // An empty first page shows the "no data" message; an empty load-more page
                        // leaves the shown rows and the load-more setting as they were.
                        if (rspObj.vUserList == null || rspObj.vUserList.size() == 0) {//数据为空
                            if (!isLoadMore) {//空视图展示
                                initRecyclerView();
                            }
                        } else {//有数据
                            updateAudienceList(rspObj, isLoadMore);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        KLog.info(TAG, "getRoomAudienceList error:" + error.getMessage());
                        finishRefresh();
                        // Load-more errors are only logged, and the rows already shown stay
                        // visible; the page number steps back, so the next load-more asks for the
                        // failed page again.
                        if (!isLoadMore) {
                            showError(error);
                        } else {
                            pageIndex -= 1;
                        }
                    }
                }));
    }

    private void updateAudienceList(GetRoomAudienceListRsp rspObj, boolean isLoadMore) {
        // Load-more stays on only while the server reports pages left: iCurPage 2 of iMaxPage 3
        // keeps it on, and 3 of 3 turns it off.
        setLoadMoreEnabled(rspObj.iMaxPage > rspObj.iCurPage);
        addItems(rspObj.vUserList, isLoadMore);
        // The total comes from the response, not from the rows loaded so far, and is rewritten
        // with every page.
        countView.setText(" " + rspObj.lTotalAudienceNum);
        // A successful page hides any earlier error or no-data message.
        errorLayout.setVisibility(View.GONE);
    }

    private void showError(Throwable error) {
        errorLayout.setVisibility(View.VISIBLE);
        messageView.setText(error.getMessage());
    }

    /**
     * Shows the error layout with the fixed text "no data"; the recycler itself is not touched.
     */
    private void initRecyclerView() {
        errorLayout.setVisibility(View.VISIBLE);
        messageView.setText("no data");
    }

    @Override
    protected void initView() {
        super.initView();

        // These three views are used by every response callback, so they must be found before the
        // first response arrives.
        countView = findViewById(R.id.tv_audience_count);
        errorLayout = findViewById(R.id.ll_error_layout);
        messageView = findViewById(R.id.tv_msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.br_voice_room_audience_list_dialog;
    }

    @Override
    protected SnapPlayRecyclerView createRecyclerView() {
        return findViewById(R.id.recycler_view);
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new BaseAdapter() {
            // Every visibility and icon is set in both branches because RecyclerView reuses view
            // holders; otherwise a row would keep the badge, frame or icon of the user it showed
            // before.
            @Override
            protected void onBindItem(RecyclerView.ViewHolder viewHolder, List<RoomListUserInfo> list, int index) {
                RoomListUserInfo info = list.get(index);
                AudienceViewHolder audienceViewHolder = (AudienceViewHolder) viewHolder;
                audienceViewHolder.nameView.setText(info.sNickName);
                // Only the value 1 selects the man icon; any other value shows the woman icon.
                if (info.iSex == 1) {
                    audienceViewHolder.sexView.setImageResource(R.drawable.br_man);
                } else {
                    audienceViewHolder.sexView.setImageResource(R.drawable.br_woman);
                }
                // The badge icon is looked up by a key built from 25018 and the royal level, so
                // level 3 gives "25018_3". The badge is hidden when the level is 0 or below, or
                // when no URL is found.
                if (info.getIRoyalLevel() > 0) {
                    String url = DecorationManager.getInstance().getIconUrl(
                            String.format(Locale.US, "%d_%d", 25018,
                                    info.getIRoyalLevel()));
                    if (!TextUtils.isEmpty(url)) {
                        audienceViewHolder.badgeView.setVisibility(View.VISIBLE);
                        PicassoUtils.loadMsgCircleAvatar(url,
                                audienceViewHolder.badgeView, false);
                    } else {
                        audienceViewHolder.badgeView.setVisibility(View.GONE);
                    }
                } else {
                    audienceViewHolder.badgeView.setVisibility(View.GONE);
                }

                PicassoUtils.loadCircleAvatar(info.sAvatarUrl, audienceViewHolder.avatarView, false);
                // The avatar frame shows only when the user has a non-empty frame URL.
                if (!TextUtils.isEmpty(info.sDynamicAvatarBoxUrl)) {
                    audienceViewHolder.avatarBoxView.setVisibility(View.VISIBLE);
                    PicassoUtils.loadImage(info.sDynamicAvatarBoxUrl, audienceViewHolder.avatarBoxView);
                } else {
                    audienceViewHolder.avatarBoxView.setVisibility(View.GONE);
                }
                updateInviteButton(audienceViewHolder.inviteButton, info.lUserId);

                // A new listener is set at every bind, so a click always acts on the user now
                // shown in this row.
                audienceViewHolder.inviteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendInvite(info.sNickName, info.lUserId);
                        // The button is checked again right after startGame is called. It greys
                        // out at once only if the manager already lists the user as invited or
                        // seated by then; otherwise it changes at the next bind.
                        updateInviteButton(audienceViewHolder.inviteButton, info.lUserId);
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AudienceViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.br_voice_room_audience_list_item, parent, false));
            }
        };
    }

    /**
     * Disables and greys out the button when the user has an invite record or already holds a
     * seat, and restores the normal style otherwise.
     */
    private void updateInviteButton(Button inviteButton, long userId) {
        if (AnchorVoiceRoomMgr.registerHandlers().getInviteUserInfo(userId) != null || AnchorVoiceRoomMgr.registerHandlers().getSeatByUid(userId) != null) {
            inviteButton.setEnabled(false);
            inviteButton.setBackgroundResource(R.drawable.br_button_gray_unenable);
        } else {
            inviteButton.setEnabled(true);
            inviteButton.setBackgroundResource(R.drawable.br_send_btn_bg);
        }
    }

    /**
     * Success is ignored; a ServerError is shown to the host as a short toast with its message.
     */
    private void sendInvite(String userName, long userId) {
        AnchorVoiceRoomMgr.registerHandlers().startGame(userName, sourceType, userId, new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError serverError) throws Exception {
                ToastHelper.showShortText(serverError.msg);
            }
        });
    }

    /**
     * Holds the six views of one audience row, found once when the row is inflated.
     */
    class AudienceViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView avatarBoxView;
        public ImageView badgeView;
        public ImageView sexView;
        public TextView nameView;
        public Button inviteButton;

        public AudienceViewHolder(View root) {
            super(root);
            avatarView = root.findViewById(R.id.iv_avatar);
            avatarBoxView = root.findViewById(R.id.iv_avatar_box);
            badgeView = root.findViewById(R.id.iv_badge);
            sexView = root.findViewById(R.id.iv_sex);
            nameView = root.findViewById(R.id.tv_name);
            inviteButton = root.findViewById(R.id.btn_invite);
        }
    }
}
