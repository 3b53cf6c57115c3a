package huya.com.libcommon.utils.land;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

/**
 * Several methods match Activity signatures (getResources, isFinishing, setRequestedOrientation,
 * onConfigurationChanged), so an Activity gets them for free.
 */
public interface ILandView {

    /**
     * 不对外使用，库内部处理使用
     */
    boolean isFullScreen();

    Resources getResources();

    boolean isFinishing();

    /**
     * 传感器模式下使用，页面旋转
     * <p>
     * {@link SensorScreenUtils.AUTO_FULL_SCREEN_LANDSCAPE}  (向左旋转) || {@link SensorScreenUtils.AUTO_FULL_SCREEN_PORTRAIT_REVERSE}  (向右旋转)
     * @param mode
     */
    void onAutoFullScreen(int mode);


    /**
     * 设置屏幕选择方向
     * @param requestedOrientation
     */
    void setRequestedOrientation(int requestedOrientation);

    /**
     * 获取Activity
     * @return
     */
    Activity getActivity();

    /**
     * 获取兼容fragment管理器
     * @return
     */
    FragmentManager getCompatFragmentManager();

    /**
     * 配置信息改变
     * @param newConfig
     */
    void onConfigurationChanged(Configuration newConfig);

}
