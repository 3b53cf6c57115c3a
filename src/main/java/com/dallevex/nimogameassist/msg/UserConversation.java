/*
 * Builds the rows of a one-to-one chat. Each message becomes a "me" or "other" bubble, depending
 * on whether its sender id equals the logged-in user's id. Error models become a single text row.
 * Three controls are registered, one for each param type that buildItem or buildErrorItem can
 * return. The header shows the conversation title and always hides the avatar; when no title is
 * known yet, both views are handed to prepareHeaderUpdate.
 */
package com.dallevex.nimogameassist.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.NimoStreamer.EMsgDataType;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.im.ChatDetailMeItemInfo;
import com.dallevex.nimogameassist.bean.im.ChatDetailOtherItemInfo;
import com.dallevex.nimogameassist.bean.message.ErrorMsgItemModel;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.bean.message.SendMsgItemModel;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.msg.control.BaseItemViewControl;
import com.dallevex.nimogameassist.msg.control.ErrorMsgShowControl;
import com.dallevex.nimogameassist.msg.control.MeTalkingTextHolderControl;
import com.dallevex.nimogameassist.msg.control.NotFoundItemViewControl;
import com.dallevex.nimogameassist.msg.control.OtherTalkingTextHolderControl;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

public class UserConversation extends BaseMsgConversation {
    /**
     * Casts to MsgItemModel, so any other data type throws ClassCastException. The time comes from
     * toViewItem.
     */
    @Override
    protected long getItemTime(Object data) {
        return toViewItem((MsgItemModel) data);
    }

    public UserConversation(SnapPlayRecyclerView recyclerView, MsgConversationModel model) {
        super(recyclerView, model);
    }
    @Override
    protected void initItemControls() {
        registerItemViewControl(new OtherTalkingTextHolderControl());
        registerItemViewControl(new MeTalkingTextHolderControl());
        registerItemViewControl(new ErrorMsgShowControl());
    }

    protected long toViewItem(MsgItemModel model) {
        return model.getTime();    // 返回model自己的时间
    }

    /**
     * A null title passes both views to prepareHeaderUpdate; otherwise the title is set here
     * directly. In both cases the avatar view is hidden.
     */
    @Override
    public void bindHeader(ImageView headImage, TextView titleText) {
        if (getConversationModel().getSTitle() == null) {
            prepareHeaderUpdate(headImage, titleText);
        } else if (titleText != null) {
            titleText.setText(getConversationModel().getSTitle());
        }
        if (headImage != null) {
            headImage.setVisibility(View.GONE);
        }
    }

    /**
     * 0xFFFFFFFF is opaque white in ARGB. text is left null, so NotFoundItemViewControl falls back
     * to its default error string.
     */
    @Override
    protected Object createNotFoundHint() {
        NotFoundItemViewControl.NotFountHint hint = new NotFoundItemViewControl.NotFountHint();
        hint.backgroundRes = R.drawable.br_msg_list_item_error_hint_bg;
        hint.textColor = 0xFFFFFFFF;
        return hint;
    }

    @Override
    public Object buildItem(MsgItemModel data) {
        // Two cases give null: an unknown data type, and no logged-in user profile.
        EMsgDataType type = EMsgDataType.convert(data.getIDataType());
        if (type == null) {
            return null;    // 不能显示的不要显示
        }
        // 区分收到和发送
        if (UserMgr.getInstance().getUserInfo() == null) {
            return null;    // 用户信息错误，不应该发生
        }
        // Example: if the current id is 1001, a sender of 1001 gives a me bubble with the current
        // user's avatar. A sender of 2002 gives an other bubble with the conversation's picture.
        long myUdbId = UserMgr.getInstance().getUdbUserId();
        long sndrUdbId = data.getLSndrUid();
        if (myUdbId == sndrUdbId) {
            ChatDetailMeItemInfo info = new ChatDetailMeItemInfo();
            info.headUrl = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().avatarUrl : "";
            info.msgId = data.getMsgId();
            info.content = data.getContent();
            info.title = data.getTitle();
            info.type = data.getIMsgType();
            info.actionType = data.getActionType();
            // Only SendMsgItemModel carries a send error. Any non-zero code sets isFailed, which
            // makes the holder show the resend icon.
            if (data instanceof SendMsgItemModel) {
                info.isFailed = (((SendMsgItemModel) data).getError() != 0);
            }
            return info;
        } else {
            ChatDetailOtherItemInfo info = new ChatDetailOtherItemInfo();
            // The other side's avatar comes from the conversation model, not from the message.
            info.headUrl = getConversationModel().getSPic();
            info.msgId = data.getMsgId();
            info.content = data.getContent();
            info.title = data.getTitle();
            info.type = data.getIMsgType();
            info.actionType = data.getActionType();
            if (data instanceof SendMsgItemModel) {
                info.isFailed = (((SendMsgItemModel) data).getError() != 0);
            }
            return info;
        }
    }

    /**
     * Error 801 maps to the newsfail string and 802 to the sensitive string. Every other code,
     * including 0, falls back to the neterror string. Each branch returns a fresh param, so rows
     * never share one.
     */
    @Override
    public Object buildErrorItem(ErrorMsgItemModel msgItem) {
        if (msgItem.getError() == 801) {
            ErrorMsgShowControl.ErrorMsgParam param = new ErrorMsgShowControl.ErrorMsgParam();
            param.message = App.getInstance().getString(R.string.br_app_message_newsfail);
            return param;
        } else if (msgItem.getError() == 802) {
            ErrorMsgShowControl.ErrorMsgParam param = new ErrorMsgShowControl.ErrorMsgParam();
            param.message = App.getInstance().getString(R.string.br_app_message_sensitive);
            return param;
        }
        ErrorMsgShowControl.ErrorMsgParam param = new ErrorMsgShowControl.ErrorMsgParam();
        param.message = App.getInstance().getString(R.string.br_app_message_neterror);
        return param;
    }

    /**
     * Clicks on chat rows trigger nothing.
     */
    @Override
    public void onItemClick(View view, BaseItemViewControl control, int position, Object data) {
    }
}
