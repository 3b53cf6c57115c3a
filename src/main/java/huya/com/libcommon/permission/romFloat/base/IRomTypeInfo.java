/*
 * String constants that identify ROM types: vendor names, the bare digit strings "5" to "9" under
 * the XIAOMI_V names, two EMUI version strings, and a fallback value for an unknown ROM.
 */
package huya.com.libcommon.permission.romFloat.base;

/**
 * rom 的类型抽象出来
 */
public interface IRomTypeInfo {

    String XIAOMI_V5 = "5";
    String XIAOMI_V6 = "6";
    String XIAOMI_V7 = "7";
    String XIAOMI_V8 = "8";
    String XIAOMI_V9 = "9";
    String FLYME = "flyme";
    String HUAWEI = "huawei";
    String SAMSUM = "samsung";
    String HUWEI_EMUI_3_1 = "3.1";
    String HUAWEI_EMUI_4_0 = "4.0";
    String OPPO = "oppo";
    String QIKU = "qiku";
    String VIVO = "vivo";
    //  未知rom 类型
    String OTHER_MOBILE_ROM = "other";
    String XIAOMI = "xiaomi";
    String XIAOMI_OTHER = "xiaomiVersionOther";
}
