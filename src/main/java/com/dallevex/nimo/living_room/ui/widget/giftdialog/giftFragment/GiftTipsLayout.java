/*
 * Shows tip strips above the gift grid for the selected gift. updateGiftTips hides every strip,
 * then turns on what fits: the audio seat list when roomType is 3, otherwise a bean strip, a strip
 * chosen by tGiftPlay.iPlay, or, when none of those apply, an activity strip or a fans or royal
 * progress bar. The progress bars read cached data from view models the host must set; when the
 * cache is empty or belongs to another anchor they request a load instead. Clicks either go to the
 * ActionListener or are posted on message bus channels together with tracking events.
 * setFansBadgeList decides whether free gifts show royal progress instead of fans progress.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnorel.wup.giftlist.ActivityGiftInfo;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager;
import com.dallevex.nimo.common.utils.WupParser;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.entity.jce.RoyalWealthInfoRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftPanelFansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftPanelRoyalViewModel;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.AudioListView;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.FansProgressView;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.RoyalProgressView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.entity.common.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalUpgradeInfoRsp;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;

public class GiftTipsLayout extends FrameLayout {

    private View treasureView;
    private View luckyGiftView;
    private View diamondGiftView;
    private View beanGiftView;
    private View activityGiftView;
    private ImageView diamondIcon;
    private TextView diamondPoolNumText;
    private TextView tipsText;
    private TextView activityTipsText;

    private RoyalProgressView royalProgressView;
    private FansProgressView fansProgressView;
	private AudioListView audioListView;

    /**
     * Optional; every click handler checks it for null.
     */
    ActionListener listener;
    // 贵族处理
    private GiftPanelRoyalViewModel royalViewModel;
    // 主播等级处理
    private GiftPanelFansViewModel fansViewModel;
    private int roomType;
    /**
     * Set only by setFansBadgeList, which only ever sets it to true.
     */
    boolean hasFansBadge;

    public GiftTipsLayout(Context context) {
        super(context);
        initViews(context);
    }

    public GiftTipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GiftTipsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates into this layout, so every findViewById below depends on the ids in
        // living_room_gift_tips_layout.
        inflate(getContext(), R.layout.living_room_gift_tips_layout , this);
        treasureView = findViewById(R.id.llt_gift_treasure);
        luckyGiftView = findViewById(R.id.rlt_lucky_gift);
        diamondGiftView = findViewById(R.id.flt_diamond_gift);
        beanGiftView = findViewById(R.id.rtl_bean_gift);
        diamondIcon = (ImageView) findViewById(R.id.imv_diamond_gift);
        activityGiftView = findViewById(R.id.rtl_activity_gift);
        activityTipsText = (TextView) findViewById(R.id.txt_activity_tips);

        diamondPoolNumText = (TextView) findViewById(R.id.txt_diamond_pool_num);
        tipsText = (TextView) findViewById(R.id.txt_tips);
        royalProgressView = (RoyalProgressView) findViewById(R.id.pb_royal_view);
        fansProgressView = (FansProgressView) findViewById(R.id.pb_fans_view);
		audioListView = (AudioListView) findViewById(R.id.audio_list_view);

        findViewById(R.id.tv_treasure_detail).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).setValue(
                        1);
                DataTrackerManager.getInstance().onEvent("giftshop_luxury_detail_click", null);
            }
        });


        findViewById(R.id.txt_bean_detail).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseTips();
                    // The tips are closed before CHIPS is forwarded, and CHIPS always carries null
                    // gift info.
                    listener.onActionClick(ActionType.CHIPS,null);
                }
            }
        });
        findViewById(R.id.txt_go).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseTips();
                }
                NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).postValue(0);
                DataTrackerManager.getInstance().onEvent("usr/click/luckybox/view", null);
            }
        });
        diamondPoolNumText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseTips();
                }
                NiMoMessageBus.getInstance().with("fortune_gifit_web", Integer.class).postValue(0);
                DataTrackerManager.getInstance().onEvent("usr/click/luckgiftbanner/liveroom", null);
            }
        });
    }

    public void setDiamondPoolNum(long num) {
        diamondPoolNumText.setText(NumberConvertUtil.formatNumber(num));
    }

    public void updateGiftTips(GiftItem giftItem) {

        // Hiding everything first keeps a strip from the previously selected gift from lingering.
        treasureView.setVisibility(GONE);
        luckyGiftView.setVisibility(GONE);
        diamondGiftView.setVisibility(GONE);
        royalProgressView.setVisibility(GONE);
        fansProgressView.setVisibility(GONE);
		audioListView.setVisibility(GONE);
        beanGiftView.setVisibility(GONE);
        activityGiftView.setVisibility(GONE);

        // For roomType 3 only the audio list is shown; the gift checks and the 1045 event below
        // are skipped.
        if (roomType == 3) {
			audioListView.setVisibility(VISIBLE);
        } else {
            // A null gift leaves every strip hidden and posts no event.
            if (giftItem == null) return ;

			// True only when the current game id is 3008 and the switch is enabled.
			boolean isInGagPrize = (GamingSwitchManager.getInstance().getCurrentGameId()
					== 3008) && GamingSwitchManager.getInstance().isEnabled();
			// The bean strip takes precedence over the play type: a gift with iCostBean 5 and
			// iPlay 2 shows the bean strip, not the treasure strip.
			if (giftItem.iCostBean > 0 && isInGagPrize) {
				beanGiftView.setVisibility(VISIBLE);
			} else {
                if (giftItem.tGiftPlay != null) {

                    if (giftItem.tGiftPlay.iPlay == 2) {
                        treasureView.setVisibility(VISIBLE);
                        reportGiftShown(giftItem);
                    } else if (giftItem.tGiftPlay.iPlay == 3) {
                        luckyGiftView.setVisibility(VISIBLE);
                        tipsText.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.luckybox_banner_tips), giftItem.sGiftName));
                    } else if (giftItem.tGiftPlay.iPlay == 6) {
                        diamondGiftView.setVisibility(VISIBLE);
                        setStaticIcon(giftItem);
                        DataTrackerManager.getInstance().onEvent("sys/show/luckgiftbanner/liveroom", null);
                    }
                }
            }
            // Posts whether the treasure strip ended up visible, so listeners also get false when
            // another strip or none was chosen.
            EventBusManager.post(new EventCenter<>(1045,
					treasureView.getVisibility() == VISIBLE));

            boolean hasTreasure =  treasureView != null && treasureView.getVisibility() == VISIBLE,
                hasLucky = luckyGiftView != null && luckyGiftView.getVisibility() == VISIBLE,
                hasRandom = diamondGiftView != null && diamondGiftView.getVisibility() == VISIBLE,
                hasBean = beanGiftView != null && beanGiftView.getVisibility() == VISIBLE;

            // 礼物不显示特色礼物、Bean礼物时
            if (!hasBean && !hasLucky && !hasRandom && !hasTreasure) {
                // Free means neither coin nor bean cost is positive. Example: iCostCoin 0 and
                // iCostBean 0 take this branch, while iCostCoin 10 only refreshes fans progress.
                if (giftItem.iCostCoin <= 0 && giftItem.iCostBean <= 0) {
                    // 免费礼物
					if (giftItem.mExtraData != null
							&& giftItem.mExtraData.containsKey(1)) {
						// Extra data under key 1 is parsed as ActivityGiftInfo, and in that case
						// neither progress bar is attempted.
						showActivityGift(giftItem.mExtraData.get(1),
								giftItem.getSGiftDesc());
					} else {
						if (!hasFansBadge) {
							// Without a badge the fans bar is tried first, and the royal bar is
							// shown only when showFansProgress returns false.
							if (!showFansProgress(giftItem))
								showRoyalProgress(giftItem);
						} else {
							// 有粉丝徽章 需要显示贵族信息
							showRoyalProgress(giftItem);
						}
					}
                } else {
                    // 收费礼物，刷新主播进度
					showFansProgress(giftItem);
                }
            }
		}
    }

	private void showActivityGift(byte[] bytes, String desc) {
		if (bytes == null) return;
		JceStruct struct = WupParser.parse(ActivityGiftInfo.class, bytes);
		// A failed or mismatched parse leaves the activity strip hidden.
		if (struct instanceof ActivityGiftInfo) {
			activityGiftView.setVisibility(VISIBLE);
			activityTipsText.setText(desc);
			// The listener is replaced on each call so a click carries the most recently parsed
			// info.
			activityGiftView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onActionClick(ActionType.ACTIVITY, (ActivityGiftInfo) struct);
					}
				}
			});
		}
	}


	private void setStaticIcon(GiftItem gift) {
        Bitmap bitmap = GiftEffectResourceMgr.getInstance().getBitmap(gift.tGiftResource.sIcon);
        // A recycled bitmap cannot be drawn, so it falls through to a network load.
        if (bitmap != null && !bitmap.isRecycled()) {
            diamondIcon.setImageBitmap(bitmap);
        } else {
            Context ctx = getContext();
            // 仅在页面仍有效时加载网络图标
            if (!(ctx instanceof Activity) || CommonViewUtil.isActivityDestroyed((Activity)ctx)) return;
            ImageLoadManager.getInstance().with(getContext())
                    .url(gift.tGiftResource.sIcon)
                    .into(diamondIcon);
        }
    }


    private boolean showFansProgress(GiftItem gift) {
    	if (fansProgressView != null && fansViewModel != null) {
			long anchorId =	LivingRoomManager.getInstance().getAnchorId();
			// Cached progress is used only when it belongs to the current anchor; otherwise a load
			// is requested and false is returned so the caller can fall back to royal progress.
			if (fansViewModel.getProgressLiveData().getValue() != null && gift != null
					&& fansViewModel.getAnchorId() == anchorId) {
				GetIntimacyProgressBarResponse rsp = (GetIntimacyProgressBarResponse) fansViewModel.getProgressLiveData().getValue();
				// The selected quantity is passed so the bar reflects what sending would add.
				return fansProgressView.updateProgress(rsp, gift, GiftSelected.getInstance().getSelectedNum());
			} else {
				fansViewModel.loadProgress(LivingRoomManager.getInstance().getAnchorId());
			}
		}

		return false;
    }

    private void showRoyalProgress(GiftItem gift) {
        if (royalProgressView != null && royalViewModel != null) {
            // The bar is made visible before data exists; with an empty cache it waits for a later
            // update after the load.
            royalProgressView.setVisibility(VISIBLE);
            // 贵族等级限制的相关处理
            if (royalViewModel.getUpgradeInfoLiveData().getValue() != null) {
                // Example: a gift costing 10 diamonds with 3 selected gives nNeedDiamond 30.
                int nNeedDiamond = gift.getICostDiamond() * GiftSelected.getInstance().getSelectedNum();
                royalProgressView.updateProgress((UserRoyalUpgradeInfoRsp) royalViewModel.getUpgradeInfoLiveData().getValue(), nNeedDiamond);
            } else {
                royalViewModel.loadUpgradeInfo(UserMgr.getInstance().getUserId());
            }
        }
    }

    public void setRoyalViewModel(GiftPanelRoyalViewModel royalViewModel) {
        this.royalViewModel = royalViewModel;
    }

    public void setGiftPanelFansViewModel(GiftPanelFansViewModel fansViewModel) {
        this.fansViewModel = fansViewModel;
    }

    public void getRoyalRenewUpgradeInfo() {
        if (UserMgr.getInstance().isLogin() && royalViewModel != null){
            royalViewModel.loadUpgradeInfo(UserMgr.getInstance().getUserId());
        }
    }

    // 更新贵族财富信息
    public void updateRoyalWealth(RoyalWealthInfoRsp rsp) {
        // Requires setRoyalViewModel to have been called.
        royalViewModel.updateWealthInfo(rsp);
    }

    /**
     * 上报展示礼物给数据中心
     * @param gift
     */
    private void reportGiftShown(GiftItem gift) {
        HashMap<String, String> params = new HashMap<>();
        params.put("giftid", String.valueOf(gift.iGiftId));
        // Room types other than 1 and 2 send only giftid.
        if (roomType == 1) {
            params.put("type", "game");
        } else if (roomType == 2){
            params.put("type", "show");
        }
        DataTrackerManager.getInstance().onEvent("giftshop_luxury_info_shown", params);
    }

	public void setRoomType(int roomType) {
		this.roomType = roomType;
	}

	public void showAudioSeat(long uId, String headUrl) {
    	if (audioListView != null) {
			audioListView.updateAnchor(uId, headUrl);
		}
	}

	public void setAudioListData(List<MeetingSeat> data) {
		audioListView.setData(data);
	}

	public void setRoyalListener(RoyalProgressView.FuncListener listener) {
		if (royalProgressView != null) royalProgressView.setFuncListener(listener);
	}

	public void setFansListener(FansProgressView.FuncListener listener) {
		if (fansProgressView != null) fansProgressView.setFuncListener(listener);
	}

    public void updateFansProgress(GetIntimacyProgressBarResponse rsp) {
        if (fansViewModel != null) {
            fansViewModel.updateProgress(rsp);
        }
    }

	// 设置是否有粉丝徽章，来是否显示贵族信息
	public void setFansBadgeList(BadgeListRsp rsp) {
    	if (rsp != null
				&& rsp.data != null
				&& rsp.data.list != null) {
    		// The first badge with status 1 sets the flag and stops the loop; a null or empty list
    		// leaves the flag as it was.
    		for (int i = 0; i < rsp.data.list.size(); i ++) {
    			if (rsp.data.list.get(i).badgeStatus == 1) {
    				hasFansBadge = true;
    				return;
				}
			}
		}
	}

	public enum ActionType{CHIPS,ACTIVITY}
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * For CHIPS onCloseTips is called before onActionClick; the activity strip only calls
     * onActionClick, with the parsed info.
     */
    public interface ActionListener {
        void onCloseTips();
		void onActionClick(ActionType chips, ActivityGiftInfo activityGift);
    }
}
