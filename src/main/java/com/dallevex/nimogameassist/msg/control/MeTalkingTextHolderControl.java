/*
 * Routes ChatDetailMeItemInfo rows to the outgoing-bubble layout and MeTalkingTextViewHolder.
 * accepts is the only check, so every instance of that type is handled here, whatever its fields
 * hold.
 */
package com.dallevex.nimogameassist.msg.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.im.ChatDetailMeItemInfo;
import com.dallevex.nimogameassist.msg.BaseMsgViewHodler;

public class MeTalkingTextHolderControl extends BaseItemViewControl {

    @Override
    public BaseMsgViewHodler createViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_me_talking_text_item, parent, false);
        return new MeTalkingTextViewHolder(itemView, this);
    }

    @Override
    public boolean accepts(Object data) {
        return data instanceof ChatDetailMeItemInfo;
    }
}
