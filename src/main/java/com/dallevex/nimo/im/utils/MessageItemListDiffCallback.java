/*
 * Compares two message lists for RecyclerView's DiffUtil. Items are matched by message id and
 * their contents by MsgDataItem.equals, and every element is cast to MsgDataItem.
 */
package com.dallevex.nimo.im.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.dallevex.nimo.repository.mine.bean.MsgDataItem;

import java.util.List;

public class MessageItemListDiffCallback extends DiffUtil.Callback{

    private List oldList;
    private List newList;

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldObj = oldList.get(oldItemPosition);
        Object newObj = newList.get(newItemPosition);
        // Content equality is delegated entirely to MsgDataItem.equals, so only fields it compares
        // can mark an item as changed.
        boolean equals = ((MsgDataItem) oldObj).equals(newObj);
        return equals;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldObj = oldList.get(oldItemPosition);
        Object newObj = newList.get(newItemPosition);
        long lOldMsgId = ((MsgDataItem) oldObj).msgItem.getLMsgId();
        long lNewMsgId = ((MsgDataItem) newObj).msgItem.getLMsgId();
        long lOldClientMsgId = ((MsgDataItem) oldObj).msgItem.getLClientMsgId();
        long lNewClientMsgId = ((MsgDataItem) newObj).msgItem.getLClientMsgId();
        // Two entries count as the same item when either the server id or the client id is equal,
        // so identity survives a change to one of the two ids.
        return lOldMsgId == lNewMsgId || lOldClientMsgId == lNewClientMsgId;
    }

    @Override
    public int getNewListSize() {
        // A null list reports size 0, so the diff treats it as empty.
        return newList == null ? 0 : newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }
}
