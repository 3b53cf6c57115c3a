/*
 * Shows a full-screen, non-cancelable dialog that recommends another live room when the user
 * leaves the current one, and previews its stream in a small player. onCreate reads the host room
 * and takes a cached recommendation list, or asks LivingRoomViewModel to load one. Both that list
 * and the LiveData result go through bindRecommendRooms. It binds the first room, starts the muted
 * 240P preview and starts an eight-second countdown. A tap, the countdown's end or the close
 * button leads to a jump or a dismissal, and each outcome is tracked with the same user-type
 * parameters.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.OnClick;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig;
import com.dallevex.nimo.common.widget.tagview.NewEventTagLayout;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.living_room.ui.utils.ExitRecommendUtil;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.RoomLivePlayer;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.sdk.api.HYConstant;
import com.calnorel.wupbean.nimo_buss.ActivityLabelView;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ExitRecommendRoomDialog extends BaseDialogFragment implements VideoPlayerStatusListener {

	private static final int AUTO_EXIT_MS = 8000;
	private static final int COUNTDOWN_INTERVAL_MS = 200;
	private static final String NOT_COMPLETED = "not_completed";
	private static final String SUCCESS = "success";
	private static final String FAIL = "fail";

	/**
	 * These view fields are filled in onCreateView and stay null before it, which
	 * bindRecommendRooms checks through loadingView and playerContainer.
	 */
	View loadingView;

	TextView countdownText;

	NiMoAutoAdjustFrameLayout playerContainer;

	ImageView coverImage;

	ImageView iconView;

	NewEventTagLayout tagLayout;

	View followView;

	ImageView avatarImage;

	private ArrayList<LiveRoomView> recommendList;
	private RoomBean currentRoom;
	private RoomBean recommendRoom;
	private RoomLivePlayer livePlayer;
	private Disposable countdownDisposable;
	private boolean isOrganicNewUser;
	private boolean isNewUser;
	private boolean isShortTimeUser;
	private String fromSource = "";
	private long roomType;
	/**
	 * Starts as FAIL until a recommendation is bound; bindRecommendRooms replaces it with SUCCESS
	 * or NOT_COMPLETED, and it is sent as the "status" parameter of show and close events.
	 */
	private String status = FAIL;
	/**
	 * Set by jumpToLivingRoom once the intent is built, so that the countdown's last tick and
	 * onComplete do not both trigger an automatic jump.
	 */
	private boolean hasJumped;

	public static ExitRecommendRoomDialog newInstance() {
		return new ExitRecommendRoomDialog();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, 2131886363);
		setCancelable(false);
		// With no host room the method stops here, so recommendList stays null and the later bind
		// in onCreateView dismisses the dialog.
		currentRoom = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
		if (currentRoom == null) {
			return;
		}
		roomType = currentRoom.getRoomType();
		// A non-empty cached list skips the network load; it is bound once the views exist in
		// onCreateView.
		recommendList = ExitRecommendUtil.getInstance().takeRecommendList(true);
		isOrganicNewUser = !AppFlyerSdk.getInstance().isOrganicUser();
		isNewUser = ExitRecommendUtil.getInstance().isScoreRecommend();
		isShortTimeUser = ExitRecommendUtil.getInstance().isRecommendEnabled();
		if (isShortTimeUser) {
			// The source is "share" when the current page tag is "h5" and "push" otherwise; it
			// stays empty for users outside this group.
			fromSource = "h5".equals(LivingRoomManager.getInstance().getCurrentPageTag()) ? "share" : "push";
		}

		if (recommendList == null || recommendList.isEmpty()) {
			LivingRoomViewModel viewModel = ViewModelProviders.of(this).get(LivingRoomViewModel.class);
			int regionCode = 1033;
			// A region code that is not numeric keeps the fallback value instead of failing the
			// load.
			try {
				regionCode = Integer.parseInt(RegionProvider.getRegionCode());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			viewModel.loadLiveRoomList(
					isOrganicNewUser ? 1 : 0, roomType, regionCode,
					currentRoom.getId(),
					isNewUser ? 1 : 0, isShortTimeUser ? 1 : 0);
			// The observer can fire repeatedly; bindRecommendRooms ignores later lists once a room
			// and player are bound.
			viewModel.liveRoomListData.observe(this, new Observer<ArrayList<LiveRoomView>>() {
				@Override
				public void onChanged(ArrayList<LiveRoomView> list) {
					bindRecommendRooms(list);
				}
			});
		}

	}

	@Override
	protected void onConfigureWindow(Window window) {
		WindowManager.LayoutParams params = window.getAttributes();
		if (params != null) {
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
		}
	}

	/**
	 * A dismissal before anything was shown still reports the show event with status FAIL; after a
	 * bind, status is no longer FAIL, so no second show event is sent.
	 */
	@Override
	public void dismissAllowingStateLoss() {
		if (FAIL.equalsIgnoreCase(status)) {
			trackShow("sys/show/leaveroom_recommend");
		}
		super.dismissAllowingStateLoss();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.exit_recommend_room_dialog,
				null, false);
		LivingRoomManager.getInstance().setFullScreenMode(true);
		loadingView = view.findViewById(R.id.loading_view);
		countdownText = (TextView) view.findViewById(R.id.countdown_text);
		playerContainer = (NiMoAutoAdjustFrameLayout) view.findViewById(R.id.player_container);
		coverImage = (ImageView) view.findViewById(R.id.cover_image);
		iconView = (ImageView) view.findViewById(R.id.icon_tips);
		tagLayout = (NewEventTagLayout) view.findViewById(R.id.image_tag_layout);
		followView = view.findViewById(R.id.follow_view);
		avatarImage = (ImageView) view.findViewById(R.id.live_room_avatar);
		// Binds whatever onCreate produced: the cached list, or null while the load is pending,
		// which dismisses the dialog.
		bindRecommendRooms(recommendList);
		return view;
	}

	/**
	 * Stores the list first so a call made before the views exist can be replayed from
	 * onCreateView. An empty or null list closes the dialog. Only the first entry is used.
	 */
	private void bindRecommendRooms(ArrayList<LiveRoomView> list) {
		recommendList = list;
		if (loadingView == null || playerContainer == null) {
			return;
		}
		if (list == null || list.isEmpty()) {
			dismissAllowingStateLoss();
			return;
		}
		if (recommendRoom != null && livePlayer != null) {
			return;
		}
		loadingView.setVisibility(View.GONE);
		ExitRecommendUtil.getInstance().recordRoomShow();
		RoomBean latestRoom = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
		// NOT_COMPLETED marks that the host room's type changed between onCreate and this bind;
		// otherwise the show is tracked as SUCCESS.
		status = latestRoom != null && roomType != latestRoom.getRoomType() ? NOT_COMPLETED : SUCCESS;
		trackShow("sys/show/leaveroom_recommend");
		recommendRoom = GameRoomUtils.liveRoomViewToRoomBean(list.get(0));
		// If the conversion fails, no player is created, so a later list can still retry the bind.
		if (recommendRoom == null) {
			return;
		}
		livePlayer = new RoomLivePlayer();
		livePlayer.setScaleMode(HYConstant.ScaleMode.ClipToBounds);
		livePlayer.setMainPlayer(false);
		livePlayer.attachTo(playerContainer);
		livePlayer.setStatusListener(this);
		livePlayer.preloadStream(MultiCode.CODE_240P.getValue(), recommendRoom.getAnchorId(),
				recommendRoom.getId(), recommendRoom.templateType,
				false, false, recommendRoom.getmStreamPkg(), "exit_recommend");
		livePlayer.updatePunishmentVoice(false);

		// counts down and then jumps into the recommended room automatically
		if (countdownDisposable != null) {
			countdownDisposable.dispose();
		}
		// Emits 40 ticks, since 8000 / 200 = 40, on the main thread.
		countdownDisposable = Observable.interval(COUNTDOWN_INTERVAL_MS, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.take(AUTO_EXIT_MS / COUNTDOWN_INTERVAL_MS)
				.subscribeWith(new DisposableObserver<Long>() {
					@Override
					public void onNext(Long tick) {
						// Remaining time is rounded to the nearest second by adding 500 before
						// dividing. For example, tick 0 gives 8000 − 200 = 7800, and (7800 + 500)
						// / 1000 shows 8. Tick 12 gives 5400, which shows 5. The last tick, 39,
						// reaches 0 and jumps.
						long millisUntilFinished = Math.max(AUTO_EXIT_MS - (tick + 1) * COUNTDOWN_INTERVAL_MS, 0L);
						if (millisUntilFinished > 0) {
							countdownText.setText(ResourceUtils.getFormattedString(R.string.newexitrecommend2,
									(millisUntilFinished + 500L) / 1000L));
						} else {
							exitAuto();
						}
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
						exitAuto();
					}
				});

		int mCornerSize = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp12);
		String cover = LivingRoomUtil.getRoomCoverUrl(recommendRoom);
		ImageLoadManager.getInstance().with(getActivity())
				.setAnimationType(3)
				.imageRequestUrlReplace(new ShowCoverConfig().createCoverReplace())
				.placeHolder(huya.com.libcommon.R.drawable.place_holder_list)
				.rectRoundCorner(mCornerSize)
				.url(cover)
				.into(coverImage);

		CommonExtensionsKt.setRoundCorners(playerContainer, mCornerSize);
		int tipsRadius = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp16);
		CommonExtensionsKt.setExtendedRoundCorners(iconView, tipsRadius);

		playerContainer.setOnClickListener(this::onCoverClick);

		// An analytics label on the first list entry takes priority over the room's own label.
		ActivityLabelView labelView = recommendRoom.getLabelView();
		if (list.get(0).dataAnalysisActivityLabelViews != null && !list.get(0).dataAnalysisActivityLabelViews.isEmpty()) {
			labelView = list.get(0).dataAnalysisActivityLabelViews.get(0);
		}
		// The corner mode passed to the tag layout depends on whether the locale is right-to-left.
		// The follow avatar is shown only when there is no label or superscript to show.
		if (hasLabelContent(labelView) || !TextUtils.isEmpty(recommendRoom.getSuperscriptText())) {
			tagLayout.clearTag().setImageScaleType(ImageView.ScaleType.FIT_START)
					.setSuperscript(recommendRoom.superscriptText, recommendRoom.superscriptType)
					.setCornerRadiusByMode(mCornerSize, !CommonUtil.isRtlLocale() ? 1005 : 1006)
					.setActivityLabel(labelView)
					.applyState();
		} else if (recommendRoom.isFollow()) {
			followView.setVisibility(View.VISIBLE);
			ImageLoadManager.getInstance().with(getActivity())
					.placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
					.error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
					.imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
					.asCircle()
					.url(recommendRoom.getAnchorAvatarUrl())
					.into(avatarImage);
		}
	}

	private boolean hasLabelContent(ActivityLabelView labelView) {
		return labelView != null && (!TextUtils.isEmpty(labelView.imageUrl) || !TextUtils.isEmpty(labelView.text));
	}

	private void onCoverClick(View view) {
		trackEvent("usr/click/leaveroom_recommend", "click");
		jumpToLivingRoom();
	}

	private void exitAuto() {
		if (hasJumped) {
			return;
		}
		trackEvent("usr/click/leaveroom_recommend", "auto");
		jumpToLivingRoom();
	}

	/**
	 * Marks the jump before launching LivingRoomActivity through the floating-video helper,
	 * passing the target room's id, anchor, room type and template. The dialog is dismissed even
	 * when the activity or room is missing.
	 */
	private void jumpToLivingRoom() {
		if (getActivity() != null && recommendRoom != null) {
			hasJumped = true;
			Intent intent = new Intent();
			intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
			intent.putExtra("from", "exit_recommend");
			intent.putExtra("roomId", recommendRoom.getId());
			intent.putExtra("anchorId", recommendRoom.getAnchorId());
			intent.putExtra("room_type_list", recommendRoom.getRoomType());
			intent.putExtra("templateType", recommendRoom.getTemplateType());
			LivingFloatingVideoUtil.gotoLivingRoom(getActivity(), intent);
		}
		dismissAllowingStateLoss();
	}

	/**
	 * Sizes the video view from the container's layout width times the player's aspect ratio. For
	 * example, a width of 600 and a ratio of 0.5625 give a height of 337. The container is made
	 * visible even when no ratio is known yet.
	 */
	private void updatePlayerLayout() {
		if (livePlayer != null && livePlayer.getAspectRatio() > 0) {
			View videoView = livePlayer.getVideoView();
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
			layoutParams.height = (int) (playerContainer.getLayoutParams().width * livePlayer.getAspectRatio());
			layoutParams.gravity = Gravity.CENTER;
			videoView.requestLayout();
		}
		playerContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPlayStateChanged(NiMoPlayState state) {
		// Only the state with code 101 while the container is still hidden triggers a layout; once
		// updatePlayerLayout makes the container visible, later state changes are ignored. The
		// layout is posted so it runs on the container's UI thread.
		if (playerContainer != null && playerContainer.getVisibility() != View.VISIBLE && state != null && state.state == 101) {
			playerContainer.post(this::updatePlayerLayout);
		}
	}

	private void trackShow(String eventName) {
		trackEvent(eventName, "");
	}

	/**
	 * An empty way marks a show event, which carries "status"; click events carry "way" instead.
	 * The anchor uid falls back to 0 when there is no host room.
	 */
	private void trackEvent(String eventName, String way) {
		Map<String, String> param = new HashMap<>();
		if (TextUtils.isEmpty(way)) {
			param.put("status", status);
		} else {
			param.put("way", way);
		}
		param.put("streameruid", String.valueOf(currentRoom != null ? currentRoom.getAnchorId() : 0));
		String userType = "old_user";
		// The new-user flag wins over the short-time flag; the channel or organic label follows
		// isOrganicNewUser.
		if (isNewUser) {
			userType = isOrganicNewUser ? "new_user_channel" : "new_user_organic";
		} else if (isShortTimeUser) {
			userType = "short_time";
		}
		param.put("user_type", userType);
		long lastBackTime = ExitRecommendUtil.getInstance().getLastBackTime();
		param.put("oms_ID", String.valueOf(lastBackTime));
		param.put("from", fromSource);
		param.put("current_game_id", String.valueOf(LivingRoomManager.getInstance().getPendingAnchorId()));
		param.put("type", "single");
		DataTrackerManager.getInstance().track(eventName, param);
	}

	@OnClick({R.id.tv_rebound, R.id.iv_close})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.tv_rebound:
				trackEvent("usr/click/leaveroom_recommend", "click");
				jumpToLivingRoom();
				break;
			// The close event carries the current status. After dismissing, the close button
			// passes a back press to the host activity.
			case R.id.iv_close:
				trackShow("usr/click/close_leaveroom_recommend");
				dismissAllowingStateLoss();
				if (getActivity() != null) {
					getActivity().onBackPressed();
				}
				break;
		}
	}

	@Override
	public void onDestroy() {
		if (livePlayer != null) {
			livePlayer.setStatusListener(null);
			livePlayer.leaveChannel2();
		}
		if (countdownDisposable != null) {
			countdownDisposable.dispose();
		}
		LivingRoomManager.getInstance().setFullScreenMode(false);
		super.onDestroy();
	}
}
