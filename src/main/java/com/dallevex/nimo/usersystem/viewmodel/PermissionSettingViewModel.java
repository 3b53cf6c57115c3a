/*
 * Loads a permission list from a bundled JSON asset and publishes it through permissionItems.
 * loadPermissionList reads and parses the asset with Gson on the io scheduler, switches to the
 * main thread, and sets the LiveData only when the list is non-empty. Each subscription is kept in
 * a CompositeDisposable that onCleared disposes, so a load still running when the view model is
 * cleared delivers nothing.
 */
package com.dallevex.nimo.usersystem.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.privacy.bean.PermissionGroup;
import com.dallevex.nimo.privacy.bean.PermissionGroupItem;

import huya.com.libcommon.CommonApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class PermissionSettingViewModel extends ViewModel {

    /**
     * Holds every load's subscription so onCleared can cancel them all at once; a Disposable added
     * after the composite is disposed is disposed immediately.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<List<PermissionGroupItem>> permissionItems = new MutableLiveData<>();

    public void loadPermissionList() {

        // Observable.just(true) only triggers the work and its value is ignored; because
        // subscribeOn applies upstream, the asset read inside map runs on the io scheduler.
        Disposable disposable = Observable.just(true)
                .map(new Function<Boolean, List<PermissionGroupItem>>() {
                    @Override
                    public List<PermissionGroupItem> apply(Boolean trigger) throws Exception {
                        AssetManager assets = CommonApplication.getContext().getAssets();
                        // The file name is relative to the app's assets folder.
                        InputStream inputStream = assets.open("pr_permission_list.json");
                        JsonReader reader = new JsonReader(new InputStreamReader(inputStream));

                        // The finally block closes the JsonReader, which also closes the
                        // InputStreamReader and asset stream beneath it, whether parsing returns
                        // or throws.
                        try {
                            PermissionGroup group = new Gson().fromJson(reader, PermissionGroup.class);
                            return group.getItemList();
                        } finally {
                            reader.close();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PermissionGroupItem>>() {
                    @Override
                    public void accept(List<PermissionGroupItem> items) throws Exception {
                        // A null or empty list leaves the previous value untouched, so observers
                        // get no emission instead of an empty list.
                        if (items != null && items.size() > 0) {
                            permissionItems.setValue(items);
                        }

                    }
                });

        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The check keeps dispose from running twice.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
