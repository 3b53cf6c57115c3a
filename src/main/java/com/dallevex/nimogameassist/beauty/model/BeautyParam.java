package com.dallevex.nimogameassist.beauty.model;

import com.dallevex.nimogameassist.beauty.IBeautyHelper;

/**
 * One beauty setting: which effect and its strength, 0 to 100.
 */
public class BeautyParam {
    public IBeautyHelper.BeautyIndex beautyIndex;
    public int value;

    public BeautyParam() {
    }

    public BeautyParam(IBeautyHelper.BeautyIndex beautyIndex, int value) {
        this.beautyIndex = beautyIndex;
        this.value = value;
    }
}
