package com.dallevex.nimogameassist.msg;

import com.dallevex.nimogameassist.bean.message.ErrorMsgItemModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.msg.control.BaseItemViewControl;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * One conversation as its message list sees it: the rows, their view types and controls, and
 * loading.
 */
public interface IMsgConversation<T> {
    void attachAdapter(MsgListAdapter adapter);

    void reload();

    void replaceData(List<T> data);

    void refreshData(List<T> data, boolean fromSocket);

    int getViewType(Object obj, int position);

    BaseItemViewControl getItemControl(int type);

    Disposable getLoadDisposable();

    void onDestroy();

    Object buildItem(MsgItemModel item);

    Object buildErrorItem(ErrorMsgItemModel item);
}
