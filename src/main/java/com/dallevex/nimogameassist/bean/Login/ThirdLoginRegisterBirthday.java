/*
 * Bundles a ThirdLoginResult with two RxJava Consumer callbacks, one for success and one for
 * failure, plus an int counter, so all four can be passed around as one object. Each field is
 * public and also has a plain getter and setter, so both access paths read and write the same
 * value. Nothing in this class invokes the callbacks; whoever receives the object must call accept
 * on them.
 */
package com.dallevex.nimogameassist.bean.Login;

import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;

import io.reactivex.functions.Consumer;

import java.io.Serializable;

public class ThirdLoginRegisterBirthday implements Serializable {

    /**
     * Because the type argument is Void, a caller invoking accept can only pass null.
     */
    public Consumer<Void> onSuccessAction;

    public Consumer<Throwable> onErrorAction;

    public int openType;//打開第三方次數

    public ThirdLoginResult result;

    public Consumer<Void> getOnSuccessAction() {
        return onSuccessAction;
    }

    public void setOnSuccessAction(Consumer<Void> onSuccessAction) {
        this.onSuccessAction = onSuccessAction;
    }

    public Consumer<Throwable> getOnErrorAction() {
        return onErrorAction;
    }

    public void setOnErrorAction(Consumer<Throwable> onErrorAction) {
        this.onErrorAction = onErrorAction;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public ThirdLoginResult getResult() {
        return result;
    }

    public void setResult(ThirdLoginResult result) {
        this.result = result;
    }
}
