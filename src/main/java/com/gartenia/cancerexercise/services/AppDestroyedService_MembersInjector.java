/*
 * Sets the two manager fields on an already constructed AppDestroyedService. injectMembers
 * resolves both providers and passes the results to the two static inject methods, which can also
 * be called on their own to set a single field to a given value.
 */
package com.gartenia.cancerexercise.services;

import com.gartenia.cancerexercise.managers.AppUsageNotificationsManagerInterface;
import com.gartenia.cancerexercise.managers.ExerciseAlertManagerInterface;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns the service's fields directly. Those fields therefore cannot be private, and renaming
 * either one means changing the matching inject method as well.
 */
public final class AppDestroyedService_MembersInjector implements MembersInjector<AppDestroyedService> {
  private final Provider<ExerciseAlertManagerInterface> exerciseAlertManagerProvider;

  private final Provider<AppUsageNotificationsManagerInterface> appNotUsedReminderManagerProvider;

  public AppDestroyedService_MembersInjector(
      Provider<ExerciseAlertManagerInterface> exerciseAlertManagerProvider,
      Provider<AppUsageNotificationsManagerInterface> appNotUsedReminderManagerProvider) {
    this.exerciseAlertManagerProvider = exerciseAlertManagerProvider;
    this.appNotUsedReminderManagerProvider = appNotUsedReminderManagerProvider;
  }

  public static MembersInjector<AppDestroyedService> create(
      Provider<ExerciseAlertManagerInterface> exerciseAlertManagerProvider,
      Provider<AppUsageNotificationsManagerInterface> appNotUsedReminderManagerProvider) {
    return new AppDestroyedService_MembersInjector(exerciseAlertManagerProvider, appNotUsedReminderManagerProvider);
  }

  /**
   * Sets exerciseAlertManager first and appNotUsedReminderManager second. Each provider is
   * resolved once per call.
   */
  @Override
  public void injectMembers(AppDestroyedService instance) {
    injectExerciseAlertManager(instance, exerciseAlertManagerProvider.get());
    injectAppNotUsedReminderManager(instance, appNotUsedReminderManagerProvider.get());
  }

  public static void injectExerciseAlertManager(AppDestroyedService instance,
      ExerciseAlertManagerInterface exerciseAlertManager) {
    instance.exerciseAlertManager = exerciseAlertManager;
  }

  /**
   * The field named appNotUsedReminderManager receives the AppUsageNotificationsManagerInterface
   * binding.
   */
  public static void injectAppNotUsedReminderManager(AppDestroyedService instance,
      AppUsageNotificationsManagerInterface appNotUsedReminderManager) {
    instance.appNotUsedReminderManager = appNotUsedReminderManager;
  }
}
