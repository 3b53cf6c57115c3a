/*
 * Stand-in for com.sydarel.core.AuthEvent (the UDB sign-in SDK, which no registry serves): the
 * answers to sign-in requests. uiAction 0 is success; nextVerifies asks for a further check.
 */
package com.sydarel.core;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AuthEvent {

    public static class AuthBaseEvent implements Serializable {
        public int uiAction;
        public int errCode;
        public String description;
        public List<NextVerify> nextVerifies;
    }

    public static class NextVerify implements Serializable {
        public String data;
    }

    public static class LoginEvent extends AuthBaseEvent {
        public String userId;
        public String passport;
        public String mobileMask;
        public String emailMask;
        public Map<String, String> thirdParams;

        public String getUid() {
            return userId;
        }
    }

    public static class AnonymousEvent extends LoginEvent {
    }

    public static class SendSmsEvent extends AuthBaseEvent {
    }

    public static class VerifySmsCodeEvent extends AuthBaseEvent {
        public String mobileMask;
    }

    public static class SmsModPwdEvent extends AuthBaseEvent {
    }

    public static class CheckRegisterEvent extends AuthBaseEvent {
    }

    public static class TimeoutEvent extends AuthBaseEvent {
    }
}
