/*
 * Supplies BeautyKitFilter objects through the generic InstanceFactory create method, which builds
 * a new BeautyKitFilterImpl for the given context on every call.
 */
package com.dallevex.nimo.streamer;

import android.content.Context;

import huya.com.libagora.BeautyKitFilter;
import huya.com.libagora.InstanceFactory;

public class BeautyKitFilterFactory implements InstanceFactory {

    @Override
    public Object create(Context context) {
        return createBeautyKitFilter(context);
    }

    public BeautyKitFilter createBeautyKitFilter(Context context ) {
        return new BeautyKitFilterImpl(context);
    }
}
