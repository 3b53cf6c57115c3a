/*
 * Adapts the SDK's VOD engine to the BaseInternalPlayer contract. The constructor builds one
 * engine and registers an event handler. Its state, size, buffering and error callbacks are
 * reposted to the main looper, where they become status numbers via updateStatus and player or
 * error events. Domain, M3U8 and recorder callbacks go straight to the optional listener instead.
 * Callers must first give a DataSource, which resets the engine and configures the stream, and
 * then call start or startPlayback. A play or pause request made before the first video size
 * arrives is kept in targetState and applied from the size callback.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVMediaProxyManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.BaseInternalPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYVODPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYVodStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.IHYVodPlayerEventHandler;

import java.util.HashMap;

public class HyVodPlayer extends BaseInternalPlayer{

	private static final String logTag = HyVodPlayer.class.getName();

	/**
	 * Both begin times are handed to the engine by the next applyDataSource and then cleared to 0,
	 * so each setter affects only one source.
	 */
	private long uiBeginTime = 0;
	private long businessBeginTime = 0;

	private String recorderCacheDir;
	private int maxRecordSeconds = 0;

	/**
	 * Read only in applyDataSource and never cleared, so it must be set before setDataSource, and
	 * it carries over to later sources.
	 */
	private long startPosition;

	//解码使用的布局
	private HYMVideoLayout videoLayout;
	//播放器引擎
	private HYVODPlayer player;
	//视屏 URL/视屏路径
	private String dataUrl;
	//视屏宽度
	private int videoWidth;
	//视屏高度
	private int videoHeight;
	private NiMoCaptureFrameCallback captureFrameCallback;

	/**
	 * -999 means no pending request. targetState otherwise holds 3 (play) or 4 (pause), requested
	 * before the status allowed it. Error and end callbacks overwrite it with -1 or 6.
	 */
	private int defaultState = -999;
	private int targetState = defaultState;

	//保存播放之前的Seek进度,用来播放后跳转
	private int pendingSeekPosition;
	//Seek等待进行中
	private boolean seekPending = false;

	/**
	 * Written on the caller's thread by applyDataSource and read on the main thread by the Playing
	 * callback, hence volatile. It makes message 200 go out once per configured source.
	 */
	private volatile boolean streamConfigured = false;

	//最近一次缓冲进度(0-100)
	private int progress;
	/**
	 * Last value passed to onBufferingChanged, from 0 to 100.
	 */
	public int getProgress() {
		return progress;
	}

	private boolean playRequested = false;
	public boolean isPlayRequested() {
		return playRequested;
	}

	/**
	 * Created in initPlayer. Every engine state, size, buffering and error callback is posted
	 * through it, so status changes happen on the main thread.
	 */
	private Handler mainHandler;
	private HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;

	//硬解出错后置为true,之后创建的播放器改用软解
	private static boolean hardwareDecodeDisabled = false;

	/**
	 * The engine is created once here and status starts at 0. Nothing in this class creates
	 * another engine after destroy.
	 */
	public HyVodPlayer(){
		initPlayer();
		updateStatus(0);
	}

	private void initPlayer(){
		if(player == null){
			mainHandler = new Handler(Looper.getMainLooper());

			HYPlayerInitParam hyPlayerInitParam = new HYPlayerInitParam();
			hyPlayerInitParam.enableAudioMode = false;
			// hardwareDecodeDisabled is static, so one HardwareDecode error on any instance makes
			// every player constructed afterwards request software decoding for both plain and
			// HEVC streams.
			hyPlayerInitParam.enableHardwareDecoder = !hardwareDecodeDisabled;
			hyPlayerInitParam.enableHevcHardwareDecoder = !hardwareDecodeDisabled;
			hyPlayerInitParam.enableDecodeAutoMode = true;
			hyPlayerInitParam.viewType = HYConstant.PlayerViewType.SurfaceView;

			player = HYPlayerCreator.createVODPlayer(hyPlayerInitParam);
			//设置回调响应
			player.setPlayerEventHandler(new IHYVodPlayerEventHandler() {
				@Override
				public void onVodError(HYPlayer player, HYConstant.VodErrorCode errorCode, int extra) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (errorCode == HYConstant.VodErrorCode.HardwareDecode) {
								hardwareDecodeDisabled = true;
							}
							updateStatus(-1);
							targetState = -1;

							Bundle bundle = NiMoBundlePool.obtain();
							bundle.putInt("error_code", errorCode.toInt());
							submitErrorEvent(-88011, bundle);
							YCLog.info(logTag,"onError####code:"+errorCode);
						}
					});
				}

				@Override
				public void onVodLiveDomainChange(HYPlayer player, int i) {
					// This callback, like the recorder and M3U8 callbacks, is not posted to the
					// main thread, so the listener runs on whatever thread the engine uses.
					if(listener!=null){
						listener.onVodLiveDomainChange2(i);
					}
				}

				@Override
				public void onCacheTimeChanged(HYPlayer player, long l) {

				}

				@Override
				public void onStatistic(HYConstant.VodStatisticsKey key, HashMap value) {
					// Only the smoothness statistic is forwarded. The bad-quality count goes out
					// as message 300 by calling each registered handler's handleMessage directly,
					// so it runs synchronously on the engine's callback thread rather than being
					// queued.
					if (key == HYConstant.VodStatisticsKey.VodVideoSmoothness) {
						long badQualityCount = (long) value.get("value");
						long time = (long) value.get("timeInterval");
						Message message = new Message();
						message.what = 300;
						message.arg1 = (int) badQualityCount;
						for (Handler handler : AVMediaProxyManager.getInstance().getHandlers()) {
							handler.handleMessage(message);
						}
						YCLog.info(logTag,"in %d s BAD_QUALITY_COUNT:%d",time/1000,badQualityCount);
					}
				}

				@Override
				public void onStateChanged(HYPlayer player, final HYConstant.VodPlayState state) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							switch (state) {
								case Start:
									YCLog.info(logTag,"onStateChanged####Start");
									submitPlayerEvent(-99050, null);
									break;
								case Ready:
									YCLog.info(logTag,"onStateChanged####Ready");
									// After an Ended callback seekPending is set. On the next
									// Ready, if the last start call was given 0, a seek to
									// position 0 is issued one second later. The delayed task
									// rechecks that the engine still exists.
									if ((pendingSeekPosition == 0) && seekPending && mainHandler != null) {
										seekPending = false;
										//延迟1秒后再跳转
										mainHandler.postDelayed(new Runnable() {
											@Override
											public void run() {
												if(isPlayerInitialized()){
													HyVodPlayer.this.player.seekTo(pendingSeekPosition);
												}
											}
										},1000);
									}
									break;
								case Buffering:
									YCLog.info(logTag,"onStateChanged####Buffering");
									submitPlayerEvent(-99010, null);
									break;
								case Playing:
									YCLog.info(logTag,"onStateChanged####Playing");
									updateStatus(3);
									submitPlayerEvent(-99004, null);
									submitPlayerEvent(-99015, null);

									// The first Playing after applyDataSource broadcasts message
									// 200 with an empty NiMoVideoUri to every handler of the proxy
									// manager. Later Playing callbacks for the same source skip
									// this because the flag is cleared.
									if (streamConfigured) {
										streamConfigured = false;
										Message message = Message.obtain();
										message.what = 200;
										message.arg1 = 3;
										message.arg2 = 10001;
										message.obj = new NiMoVideoUri();

										for(Handler handler : AVMediaProxyManager.getInstance().getHandlers()){
											handler.handleMessage(message);
										}
									}
									break;
								case Paused:
									YCLog.info(logTag,"onStateChanged####Paused");
									updateStatus(4);
									submitPlayerEvent(-99005,null);
									break;
								case Ended:
									YCLog.info(logTag,"onStateChanged####Ended");
									// Arms the Ready-time seek. Setting targetState to 6 discards
									// any earlier play or pause request, since the size callback
									// only acts on 3 or 4.
									seekPending = true;
									targetState = 6;
									updateStatus(6);
									submitPlayerEvent(-99016, null);
									break;
								case Stop:
									YCLog.info(logTag,"onStateChanged####Stop");
									updateStatus(5);
									submitPlayerEvent(-99007, null);
									break;
								case Error:
									YCLog.info(logTag,"onStateChanged####Error");
									updateStatus(-1);
									targetState = -1;

									Bundle bundle = NiMoBundlePool.obtain();
									submitErrorEvent(-88011, bundle);
									break;
							}
						}
					});
				}

				@Override
				public void onVideoSizeChanged(HYPlayer player, final int width, final int height) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							videoWidth = width;
							videoHeight = height;

							Bundle bundle2 = NiMoBundlePool.obtain();
							bundle2.putInt("int_arg1", videoWidth);
							bundle2.putInt("int_arg2", videoHeight);
							bundle2.putInt("int_arg3", 0);
							bundle2.putInt("int_arg4", 0);
							submitPlayerEvent(-99017, bundle2);


							// Only the first size report after setDataSource (status 1) moves to
							// status 2 and applies a deferred request. For example, setDataSource
							// followed by startPlayback leaves targetState at 3, so startPlayback
							// runs again here, now in status 2, and only enables rendering. Later
							// size changes just emit the size event.
							if (getState() == 1) {
								updateStatus(2);

								Bundle bundle = NiMoBundlePool.obtain();
								bundle.putInt("int_arg1", videoWidth);
								bundle.putInt("int_arg2", videoHeight);
								submitPlayerEvent(-99018, bundle);

								if (targetState == 3) {
									startPlayback();
								} else if (targetState == 4) {
									pause();
								}
							}

							YCLog.info(logTag,"onVideoSizeChanged####width:" + width + ",height:" + height);
						}
					});
				}

				@Override
				public void onRecorderRecord(int type, String info, int result) {
					if(listener!=null){
						listener.onRecorderRecord2(type, info, result);
					}
				}

				@Override
				public void onRecorderStatus(int type, int time, int progress, String info) {
					if(listener!=null){
						listener.onRecorderStatus2(type, time, progress, info);
					}
				}

				@Override
				public void onBufferingChanged(HYPlayer player, final int updateBufferingProgress) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// 0 and 100 also raise buffering start and end events. Every value,
							// including intermediate ones, is stored in progress and reported as a
							// buffering update.
							if (updateBufferingProgress == 0) {
								YCLog.info(logTag,"MEDIA_INFO_BUFFERING_START:");
								submitPlayerEvent(-99010,null);
							} else if (updateBufferingProgress == 100) {
								YCLog.info(logTag,"MEDIA_INFO_BUFFERING_END:");
								submitPlayerEvent(-99011,null);
							}
							progress = updateBufferingProgress;
							submitBufferingUpdate(updateBufferingProgress,null);
						}
					});
				}

				@Override
				public void onPlaybackTotalTime(HYPlayer player, long time) {

				}

				@Override
				public void onNeedUpdateM3u8(HYPlayer player, HYConstant.VodLiveM3u8UpdateDuration m3u8UpdateDuration) {
					if(listener!=null){
						listener.onUpdateM3u8(m3u8UpdateDuration);
					}
				}
			});

		}
	}

	private boolean isPlayerInitialized(){
		return player != null;
	}

	private void applyDataSource(DataSource source){
		dataUrl = source.getData();

		// dataUrl is already overwritten with null at this point. Nothing is configured,
		// streamConfigured keeps its previous value, and start(msec > 0) will then skip replay.
		if(dataUrl == null)return;
		if(source.isUseHttps()){
			if(dataUrl.contains("http") && !dataUrl.contains("https")){
				dataUrl = dataUrl.replaceFirst("http","https");
			}
		}

		HYVodStreamConfig hyVodStreamConfig = new HYVodStreamConfig();
		// A positive startPosition switches the stream to live-VOD mode beginning at that
		// position. Zero or a negative value plays in normal mode from the start.
		if (startPosition > 0) {
			hyVodStreamConfig.setLiveVodMode(true);
			hyVodStreamConfig.setSeekPosition(startPosition);
		}else{
			hyVodStreamConfig.setLiveVodMode(false);
		}

		HYPlayerConfig hyPlayerConfig = new HYPlayerConfig();

		// Recorder settings are passed only when set, otherwise the engine keeps its own defaults.
		if (!TextUtils.isEmpty(recorderCacheDir)) {
			hyPlayerConfig.setRecorderCacheDir(recorderCacheDir);
		}

		if (maxRecordSeconds != 0) {
			hyPlayerConfig.setMaxRecordSeconds(maxRecordSeconds);
		}

		player.setOnUiBegin(true, uiBeginTime);
		player.setBusinessBeginTime(businessBeginTime);


		YCLog.info(logTag,"setAdditionalType vodRoomId:" + source.getRoomId());
		YCLog.info(logTag,"setAdditionalType vodAnchorId:" + source.getAnchorId());
		player.setAdditionalType("vodRoomId", source.getRoomId());
		player.setAdditionalType("vodAnchorId", source.getAnchorId());

		uiBeginTime = 0;
		businessBeginTime = 0;

		player.setPlayerConfig(hyPlayerConfig);
		player.setStreamConfig(hyVodStreamConfig);
		// Only configuration happens here; the engine is started later by start or startPlayback.
		streamConfigured = true;

	}

	@Override
	public void destroy() {
		// After release the engine reference is null, which turns every other method here into a
		// no-op. Clearing the main handler drops queued callbacks and any pending delayed seek.
		if(isPlayerInitialized()){
			player.release();

			player = null;
			videoLayout = null;
			playRequested = false;

			if(mainHandler!=null){
				mainHandler.removeCallbacksAndMessages(null);
			}

			seekPending = false;

			updateStatus(-2);
			submitPlayerEvent(-99009, null);
			YCLog.info(logTag,"call destroy!");
		}
	}

	@Override
	public int getCurrentPosition() {
		if(isPlayerInitialized()){
			// Position is read only in statuses 2, 3, 4 or 6. Before the size is known, after
			// stop, or on error, it returns 0. The engine's long time is truncated to int.
			if(getState() == 2
					||getState() == 3
					|| getState() == 4
					|| getState() == 6){
				int currentPosition = (int) player.getPlaybackTime();
				YCLog.info(logTag,"getCurrentPosition:%d",currentPosition);
				return currentPosition;
			}
		}
		return 0;
	}

	@Override
	public int getDuration() {
		if(isPlayerInitialized()){
			// Returns 0 in statuses -1, 1 and 0. Any other status, including 5, asks the engine.
			if(getState() == -1
					|| getState() == 1
					|| getState() == 0){
				return 0;
			}

			int playerDuration = (int) player.getTotalTime();
			YCLog.info(logTag,"getDuration:%d",playerDuration);
			return playerDuration;
		}

		return 0;
	}

	@Override
	public boolean isPlaying() {
		if(isPlayerInitialized()){
			// Queries the engine instead of the cached status, so it can disagree with getState
			// while a posted state change is still queued.
			return player.getPlayState() == HYConstant.VodPlayState.Playing;
		}
		return false;
	}



	@Override
	public void pause() {
		int state = getState();
		// Outside status 3, the pause is remembered as targetState 4 and applied when the first
		// video size arrives. A successful pause clears any remembered request.
		if(isPlayerInitialized() && state == 3) {
			player.pause();
			targetState = defaultState;
			YCLog.info(logTag,"call pause!");
		}else{
			targetState = 4;
		}
	}

	@Override
	public void resume() {
		// Mirrors pause: outside status 4, a play request is stored as targetState 3.
		if(isPlayerInitialized() && getState() == 4){
			player.resume();
			targetState = defaultState;
			YCLog.info(logTag,"call resume!");
		}else{
			targetState = 3;
		}
	}

	@Override
	public void reset() {
		if(isPlayerInitialized()){
			// Stops the engine and returns to status 0, which setDataSource relies on before
			// moving to status 1.
			stop();
			updateStatus(0);
			submitPlayerEvent(-99008,null);
			YCLog.info(logTag,"call reset!");
		}
	}

	@Override
	public void stop() {
		if(isPlayerInitialized()){
			player.stop();
			playRequested = false;
			YCLog.info(logTag,"call stop!");
		}

	}

	@Override
	public void bindVideoView(View view) {
		// Views that are not HYMVideoLayout are ignored, and rebinding the same layout does
		// nothing. A different layout replaces the old one and receives the current scale mode.
		if(isPlayerInitialized() && view instanceof HYMVideoLayout){
			if(view != videoLayout){
				if(videoLayout != null){
					player.removeVideoView(videoLayout);
					videoLayout = null;
				}

				videoLayout = (HYMVideoLayout) view;

				player.addVideoView(view.getContext(),videoLayout);
				player.setVideoScaleMode(videoLayout,scaleMode);
				YCLog.info(logTag,"addVideoView:"+view);
			}
		}
	}

	@Override
	public void setSurface(Surface surface) {

		YCLog.error(logTag,"setSurface api not finish yet!");
	}

	@Override
	public void setDataSource(DataSource source) {
		// Order matters. reset stops the engine, status 1 is what onVideoSizeChanged waits for,
		// and applyDataSource only configures the stream. A null source is ignored.
		if(source!=null){
			reset();
			updateStatus(1);

			Bundle bundle = NiMoBundlePool.obtain();
			bundle.putSerializable("serializable_data", source);
			submitPlayerEvent(-99001,bundle);

			applyDataSource(source);
		}
	}

	@Override
	public void setMute(boolean mute) {
		if (isPlayerInitialized()) {
			YCLog.info(logTag, "setMute mute[available true]:" + mute);
			player.mute(mute);
		} else {
			YCLog.info(logTag, "setMute mute[available false]:" + mute);
		}
	}

	@Override
	public void setVolume(float leftVolume, float rightVolume) {
		YCLog.error(logTag,"setVolume api not finish yet!");
	}

	@Override
	public void start(int msec) {
		if (isPlayerInitialized()) {
			// A positive msec replays the current URL from that offset, while 0 or a negative
			// value starts normally. pendingSeekPosition stores msec either way, and only 0 lets
			// the post-end Ready seek fire.
			if (msec > 0) {
				// 拖拽进度为0, 当做开始播放使用,当前拖动进度>0,调用replay接口
				if (dataUrl != null) {
					playRequested = true;
					player.replay(dataUrl, msec);
				}
			} else {
				startPlayback();
			}
			pendingSeekPosition = msec;
		}
	}

	@Override
	public void seekTo(int position) {
		// Seeks outside statuses 2, 3, 4 and 6 are dropped, not queued.
		if(isPlayerInitialized() && (getState() == 2
				|| getState() == 3
				|| getState() == 4
				|| getState() == 6)){
			player.seekTo(position);

			Bundle bundle = NiMoBundlePool.obtain();
			bundle.putInt("int_data",position);
			submitPlayerEvent(-99013, bundle);
			YCLog.info(logTag,"seek to:"+position);
		}
	}

	public void setBusinessBeginTime(long beginTime) {
		businessBeginTime = beginTime;
		YCLog.info(logTag,"setBusinessBeginTime:"+businessBeginTime);
	}

	/**
	 * useFirstFrameCost is not stored; applyDataSource always passes true.
	 */
	public void setUiBeginTime(boolean useFirstFrameCost, long uiBeginTime) {
		this.uiBeginTime = uiBeginTime;
		YCLog.info(logTag,"setUIBeginTime:"+this.uiBeginTime);
	}

	public void startPlayback() {
		if(isPlayerInitialized()){
			playRequested = true;
			// Status 2 means the size has arrived, so only rendering is enabled. Status 4 resumes,
			// and status 6 replays from 0. In any other status the engine is started and
			// targetState stays 3, so the first size callback calls this again. The early return
			// keeps that request from being cleared.
			if(getState() == 2){
				player.enableRender(true);
			}else if(getState() == 4){
				player.resume();
			}else if(getState() == 6){
				if (dataUrl != null) {
					player.replay(dataUrl, 0);
				}
			}else{
				targetState = 3;

				player.start(dataUrl, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
				return;
			}
			targetState = defaultState;
			YCLog.info(logTag,"call start!");
		}
	}

	@Override
	public BaseInternalPlayer getInternalPlayer() {
		return this;
	}

	public void requestScreenshot(NiMoCaptureFrameCallback callback) {

		if(isPlayerInitialized()){
			// Only one callback is kept, so a second request before the first bitmap arrives sends
			// both bitmaps to the newer callback. Without an engine the callback is never called.
			this.captureFrameCallback = callback;

			player.getScreenshot(new HYMediaPlayer.OnScreenshotListener() {
				@Override
				public void onScreenshot(Bitmap bitmap) {
					if(captureFrameCallback!=null){
						captureFrameCallback.onCaptureFrame(bitmap);
					}
				}
			});
		}
	}

	public void setScaleMode(HYConstant.ScaleMode scaleMode) {
		YCLog.info(logTag,"setVideoScaleMode layout:"+videoLayout + " mode:" + scaleMode);

		// Stored even when no layout is bound; bindVideoView applies it later.
		this.scaleMode = scaleMode;
		if(isPlayerInitialized() && videoLayout != null){
			player.setVideoScaleMode(videoLayout, this.scaleMode);
		}
	}

	public void setStartPosition(long startPosition) {
		this.startPosition = startPosition;
	}

	private HyVodPlayerListener listener;

	public void setListener(HyVodPlayerListener mListener) {
		listener = mListener;
	}

	/**
	 * Receives domain, M3U8 and recorder callbacks forwarded unchanged from the engine's thread.
	 */
	abstract static public class HyVodPlayerListener{
		public abstract void onVodLiveDomainChange2(int domain);

		public abstract void onUpdateM3u8(HYConstant.VodLiveM3u8UpdateDuration m3u8UpdateDuration);

		public abstract void onRecorderRecord2(int event, String info, int result);

		public abstract void onRecorderStatus2(int type, int millsecond, int recordedSize, String recordPath);
	}

	public void updateLiveVodUrl(String url,String secondParam){
		// Like setLoopPlay, this passes straight to the engine and is silently ignored after
		// destroy.
		if (player != null) {
			player.updateLiveVodUrl(url, secondParam);
		}
	}

	public void setLoopPlay(boolean loopPlay){
		if (player != null) {
			player.setLoopPlay(loopPlay);
		}
	}


}
