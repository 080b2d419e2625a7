/*
 * Connects the service to Hilt. The service component manager is created lazily on first request,
 * and onCreate injects AppDestroyedService through the component it returns. The cast in inject
 * relies on this class being the base class of AppDestroyedService.
 */
package com.gartenia.cancerexercise.services;

import android.app.Service;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of AppDestroyedService: injects it in onCreate, before the service runs.
 */
public abstract class Hilt_AppDestroyedService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AppDestroyedService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Guarded so that a repeated call leaves the service injected only once.
    if (!injected) {
      injected = true;
      ((AppDestroyedService_GeneratedInjector) this.generatedComponent()).injectAppDestroyedService(UnsafeCasts.<AppDestroyedService>unsafeCast(this));
    }
  }
}
