/*
 * Declares how a MainActivity instance receives its injected members.
 */
package com.gartenia.cancerexercise.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
