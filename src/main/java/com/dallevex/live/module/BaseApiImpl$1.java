/*
 * Bridges a host lifecycle into a BaseApiImpl by turning each create, resume, pause or destroy
 * event into the matching dispatch call.
 */
package com.dallevex.live.module;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

class BaseApiImpl$1 implements GenericLifecycleObserver {
   /**
    * Must be assigned before the observer is registered, or the first forwarded event throws a
    * null pointer exception.
    */
   BaseApiImpl apiImpl;

   @Override
   public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      switch(event) {
      case ON_CREATE:
         this.apiImpl.dispatchCreate();
         break;
      case ON_RESUME:
         this.apiImpl.dispatchResume();
         break;
      case ON_PAUSE:
         this.apiImpl.dispatchPause();
         break;
      // The observer unregisters itself before forwarding destroy, so it receives nothing after
      // the impl is destroyed.
      case ON_DESTROY:
         owner.getLifecycle().removeObserver(this);
         this.apiImpl.dispatchDestroy();
         break;
      case ON_ANY:
         throw new IllegalArgumentException("ON_ANY must not been send by anybody");
      // ON_START and ON_STOP fall here and are ignored.
      default:
         break;
      }

   }
}
