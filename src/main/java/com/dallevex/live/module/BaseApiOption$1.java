/*
 * Destroys the BaseApiImpl registered for a ShareApi once the observed lifecycle ends.
 */
package com.dallevex.live.module;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dallevex.live.common.api.share.ShareApi;

import java.util.concurrent.ConcurrentHashMap;

class BaseApiOption$1 implements GenericLifecycleObserver {
   /**
    * Its class name is the key used to find the implementation.
    */
   ShareApi shareApi;

   @Override
   public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
         ConcurrentHashMap apiImpls = BaseApiOption.access$22600(null);
         // Removing the entry before dispatching destroy leaves nothing in the map for that class
         // name.
         BaseApiImpl apiImpl = (BaseApiImpl)apiImpls.remove(this.shareApi.getClass().getName());
         apiImpl.dispatchDestroy();
      }

   }
}
