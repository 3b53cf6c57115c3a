/*
 * Plain mutable holder for login result data; every field starts at its type default except
 * regOrigin, which starts at 99.
 */
package huya.com.libcommon.udb.bean;

import huya.com.libcommon.udb.bean.taf.BizToken;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.entity.jce.EAuthType;

import java.util.ArrayList;

public class LoginInfo {

    public EAuthType userType;

    public int regOrigin = 99;

    public String phoneNumber;

    public byte[] credential;

    public String loginToken;

    public long userId;

    public ArrayList<BizToken> bizTokens;

    public Cookie cookie;

    public long exp;
}
