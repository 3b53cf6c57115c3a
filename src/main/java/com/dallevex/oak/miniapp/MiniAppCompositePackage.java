/*
 * Lists the React package classes for mini-apps; each call returns a new mutable list holding only
 * MiniAppCommonPackage.
 */
package com.dallevex.oak.miniapp;

import com.facebook.react.ReactPackage;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MiniAppCompositePackage {

    public static List<Class<? extends ReactPackage>> getPackageClasses() {
        List<Class<? extends ReactPackage>> list = new ArrayList<>();
        list.add(MiniAppCommonPackage.class);

        return list;
    }

}
