/*
 * Keeps per-channel viewing settings in one private SharedPreferences file: window brightness,
 * music-stream volume, barrage size, type, model and alpha, one-shot first-use flags and a few
 * visibility switches. Most accessors are static and reach the file through the lazily created
 * singleton's mSetting. Brightness, system volume and the first-use flags are also cached in
 * static fields, so later calls skip the file. Brightness is captured by saveChannelBrightness,
 * persisted by writeChannelBrightnessToFile and applied by restoreChannelBrightness, while each
 * volume save pairs with its matching restore call. Writes use apply, so they are queued
 * asynchronously rather than committed before returning.
 */
package huya.com.libcommon.glbarrage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.provider.Settings;
import androidx.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.glbarrage.barrage.BarrageConfig;

public class ChannelConfig {
    private static final String TAG = "ChannelConfig";
    /**
     * Sentinel for the static int caches below, meaning the value has not yet been read from the
     * preferences file.
     */
    public static final int Invalid = -1;
    private static ChannelConfig mInstance = null;
    /**
     * Opened once when the singleton is built; Channel_Config is a compile-time constant, so its
     * later declaration does not leave it null here.
     */
    private SharedPreferences mSetting = CommonApplication.getContext().getSharedPreferences(Channel_Config, Context.MODE_PRIVATE);

    /**
     * Creates the instance on the first call and returns the same one afterwards; every static
     * accessor goes through it to reach mSetting.
     */
    public static ChannelConfig getInstance() {
        if (null == mInstance) {
            mInstance = new ChannelConfig();
        }
        return mInstance;
    }

    private ChannelConfig() {
    }

    private final static String Channel_Config = "ChannelConfig";

    private final static String BRIGHTNESS = "channel_brightness";

    /**
     * Sentinel outside the real brightness range (0 to 1, or BRIGHTNESS_OVERRIDE_NONE at -1), so
     * it cannot be mistaken for a stored level.
     */
    private static final int Brightness_Invalid = -814;

    /**
     * In-memory brightness captured from the window; stays at Brightness_Invalid until a window
     * with an explicit override is saved.
     */
    private static float Channel_Brightness = Brightness_Invalid;

    public static void saveChannelBrightness(@Nullable Activity activity) {
        Window window = null ==  activity ? null : activity.getWindow();
        if(null ==  window){
            return;
        }

        WindowManager.LayoutParams lay = window.getAttributes();
        // A window that follows the system brightness reports BRIGHTNESS_OVERRIDE_NONE, and that
        // case leaves the previously captured value untouched.
        if(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE !=  lay.screenBrightness){
            Channel_Brightness = lay.screenBrightness;
        }
    }

    /**
     * Persists the captured brightness only when one was captured in this process, so an earlier
     * stored value survives otherwise.
     */
    public static void writeChannelBrightnessToFile(){
        if(Brightness_Invalid != Channel_Brightness){
            getInstance().mSetting.edit().putFloat(BRIGHTNESS, Channel_Brightness).apply();
        }
    }

    public static void restoreChannelBrightness(Activity activity) {
        Window window = null ==  activity ? null : activity.getWindow();
        if(null ==  window){
            return;
        }

        // The in-memory value wins; the file is consulted only when nothing was captured in this
        // process, and a missing key (default NONE) leaves the window unchanged.
        float fChannelBrightness = Brightness_Invalid;
        if(Brightness_Invalid !=  Channel_Brightness){
            fChannelBrightness = Channel_Brightness;
        }else{
            fChannelBrightness = getInstance().mSetting.getFloat(BRIGHTNESS, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
            if(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE ==  fChannelBrightness){
                return;
            }
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = fChannelBrightness;
        window.setAttributes(params);
    }

    public static void setChannelBrightnessSameAsSystem(Activity activity){
        Window window = null ==  activity ? null : activity.getWindow();
        if(null ==  window){
            return;
        }

        // Reads the system level on the 0-255 scale, falling back to Brightness_Invalid when the
        // setting is absent.
        int systemBrightness = Settings.System.getInt(CommonApplication.getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, Brightness_Invalid);

        if(Brightness_Invalid != systemBrightness){
            WindowManager.LayoutParams lay = window.getAttributes();
            // Scales to the window's 0-1 range; 1.0f forces float division, e.g. 128 gives 128 /
            // 255 ≈ 0.502 instead of 0.
            lay.screenBrightness = 1.0f * systemBrightness / 255;
            window.setAttributes(lay);

            // 恢复原来的屏幕亮度
            lay = window.getAttributes();
            // After this second update the window holds no override and follows the system level
            // again.
            lay.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            window.setAttributes(lay);
        }
    }

    /**
     * Same sentinel scheme as brightness, marking that no volume was stored or captured.
     */
    private final static int Volume_Invalid = -814;
    private final static String VOLUME = "channel_volume";
    /**
     * Stores the current music-stream volume in the file so it outlives the process; failures from
     * the audio service are swallowed and nothing is written.
     */
    public static void saveChannelVolume(){
        AudioManager am = ((AudioManager) CommonApplication.getContext().getSystemService(Context.AUDIO_SERVICE));
        if (null == am) {
            return;
        }

        try {
            int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            getInstance().mSetting.edit().putInt(VOLUME, volume).apply();
        } catch (Exception e) {
            // ignore
        }
    }

    public static void restoreChannelVolume(){
        AudioManager am = ((AudioManager) CommonApplication.getContext().getSystemService(Context.AUDIO_SERVICE));
        if (null == am) {
            return;
        }

        // Nothing happens when no channel volume was ever saved.
        int iChannelVolume = getInstance().mSetting.getInt(VOLUME, Volume_Invalid);
        if(Volume_Invalid != iChannelVolume) {
            setVolume(am, iChannelVolume);
        }
    }

    /**
     * Captured only in memory by saveSystemVolume, so restoreSystemVolume has an effect only after
     * a save in the same process.
     */
    private static int System_Volume = Volume_Invalid;
    public static void restoreSystemVolume(){
        AudioManager am = ((AudioManager) CommonApplication.getContext().getSystemService(Context.AUDIO_SERVICE));
        if (null == am) {
            return;
        }

        if(Volume_Invalid != System_Volume) {
            setVolume(am, System_Volume);
        }
    }

    public static void saveSystemVolume(){
        AudioManager am = ((AudioManager) CommonApplication.getContext().getSystemService(Context.AUDIO_SERVICE));
        if (null == am) {
            return;
        }

        try {
            System_Volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Clamps to the stream maximum before setting, e.g. a stored 20 with a maximum of 15 sets 15;
     * exceptions from the service are ignored.
     */
    private static void setVolume(AudioManager am, int volume){
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if(volume > max){
            volume = max;
        }

        try {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, volume,
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } catch (Exception e) {
            // ignore
        }
    }

    private static final String Launch = "i_am_first";
    /**
     * Cache of the first-launch flag: Invalid until read, then 1 while the first launch is pending
     * and 0 once cleared.
     */
    private static int FIRST_LAUNCH = ChannelConfig.Invalid;
    public static boolean isFirstLaunch(){
        if(ChannelConfig.Invalid == FIRST_LAUNCH){
            // A missing key defaults to 1, so a fresh install counts as a first launch until
            // firstLaunched runs.
            FIRST_LAUNCH = ChannelConfig.getInstance().mSetting.getInt(Launch, 1);
            if(1 ==  FIRST_LAUNCH){
                return true;
            }
        }

        return 1 ==  FIRST_LAUNCH ? true : false;
    }

    /**
     * Acts only when the cached flag is 1, so it must follow isFirstLaunch; called before any
     * read, the flag is still Invalid and nothing is stored.
     */
    public static void firstLaunched(){
        if(1 ==  FIRST_LAUNCH){
            FIRST_LAUNCH = 0;
            getInstance().mSetting.edit().putInt(Launch, FIRST_LAUNCH).apply();
        }
    }

    private static final String First_Magazine = "first_magazine";
    /**
     * Invalid until the first read; isFirstMagazine compares with the literal -1, which is the
     * same value.
     */
    private static int FirstMagazine = ChannelConfig.Invalid;
    // 首次读取时即清除标记，之后均返回 false
    public static boolean isFirstMagazine(){
        if(-1 == FirstMagazine){
            FirstMagazine = getInstance().mSetting.getInt(First_Magazine, 1);
            if(1 == FirstMagazine){
                getInstance().mSetting.edit().putInt(First_Magazine, 0).apply();
                FirstMagazine = 0;
                return true;
            }
        }
        return 0 != ChannelConfig.FirstMagazine ? true : false;
    }
    
    private static final String Launch_VR = "launch_vr_first";
    private static int FIRST_VR = ChannelConfig.Invalid;
    /**
     * Same lazy-cache scheme as isFirstLaunch under its own key; firstLaunchVR clears it.
     */
    public static boolean isFirstVR(){
        if(ChannelConfig.Invalid == FIRST_VR){
            FIRST_VR = ChannelConfig.getInstance().mSetting.getInt(Launch_VR, 1);
            if(1 ==  FIRST_VR){
                return true;
            }
        }

        return 1 ==  FIRST_VR ? true : false;
    }

    private static final String HasEnteredLivingRoom = "hasEnteredLivingRoom";
    public boolean hasEnteredLivingRoom(){
        return getHasEnteredLivingRoomInt()==1?true:false;
    }
    private int getHasEnteredLivingRoomInt(){
        return mSetting.getInt(HasEnteredLivingRoom,0);
    }
    public void setHasEnterLivingRoom(){
        if(getHasEnteredLivingRoomInt() == 0){
            mSetting.edit().putInt(HasEnteredLivingRoom,1).apply();
        } else {
            mSetting.edit().putInt(HasEnteredLivingRoom,-1).apply();
        }
    }

    /**
     * Like firstLaunched, this writes 0 only if isFirstVR has already loaded the flag as 1.
     */
    public static void firstLaunchVR(){
        if(1 ==  FIRST_VR){
            FIRST_VR = 0;
            getInstance().mSetting.edit().putInt(Launch_VR, FIRST_VR).apply();
        }
    }

    private static final String Video_FrameInfo_Visible = "video_frameInfo_visible";

    /**
     * Both info toggles default to false when never set.
     */
    public static boolean isVideoFrameInfoVisible(){
        return getInstance().mSetting.getBoolean(Video_FrameInfo_Visible, false);
    }

    private static final String Video_OtherInfo_Visible = "video_otherInfo_visible";

    public static boolean isVideoOtherInfoVisible(){
        return getInstance().mSetting.getBoolean(Video_OtherInfo_Visible, false);
    }

    public static void setVideoFrameInfoVisible(boolean visible){
        getInstance().mSetting.edit().putBoolean(Video_FrameInfo_Visible, visible).apply();
    }

    public static void setVideoOtherInfoVisible(boolean visible){
        getInstance().mSetting.edit().putBoolean(Video_OtherInfo_Visible, visible).apply();
    }

    private static final String CustomMagazineJson = "custom_magazine_json";
    /**
     * Opens the file by the same name as mSetting; Android returns the same SharedPreferences
     * object for a given name, so these values share one store with the other accessors.
     */
    public static void saveCustomMagazineData(String json) {
        SharedPreferences sharedPreferences = CommonApplication.getContext().getSharedPreferences(Channel_Config, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(CustomMagazineJson, json).apply();
    }

    public static String readCustomMagazineJson(String defaultValue) {
        return CommonApplication.getContext().getSharedPreferences(Channel_Config, Context.MODE_PRIVATE)
                .getString(CustomMagazineJson, defaultValue);
    }

    private final static String Barrage_Size_New = "barrage_size_new_1";
    private final static String Barrage_Size =  "barrage_size";
    private final static String Barrage_Size_Type = "barrage_size_type";
    private final static String Barrage_Model = "barrage_model";
    private final static String Video_Barrage_Model = "video_barrage_model";
    private final static String Barrage_Alpha = "barrage_alpha";

    public static void saveBarrageAlpha(float fScale){
        ChannelConfig.getInstance().mSetting.edit().putFloat(Barrage_Alpha, fScale).apply();
    }

    /**
     * fDefault is returned when no alpha has been saved.
     */
    public static float readBarrageAlpha(float fDefault){
        return getInstance().mSetting.getFloat(Barrage_Alpha, fDefault);
    }

    private static final String First_Fling_Open_Hot_Tab = "first_fling_open_hot_tab";

    private static final String Index_Landscape_Hot_Tab = "index_landscape_hot_tab";

    private static final String ScreenOrientaionLockState = "screenOrientaionLockState";

    public static int readBarrageSize(){
        // Reads the current size key; readBarrageSizeType migrates only the old one.
        return getInstance().mSetting.getInt(Barrage_Size_New, 80);
    }

    public static void saveBarrageSize(int iScale){
        getInstance().mSetting.edit().putInt(Barrage_Size_New, iScale).apply();
    }
    
    public static void saveBarrageSizeType(int iScale){
        getInstance().mSetting.edit().putInt(Barrage_Size_Type, iScale).apply();
    }

    /**
     * Generic int accessors on the same file; a caller passing one of the key names declared here
     * overwrites that setting.
     */
    public static void writeInt(String key, int value){
        getInstance().mSetting.edit().putInt(key, value).apply();
    }
    
    public static int  readInt(String key, int defaultValue){
        return getInstance().mSetting.getInt(key, defaultValue);
    }

    // 将旧的弹幕字号值迁移为字号类型
    public static int readBarrageSizeType(){
        // 0 means no old value. The key is removed before mapping, so migration runs at most once;
        // an unmatched old value is dropped and the type stays at the default 2. saveBarrageSize
        // writes a different key and does not trigger migration.
        int old = getInstance().mSetting.getInt(Barrage_Size, 0);
        if(0 != old){
            getInstance().mSetting.edit().remove(Barrage_Size).apply();
            
            // Maps the old big, medium and small sizes to types 3, 2 and 1.
            if(BarrageConfig.LANDSCAPE_SIZE_BIG_OLD ==  old){
                saveBarrageSizeType(3);
            }else if(BarrageConfig.LANDSCAPE_SIZE_MEDIUM_OLD ==  old){
                saveBarrageSizeType(2);
            }else if(BarrageConfig.LANDSCAPE_SIZE_SMALL_OLD ==  old){
                saveBarrageSizeType(1);
            }
        }
        
        return getInstance().mSetting.getInt(Barrage_Size_Type, 2);
    }
    
    /**
     * Live and video barrage models are stored under separate keys, both defaulting to 1.
     */
    public static int readBarrageModel(){
        return getInstance().mSetting.getInt(Barrage_Model, 1);
    }
    
    public static void saveBarrageModel(int iScale){
        getInstance().mSetting.edit().putInt(Barrage_Model, iScale).apply();
    }

    public static int readVideoBarrageModel(){
        return getInstance().mSetting.getInt(Video_Barrage_Model, 1);
    }
    
    public static void saveVideoBarrageModel(int iScale){
        getInstance().mSetting.edit().putInt(Video_Barrage_Model, iScale).apply();
    }

    // 是否上报了地理位置
    private final static String isReportLocation = "report_location";
    private final static String TICKET_TIPS = "ticket_tips";

    // 是否显示右侧引导
    private final static String isShowRightGuide = "rightSendGuide";
    // 是否显示左侧引导
    private final static String isShowLeftGuide = "leftSendGuide";
    // 是否显示下划引导
    private final static String isShowDownGuide = "downSendGuide";
    private final static String effectSwitchOpen = "effectSwitchOpen";
    private final static String noticeSwitchOpen = "noticeSwitchOpen";
    private final static String isFirshShowNewMagazingTips = "firstShowNewMagazineTips";

    private final static String isEditMagazine = "editMagazine";

    /**
     * The float and int overloads are chosen by the default argument's type; calling a getter of
     * the other type on an existing key makes SharedPreferences throw ClassCastException.
     */
    public static float read(String floatKey, float fDefault){
        return getInstance().mSetting.getFloat(floatKey, fDefault);
    }

    /**
     * The second parameter, despite its name, is the value stored under floatKey.
     */
    public static void save(String floatKey, float saveKey){
        getInstance().mSetting.edit().putFloat(floatKey, saveKey).apply();
    }

    public static int read(String intKey, int iDefault){
        return getInstance().mSetting.getInt(intKey, iDefault);
    }

    // 该用户是否发送过信息
    private final static String hasSendContent = "hasSendContent";
    // 是否显示杂志视图使用提示
    private final static String needShowMagazinViewUseTips = "showMagazineViewUseTips";
    // 是否显示发言限制提示
    private final static String needShowSpeakLimitTips = "showSpeakLimitTips";
    // 是否显示举报引导
    private final static String everShowUserReportGuide = "everShowReportGuide";

    private static final String CONFIG_FORCE_LANDSCAPE_ACTIVITY = "force_landscape_activity";

    // 是打开语音模式
    private final static String OnlyVoice = "only_voice";

    private final static String MagazineJson = "magazine_json";

    private final static String CONFIG_LAST_SHOW_GAME_INFO_DATE_TYPE = "last_show_game_info_date_type";

    private final static String displayScreenStyle = "isScreenDisplayStyle";

    private final static String cancelAdminTipsTimes = "cancelAdminTipsTimes";

    private final static String everJumpByBarrage = "everJumpByBarrage";
}
