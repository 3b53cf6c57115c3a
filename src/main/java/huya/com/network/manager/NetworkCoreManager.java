/*
 * Process-wide singleton that gives network code one access point for app-level data. The base
 * params, context, user id and debug flag are read from NiMoAppApi on each call. The NetworkInfo
 * object is created once and kept.
 */
package huya.com.network.manager;

import android.content.Context;

import com.dallevex.nimo.base.NiMoAppApi;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.info.NetworkInfo;

/**
 * <p> 网络核心模块 <br>
 * 统一管理依赖的其他模块
 */
public class NetworkCoreManager {
    private NetworkInfo networkInfo;

    private NetworkCoreManager() {
        networkInfo = new NetworkInfo();
    }

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM makes that
     * creation thread-safe without locking.
     */
    private static final class InstanceHolder {
        static final NetworkCoreManager instance = new NetworkCoreManager();
    }

    /**
     * 单例实例
     */
    public static NetworkCoreManager getInstance() {
        return InstanceHolder.instance;
    }

    public BaseParam getBaseParam() {
        return NiMoAppApi.getBaseParam();
    }

    /**
     * appContext
     * @return context
     */
    public Context getContext() {
        return NiMoAppApi.getApplication();
    }

    /**
     * The same NetworkInfo instance is returned for the whole process lifetime, so its state is
     * shared by every caller.
     */
    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    /**
     * 获取用户Id相关信息。
     * @return user id
     */
    public UserId getUserId() {
        return NiMoAppApi.getUserId();
    }

    public boolean isTestEnvironment() {
        return NiMoAppApi.isDebug();
    }
}
