/*
 * Lets one screen publish login data to another through a lazily created PublishSubject, and
 * offers Gson conversion for those values. subscribe creates the subject if needed and keeps only
 * the latest Disposable. reset disposes that one and drops the subject, so the next subscribe
 * starts a fresh stream.
 */
package com.dallevex.nimo.usersystem.manager;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * 用于数据共享
 */
public class LoginShareDataManager {

    private LoginShareDataManager(){
        gson = new Gson();
    }

    private static volatile LoginShareDataManager instance;

    /**
     * Double-checked locking on the volatile field creates the single instance once.
     */
    public static LoginShareDataManager getInstance(){
        if(null == instance){
            synchronized (LoginShareDataManager.class){
                if(null== instance){
                    instance = new LoginShareDataManager();
                }
            }
        }
        return instance;
    }

    private PublishSubject subject;
    private Disposable disposable;
    private Gson gson;

    /**
     * Returns null before the first subscribe and after reset, so a caller must subscribe before
     * emitting.
     */
    public <T> PublishSubject<T> getSubject(){
        return subject;
    }

    public Disposable subscribe(Consumer onNext, Consumer onError){
        if(null == subject){
            subject = PublishSubject.create();
        }

        // Items are delivered on the Android main thread. A PublishSubject replays nothing, so
        // values emitted before this subscription are not received.
        disposable = subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext,onError);
        return disposable;
    }

    public String toJson(Object obj){
        return gson.toJson(obj);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public void reset(){
        if(null != disposable && !disposable.isDisposed()){
            disposable.dispose();
        }
        disposable = null;
        subject = null;
    }
}
