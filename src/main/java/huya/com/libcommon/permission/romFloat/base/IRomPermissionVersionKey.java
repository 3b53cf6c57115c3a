package huya.com.libcommon.permission.romFloat.base;

/**
 * 获取rom 版本的key
 */
public interface IRomPermissionVersionKey extends IRomFloatPermission {

    //小米获取版本号的key ,这里统一采用此方法也可以直接使用 Build.Display 来获取版本号
    String MIUI_VERSION_KEY = "ro.miui.ui.version.name";
    //华为rom 获取版本号的key
    String HUAWEI_EMUI_VERSION_KEY = "ro.build.version.emui";

    /**
     * Android system property names that hold each vendor's ROM version string.
     */
    String VIVO_VERSION_KEY = "ro.vivo.os.version";
}
