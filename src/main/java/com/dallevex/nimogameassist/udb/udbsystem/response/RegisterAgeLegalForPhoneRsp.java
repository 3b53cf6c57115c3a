package com.dallevex.nimogameassist.udb.udbsystem.response;

/**
 * Whether a phone sign-up must pass the age check for the birthday sent.
 */
public class RegisterAgeLegalForPhoneRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean ageLegalCheck;

        public boolean isAgeLegalCheck() {
            return ageLegalCheck;
        }
    }
}
