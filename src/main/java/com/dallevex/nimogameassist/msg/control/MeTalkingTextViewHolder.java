/*
 * Binds an outgoing chat bubble: an avatar, the message text, and a resend icon shown only for
 * failed sends. The avatar is reloaded only when its URL differs from the URL of the previous
 * bind.
 */
package com.dallevex.nimogameassist.msg.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.im.ChatDetailMeItemInfo;
import com.dallevex.nimogameassist.msg.BaseMsgViewHodler;
import com.dallevex.nimogameassist.utils.PicassoUtils;

public class MeTalkingTextViewHolder extends BaseMsgViewHodler<ChatDetailMeItemInfo> {
    private ImageView headImage;
    private TextView contentText;
    private ImageView resendImage;

    public MeTalkingTextViewHolder(View itemView, BaseItemViewControl control) {
        super(itemView, control);
    }

    @Override
    protected void initViews(View itemView) {
        // With a null view nothing is looked up, and all three fields stay null.
        if (itemView == null) {
            return;
        }
        headImage = (ImageView) itemView.findViewById(R.id.talking_me_head_img);
        contentText = (TextView) itemView.findViewById(R.id.talking_me_text);
        resendImage = (ImageView) itemView.findViewById(R.id.talking_me_resent_img);
    }

    /**
     * Holds the avatar URL from the previous bind. It starts as null, so the first bind always
     * loads the image.
     */
    private String lastHeadUrl;

    @Override
    public void bindData(ChatDetailMeItemInfo data, int position) {
        if (data == null) {
            return;
        }
        // Example: binding a.png twice loads it once, and a following b.png loads again. A null
        // headUrl reloads every time, because lastHeadUrl is then stored as null.
        if (lastHeadUrl == null || !lastHeadUrl.equals(data.headUrl)) {
            PicassoUtils.loadMsgCircleAvatar(data.headUrl, headImage, false);
        }
        lastHeadUrl = data.headUrl;
        contentText.setText(data.content);
        // Visibility is set in both branches because a reused holder would otherwise keep the
        // previous row's state.
        if (data.isFailed) {
            resendImage.setVisibility(View.VISIBLE);
        } else {
            resendImage.setVisibility(View.GONE);
        }
        bindResendClick();
    }

    private void bindResendClick() {
        resendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
