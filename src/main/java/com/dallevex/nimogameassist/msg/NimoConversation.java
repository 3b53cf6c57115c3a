/*
 * Turns message models into TitleContentViewControl.TitleContentParam rows for a conversation
 * whose header shows a fixed icon and title. It also reports a statistics event when one of those
 * rows is clicked. initItemControls registers the one control that accepts that param type, so
 * every non-null result of buildItem has a view to render it. onItemClick reads back the id that
 * buildItem stored in the param to build the report.
 */
package com.dallevex.nimogameassist.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.NimoStreamer.EMsgDataType;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.message.ErrorMsgItemModel;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.msg.control.BaseItemViewControl;
import com.dallevex.nimogameassist.msg.control.TitleContentViewControl;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

import java.util.HashMap;

public class NimoConversation extends BaseMsgConversation {

    /**
     * Casts to MsgItemModel, so passing data of any other type throws ClassCastException. The time
     * itself comes from toViewItem.
     */
    @Override
    protected long getItemTime(Object data) {
        return toViewItem((MsgItemModel) data);
    }

    public NimoConversation(SnapPlayRecyclerView recyclerView, MsgConversationModel model) {
        super(recyclerView, model);
    }

    @Override
    protected void initItemControls() {
        registerItemViewControl(new TitleContentViewControl());
    }

    protected long toViewItem(MsgItemModel model) {
        return model.getTime();    // 返回model自己的时间
    }

    /**
     * Either view may be null, and each one is touched only when present. The image is loaded as a
     * circle from a local drawable, not from a URL.
     */
    @Override
    public void bindHeader(ImageView headImage, TextView titleText) {
        if (headImage != null) {
            PicassoUtils.loadCircleAvatarRes(R.drawable.br_conversation_nimo_icon, headImage, true);
        }
        if (titleText != null) {
            titleText.setText(R.string.br_news_center_nimo);
        }
    }

    /**
     * A data type code that EMsgDataType.convert cannot map gives null and no row. Otherwise the
     * fields are copied one to one, except that the time field receives the message id, which is
     * what onItemClick later reports.
     */
    @Override
    public Object buildItem(MsgItemModel data) {
        EMsgDataType type = EMsgDataType.convert(data.getIDataType());
        if (type == null) {
            return null;
        }
        TitleContentViewControl.TitleContentParam param = new TitleContentViewControl.TitleContentParam();
        param.title = data.getTitle();
        param.content = data.getContent();
        param.imageUrl = data.getPicUrl();
        param.jumpUrl = data.getMoreUrl();
        param.time = data.getMsgId();
        param.actionType = data.getActionType();

        return param;
    }

    /**
     * Reports event news_nimonews_click for the current user with the message id under key "from".
     * For example, id 42 sends {from=42}.
     */
    private void reportClick(long msgId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", String.valueOf(msgId));
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "news_nimonews_click", map);
    }

    @Override
    public Object buildErrorItem(ErrorMsgItemModel data) {
        // 这个不处理
        return null;
    }

    /**
     * Data of any other type is ignored. An exception thrown while reporting is caught and
     * printed, so it never escapes the click handler.
     */
    @Override
    public void onItemClick(View view, BaseItemViewControl control, int position, Object data) {
        try {
            if (data instanceof TitleContentViewControl.TitleContentParam) {
                reportClick(((TitleContentViewControl.TitleContentParam) data).time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
