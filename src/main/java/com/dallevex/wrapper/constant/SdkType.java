/*
 * Tags each implementation with an integer code held in a package-private field that has no
 * getter.
 */
package com.dallevex.wrapper.constant;

public enum SdkType {

    SDK_HY(0),
    SDK_SW(1);//声网实现

    int value;


    private SdkType(int value) {
        this.value = value;
    }


}
