package huya.com.libcommon.config;

/**
 * The build's channel, from com.dallevex.nimo.config.BuildChannel, under the names this package's
 * callers use.
 */
public abstract class BuildChannel extends com.dallevex.nimo.config.BuildChannel {

    public static String getChannelName() {
        return getChannel();
    }

    public static boolean isDevEnvironmentChannel() {
        return isDevEnv();
    }

    public static boolean isTestEnvironmentChannel() {
        return isTestEnv();
    }
}
