/*
 * Static entry point that forwards to the network layer. Host URL classes go to HostUrlManager.
 * Version, user ids and token are written into the network info held by the NetworkCoreManager
 * singleton.
 */
package huya.com.network;

import huya.com.network.host.HostUrl;
import huya.com.network.host.HostUrlManager;
import huya.com.network.manager.NetworkCoreManager;

public final class NimoNetworkSdk {

    /**
     * A class is registered, not an instance.
     */
    public static void addAnalysisHostUrl(Class<? extends HostUrl> hostUrlClz){
        HostUrlManager.addAnalysisHostUrl(hostUrlClz);
    }

    public static void updateRequestVersion(String version) {
        NetworkCoreManager.getInstance().getNetworkInfo().setVersion(version);
    }

    /**
     * The UDB user id and the plain user id are separate fields on the network info.
     */
    public static void updateRequestUdbUserId(long userId) {
        NetworkCoreManager.getInstance().getNetworkInfo().setUdbUserId(userId);
    }

    public static void updateRequestUserId(long userId) {
        NetworkCoreManager.getInstance().getNetworkInfo().setUserId(userId);
    }

    public static void updateRequestTokenBiz(String biz) {
        NetworkCoreManager.getInstance().getNetworkInfo().setBizToken(biz);
    }
}
