/*
 * Shows red envelope gifts over a live room and drives the draw requests behind them. init must
 * run first to set the context, parent layout, room and view model, and switching rooms resets any
 * existing container. onEnvelopeShow keeps only red bag effects for this room, and for winner-only
 * bags only those naming the current user. It fills a fresh EnveloperBean and hands it to a
 * LivingEnveloperContainer created lazily in the parent layout. The container's callbacks send
 * draw requests through the view model and decide whether to show the next envelope, ask to join
 * fans, or hide.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.dallevex.nimo.EnveloperBean;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.gifteffect.event.EnvelopeShowEvent;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.live_api.ILiveApi;
import com.dallevex.nimo.server.EnvelopeViewModel;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice;
import com.calnorel.wup.nimobase.RedBagGiftEffect;

public class LivingEnveloperHelper {
    private Context context;
    private EnvelopeViewModel viewModel;
    private LivingEnveloperContainer envelopeContainer;

    private FrameLayout parentLayout;
    /**
     * Room the helper is bound to; events for any other room are dropped.
     */
    private long roomId = 0;

    /**
     * Uses context and parentLayout from init, so it must not run before init.
     */
    private void createContainer() {
        envelopeContainer = new LivingEnveloperContainer(context);
        envelopeContainer.setClickListener(new LivingEnveloperContainer.IOnClickListener() {
            @Override
            public void onResult(LivingEnveloperContainer.Type type, EnveloperBean bean) {//提交领取
                LogUtil.info("LivingEnveloperHelper", "submitEnvelope: " + bean.getCurrentIndex());
                // With no response stored, the envelope just hides.
                if (null != bean.getLotteryGiftRedBagRsp()) {
                    // A response code of 4400 leads to a joinFans request for the gift's anchor,
                    // after which the envelope hides.
                    if (bean.getLotteryGiftRedBagRsp().code == 4400) {
                        LogUtil.info("LivingEnveloperHelper", "submitEnvelope joinFans");
                        // request joinFans
                        ILiveApi api = FeatureManager.getFeature(ILiveApi.class);
                        if (api != null) {
                            api.joinFans(context, bean.getRedBagGiftEffect().lAnchorId, "");
                        }
                    } else {
                        // A positive nextIndex moves the bean to that index and shows the cover
                        // again; the early return keeps the envelope on screen.
                        if (bean.getLotteryGiftRedBagRsp().nextIndex > 0) {
                            LogUtil.info("LivingEnveloperHelper", "submitEnvelope next");
                            bean.setCurrentIndex(bean.getLotteryGiftRedBagRsp().nextIndex);
                            envelopeContainer.showEnvelopeCover(type, bean);
                            return;
                        } else {
                            LogUtil.info("LivingEnveloperHelper", "submitEnvelope end");
                        }
                    }
                }
                envelopeContainer.hideEnvelope();
            }

            @Override
            public void onOpen(LivingEnveloperContainer.Type type, EnveloperBean bean) {
                LogUtil.info("LivingEnveloperHelper", "openEnvelope: " + bean.getCurrentIndex());
                if (bean.getLotteryGiftRedBagRsp() == null) {
                    // The first draw asks for index 0, and later draws ask for the nextIndex of
                    // the last response. Each response replaces the stored one before the
                    // container handles it.
                    viewModel.requestLotteryGiftRedBag(bean.getGiftId(), bean.getUniqueId(), 0, rsp -> {
                        bean.setLotteryGiftRedBagRsp(rsp);
                        envelopeContainer.handleLotteryResult(type, bean);
                        return null;
                    });
                } else {
                    viewModel.requestLotteryGiftRedBag(bean.getGiftId(), bean.getUniqueId(), bean.getLotteryGiftRedBagRsp().nextIndex, rsp -> {
                        bean.setLotteryGiftRedBagRsp(rsp);
                        envelopeContainer.handleLotteryResult(type, bean);
                        return null;
                    });
                }
            }

            @Override
            public void onDismiss(LivingEnveloperContainer.Type type, EnveloperBean bean) {
                LogUtil.info("LivingEnveloperHelper", "closeEnvelope: " + bean.getCurrentIndex());
            }
        });
        parentLayout.addView(envelopeContainer);
    }

    public void onEnvelopeShow(EnvelopeShowEvent event) {
       // Only business type 1 with a RedBagGiftEffect payload is handled. A missing context or
       // parent means init has not run.
       if (context == null || parentLayout == null || event == null || event.iBussType != 1 || !(event.oBussType instanceof RedBagGiftEffect)) {
            return;
        }
        if (roomId != event.roomId) {
            LogUtil.warn("LivingEnveloperHelper", "LivingEnveloperHelper : addEnvelopLayout current roomId: " + roomId + ", gift roomId: " + event.roomId);
            return;
        }
        RedBagGiftEffect envelopeGift = (RedBagGiftEffect) event.oBussType;
        EnveloperBean enveloperBean = new EnveloperBean();
        enveloperBean.setRedBagGiftEffect(envelopeGift);
        enveloperBean.setCurrentIndex(0);
        enveloperBean.setSenderName(event.senderName);
        enveloperBean.setShowTime(envelopeGift.iShowTime);
        enveloperBean.setLotteryGiftRedBagRsp(null);
        enveloperBean.setGiftId(envelopeGift.iGiftId);
        enveloperBean.setUniqueId(envelopeGift.sUniqueId);
        // iType 2 shows the fans style; any other type shows the normal one.
        LivingEnveloperContainer.Type type = LivingEnveloperContainer.Type.NORMAL;
        if (envelopeGift.iType == 2) {
            type = LivingEnveloperContainer.Type.FANS;
        }
        // For iType 1 with a winner list, users not in that list see nothing. A null list lets
        // everyone through.
        if (envelopeGift.iType == 1 &&
                envelopeGift.getVWinner() != null
                && !envelopeGift.getVWinner().contains(UserMgr.getInstance().getUdbUserId())) {
            LogUtil.info("LivingEnveloperHelper", "not in winner list ");
            return;
        }
        // An existing container is reset so the new envelope replaces whatever it was showing.
        if (this.envelopeContainer != null) {
            this.envelopeContainer.reset();
        }
        if (this.envelopeContainer == null) createContainer();
        envelopeContainer.addEnvelopeData(false, type, enveloperBean);
        envelopeContainer.showEnvelopeCover(type, enveloperBean);
    }

    public void hideEnvelopes() {
        if (this.envelopeContainer != null) {
            this.envelopeContainer.hideEnvelope();
        }
    }

    public void setEnvelopeVisible(boolean isLandscape) {
        if (this.envelopeContainer != null) {
            this.envelopeContainer.updateLandscape(isLandscape);
        }
    }

    public void showAwardNotice(boolean needHideCurrent, GiftRedBagAwardNotice notice) {
        // Award notices can arrive before any envelope, so the container is created here as well.
        // needHideCurrent is passed through unchanged.
        if (envelopeContainer == null) createContainer();
        envelopeContainer.addBarrage(needHideCurrent, notice);
    }

    public void init(Context context, FrameLayout parentLayout, long roomId, EnvelopeViewModel viewModel) {
        this.context = context;
        this.parentLayout = parentLayout;
        this.viewModel = viewModel;
        // Passing the same room again keeps the container's state.
        if (this.roomId != roomId) {
            this.roomId = roomId;
            if (this.envelopeContainer != null) {
                this.envelopeContainer.reset();
            }
        }
    }
}
