/*
 * Checks strings against two regular expressions: digits only, and a mix of ASCII letters and
 * digits.
 */
package huya.com.libcommon.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtil {
    /**
     * @Title: isNumberic
     * @Description: 判断输入字符串是否为数字
     * @param tempString
     * @return 结果
     */
    public static boolean isNumberic(String tempString) {
        // matches needs the whole string to fit, and * allows zero digits, so "" returns true and
        // "12a" false. Signs and decimal points fail, and a null string throws.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(tempString);
        if (m.matches() == false) {
            return false;
        } else {
            return true;
        }
    }

    /*-----------------------------------------------------
      @Title：  isPswAvailable
      @describe： 判断密码是否已同时包含字母和数字
      @parameter：psw String 要判断的密码
      @return：   boolean 结果 true:符合格式；false:不符合格式
    ------------------------------------------------------*/
    public static boolean isPswAvailable(String psw) {
        // Each lookahead rules out one form: all digits, all letters, no digit, no letter. So
        // "abc123" and "a1!" pass, "abc!!" and "1234" fail, and .+ rejects the empty string.
        String regPsw = "^(?![0-9]+$)(?![A-Za-z]+$)(?![^0-9]+$)(?![^A-Za-z]+$).+$";

        //_____判断密码的正确性_____
        Pattern p = Pattern.compile(regPsw);
        Matcher m = p.matcher(psw);
        if (m.matches() == false) {
            return false;
        } else {
            return true;
        }
    }
}
