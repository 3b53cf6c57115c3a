/*
 * Carries an email and a sha1Psw string. It stores whatever string it is given and does no hashing
 * itself.
 */
package com.sydarel.bean;

public class ReqEmailLogin {
    String email;
    String sha1Psw;

    public String getEmail() {
        return email;
    }

    public String getSha1Psw() {
        return sha1Psw;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSha1Psw(String sha1Psw) {
        this.sha1Psw = sha1Psw;
    }
}
