/*
 * Declares how an AppDestroyedService instance receives its injected members.
 */
package com.gartenia.cancerexercise.services;

public interface AppDestroyedService_GeneratedInjector {
  void injectAppDestroyedService(AppDestroyedService service);
}
