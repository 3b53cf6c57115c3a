/*
 * Loads the permission group list from a bundled JSON asset off the main thread and publishes it
 * through LiveData for the screen to observe. loadPermissionList parses on the IO scheduler and
 * delivers on the main thread. The subscription is held in a CompositeDisposable that onCleared
 * disposes, so a load still running when the ViewModel is cleared does not deliver afterwards.
 */
package com.dallevex.nimo.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.repository.mine.bean.PermissionGroup;
import com.dallevex.nimo.repository.mine.bean.PermissionGroupItem;

import huya.com.libcommon.CommonApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class PermissionSettingViewModel extends ViewModel {

    /**
     * Holds each load's subscription so onCleared can dispose them all together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Receives the parsed items on the main thread; it keeps its previous value when a load yields
     * nothing.
     */
    public final MutableLiveData<List<PermissionGroupItem>> permissionList = new MutableLiveData<>();

    public void loadPermissionList() {
        // Observable.just(true) only acts as a trigger; the emitted value is ignored and the real
        // work happens in map, which runs on the IO scheduler because of subscribeOn below.
        Disposable subscribe = Observable.just(true)
                .map(new Function<Boolean, List<PermissionGroupItem>>() {
                    @Override
                    public List<PermissionGroupItem> apply(Boolean aBoolean) throws IOException {
                        // Reading the asset is blocking file IO, which is why this runs on
                        // Schedulers.io() and not on the main thread.
                        InputStream open = CommonApplication.getContext().getAssets().open("pr_permission_list.json");
                        JsonReader reader = new JsonReader(new InputStreamReader(open));
                        // Closing the JsonReader in finally also closes the wrapped
                        // InputStreamReader and asset stream, whether parsing succeeds or throws.
                        try {
                            PermissionGroup permissionGroup = new Gson().fromJson(reader, PermissionGroup.class);
                            return permissionGroup.getItemList();
                        } finally {
                            reader.close();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PermissionGroupItem>>() {
                    @Override
                    public void accept(List<PermissionGroupItem> permissionGroupItems) {
                        // A null or empty list is dropped rather than posted, so observers never
                        // receive an empty value from this method.
                        if (permissionGroupItems != null && permissionGroupItems.size() > 0) {
                            // setValue is valid here because
                            // observeOn(AndroidSchedulers.mainThread()) delivers on the main
                            // thread; from another thread postValue would be required.
                            permissionList.setValue(permissionGroupItems);
                        }
                    }
                });
        // Each call adds one more subscription, so calling loadPermissionList repeatedly runs
        // several parses that all publish into the same LiveData.
        disposables.add(subscribe);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // A disposed CompositeDisposable also disposes anything added to it later, so after this
        // no further load can deliver.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
