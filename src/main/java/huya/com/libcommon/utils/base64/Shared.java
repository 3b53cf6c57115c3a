/*
 * Holds the Base64 alphabet and padding character used within this package.
 */
package huya.com.libcommon.utils.base64;

class Shared {

    static String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"; // 用于转换的Base64字符表
    static char pad = '='; // 转换后字符串后边填充的字符
}
