/*
 * Turns raw accelerometer readings into Android screen orientations for a landscape-capable page
 * and applies them through a weakly held ILandView. Sensor events arrive in calculateOrientation,
 * which samples one event in five and sorts gravity into portrait, either landscape side or an
 * ignored flat pose. It then maps the pose to an ActivityInfo orientation and filters it by
 * first-reading, resume and lock rules before setDisplayMode requests it. The lock rules come from
 * NiMoStatusManager.isLiveLock() and gate changes to 180° landscape flips, while isShowLockTips
 * decides whether ILockScreen shows a hint. Callers must pair onResume/onPause: pause saves the
 * last sensed mode and clears per-session state so the next reading is treated as a first reading.
 */
package huya.com.libcommon.manager.land;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.RomUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.status.NiMoStatusManager;
import huya.com.libcommon.utils.land.AbsRotation;
import huya.com.libcommon.utils.land.ILandView;
import huya.com.libcommon.utils.land.ILockScreen;

import java.lang.ref.WeakReference;

public class SensorManager extends AbsRotation {

    /**
     * Double-checked lazy singleton; volatile makes a fully built instance visible to threads that
     * skip the lock.
     */
    private static volatile SensorManager instance;

    private static final String TAG = "SensorManager";

    /**
     * Gravity models are this class's own pose codes, separate from the ActivityInfo orientation
     * values that getMode turns them into.
     */
    public static final int GRAVITY_MODEL_PORTRAIT = 0;

    public static final int GRAVITY_MODEL_LANDSCAPE1 = 1;

    public static final int GRAVITY_MODEL_LANDSCAPE2 = 2;

    /**
     * Marks a flat or upside-down pose; readings in this band are recorded but never turned into a
     * rotation.
     */
    private static final int GRAVITY_MODEL_INVALID = -2;

    /**
     * Last orientation requested on the view, compared with mCurrentSensorOrientation in
     * changeMode and passed to the lock hint.
     */
    private int mCurrentDisplayOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    private int mCurrentSensorOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Both this flag and mSystemEnabled (the system auto-rotate setting) must be true before the
     * listener is registered.
     */
    private boolean mSensorEnabled = false;

    /**
     * Tracks actual registration so unregisterSensor only unregisters a listener that was
     * registered.
     */
    private boolean mSensorRegistered;

    private boolean mSystemEnabled = false;

    private android.hardware.SensorManager mSensorManager;

    private Sensor aSensor;

    private float[] mAccelerometerValues = new float[3];

    /**
     * Keeps its previous value when a reading falls in none of the four gravity bands.
     */
    private int mCurrentModel = 0;

    float mX;

    float mY;

    float mZ;

    /**
     * Skip counter: four events are dropped and the fifth is processed, then it restarts from
     * zero.
     */
    private int isValidData = 0;

    /**
     * Gravity model of the last processed reading; -1 means none since resetData, which makes the
     * next reading a first reading.
     */
    private int mLastModel = -1;

    private int mCurDisplayModel = -1;

    /**
     * Last orientation actually applied; -1 means unset, which is why the mode differences checked
     * in isShowLockTips include 2 and 9 (1 - (-1), 8 - (-1)).
     */
    private int mLastDisPlayModel = -1;

    private boolean mFirstChangePortrait = true;

    private WeakReference<ILandView> mILandView;

    private int mBeforeModel = -1;

    private ILockScreen mLockScreenListener = null;

    private boolean mFirstIn = true;

    private boolean hasSetLastDisPlayMode = false;

    /**
     * Sensed display mode saved by onPause and compared against the first reading after resume in
     * handleResume.
     */
    private int mOnPauseDisplayMode = -1;

    private SensorManager() {

    }


    public static SensorManager getInstance() {
        if (instance == null) {
            synchronized (SensorManager.class) {
                if (instance == null) {
                    instance = new SensorManager();
                }
            }
        }
        return instance;
    }

    private SensorEventListener myListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            calculateOrientation(sensorEvent);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    /**
     * Works around devices where the configuration change callback can be missed: if the resource
     * configuration says landscape but the view does not think it is full screen (or the reverse),
     * it replays onConfigurationChanged.
     */
    private Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (mILandView == null)
                return;
            final ILandView iChannelPageView = mILandView.get();
            if (iChannelPageView == null || iChannelPageView.isFinishing()) {
                return;
            }
            Configuration configuration = iChannelPageView.getResources().getConfiguration();
            boolean isFullScreen = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (iChannelPageView.isFullScreen() != isFullScreen) {
                LogUtil.info(TAG, "auto invoke onConfigurationChanged");
                iChannelPageView.onConfigurationChanged(configuration);
            }
        }
    };

    /**
     * Only accelerometer events are handled; the array is stored by reference, not copied.
     */
    private void calculateOrientation(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            mAccelerometerValues = event.values;
            calculateOrientation(mAccelerometerValues);
        }
    }

    /**
     * 当前有摁下锁屏时的其他操作
     */
    private boolean  changOrientationOnLock(int currentModel){
        LogUtil.debugFormat(TAG,"changOrientionOnLock currentModel = %d,mLastDisPlayModel = %d",currentModel,mLastDisPlayModel);
        if (currentModel - mLastDisPlayModel == -8) {
            return true;
        }
        if (currentModel - mLastDisPlayModel == 8) {
            return true;
        }

        return false;
    }

    /**
     * Re-checks a pending rotation while the screen is locked; returns true only when the sensed
     * and displayed orientations differ. Even then it first updates the lock hint and applies
     * nothing unless the change is a 180° landscape flip.
     */
    private boolean  changeMode(){
        LogUtil.debugWithTag(TAG,"changeMode");
        if (NiMoStatusManager.getInstance().isLiveLock()) {
            LogUtil.debugWithTag(TAG,
                    "method->onOrientationChanged,curDisplayOrientation: " + mCurrentDisplayOrientation + " curSensorOrientation: " + mCurrentSensorOrientation);
            if (mCurrentDisplayOrientation != mCurrentSensorOrientation) {
                //这里需先做show/hide非自动横竖屏切换的逻辑
                preSetMode(mCurDisplayModel);

                if (NiMoStatusManager.getInstance().isLiveLock()) {
                    if (changOrientationOnLock(mCurDisplayModel)){
                        //锁屏涉及到横竖屏切换的逻辑
                    }else {
                        LogUtil.info(TAG, "return cause user has lock Screen");
                        return true;
                    }
                }

                mLastDisPlayModel = mCurDisplayModel;
                hasSetLastDisPlayMode = true;

                setDisplayMode(mCurDisplayModel);
                return true;
            }
        }
        return false;
    }

    /**
     * When locked, the result is always a landscape side: REVERSE_LANDSCAPE if the display
     * rotation is ROTATION_270 or the latest gravity model maps to reverse landscape, otherwise
     * LANDSCAPE. When not locked, it is PORTRAIT.
     */
    public int getSystemDisplayMode(Context context, boolean isLock) {
        if (isLock) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int displayValue = display.getRotation();
            int currentDisPlayModel = getMode(mCurrentModel);
            LogUtil.debugWithTag("Rotation ", "DisplayValue:" + displayValue + ",currentDisPlayModel =" + currentDisPlayModel);

            if (displayValue != Surface.ROTATION_270) {
                if (currentDisPlayModel == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else {
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
            }
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Clearing both the paused mode and the last applied mode makes the next session start with no
     * orientation history.
     */
    public void onDestroy() {
        reSetOnPauseDisplayMode();
    }

    /**
     * Order matters: saveOnPauseStatus must read mCurDisplayModel before resetData marks the next
     * reading as a first reading, so handleResume can compare against it.
     */
    public void onPause() {
        LogUtil.debugWithTag(TAG, "SensorHelper onPause ");
        unregisterSensor();
        saveOnPauseStatus();
        resetData();
    }

    public void onResume() {
        registerSensor();
    }

    /**
     * Registration needs the service, an accelerometer and both enable flags; otherwise this only
     * refreshes the sensor lookup.
     */
    public void registerSensor() {
        init();
        if (mSensorManager != null && aSensor != null && mSensorEnabled && mSystemEnabled) {
            mSensorManager.registerListener(myListener, aSensor, android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
            mSensorRegistered = true;
        }
    }

    /**
     * Clears per-session state so the next processed reading goes through the first-reading paths
     * in calculateOrientation and handleResume.
     */
    public void resetData() {
        LogUtil.debugWithTag(TAG, "SensorHelper resetData ");
        mLastModel = -1;
        hasSetLastDisPlayMode = false;
        mFirstChangePortrait = true;
        mBeforeModel = -1;
        mFirstIn = true;
    }


    @Override
    public boolean isSensorEnabled() {
        return false;
    }

    @Override
    public void setDisplayMode(int mode) {
        LogUtil.debugWithTag(TAG, "setDisplayMode: " + mode);
        setDisplayMode(mode, true);
    }

    /**
     * Resets mSensorEnabled to false, so registration after this needs enableSensor or
     * updateSystemEnable. Auto-rotate is read from Settings.System.ACCELEROMETER_ROTATION (1 means
     * on); if the read throws, mSystemEnabled keeps its old value.
     */
    public void setILandView(ILandView iLand) {
        LogUtil.debugWithTag(TAG, "setIChannelPageView");
        mILandView = new WeakReference<>(iLand);
        try {
            mSensorEnabled = false;
            int rotation = Settings.System.getInt(NiMoAppApi.application.getApplicationContext().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
            mSystemEnabled = (rotation == 1);
        } catch (Throwable e) {
            LogUtil.error(TAG, e.getMessage());
        }
        // When locked and a reading has already arrived, changeMode applies any allowed pending
        // rotation for the new view.
        if (NiMoStatusManager.getInstance().isLiveLock()) {//自己的App里的直播间，第一次不处理逻辑
            if (mFirstIn) {

            } else {
                changeMode();
            }
        }
    }

    public void setScreenListener(ILockScreen lockScreenListener) {
        this.mLockScreenListener = lockScreenListener;
    }

    /**
     * When no service has been fetched yet, both flags must be set before registerSensor, because
     * init only fetches the service when both are true.
     */
    public void updateSystemEnable(boolean enable) {
        LogUtil.info(TAG, "updateSystemEnable mSystemEnabled: " + enable);
        mSystemEnabled = enable;
        if (mSystemEnabled) {
            if (mSensorManager == null) {
                mSensorEnabled = true;
                registerSensor();
            } else {
                enableSensor();
            }
        } else {
            disableSensor();
        }
    }

    @Override
    public void disableSensor() {
        LogUtil.info(TAG, "disableSensor: " + mSensorEnabled);

        // Already disabled: nothing to unregister.
        if (!mSensorEnabled) {
            return;
        }
        mSensorEnabled = false;
        unregisterSensor();
    }

    @Override
    public void setDisplayMode(int mode, boolean iCallbackSystem) {
        LogUtil.info(TAG, "mode: " + mode + " force: " + iCallbackSystem);
        mCurrentDisplayOrientation = mode;
        setOrientationOnUiThread(mode);
    }

    @Override
    public void enableSensor() {
        LogUtil.info(TAG, "enableSensor: " + mSensorEnabled + " mSensorManager: " + mSensorManager + " aSensor: " + aSensor + " mSystemEnabled: " + mSystemEnabled);

        // Already enabled; calling again would register the listener twice.
        if (mSensorEnabled) {
            return;
        }
        // 屏幕旋转设置未打开,disable传感器
        mSensorEnabled = mSystemEnabled;
        if (mSensorManager != null && aSensor != null && mSensorEnabled) {
            mSensorManager.registerListener(myListener, aSensor, android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
            mSensorRegistered = true;
        }
    }

    private void unregisterSensor() {
        LogUtil.info(TAG, "unregisterSensor");
        if (mSensorManager != null && mSensorRegistered) {
            mSensorManager.unregisterListener(myListener);
            mSensorRegistered = false;
        }
    }


    private void init() {
        // The previous service reference is kept when the flags are off, so a fetched manager
        // stays set after disabling.
        if (mSensorEnabled && mSystemEnabled) {
            mSensorManager = (android.hardware.SensorManager) NiMoAppApi.application.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        }

        if (mSensorManager == null) return;

        aSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private void calculateOrientation(float[] values) {

        // 每隔几次才处理一次数据
        if (isValidData < 4) {
            isValidData++;
            return;
        }
        isValidData = 0;
        mX = values[0];
        mY = values[1];
        mZ = values[2];

        // Thresholds are in m/s² of gravity per axis. For example, x=0.5, y=9.6, z=1.2 matches the
        // first band (upright portrait), and x=9.5, y=0.3, z=1.0 matches LANDSCAPE1.
        if (mX >= -4 && mX < 4 && mY > 5 && mZ <= 9.0f) {// 0度
            mCurrentModel = GRAVITY_MODEL_PORTRAIT;
        } else if (mX > 4 && mY >= -3.0f && mY <= 3.0f && mZ <= 7.0f) {// 90度
            mCurrentModel = GRAVITY_MODEL_LANDSCAPE1;
        } else if (mX < -4 && mY >= -3.0f && mY <= 3.0f && mZ <= 7.0f) {// 270度
            mCurrentModel = GRAVITY_MODEL_LANDSCAPE2;
        } else if (mX >= -4 && mX < 4 && mY > -1 && mZ > 9.2) {// 180度和其他设备水平平放，不予响应
            mCurrentModel = GRAVITY_MODEL_INVALID;
        }

        //经过丢弃数据的处理之后，如果得到正确的之前已经记录过的方向，则认为方向没有发生变化
        if (mCurrentModel == mLastModel) {
            return;
        }
        // A reading is a first reading only when no pose was recorded since resetData.
        if (mLastModel == -1) {
            mFirstIn = true;

        } else {
            mFirstIn = false;
        }
        //记录上一次数据
        mLastModel = mCurrentModel;
        mCurDisplayModel = getMode(mCurrentModel);
        LogUtil.infoFormat(TAG, "Change mCurDisplayModel  = %d,mLastDisPlayModel = %d ，mFirstIn = %b", mCurDisplayModel, mLastDisPlayModel, mFirstIn);

        // The INVALID model is stored as mLastModel before returning, so leaving the flat pose
        // counts as a change on the next reading.
        if (mCurrentModel == GRAVITY_MODEL_INVALID) {//数据有效性判断，说明即不是垂直方向也不是水平方式
            return;
        }
        // After a resume, the first reading may only restore history or apply a 180° flip instead
        // of following the normal path.
        if (handleResume()) {
            LogUtil.debugWithTag(TAG, "return  handleResume ");
            return;
        }
        // A first reading while the view was last shown in portrait never rotates the screen.
        if (mFirstIn && mLastDisPlayModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return;

        }

        // The lock hint is updated before the lock check, so a blocked rotation still shows or
        // hides the hint.
        preSetMode(mCurDisplayModel);
        if (NiMoStatusManager.getInstance().isLiveLock()) {
            if (changOrientationOnLock(mCurDisplayModel)) {
                //锁屏涉及横竖屏切换相关的指令
            } else {
                LogUtil.debugWithTag(TAG, "return cause user has lock Screen");
                return;
            }
        }else {
            // Unlocked first reading with no applied history: a landscape pose is ignored so that
            // simply entering while holding the device sideways does not rotate.
            if (mFirstIn && mLastDisPlayModel == -1 && (mCurDisplayModel == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || mCurDisplayModel == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
                LogUtil.warn(TAG, "unlock return  cause user first in with Land but no change orientation");
                return;
            }
        }

        //这里是真正做横竖屏切换的地方
        mLastDisPlayModel = mCurDisplayModel;
        hasSetLastDisPlayMode = true;
        setDisplayMode(mCurDisplayModel);
    }

    // 设置显示方式是否由方向改变触发
    @Override
    public void setDisplayMode(final int mode, final boolean force, final boolean activeByOperator, final boolean firstInForOritentionChange) {
        LogUtil.infoFormat(TAG, "setDisplayMode mode:%d,force:%b,activeByOperator:%b,firstInForOritentionChange:%b", mode, force, activeByOperator, firstInForOritentionChange);
        if (mILandView != null && mILandView.get() != null) {
            mCurrentDisplayOrientation = mode;
            mILandView.get().setRequestedOrientation(mode);
            LogUtil.info(TAG, "method->setDisplayMode,mode: " + mode);
            mLastDisPlayModel = mode;
            hasSetLastDisPlayMode = true;
            hideLockScreen();
            checkOrientationDelay();
        }
    }

    /**
     * Both LANDSCAPE1 and INVALID fall to the default and map to LANDSCAPE; callers stop on
     * INVALID before using the result.
     */
    private int getMode(int mode) {

        switch (mode) {
            case SensorManager.GRAVITY_MODEL_PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            case SensorManager.GRAVITY_MODEL_LANDSCAPE2:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

            default:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        }
    }

    /**
     * 预览态下，用户选择站着的正/反状态
     *
     * @return true表示已处理，不再执行后续逻辑，false，反之
     */
    private boolean handleResume() {
        // First reading after resume in portrait that differs from the paused mode: the paused
        // mode becomes the baseline and nothing rotates.
        if (mFirstIn && mCurDisplayModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && mCurDisplayModel != mOnPauseDisplayMode) {
            mLastDisPlayModel = mOnPauseDisplayMode;
            return true;

        } else if (mFirstIn && mCurDisplayModel == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && mOnPauseDisplayMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mLastDisPlayModel = mOnPauseDisplayMode;
            return true;
        }


        //全屏旋转180°
        if (mCurDisplayModel != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && (mOnPauseDisplayMode - mCurDisplayModel == 8 || mOnPauseDisplayMode - mCurDisplayModel == -8)) {
            mLastDisPlayModel = mCurDisplayModel;
            hasSetLastDisPlayMode = true;
            setDisplayMode(mCurDisplayModel);
            return true;
        }


        return false;
    }


    /**
     * 判断是否显示锁屏提示
     * 旋转180度,不显示
     */

    private boolean isShowLockTips(int currentModel) {
        boolean isLock = NiMoStatusManager.getInstance().isLiveLock();
        LogUtil.debugFormat(TAG, "isShowLockTips currentModel = %d,mLastDisPlayModel = %d isLock =%b ", currentModel, mLastDisPlayModel, isLock);
        // Mode differences use ActivityInfo values LANDSCAPE 0, PORTRAIT 1 and REVERSE_LANDSCAPE
        // 8, with -1 for an unset last mode.
        if (isLock) {
            if (currentModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && mLastDisPlayModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                if (mFirstChangePortrait) {
                    LogUtil.debugFormat(TAG, "isShowLockTips mBefroModel = %d , mFirstChangePortrait = %b", mBeforeModel, mFirstChangePortrait);
                    // The first portrait-to-portrait check after entering portrait shows no hint
                    // and uses up mFirstChangePortrait.
                    if (mBeforeModel == -1 && mFirstChangePortrait) {//进入竖屏模式，第一次不提示
                        mFirstChangePortrait = false;
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            } else {
                int differenceMode = currentModel - mLastDisPlayModel;
                switch (differenceMode) {
                    // -1 is LANDSCAPE after PORTRAIT and 7 is REVERSE_LANDSCAPE after PORTRAIT.
                    // Leaving portrait shows the hint and, before the first-portrait flag is used,
                    // remembers the target in mBeforeModel.
                    case -1:
                    case 7:
                        if (mFirstChangePortrait) {
                            mBeforeModel = currentModel;
                        }
                        return true;

                    // Landscape side swaps are allowed while locked, so no hint.
                    case 8:
                    case -8:
                        return false;

                    // 2 is PORTRAIT against an unset last mode (1 - (-1)); the hint is skipped
                    // once if no mode has been applied yet.
                    case 2:
                        if (!hasSetLastDisPlayMode && mFirstChangePortrait) {
                            LogUtil.debugFormat(TAG, "hasSetLastDisPlayMode =%b,mFirstChangePortrait =%b", hasSetLastDisPlayMode, mFirstChangePortrait);
                            mFirstChangePortrait = false;
                            return false;
                        }
                        return true;

                    // 1 covers PORTRAIT after LANDSCAPE and LANDSCAPE against unset; 9 is
                    // REVERSE_LANDSCAPE against unset; -7 is PORTRAIT after REVERSE_LANDSCAPE.
                    case 1:
                    case 9:
                    case -7:
                        return true;

                    default:
                        return false;
                }
            }
        } else { //未进入锁屏模式
            int differenceDisplay = currentModel - mLastDisPlayModel;
            // When unlocked, the first reading suppresses the hint for LANDSCAPE (1) or PORTRAIT
            // (2) against an unset last mode. Otherwise the same portrait/landscape differences as
            // the locked case show it, and a flip (±8) or no change does not.
            if (mFirstIn && (differenceDisplay == 1 || differenceDisplay == 2)) {
                return false;
            }
            return differenceDisplay == 1 || differenceDisplay == 9 || differenceDisplay == 7 || differenceDisplay == -1 || differenceDisplay == -7;
        }


    }


    private void hideLockScreen() {
        LogUtil.debugWithTag(TAG, "hideLockScreen");
        if (mLockScreenListener == null) {
            LogUtil.error(TAG, "return cause null ==mLockScreenListener");
            return;
        }
        mLockScreenListener.hideScreen();
    }

    /**
     * Records the sensed orientation so changeMode and the hint can compare it with the displayed
     * one.
     */
    private void preSetMode(int currendisplayModel) {
        mCurrentSensorOrientation = currendisplayModel;
        boolean isNeedShowLockTips = isShowLockTips(currendisplayModel);
        LogUtil.debugFormat(TAG, "isNeedShowLockTips = %b", isNeedShowLockTips);
        if (isNeedShowLockTips) {
            showLockScreenHint();
        } else {
            hideLockScreen();
        }
    }

    private void setOrientationOnUiThread(final int mode) {
        LogUtil.debugWithTag(TAG, "setOrientationOnUiThread");
        // Calls from the main thread run directly; other threads hand the work to
        // NiMoLoaderManager.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doSetOrientation(mode);
        } else {
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    doSetOrientation(mode);
                }
            });
        }
    }

    private void doSetOrientation(final int mode) {
        // Requires a looper on the running thread; a thread without one drops the request.
        Looper curLooper = Looper.myLooper();
        if (curLooper == null) {
            LogUtil.info(TAG, "Looper.myLooper() is null");
            return;
        }

        if (mILandView == null) {
            LogUtil.info(TAG, "null == mIChannelPageView ");
            return;
        }
        ILandView iChannelPageView = mILandView.get();
        if (iChannelPageView == null) {
            return;
        }
        // Unlike the four-argument setDisplayMode, this also notifies the view through
        // onAutoFullScreen but does not touch the lock hint.
        iChannelPageView.setRequestedOrientation(mode);
        iChannelPageView.onAutoFullScreen(mode);
        LogUtil.info(TAG, "method->setDisplayMode,mode: " + mode);
        checkOrientationDelay();
    }

    private void saveOnPauseStatus() {
        // Saves the sensed mode, not the applied one, for handleResume after the next onResume.
        mOnPauseDisplayMode = mCurDisplayModel;
    }

    private void reSetOnPauseDisplayMode() {
        mOnPauseDisplayMode = -1;
        mLastDisPlayModel = -1;
    }


    private void showLockScreenHint() {
        if (mLockScreenListener == null) {
            LogUtil.info(TAG, "return cause null ==mLockScreenListener");
            return;
        }
        LogUtil.debugFormat(TAG, "showLockScreenHint mCurrentSensorOrientation = %d,mCurrentDisplayOrientation =%d", mCurrentSensorOrientation, mCurrentDisplayOrientation);
        // The hint gets both the sensed and the currently displayed orientation.
        mLockScreenListener.showScreen(mCurrentSensorOrientation, mCurrentDisplayOrientation);
    }

    private void checkOrientationDelay() {
        // Removing first keeps at most one pending check, restarting the 100 ms delay on each
        // orientation request; the check is scheduled only when the RomUtil device check passes.
        NiMoLoaderManager.getInstance().removeRunAsync(mCheckRunnable);
        if (RomUtil.isMiMaxOrNote()) {
            NiMoLoaderManager.getInstance().execute(mCheckRunnable, 100L);
        }
    }


}
