/*
 * Supplies AddWorkoutSharedViewModel, which takes no dependencies: one shared factory object
 * serves all callers, and get() builds a fresh ViewModel on each call.
 */
package com.gartenia.cancerexercise.ui.add.shared;

import dagger.internal.Factory;

public final class AddWorkoutSharedViewModel_Factory implements Factory<AddWorkoutSharedViewModel> {
  @Override
  public AddWorkoutSharedViewModel get() {
    return newInstance();
  }

  public static AddWorkoutSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddWorkoutSharedViewModel newInstance() {
    return new AddWorkoutSharedViewModel();
  }

  /**
   * This holder class is loaded on the first create() call, so the single factory is built lazily.
   */
  private static final class InstanceHolder {
    static final AddWorkoutSharedViewModel_Factory INSTANCE = new AddWorkoutSharedViewModel_Factory();
  }
}
