/*
 * Presenter that turns gold-paid item broadcast packets into prop messages for a MessageInterface
 * view. onPacket filters the packets, and showPropMessage builds a PropMessage and posts it to
 * this presenter's own ChatMessageHandler. The handler hands it back through onMessageReady, since
 * this class is registered as its Callback, and the message then reaches the view. initPresenter
 * must run before any packet arrives because it creates the handler and sets the view, and release
 * tears both down.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.floatscreen;

import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GiftPayType;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.ChatMessageHandler;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.MessageInterface;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.MessagePresenter;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.ViewerMessage;
import com.dallevex.nimogameassist.websocket.handler.Result;

public class MessageDimonPresenter extends MessagePresenter implements ChatMessageHandler.Callback, IMessageDimon {

    /**
     * Assigned in initPresenter, not in the constructor, and set to null by release, so
     * onMessageReady drops anything the handler delivers after release.
     */
    protected MessageInterface view;
    /**
     * Created in initPresenter with this presenter as its callback; showPropMessage posts to it,
     * so it must exist before onPacket is called.
     */
    private ChatMessageHandler chatMessageHandler2;

    public MessageDimonPresenter(MessageInterface mi) {
        super(mi);
    }

    @Override
    protected void initPresenter(MessageInterface mv) {
        LogUtils.b("huehn MessagePresenter MessageDimonPresenter override initPresenter");
        chatMessageHandler2 = new ChatMessageHandler();
        chatMessageHandler2.setCallback(this);
        view = mv;
    }

    @Override
    public void distribute(long iViewerUid, Object content, Result result) {
        LogUtils.b("huehn handlerPacket message class : messageDimonPresenter");
    }


    @Override
    public void onAttach() {
        // Resets the shared static Properties.count to 0 each time the presenter is attached.
        Properties.count.set(Integer.valueOf(0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){}
    @Override
    public void onStart(){}
    @Override
    public void onStop() {}

    @Override
    public void release() {
        view = null;
        if (chatMessageHandler2 != null) {
            chatMessageHandler2.quit();
        }
        super.release();
    }

    @Override
    public void onPacket(long iViewerUid, Object content, Result result) {
        if (content instanceof SendItemSubBroadcastPacket && iViewerUid == 9000) {
            SendItemSubBroadcastPacket pt = (SendItemSubBroadcastPacket) content;
            if (pt.iPayType == GiftPayType.PAY_TYPE_GOLD.value()) {
                showPropMessage(pt);
            }
            LogUtils.c("---------sPresenterNick:" + pt.sPresenterNick + "  sSenderNick:" + pt.sSenderNick + "  iItemType:" + pt.iItemType);
        }
    }

    private void showPropMessage(SendItemSubBroadcastPacket itemSubBroadcastPacket) {
        // The sixth and seventh constructor arguments are always an empty string and 0. Every
        // other value comes straight from the packet.
        ViewerMessage.PropMessage propMessage = new ViewerMessage.PropMessage(
                itemSubBroadcastPacket.getLSenderUid(),
                itemSubBroadcastPacket.getSSenderNick(),
                itemSubBroadcastPacket.getSPresenterNick(),
                itemSubBroadcastPacket.getIItemType(),
                itemSubBroadcastPacket.getIItemCount(),
                "", 0,
                itemSubBroadcastPacket.getIComboScore(),
                itemSubBroadcastPacket.vDecorationPrefix,
                itemSubBroadcastPacket.iActivityId);
        // The message returns asynchronously through onMessageReady, not here.
        chatMessageHandler2.postMessage(propMessage);
    }

    @Override
    public void onMessageReady(ViewerMessage.Message message) {
        if (view == null) {
            return;
        }
        if (message instanceof ViewerMessage.PropMessage) {
            view.addMessage((ViewerMessage.PropMessage) message);
            increaseHiddenCount(1);
            return;
        }
    }

}
