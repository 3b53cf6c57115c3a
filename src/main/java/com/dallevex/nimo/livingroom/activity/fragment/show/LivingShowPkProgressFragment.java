/*
 * Shows a two-side PK panel in a live room: a countdown, a progress bar splitting the two sides'
 * gift points, each side's top-three fan avatars, a punishment line and a win/lose/draw result.
 * The host calls updatePkInfo or showPkSummary first. Both go through applyBaseInfo, which stores
 * selfUid, resets gift and avatar state and makes the panel visible, and both then start the
 * countdown. Gift and fan updates arrive later through the EventBus handler onLivingShowPk, and
 * showPkOver switches to the result view. The self side is always drawn on the left, so incoming
 * gifts, fans and results are mapped left or right against selfUid, and hidePkView stops the timer
 * and hides the panel.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.Nimo.PKBaseInfo;
import com.duowan.Nimo.PKFanSyncData;
import com.duowan.Nimo.PKGift;
import com.duowan.Nimo.PKOver;
import com.duowan.Nimo.PKSummaryRsp;
import com.duowan.NimoStreamer.SyncPKGifts;
import com.duowan.NimoStreamer.SyncPKTop3Fans;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.event.LivingShowPkEvent;
import com.dallevex.nimo.livingroom.widget.show.MarqueeTextView;
import com.dallevex.nimo.livingroom.widget.show.PkRulePunishmentView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.ViewTooltip;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowPkProgressFragment extends LivingRoomBaseFragment {
	private static final String TAG = "LivingShowPkProgressFragment";

	@BindView(R.id.imv_left_top1)
	ImageView imv_left_top1;
	@BindView(R.id.imv_left_top2)
	ImageView imv_left_top2;
	@BindView(R.id.imv_left_top3)
	ImageView imv_left_top3;
	@BindView(R.id.imv_right_top1)
	ImageView imv_right_top1;
	@BindView(R.id.imv_right_top2)
	ImageView imv_right_top2;
	@BindView(R.id.imv_right_top3)
	ImageView imv_right_top3;


	@BindView(R.id.txt_time_mm)
	TextView txt_time_mm;
	@BindView(R.id.txt_time_ss)
	TextView txt_time_ss;

	@BindView(R.id.pgb_pk)
	ProgressBar pgb_pk;
	@BindView(R.id.txt_left_points)
	TextView txt_left_points;
	@BindView(R.id.txt_right_points)
	TextView txt_right_points;
	@BindView(R.id.imv_readme)
	ImageView imv_readme;

	@BindView(R.id.llt_pk_result)
	LinearLayout llt_pk_result;
	@BindView(R.id.imv_left_result)
	ImageView imv_left_result;
	@BindView(R.id.imv_right_result)
	ImageView imv_right_result;

	@BindView(R.id.txt_punishment)
	MarqueeTextView txt_punishment;
	@BindView(R.id.txt_right_top3)
	TextView txt_right_top3;
	@BindView(R.id.txt_left_top3)
	TextView txt_left_top3;
	@BindView(R.id.flt_left_top3)
	FrameLayout flt_left_top3;
	@BindView(R.id.flt_right_top3)
	FrameLayout flt_right_top3;

	/**
	 * True when this viewer's selfUid equals the PK's lFrom; showFanList uses it to decide which
	 * fan list (from or to) goes on the left.
	 */
	private boolean isSelfLeft;

	/**
	 * Handle of the running countdown; startCountdown, hidePkView and onDestroyView dispose it
	 * first so only one timer writes into the mm:ss views.
	 */
	private Disposable countdownDisposable;
	private ViewTooltip.TooltipView tooltipView = null;
	/**
	 * Latest gift record per side, kept between gift events so a sync carrying only one side still
	 * combines with the other side's earlier value; applyBaseInfo clears both at each new PK.
	 */
	private PKGift leftGift;
	private PKGift rightGift;
	private long roomUid;
	/**
	 * Uid drawn on the left; gift records with this lUid count as left and all others as right.
	 */
	private long selfUid;

	public static LivingShowPkProgressFragment newInstance() {
		return new LivingShowPkProgressFragment();
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.living_show_pk_progress_layout;
	}

	/**
	 * Prepares the shared rules popup once the views exist; onDestroyView releases it again.
	 */
	@Override
	protected void initViewsAndEvents() {

		PkRulePunishmentView.getInstance().init(getContext());
	}


	/**
	 * The top-three frames post 1 (left) or 2 (right) on the showTop3Click bus channel for some
	 * other listener, and the readme icon opens the rules popup and logs a pk_rules_click event.
	 */
	@OnClick({R.id.flt_left_top3, R.id.flt_right_top3, R.id.imv_readme})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.flt_left_top3:
				NiMoMessageBus.getInstance().with("showTop3Click", Integer.class).post(1);
				break;
			case R.id.flt_right_top3:
				NiMoMessageBus.getInstance().with("showTop3Click", Integer.class).post(2);
				break;
			case R.id.imv_readme:
				PkRulePunishmentView.getInstance().show();
				DataTrackerManager.getInstance().onEvent("pk_rules_click", null);
				break;
			default:
				break;
		}
	}

	/**
	 * Starts a fresh PK: resets the panel, sets the bar to its neutral 50 through
	 * updateGifts(null) (1 of 2), then counts down the full iDuration in seconds.
	 */
	public void updatePkInfo(long roomUid, long selfUid, PKBaseInfo pkBaseInfo) {
		applyBaseInfo(roomUid, selfUid, pkBaseInfo);
		updateGifts(null);

		startCountdown(pkBaseInfo.iDuration);
	}

	private void applyBaseInfo(long roomUid, long selfUid, PKBaseInfo pkBaseInfo) {
		// When the fragment is not added, returns before storing the uids or touching any view.
		if (!isAdded()) {
			return;
		}
		this.roomUid = roomUid;
		this.selfUid = selfUid;
		// Clearing both sides keeps a previous PK's gift totals out of the next progress
		// computation.
		leftGift = null;
		rightGift = null;
		//判断自己再左侧或右侧
		isSelfLeft = selfUid == pkBaseInfo.lFrom;
		String punishment;
		// An empty punishment falls back to the viewer guide text; otherwise the text follows a
		// localized label and a colon.
		if (StringUtil.isEmpty((CharSequence) pkBaseInfo.sPunishment)){
			punishment =  ResourceUtils.getString(R.string.pk_viewerguide_popup);
		}else {
			punishment = ResourceUtils.getString(R.string.starshow_pkpunishment_write) + ":" + pkBaseInfo.sPunishment;
		}
		txt_punishment.setText(punishment);
		txt_punishment.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));

		// Scores and all six avatar slots are reset; an avatar reappears only when loadFanAvatar
		// fills its slot.
		txt_left_points.setText("0");
		txt_right_points.setText("0");
		imv_left_top1.setVisibility(View.GONE);
		imv_left_top2.setVisibility(View.GONE);
		imv_left_top3.setVisibility(View.GONE);
		imv_right_top1.setVisibility(View.GONE);
		imv_right_top2.setVisibility(View.GONE);
		imv_right_top3.setVisibility(View.GONE);
		// INVISIBLE hides the result row while keeping its space in the layout.
		llt_pk_result.setVisibility(View.INVISIBLE);
		if(isAdded() && getView()!=null) {
			getView().setVisibility(View.VISIBLE);
			// Tells listeners on showPkViewVIsible that the panel is up; hidePkView posts false on
			// the same channel.
			NiMoMessageBus.getInstance().with("showPkViewVIsible", Boolean.class).post(true);
		}
		//规则气泡提示
		if (SharedPreferenceManager.ReadIntPreferences("living_preference","pk_rule_guide",0) == 0){
			showRuleTooltip();
			SharedPreferenceManager.WriteIntPreferences("living_preference","pk_rule_guide",1);
		}
	}

	public void hidePkView(){
		// The timer is stopped before hiding so it no longer writes into the hidden time views.
		if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
			countdownDisposable.dispose();
		}
		if(isAdded() && getView()!=null) {
			getView().setVisibility(View.GONE);
			NiMoMessageBus.getInstance().with("showPkViewVIsible", Boolean.class).post(false);
		}
	}

	public void showPkSummary(long roomUid, long selfUid, PKSummaryRsp pkSummaryRsp) {
		if (getContext() == null) {
			return;
		}
		applyBaseInfo(roomUid, selfUid, pkSummaryRsp.pk);
		// A finished PK counts down the remaining result-display seconds and shows win or lose; a
		// running one counts down the remaining match seconds. Left is the self side, so any
		// winner other than selfUid draws the left side as lost.
		if (pkSummaryRsp.isOver) {
			startCountdown(pkSummaryRsp.iShowResultRestSeconds);
			if (this.selfUid == pkSummaryRsp.lWinner) {//自己胜利
				imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_win));
				imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_lose));
			} else {
				imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_lose));
				imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_win));
			}

			llt_pk_result.setVisibility(View.VISIBLE);
			txt_punishment.setTextColor(getContext().getResources().getColor(R.color.color_ffc000));

		} else {
			txt_punishment.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));

			startCountdown(pkSummaryRsp.iDurationRestSeconds);
		}
		// Applied after applyBaseInfo's reset, so the summary's totals and fans replace the
		// cleared state.
		updateGifts(pkSummaryRsp.presents);
		updateTop3Fans(pkSummaryRsp.top3fans);
	}

	/**
	 * iResult is read from the lFrom side per the inline notes: 0 win, 1 loss, 2 draw. When self
	 * is not lFrom the images are swapped so the left (self) side still shows its own outcome,
	 * e.g. iResult 0 with another lFrom draws left as lose and right as win. Any other iResult
	 * leaves the previous images.
	 */
	public void showPkOver(PKOver pkOver) {
		startCountdown(pkOver.iShowResultSeconds);
		if (pkOver.lFrom == selfUid) {//自己发起的pk
			if (pkOver.iResult == 0) { //胜利
				imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_win));
				imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_lose));
			} else if (pkOver.iResult == 1) { //失败
				imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_lose));
				imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_win));
			} else if (pkOver.iResult == 2) {  //平局
				imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_draw));
				imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_draw));
			}
		} else {
			if (pkOver.iResult == 0) { //失败
				imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_lose));
				imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_win));
			} else if (pkOver.iResult == 1) {//胜利
				imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_win));
				imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_lose));
			} else if (pkOver.iResult == 2) {  //平局

				imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_draw));
				imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(),R.drawable.pk_draw));
			}
		}
		txt_punishment.setTextColor(ResourceUtils.getColor(R.color.color_ffc000));
		llt_pk_result.setVisibility(View.VISIBLE);
	}

	/**
	 * Emits seconds, seconds-1, ..., 0 once per second, the first at once: take(seconds + 1)
	 * limits the ticks and map turns tick n into seconds - n, so 3 gives 3, 2, 1, 0. Values are
	 * delivered on the main thread because updateTime writes to views, and any running timer is
	 * disposed first so two countdowns never share the labels.
	 */
	private void startCountdown(final int seconds) {
		if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
			countdownDisposable.dispose();
		}

		Observable.interval(0, 1, TimeUnit.SECONDS)
				.take(seconds + 1)
				.map(new Function<Long, Long>() {
					@Override
					public Long apply(@NonNull Long aLong) throws Exception {
						return seconds - aLong;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Long>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Stored here because subscribe with an Observer returns nothing; the
						// handle lets later calls and updateTime stop the stream.
						countdownDisposable = d;
					}

					@Override
					public void onNext(Long aLong) {
						updateTime(aLong);
					}

					@Override
					public void onError(Throwable e) {
						//nothing
					}

					@Override
					public void onComplete() {
						if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
							countdownDisposable.dispose();
						}
					}

					// Splits the remaining seconds into zero-padded minutes and seconds, e.g. 125
					// becomes 02 and 05; minutes of 10 or more are shown as they are.
					public void updateTime(Long aLong) {
						LogManager.d(TAG, "=================" + aLong);

						StringBuilder strMinutes = new StringBuilder();
						StringBuilder strSeconds = new StringBuilder();
						int minutes = (int) (aLong / 60);
						int s = (int) (aLong % 60);
						if (minutes < 10) {
							strMinutes.append(0);
						}
						strMinutes.append(minutes);
						txt_time_mm.setText(strMinutes.toString());

						if (s < 10) {
							strSeconds.append(0);
						}
						strSeconds.append(s);
						txt_time_ss.setText(strSeconds.toString());

						// Disposing at 0 ends the stream at once instead of waiting for take to
						// complete it after this same value.
						if (aLong == 0) {
							countdownDisposable.dispose();
						}
					}
				});
	}

	/**
	 * Sets the bar to the left side's share of the combined gift points. With both sides known,
	 * progress is 100 * left / (left + right), e.g. 30 and 70 give 30. Right only gives 0, left
	 * only gives 100, and no data gives 1 of 2, i.e. 50; a score label is updated only for a side
	 * that has a record, so the other keeps its earlier text.
	 */
	private void updateGifts(SyncPKGifts pkGifts) {
		pgb_pk.post(new Runnable() {
			@Override
			public void run() {
			}
		});
		int curProgress = 1;
		int max = 2;
		if (pkGifts != null) {
			// Each record whose lUid is selfUid replaces leftGift and any other replaces
			// rightGift, so with several non-self records the last one wins.
			for (PKGift pkGift : pkGifts.vGifts) {
				if (pkGift.lUid == selfUid) {
					leftGift = pkGift;
				} else {
					rightGift = pkGift;
				}
			}
			if (leftGift != null && rightGift != null) {
				curProgress = leftGift.iGift;
				max = leftGift.iGift + rightGift.iGift;
				txt_left_points.setText(leftGift.iGift + "");
				txt_right_points.setText(rightGift.iGift + "");
			} else if (leftGift == null && rightGift != null) {
				max = rightGift.iGift;
				curProgress = 0;
				txt_right_points.setText(rightGift.iGift + "");
			} else if (leftGift != null && rightGift == null) {
				max = leftGift.iGift;
				curProgress = leftGift.iGift;
				txt_left_points.setText(leftGift.iGift + "");
			} else {
				curProgress = 1;
				max = 2;
			}
		} else {
			curProgress = 1;
			max = 2;
		}

		// Guards the division: a lone side with 0 points, or both at 0, falls back to the neutral
		// 50.
		if (max <= 0) {
			curProgress = 1;
			max = 2;
		}
		double div = CommonUtil.div(100.0 * curProgress, max, 1);
		// The clamp keeps both sides visible on the bar, e.g. 95 against 5 gives 95, shown as 90,
		// and right-only data gives 0, shown as 10.
		if (div > 90) {
			div = 90.0;
		} else if (div < 10) {
			div = 10.0;
		}
		pgb_pk.setProgress((int) div);
	}


	/**
	 * Anchored below the readme icon; it hides after 5000 ms or on tap, and onHide clears
	 * tooltipView.
	 */
	private void showRuleTooltip() {

		tooltipView = ViewTooltip.on(imv_readme)
				.color(Color.WHITE)
				.textColor(Color.parseColor("#ff5a5a5a"))
				.textSize(TypedValue.COMPLEX_UNIT_SP, 11)
				.autoHide(true, 5000)
				.clickToHide(true)
				.align(ViewTooltip.ALIGN.CENTER)
				.position(ViewTooltip.Position.BOTTOM)
				.text(ResourceUtils.getString(R.string.pk_viewerguide_popup))
				.corner(15)
				.distanceWithView(4)
				.textMaxWidth((int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp200))
				.onHide(new ViewTooltip.ListenerHide() {
					@Override
					public void onHide(View view) {
						tooltipView = null;
						LogManager.d(TAG, "Tooltip onHide ");
					}
				}).onDisplay(new ViewTooltip.ListenerDisplay() {
					@Override
					public void onDisplay(View view) {

						LogManager.d(TAG, "Tooltip onDisplay");
					}
				})
				.withShadow(false)
				.show();
	}

	/**
	 * Only non-empty lists are drawn; a null or empty list leaves that side's avatars as they
	 * were.
	 */
	private void updateTop3Fans(SyncPKTop3Fans top3fans) {
		if (top3fans.vFromFans != null && top3fans.vFromFans.size() > 0) {
			showFanList(top3fans.vFromFans, true);
		}
		if (top3fans.vToFans != null && top3fans.vToFans.size() > 0) {
			showFanList(top3fans.vToFans, false);
		}
	}

	private void showFanList(ArrayList<PKFanSyncData> vFromFans, boolean isFromFans) {
		// The from list goes left when self is lFrom, and the to list goes left when it is not;
		// iSort 0, 1 and 2 pick the first to third slot, and any other value is ignored.
		if ((isSelfLeft && isFromFans) || ((!isSelfLeft && !isFromFans))) {
			for (PKFanSyncData pkFanSyncData : vFromFans) {
				if (pkFanSyncData.iSort == 0) {
					loadFanAvatar(imv_left_top1, pkFanSyncData);
				} else if (pkFanSyncData.iSort == 1) {
					loadFanAvatar(imv_left_top2, pkFanSyncData);
				} else if (pkFanSyncData.iSort == 2) {
					loadFanAvatar(imv_left_top3, pkFanSyncData);
				}
			}
		} else {
			for (PKFanSyncData pkFanSyncData : vFromFans) {
				if (pkFanSyncData.iSort == 0) {
					loadFanAvatar(imv_right_top1, pkFanSyncData);

				} else if (pkFanSyncData.iSort == 1) {
					loadFanAvatar(imv_right_top2, pkFanSyncData);

				} else if (pkFanSyncData.iSort == 2) {
					loadFanAvatar(imv_right_top3, pkFanSyncData);

				}
			}
		}
	}

	/**
	 * Loads the avatar as a circle with a placeholder and error image, then shows the slot, which
	 * applyBaseInfo hides at each new PK.
	 */
	private void loadFanAvatar(ImageView imageView, PKFanSyncData pkFanSyncData) {
		ImageLoadManager.getInstance().with(getContext())
				.url(pkFanSyncData.data.fan.user.sAvatarUrl)
				.error(R.drawable.place_holder_avatar_circle)
				.placeHolder(R.drawable.place_holder_avatar_circle)
				.asCircle()
				.into(imageView);

		imageView.setVisibility(View.VISIBLE);
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	/**
	 * Runs on the main thread since both branches touch views, and does nothing once the fragment
	 * is detached. Type 9733 must carry a SyncPKGifts and 9734 a SyncPKTop3Fans, as the casts
	 * require; other types are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLivingShowPk(LivingShowPkEvent livingShowEvent) {
		if (!isAdded() || livingShowEvent == null) {
			return;
		}
		int type = livingShowEvent.getType();
		LogManager.d(TAG, "onLivingShowPk1==============:" + type);
		switch (type) {
			case 9733:
				updateGifts((SyncPKGifts)(livingShowEvent.getData()));
				break;
			case 9734:
				updateTop3Fans((SyncPKTop3Fans)(livingShowEvent.getData()));
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
			countdownDisposable.dispose();
		}
		PkRulePunishmentView.getInstance().release();
		tooltipView = null;
	}

	@Override
	protected void onEventComing(EventCenter center) {

	}

	@Override
	public AbsBasePresenter createPresenter() {
		return null;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void onNetworkConnected(int netWorkType) {

	}

	@Override
	protected void onFirstUserVisible() {

	}

}
