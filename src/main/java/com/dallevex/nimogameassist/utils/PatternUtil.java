/*
 * Two static regex checks on a non-null string.
 */
package com.dallevex.nimogameassist.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtil {


    public static boolean isDigitsOnly(String s) {
        //所有数字的正则表达式
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(s);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


    public static boolean isLettersAndDigitsMixed(String s) {
        //除去纯数字及纯英文外的正则表达式
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![A-Za-z]+$)(?![^0-9]+$)(?![^A-Za-z]+$).+$");
        Matcher isNum = pattern.matcher(s);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


}
