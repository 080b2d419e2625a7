/*
 * Builds and wires the app's dependency graph with Dagger Hilt. A singleton component creates the
 * database, caches, repositories, use cases and managers, at most once each. Child components for
 * retained activities, activities, fragments, views, ViewModels and services reach that graph
 * through the parent references each one carries. Control enters at builder(), and every child
 * comes from a builder that its parent hands out; each builder checks its required instance before
 * build(). Objects are made lazily by SwitchingProvider classes that pick a constructor by integer
 * id. DoubleCheck caches the singleton objects but not the ViewModels, and the two ViewModel maps
 * list the same 56 class keys.
 */
package com.gartenia.cancerexercise;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.gartenia.cancerexercise.hiltmodules.CoroutineScopeModule_ProvidesCoroutineScopeFactory;
import com.gartenia.cancerexercise.hiltmodules.ManagerModules_ProvideAppNotUsedReminderManagerUtilFactory;
import com.gartenia.cancerexercise.hiltmodules.ManagerModules_ProvideCurrentExerciseDataManagerUtilFactory;
import com.gartenia.cancerexercise.hiltmodules.ManagerModules_ProvideExerciseAlertManagerUtilFactory;
import com.gartenia.cancerexercise.hiltmodules.PreferencesModule_ProvidePreferenceUtilFactory;
import com.gartenia.cancerexercise.managers.AppUsageNotificationsManagerInterface;
import com.gartenia.cancerexercise.managers.CurrentExerciseDataManagerInterface;
import com.gartenia.cancerexercise.managers.ExerciseAlertManager;
import com.gartenia.cancerexercise.managers.ExerciseAlertManagerInterface;
import com.gartenia.cancerexercise.services.AppDestroyedService;
import com.gartenia.cancerexercise.services.AppDestroyedService_MembersInjector;
import com.gartenia.cancerexercise.ui.MainActivity;
import com.gartenia.cancerexercise.ui.MainActivityViewModel;
import com.gartenia.cancerexercise.ui.MainActivityViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.completeworkout.CompleteAddWorkoutViewModel;
import com.gartenia.cancerexercise.ui.add.completeworkout.CompleteAddWorkoutViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.completeworkout.CompleteAddWorkoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.completeworkout.CompleteAddWorkoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseViewModel;
import com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicViewModel;
import com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.exercise.editexercises.EditExercisesViewModel;
import com.gartenia.cancerexercise.ui.add.exercise.editexercises.EditExercisesViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.exercise.editexercises.EditExercisesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.exercise.editexercises.EditExercisesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceViewModel;
import com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.saved.WorkoutSavedViewModel;
import com.gartenia.cancerexercise.ui.add.saved.WorkoutSavedViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.saved.WorkoutSavedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.saved.WorkoutSavedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel;
import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.workout.AddWorkoutViewModel;
import com.gartenia.cancerexercise.ui.add.workout.AddWorkoutViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.workout.AddWorkoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.add.workout.AddWorkoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.dashboard.DashboardViewModel;
import com.gartenia.cancerexercise.ui.dashboard.DashboardViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.dashboard.DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.dashboard.DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.developer.DeveloperViewModel;
import com.gartenia.cancerexercise.ui.developer.DeveloperViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.developer.DeveloperViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.developer.DeveloperViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.exercise.ExerciseViewModel;
import com.gartenia.cancerexercise.ui.exercise.ExerciseViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.exercise.ExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.exercise.ExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestViewModel;
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.groupId.GroupIdViewModel;
import com.gartenia.cancerexercise.ui.groupId.GroupIdViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.groupId.GroupIdViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.groupId.GroupIdViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.age.AgeViewModel;
import com.gartenia.cancerexercise.ui.myinfo.age.AgeViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.age.AgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.age.AgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning.CancerExerciseWarningViewModel;
import com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning.CancerExerciseWarningViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning.CancerExerciseWarningViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning.CancerExerciseWarningViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.cancerStage.CancerStageViewModel;
import com.gartenia.cancerexercise.ui.myinfo.cancerStage.CancerStageViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.cancerStage.CancerStageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.cancerStage.CancerStageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.cancerType.CancerTypeViewModel;
import com.gartenia.cancerexercise.ui.myinfo.cancerType.CancerTypeViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.cancerType.CancerTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.cancerType.CancerTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio.ExerciseDaysCardioViewModel;
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio.ExerciseDaysCardioViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio.ExerciseDaysCardioViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio.ExerciseDaysCardioViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength.ExerciseDaysStrengthViewModel;
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength.ExerciseDaysStrengthViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength.ExerciseDaysStrengthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength.ExerciseDaysStrengthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn.ExerciseOnOwnViewModel;
import com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn.ExerciseOnOwnViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn.ExerciseOnOwnViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn.ExerciseOnOwnViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.gender.GenderChoiceViewModel;
import com.gartenia.cancerexercise.ui.myinfo.gender.GenderChoiceViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.gender.GenderChoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.gender.GenderChoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.height.HeightViewModel;
import com.gartenia.cancerexercise.ui.myinfo.height.HeightViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.height.HeightViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.height.HeightViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.name.NameViewModel;
import com.gartenia.cancerexercise.ui.myinfo.name.NameViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.name.NameViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.name.NameViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.treatmentTime.TreatmentTimeViewModel;
import com.gartenia.cancerexercise.ui.myinfo.treatmentTime.TreatmentTimeViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.treatmentTime.TreatmentTimeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.treatmentTime.TreatmentTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeViewModel;
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.weight.WeightViewModel;
import com.gartenia.cancerexercise.ui.myinfo.weight.WeightViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.weight.WeightViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.myinfo.weight.WeightViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.pastworkouts.PastWorkoutsViewModel;
import com.gartenia.cancerexercise.ui.pastworkouts.PastWorkoutsViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.pastworkouts.PastWorkoutsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.pastworkouts.PastWorkoutsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.pastworkouts.aerobic.PastExerciseAerobicViewModel;
import com.gartenia.cancerexercise.ui.pastworkouts.aerobic.PastExerciseAerobicViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.pastworkouts.aerobic.PastExerciseAerobicViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.pastworkouts.aerobic.PastExerciseAerobicViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.pastworkouts.resistance.PastExerciseResistanceViewModel;
import com.gartenia.cancerexercise.ui.pastworkouts.resistance.PastExerciseResistanceViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.pastworkouts.resistance.PastExerciseResistanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.pastworkouts.resistance.PastExerciseResistanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.pastworkouts.workout.PastWorkoutViewModel;
import com.gartenia.cancerexercise.ui.pastworkouts.workout.PastWorkoutViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.pastworkouts.workout.PastWorkoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.pastworkouts.workout.PastWorkoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.progress.ProgressViewModel;
import com.gartenia.cancerexercise.ui.progress.ProgressViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.progress.ProgressViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.progress.ProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.rate.RateViewModel;
import com.gartenia.cancerexercise.ui.rate.RateViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.rate.RateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.rate.RateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.ResourcesViewModel;
import com.gartenia.cancerexercise.ui.resources.ResourcesViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.ResourcesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.ResourcesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.AboutExerciseViewModel;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.AboutExerciseViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.AboutExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.AboutExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating.FatigueRatingViewModel;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating.FatigueRatingViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating.FatigueRatingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating.FatigueRatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity.IntensityViewModel;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity.IntensityViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity.IntensityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity.IntensityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise.PrinciplesOfExerciseViewModel;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise.PrinciplesOfExerciseViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise.PrinciplesOfExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise.PrinciplesOfExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.BreathingExerciseViewModel;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.BreathingExerciseViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.BreathingExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.BreathingExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.LongerBreathingViewModel;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.LongerBreathingViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.LongerBreathingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.LongerBreathingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.QuickBreathingViewModel;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.QuickBreathingViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.QuickBreathingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.QuickBreathingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.BoneMetastasisViewModel;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.BoneMetastasisViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.BoneMetastasisViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.BoneMetastasisViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.FatigueViewModel;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.FatigueViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.FatigueViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.FatigueViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.LymphedemaViewModel;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.LymphedemaViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.LymphedemaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.LymphedemaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OlderAdultsViewModel;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OlderAdultsViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OlderAdultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OlderAdultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OstomyViewModel;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OstomyViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OstomyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OstomyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.PeripheralNeuropathyViewModel;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.PeripheralNeuropathyViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.PeripheralNeuropathyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.PeripheralNeuropathyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SpecialConsiderationsViewModel;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SpecialConsiderationsViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SpecialConsiderationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SpecialConsiderationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SymptomManagementViewModel;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SymptomManagementViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SymptomManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SymptomManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail.StretchDetailViewModel;
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail.StretchDetailViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail.StretchDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail.StretchDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist.StretchLibraryListViewModel;
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist.StretchLibraryListViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist.StretchLibraryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist.StretchLibraryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail.WorkoutDetailViewModel;
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail.WorkoutDetailViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail.WorkoutDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail.WorkoutDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutLibraryListViewModel;
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutLibraryListViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutLibraryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutLibraryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.vitals.bloodPressure.BloodPressureViewModel;
import com.gartenia.cancerexercise.ui.vitals.bloodPressure.BloodPressureViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.vitals.bloodPressure.BloodPressureViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.vitals.bloodPressure.BloodPressureViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.vitals.waistMeasurement.WaistMeasurementViewModel;
import com.gartenia.cancerexercise.ui.vitals.waistMeasurement.WaistMeasurementViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.vitals.waistMeasurement.WaistMeasurementViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.vitals.waistMeasurement.WaistMeasurementViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.cancerexercise.ui.vitals.weight.VitalsWeightViewModel;
import com.gartenia.cancerexercise.ui.vitals.weight.VitalsWeightViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.vitals.weight.VitalsWeightViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.gartenia.cancerexercise.ui.vitals.weight.VitalsWeightViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.gartenia.datalayer.caches.interfaces.ExerciseDetailsCacheInterface;
import com.gartenia.datalayer.caches.interfaces.ExerciserPlanDataCacheInterface;
import com.gartenia.datalayer.caches.interfaces.OnboardingCacheInterface;
import com.gartenia.datalayer.caches.interfaces.StretchDetailsCacheInterface;
import com.gartenia.datalayer.caches.interfaces.UserCacheInterface;
import com.gartenia.datalayer.caches.interfaces.UserCheckinCacheInterface;
import com.gartenia.datalayer.caches.interfaces.UserCustomExerciseNameCacheInterface;
import com.gartenia.datalayer.caches.interfaces.UserExerciseCacheInterface;
import com.gartenia.datalayer.caches.interfaces.UserFatigueCacheInterface;
import com.gartenia.datalayer.caches.interfaces.UserTestCacheInterface;
import com.gartenia.datalayer.caches.interfaces.UserVitalsCacheInterface;
import com.gartenia.datalayer.caches.interfaces.UserWorkoutCacheInterface;
import com.gartenia.datalayer.daos.UserCheckinDAO;
import com.gartenia.datalayer.daos.UserCustomExerciseNameDAO;
import com.gartenia.datalayer.daos.UserDAO;
import com.gartenia.datalayer.daos.UserExerciseDAO;
import com.gartenia.datalayer.daos.UserFatigueDAO;
import com.gartenia.datalayer.daos.UserTestDAO;
import com.gartenia.datalayer.daos.UserVitalsDAO;
import com.gartenia.datalayer.daos.UserWorkoutDAO;
import com.gartenia.datalayer.databases.UserDatabase;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideExerciseDetailsCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideExerciserPlanDataCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideOnboardingCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideStretchDetailsCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideUserCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideUserCheckinCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideUserCustomExerciseNameCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideUserExerciseCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideUserFatigueCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideUserTestCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideUserVitalsCacheFactory;
import com.gartenia.datalayer.hiltmodules.CacheModule_ProvideUserWorkoutCacheFactory;
import com.gartenia.datalayer.hiltmodules.DatabaseModule_ProvideDatabaseFactory;
import com.gartenia.datalayer.hiltmodules.DatabaseModule_ProvideUserCheckinDAOFactory;
import com.gartenia.datalayer.hiltmodules.DatabaseModule_ProvideUserCustomExerciseNameRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.DatabaseModule_ProvideUserDAOFactory;
import com.gartenia.datalayer.hiltmodules.DatabaseModule_ProvideUserExerciseDAOFactory;
import com.gartenia.datalayer.hiltmodules.DatabaseModule_ProvideUserFatigueDAOFactory;
import com.gartenia.datalayer.hiltmodules.DatabaseModule_ProvideUserTestDAOFactory;
import com.gartenia.datalayer.hiltmodules.DatabaseModule_ProvideUserVitalsDAOFactory;
import com.gartenia.datalayer.hiltmodules.DatabaseModule_ProvideUserWorkoutDAOFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideExerciseDetailsRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideExerciserPlanRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideStretchDetailsRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideUserCheckinRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideUserCustomExerciseNameRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideUserExerciseRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideUserFatigueRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideUserRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideUserTestRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideUserVitalsRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.RepositoryModule_ProvideUserWorkoutRepositoryFactory;
import com.gartenia.datalayer.hiltmodules.UseCaseModule_ProvideCheckForNewExerciseProgressNotificationFactory;
import com.gartenia.datalayer.hiltmodules.UseCaseModule_ProvideDeleteCompleteUserWorkoutFactory;
import com.gartenia.datalayer.hiltmodules.UseCaseModule_ProvideGetAllTreatmentDatesFactory;
import com.gartenia.datalayer.hiltmodules.UseCaseModule_ProvideGetPostTreatmentExerciseNotificationConfigFactory;
import com.gartenia.datalayer.hiltmodules.UseCaseModule_ProvideGetUserWorkoutWithExercisesFactory;
import com.gartenia.datalayer.hiltmodules.UseCaseModule_ProvideIsSixMinWalkTestUpdateNeededFactory;
import com.gartenia.datalayer.hiltmodules.UseCaseModule_ProvideIsThirtySecSitToStandUpdateNeededFactory;
import com.gartenia.datalayer.hiltmodules.UseCaseModule_ProvideIsVitalsUpdateNeededFactory;
import com.gartenia.datalayer.hiltmodules.UseCaseModule_ProvideSaveUserWorkoutWithExercisesFactory;
import com.gartenia.datalayer.preferences.PreferenceUtilInterface;
import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.UserTestDataRepository;
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository;
import com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository;
import com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository;
import com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository;
import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository;
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository;
import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.CheckForNewExerciseProgressNotification;
import com.gartenia.datalayer.usecase.DeleteCompleteUserWorkout;
import com.gartenia.datalayer.usecase.GetAllTreatmentDates;
import com.gartenia.datalayer.usecase.GetCompleteUserWorkout;
import com.gartenia.datalayer.usecase.GetPostTreatmentExerciseNotificationConfig;
import com.gartenia.datalayer.usecase.GetSitToStandTestConfig;
import com.gartenia.datalayer.usecase.GetSixMinWalkTestConfig;
import com.gartenia.datalayer.usecase.GetVitalsConfig;
import com.gartenia.datalayer.usecase.SaveCompleteUserWorkout;
import com.gartenia.datalayer.usecase.SaveCompleteUserWorkoutImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * The unchecked suppression covers the raw Provider casts in getHiltViewModelMap and the (T) casts
 * in each SwitchingProvider.get(). Those casts are sound only while every id maps to the type
 * declared on the field that holds its provider; a mismatch shows up as a ClassCastException in
 * the caller, not here.
 */
@SuppressWarnings({"unchecked", "ProtectedMemberInFinalClass"})
public final class DaggerApp_HiltComponents_SingletonC {
  // Never instantiated. The only way in is the static builder(), whose build() yields a
  // SingletonCImpl that roots the whole graph.
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder, and each build() makes a separate SingletonCImpl with its own
  // cached singletons. Two components built this way would each hold their own UserDatabase,
  // repositories and managers rather than sharing them.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required module, ApplicationContextModule. Every Context argument anywhere in
  // the graph is drawn from it through ApplicationContextModule_ProvideContextFactory, so all
  // bindings see the application Context rather than an activity's.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument fails at once with a NullPointerException from Preconditions.checkNotNull.
     * Calling this twice keeps only the last module passed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule was never set. Otherwise it
     * constructs SingletonCImpl, which only creates lazy providers, so no database, cache or
     * repository exists until something first calls get() on a provider that needs it.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the component that survives an activity's configuration changes. It needs a
  // SavedStateHandleHolder and is parented directly on the singleton component, so it can reach
  // every singleton but no activity.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is rejected here with a NullPointerException, so the later requirement check in build()
     * only ever sees a value that was never set.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // If savedStateHandleHolder(...) was not called first, this throws IllegalStateException
      // before any retained component is created.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Holds both ancestors so that the ActivityCImpl it builds can pass them on to its fragment,
  // view and ViewModel builders. Several activity components can share one retained component this
  // way.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was not called before build(); the
      // activity is the one required input of this builder.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries the host activity's full component chain, so a fragment component shares the
  // singleton, retained and activity components of the activity it lives in.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was not called. The built component keeps
      // the three ancestor references captured when this builder was created.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Used for views hosted inside a fragment. It carries all four ancestors so that the resulting
  // view component can reach any of them, including the fragment component it was obtained from.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // The view is required; without it build() fails with IllegalStateException before a
      // ViewWithFragmentCImpl is created.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // For views attached directly to an activity. Unlike ViewWithFragmentCBuilder, it has no
  // fragment ancestor, so its components chain only to the activity, the retained component and
  // the singleton.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Creates one ViewModelCImpl for each ViewModel creation. It hangs off the retained component,
  // not the activity component, so the ViewModel components it builds hold references only to the
  // singleton and retained components and never to an activity.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Both setters must be called before build(); each rejects null immediately with a
     * NullPointerException.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // The two requirement checks run in order, so if both inputs are absent the
      // IllegalStateException names SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Services sit directly under the singleton component, so anything injected into a service comes
  // from the app-wide cached providers and is the same object that ViewModels receive from those
  // providers.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Keeps references to its ancestors and to itself, and defines no bindings or inject methods of
  // its own. Anything a fragment-hosted view needs must come from its ancestors.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment component. It adds no bindings, delegates ViewModel factory lookup to its activity
  // and builds view-with-fragment children on request.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Always equal to this. It is the value passed on as the parent when
     * viewWithFragmentComponentBuilder() creates a child builder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegating means a fragment's Hilt ViewModel factory uses the activity's key map and a
     * ViewModelCBuilder tied to the same retained component. ViewModels requested from a fragment
     * are therefore wired from the same singleton graph, through the same retained component, as
     * the activity's own.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder that carries this fragment component together with its
     * activity, retained and singleton ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for views attached straight to an activity; like the fragment-hosted view component,
  // it holds only ancestor references and offers no bindings of its own.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity component. It supplies Hilt's ViewModel factory inputs and the builders for fragment
  // and view children; all objects it hands out come from the singleton graph or from new
  // ViewModel components.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The body is empty, so a call sets no fields on MainActivity. Its ViewModel arrives
     * separately, through the ViewModel map that this component's factory exposes.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Creates a new InternalFactoryFactory on every call. It pairs the ViewModel key map with a
     * fresh ViewModelCBuilder bound to this activity's retained component. Hilt's default
     * ViewModel factory uses the keys to decide whether a requested ViewModel class belongs to
     * this graph, and uses the builder to create a ViewModel component when it does.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Rebuilds an immutable 56-entry map on each call. Each key is a ViewModel's class-name
      // string from its LazyMapKey holder. LazyClassKeyMap answers lookups by Class by matching
      // that class's name, so building the map needs no ViewModel class loaded. For example, a
      // lookup for DashboardViewModel.class finds the Boolean put by
      // DashboardViewModel_HiltModules.KeyModule.provide(). Guava's build() throws
      // IllegalArgumentException if two puts share a key, and 56 is only a capacity hint.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(56).put(AboutExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AboutExerciseViewModel_HiltModules.KeyModule.provide()).put(AddExerciseAerobicViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddExerciseAerobicViewModel_HiltModules.KeyModule.provide()).put(AddExerciseResistanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddExerciseResistanceViewModel_HiltModules.KeyModule.provide()).put(AddWorkoutSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddWorkoutSharedViewModel_HiltModules.KeyModule.provide()).put(AddWorkoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddWorkoutViewModel_HiltModules.KeyModule.provide()).put(AddYourOwnExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddYourOwnExerciseViewModel_HiltModules.KeyModule.provide()).put(AgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AgeViewModel_HiltModules.KeyModule.provide()).put(BloodPressureViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BloodPressureViewModel_HiltModules.KeyModule.provide()).put(BoneMetastasisViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BoneMetastasisViewModel_HiltModules.KeyModule.provide()).put(BreathingExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BreathingExerciseViewModel_HiltModules.KeyModule.provide()).put(CancerExerciseWarningViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CancerExerciseWarningViewModel_HiltModules.KeyModule.provide()).put(CancerStageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CancerStageViewModel_HiltModules.KeyModule.provide()).put(CancerTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CancerTypeViewModel_HiltModules.KeyModule.provide()).put(CompleteAddWorkoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompleteAddWorkoutViewModel_HiltModules.KeyModule.provide()).put(DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardViewModel_HiltModules.KeyModule.provide()).put(DeveloperViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DeveloperViewModel_HiltModules.KeyModule.provide()).put(EditExercisesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditExercisesViewModel_HiltModules.KeyModule.provide()).put(ExerciseDaysCardioViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExerciseDaysCardioViewModel_HiltModules.KeyModule.provide()).put(ExerciseDaysStrengthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExerciseDaysStrengthViewModel_HiltModules.KeyModule.provide()).put(ExerciseOnOwnViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExerciseOnOwnViewModel_HiltModules.KeyModule.provide()).put(ExerciseTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExerciseTestViewModel_HiltModules.KeyModule.provide()).put(ExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExerciseViewModel_HiltModules.KeyModule.provide()).put(FatigueRatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FatigueRatingViewModel_HiltModules.KeyModule.provide()).put(FatigueViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FatigueViewModel_HiltModules.KeyModule.provide()).put(GenderChoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GenderChoiceViewModel_HiltModules.KeyModule.provide()).put(GroupIdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupIdViewModel_HiltModules.KeyModule.provide()).put(HeightViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HeightViewModel_HiltModules.KeyModule.provide()).put(IntensityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IntensityViewModel_HiltModules.KeyModule.provide()).put(LongerBreathingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LongerBreathingViewModel_HiltModules.KeyModule.provide()).put(LymphedemaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LymphedemaViewModel_HiltModules.KeyModule.provide()).put(MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainActivityViewModel_HiltModules.KeyModule.provide()).put(NameViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NameViewModel_HiltModules.KeyModule.provide()).put(OlderAdultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OlderAdultsViewModel_HiltModules.KeyModule.provide()).put(OstomyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OstomyViewModel_HiltModules.KeyModule.provide()).put(PastExerciseAerobicViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PastExerciseAerobicViewModel_HiltModules.KeyModule.provide()).put(PastExerciseResistanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PastExerciseResistanceViewModel_HiltModules.KeyModule.provide()).put(PastWorkoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PastWorkoutViewModel_HiltModules.KeyModule.provide()).put(PastWorkoutsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PastWorkoutsViewModel_HiltModules.KeyModule.provide()).put(PeripheralNeuropathyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PeripheralNeuropathyViewModel_HiltModules.KeyModule.provide()).put(PrinciplesOfExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PrinciplesOfExerciseViewModel_HiltModules.KeyModule.provide()).put(ProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProgressViewModel_HiltModules.KeyModule.provide()).put(QuickBreathingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuickBreathingViewModel_HiltModules.KeyModule.provide()).put(RateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RateViewModel_HiltModules.KeyModule.provide()).put(ResourcesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResourcesViewModel_HiltModules.KeyModule.provide()).put(SpecialConsiderationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpecialConsiderationsViewModel_HiltModules.KeyModule.provide()).put(StretchDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StretchDetailViewModel_HiltModules.KeyModule.provide()).put(StretchLibraryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StretchLibraryListViewModel_HiltModules.KeyModule.provide()).put(SymptomManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SymptomManagementViewModel_HiltModules.KeyModule.provide()).put(TreatmentTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TreatmentTimeViewModel_HiltModules.KeyModule.provide()).put(TreatmentTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TreatmentTypeViewModel_HiltModules.KeyModule.provide()).put(VitalsWeightViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VitalsWeightViewModel_HiltModules.KeyModule.provide()).put(WaistMeasurementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WaistMeasurementViewModel_HiltModules.KeyModule.provide()).put(WeightViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeightViewModel_HiltModules.KeyModule.provide()).put(WorkoutDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WorkoutDetailViewModel_HiltModules.KeyModule.provide()).put(WorkoutLibraryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WorkoutLibraryListViewModel_HiltModules.KeyModule.provide()).put(WorkoutSavedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WorkoutSavedViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * A separate entry point to a ViewModelCBuilder. It is again new on each call and is parented
     * on the retained component rather than on this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment attached to this activity gets its own builder and therefore its own
     * FragmentCImpl, all sharing this activity component as parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns a new builder per call. Views built from it see this activity component but no
     * fragment component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Holds one provider per Hilt ViewModel, each a SwitchingProvider with a fixed id. None is
  // wrapped in DoubleCheck, so every get() constructs a new ViewModel, and keeping one instance
  // alive across configuration changes is the job of the ViewModelStore that asks for it.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The 56 provider fields below are each assigned once in initialize, initialize2 or
     * initialize3 and never reassigned. The id each one receives there is also its case label in
     * SwitchingProvider.get().
     */
    private Provider<AboutExerciseViewModel> aboutExerciseViewModelProvider;

    private Provider<AddExerciseAerobicViewModel> addExerciseAerobicViewModelProvider;

    private Provider<AddExerciseResistanceViewModel> addExerciseResistanceViewModelProvider;

    private Provider<AddWorkoutSharedViewModel> addWorkoutSharedViewModelProvider;

    private Provider<AddWorkoutViewModel> addWorkoutViewModelProvider;

    private Provider<AddYourOwnExerciseViewModel> addYourOwnExerciseViewModelProvider;

    private Provider<AgeViewModel> ageViewModelProvider;

    private Provider<BloodPressureViewModel> bloodPressureViewModelProvider;

    private Provider<BoneMetastasisViewModel> boneMetastasisViewModelProvider;

    private Provider<BreathingExerciseViewModel> breathingExerciseViewModelProvider;

    private Provider<CancerExerciseWarningViewModel> cancerExerciseWarningViewModelProvider;

    private Provider<CancerStageViewModel> cancerStageViewModelProvider;

    private Provider<CancerTypeViewModel> cancerTypeViewModelProvider;

    private Provider<CompleteAddWorkoutViewModel> completeAddWorkoutViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<DeveloperViewModel> developerViewModelProvider;

    private Provider<EditExercisesViewModel> editExercisesViewModelProvider;

    private Provider<ExerciseDaysCardioViewModel> exerciseDaysCardioViewModelProvider;

    private Provider<ExerciseDaysStrengthViewModel> exerciseDaysStrengthViewModelProvider;

    private Provider<ExerciseOnOwnViewModel> exerciseOnOwnViewModelProvider;

    private Provider<ExerciseTestViewModel> exerciseTestViewModelProvider;

    private Provider<ExerciseViewModel> exerciseViewModelProvider;

    private Provider<FatigueRatingViewModel> fatigueRatingViewModelProvider;

    private Provider<FatigueViewModel> fatigueViewModelProvider;

    private Provider<GenderChoiceViewModel> genderChoiceViewModelProvider;

    private Provider<GroupIdViewModel> groupIdViewModelProvider;

    private Provider<HeightViewModel> heightViewModelProvider;

    private Provider<IntensityViewModel> intensityViewModelProvider;

    private Provider<LongerBreathingViewModel> longerBreathingViewModelProvider;

    private Provider<LymphedemaViewModel> lymphedemaViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<NameViewModel> nameViewModelProvider;

    private Provider<OlderAdultsViewModel> olderAdultsViewModelProvider;

    private Provider<OstomyViewModel> ostomyViewModelProvider;

    private Provider<PastExerciseAerobicViewModel> pastExerciseAerobicViewModelProvider;

    private Provider<PastExerciseResistanceViewModel> pastExerciseResistanceViewModelProvider;

    private Provider<PastWorkoutViewModel> pastWorkoutViewModelProvider;

    private Provider<PastWorkoutsViewModel> pastWorkoutsViewModelProvider;

    private Provider<PeripheralNeuropathyViewModel> peripheralNeuropathyViewModelProvider;

    private Provider<PrinciplesOfExerciseViewModel> principlesOfExerciseViewModelProvider;

    private Provider<ProgressViewModel> progressViewModelProvider;

    private Provider<QuickBreathingViewModel> quickBreathingViewModelProvider;

    private Provider<RateViewModel> rateViewModelProvider;

    private Provider<ResourcesViewModel> resourcesViewModelProvider;

    private Provider<SpecialConsiderationsViewModel> specialConsiderationsViewModelProvider;

    private Provider<StretchDetailViewModel> stretchDetailViewModelProvider;

    private Provider<StretchLibraryListViewModel> stretchLibraryListViewModelProvider;

    private Provider<SymptomManagementViewModel> symptomManagementViewModelProvider;

    private Provider<TreatmentTimeViewModel> treatmentTimeViewModelProvider;

    private Provider<TreatmentTypeViewModel> treatmentTypeViewModelProvider;

    private Provider<VitalsWeightViewModel> vitalsWeightViewModelProvider;

    private Provider<WaistMeasurementViewModel> waistMeasurementViewModelProvider;

    private Provider<WeightViewModel> weightViewModelProvider;

    private Provider<WorkoutDetailViewModel> workoutDetailViewModelProvider;

    private Provider<WorkoutLibraryListViewModel> workoutLibraryListViewModelProvider;

    private Provider<WorkoutSavedViewModel> workoutSavedViewModelProvider;

    /**
     * The three initialize calls together assign all 56 provider fields. Each assigns a disjoint
     * set of fields and invokes no provider, so no ViewModel or dependency is created while this
     * component is being constructed.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Constructs a new PreferencesUtil from the application Context on each call, separate from
     * the object cached by providePreferenceUtilProvider. Cases 1, 2, 14, 19, 20, 21, 30, 34, 35,
     * 43, 48 and 53 receive such a fresh instance, while the other preference-taking ViewModels
     * share the cached one.
     */
    private PreferencesUtil preferencesUtil() {
      return new PreferencesUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Creates a SaveCompleteUserWorkoutImpl on each call from the same four cached singletons that
     * the singleton SaveCompleteUserWorkout provider receives. Only DeveloperViewModel takes this
     * path, so it gets its own instance, while CompleteAddWorkoutViewModel and ExerciseViewModel
     * share the cached one.
     */
    private SaveCompleteUserWorkoutImpl saveCompleteUserWorkoutImpl() {
      return new SaveCompleteUserWorkoutImpl(singletonCImpl.provideUserWorkoutRepositoryProvider.get(), singletonCImpl.provideUserExerciseRepositoryProvider.get(), singletonCImpl.provideUserFatigueRepositoryProvider.get(), singletonCImpl.providePreferenceUtilProvider.get());
    }

    /**
     * Builds a new ExerciseAlertManager on each call from the Context, the cached preference util
     * and the cached coroutine scope. ExerciseTestViewModel receives this fresh object, whereas
     * ExerciseViewModel and AppDestroyedService receive the cached ExerciseAlertManagerInterface,
     * so the two are distinct objects that share only their scope and preference util.
     */
    private ExerciseAlertManager exerciseAlertManager() {
      return new ExerciseAlertManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceUtilProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get());
    }

    /**
     * Builds a repository on each call over a newly fetched UserTestDAO and the cached
     * UserTestCacheInterface. It therefore shares that cache with the singleton UserTestRepository
     * while being a different object. Only ExerciseTestViewModel, in case 20, uses it.
     */
    private UserTestDataRepository userTestDataRepository() {
      return new UserTestDataRepository(singletonCImpl.userTestDAO(), singletonCImpl.provideUserTestCacheProvider.get());
    }

    /**
     * Assigns ids 0 to 27. Ids follow the ViewModel simple class names sorted alphabetically, the
     * same order used for the entries of both ViewModel maps, which makes a field, its id, its
     * switch case and its map entries easy to match up.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Worked example: id 0 makes aboutExerciseViewModelProvider.get() take case 0 and return a
      // new AboutExerciseViewModel. If two fields shared an id, both would build the same class,
      // and the wrong object would surface only when a caller cast it.
      this.aboutExerciseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addExerciseAerobicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addExerciseResistanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addWorkoutSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.addWorkoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.addYourOwnExerciseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.ageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.bloodPressureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.boneMetastasisViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.breathingExerciseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.cancerExerciseWarningViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.cancerStageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.cancerTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.completeAddWorkoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.developerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.editExercisesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.exerciseDaysCardioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.exerciseDaysStrengthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.exerciseOnOwnViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.exerciseTestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.exerciseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.fatigueRatingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.fatigueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.genderChoiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.groupIdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.heightViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.intensityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    /**
     * Assigns ids 28 to 49, continuing the alphabetical sequence from LongerBreathingViewModel
     * through TreatmentTypeViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.longerBreathingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.lymphedemaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.nameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.olderAdultsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.ostomyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.pastExerciseAerobicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.pastExerciseResistanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.pastWorkoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.pastWorkoutsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.peripheralNeuropathyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.principlesOfExerciseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.progressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.quickBreathingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.rateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.resourcesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.specialConsiderationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.stretchDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.stretchLibraryListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.symptomManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.treatmentTimeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.treatmentTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    /**
     * Assigns the last ids, 50 to 55. A new ViewModel needs a field, an assignment here with the
     * next unused id, a matching switch case, and an entry in both getViewModelKeys and
     * getHiltViewModelMap.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.vitalsWeightViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.waistMeasurementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.weightViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.workoutDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.workoutLibraryListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.workoutSavedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
    }

    /**
     * Maps each ViewModel class-name key to its provider, and Hilt's factory calls get() on the
     * matching provider whenever it must create that ViewModel. The raw (Provider) casts are
     * required because a Provider<DashboardViewModel> is not a Provider<ViewModel> under Java's
     * invariant generics. The map is rebuilt per call and must carry exactly the same 56 names as
     * getViewModelKeys.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(56).put(AboutExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) aboutExerciseViewModelProvider)).put(AddExerciseAerobicViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addExerciseAerobicViewModelProvider)).put(AddExerciseResistanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addExerciseResistanceViewModelProvider)).put(AddWorkoutSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addWorkoutSharedViewModelProvider)).put(AddWorkoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addWorkoutViewModelProvider)).put(AddYourOwnExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addYourOwnExerciseViewModelProvider)).put(AgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ageViewModelProvider)).put(BloodPressureViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bloodPressureViewModelProvider)).put(BoneMetastasisViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) boneMetastasisViewModelProvider)).put(BreathingExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) breathingExerciseViewModelProvider)).put(CancerExerciseWarningViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cancerExerciseWarningViewModelProvider)).put(CancerStageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cancerStageViewModelProvider)).put(CancerTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cancerTypeViewModelProvider)).put(CompleteAddWorkoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) completeAddWorkoutViewModelProvider)).put(DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dashboardViewModelProvider)).put(DeveloperViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) developerViewModelProvider)).put(EditExercisesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editExercisesViewModelProvider)).put(ExerciseDaysCardioViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) exerciseDaysCardioViewModelProvider)).put(ExerciseDaysStrengthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) exerciseDaysStrengthViewModelProvider)).put(ExerciseOnOwnViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) exerciseOnOwnViewModelProvider)).put(ExerciseTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) exerciseTestViewModelProvider)).put(ExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) exerciseViewModelProvider)).put(FatigueRatingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) fatigueRatingViewModelProvider)).put(FatigueViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) fatigueViewModelProvider)).put(GenderChoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) genderChoiceViewModelProvider)).put(GroupIdViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) groupIdViewModelProvider)).put(HeightViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) heightViewModelProvider)).put(IntensityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) intensityViewModelProvider)).put(LongerBreathingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) longerBreathingViewModelProvider)).put(LymphedemaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) lymphedemaViewModelProvider)).put(MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainActivityViewModelProvider)).put(NameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) nameViewModelProvider)).put(OlderAdultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) olderAdultsViewModelProvider)).put(OstomyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ostomyViewModelProvider)).put(PastExerciseAerobicViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pastExerciseAerobicViewModelProvider)).put(PastExerciseResistanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pastExerciseResistanceViewModelProvider)).put(PastWorkoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pastWorkoutViewModelProvider)).put(PastWorkoutsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pastWorkoutsViewModelProvider)).put(PeripheralNeuropathyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) peripheralNeuropathyViewModelProvider)).put(PrinciplesOfExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) principlesOfExerciseViewModelProvider)).put(ProgressViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) progressViewModelProvider)).put(QuickBreathingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) quickBreathingViewModelProvider)).put(RateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) rateViewModelProvider)).put(ResourcesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) resourcesViewModelProvider)).put(SpecialConsiderationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) specialConsiderationsViewModelProvider)).put(StretchDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stretchDetailViewModelProvider)).put(StretchLibraryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stretchLibraryListViewModelProvider)).put(SymptomManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) symptomManagementViewModelProvider)).put(TreatmentTimeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) treatmentTimeViewModelProvider)).put(TreatmentTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) treatmentTypeViewModelProvider)).put(VitalsWeightViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) vitalsWeightViewModelProvider)).put(WaistMeasurementViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) waistMeasurementViewModelProvider)).put(WeightViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) weightViewModelProvider)).put(WorkoutDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) workoutDetailViewModelProvider)).put(WorkoutLibraryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) workoutLibraryListViewModelProvider)).put(WorkoutSavedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) workoutSavedViewModelProvider)).build());
    }

    /**
     * No assisted factories are registered, so every ViewModel here is created only through the
     * plain providers returned by getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all 56 ViewModel providers and chooses the constructor by id. It keeps
     * component references rather than resolved objects, so each argument is resolved at get()
     * time, and a singleton that has not yet been created is created then.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Ids 0 to 55 have cases; any other value reaches the AssertionError
       * default on the first get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each call builds a new ViewModel. Singleton arguments come from cached DoubleCheck
       * providers, while preferencesUtil(), saveCompleteUserWorkoutImpl(), exerciseAlertManager()
       * and userTestDataRepository() build fresh objects. For id 14, DashboardViewModel takes
       * seven cached singletons plus a new PreferencesUtil. The first UserRepository request for
       * this SingletonCImpl runs singleton case 11, which creates UserDatabase through case 2 and
       * the user and onboarding caches through cases 12 and 13.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.gartenia.cancerexercise.ui.resources.aboutexercise.AboutExerciseViewModel 
          // Takes only the cached preference util. Cases 8, 9, 22, 23, 27, 28, 29, 32, 33, 38, 39,
          // 41, 44 and 47 have the same single argument, so all of them share one preference
          // object.
          return (T) new AboutExerciseViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 1: // com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicViewModel 
          // Cases 1 and 2 receive identical arguments: the custom-exercise-name and exercise
          // repositories, the cached GetCompleteUserWorkout use case and a fresh PreferencesUtil.
          // The argument order must match each constructor's parameter order, since the types
          // alone do not tell the four apart at this call.
          return (T) new AddExerciseAerobicViewModel(singletonCImpl.provideUserCustomExerciseNameRepositoryProvider.get(), singletonCImpl.provideUserExerciseRepositoryProvider.get(), singletonCImpl.provideGetUserWorkoutWithExercisesProvider.get(), viewModelCImpl.preferencesUtil());

          case 2: // com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceViewModel 
          return (T) new AddExerciseResistanceViewModel(singletonCImpl.provideUserCustomExerciseNameRepositoryProvider.get(), singletonCImpl.provideUserExerciseRepositoryProvider.get(), singletonCImpl.provideGetUserWorkoutWithExercisesProvider.get(), viewModelCImpl.preferencesUtil());

          case 3: // com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel 
          // Built with no arguments, so it touches no part of the graph; cases 7 and 51 are the
          // same. Each get() still returns a separate instance, so whether screens share it
          // depends on which ViewModelStore requests it.
          return (T) new AddWorkoutSharedViewModel();

          case 4: // com.gartenia.cancerexercise.ui.add.workout.AddWorkoutViewModel 
          // Cases 4, 6, 10, 11, 12, 17, 18, 24, 25, 26, 31, 42, 49 and 52 take only the cached
          // UserRepository, so all of them hold one repository object together with its user and
          // onboarding caches.
          return (T) new AddWorkoutViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 5: // com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseViewModel 
          // Cases 5 and 16 take only the cached custom-exercise-name repository. It is the same
          // object given to cases 1 and 2, so all four ViewModels hold one repository instance.
          return (T) new AddYourOwnExerciseViewModel(singletonCImpl.provideUserCustomExerciseNameRepositoryProvider.get());

          case 6: // com.gartenia.cancerexercise.ui.myinfo.age.AgeViewModel 
          return (T) new AgeViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 7: // com.gartenia.cancerexercise.ui.vitals.bloodPressure.BloodPressureViewModel 
          return (T) new BloodPressureViewModel();

          case 8: // com.gartenia.cancerexercise.ui.resources.specialconsiderations.BoneMetastasisViewModel 
          return (T) new BoneMetastasisViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 9: // com.gartenia.cancerexercise.ui.resources.breathingexercises.BreathingExerciseViewModel 
          return (T) new BreathingExerciseViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 10: // com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning.CancerExerciseWarningViewModel 
          return (T) new CancerExerciseWarningViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 11: // com.gartenia.cancerexercise.ui.myinfo.cancerStage.CancerStageViewModel 
          return (T) new CancerStageViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 12: // com.gartenia.cancerexercise.ui.myinfo.cancerType.CancerTypeViewModel 
          return (T) new CancerTypeViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 13: // com.gartenia.cancerexercise.ui.add.completeworkout.CompleteAddWorkoutViewModel 
          // Receives the cached SaveCompleteUserWorkout from singleton case 14. ExerciseViewModel
          // in case 21 holds the same object, so both save workouts through one instance.
          return (T) new CompleteAddWorkoutViewModel(singletonCImpl.provideSaveUserWorkoutWithExercisesProvider.get());

          case 14: // com.gartenia.cancerexercise.ui.dashboard.DashboardViewModel 
          // The three config use cases come from singleton cases 21, 24 and 25. The same objects
          // are also handed to the app-usage notifications manager in singleton case 32, so the
          // dashboard and that manager consult identical instances.
          return (T) new DashboardViewModel(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideCurrentExerciseDataManagerUtilProvider.get(), singletonCImpl.provideUserCheckinRepositoryProvider.get(), singletonCImpl.provideUserFatigueRepositoryProvider.get(), singletonCImpl.provideIsSixMinWalkTestUpdateNeededProvider.get(), singletonCImpl.provideIsThirtySecSitToStandUpdateNeededProvider.get(), singletonCImpl.provideIsVitalsUpdateNeededProvider.get(), viewModelCImpl.preferencesUtil());

          case 15: // com.gartenia.cancerexercise.ui.developer.DeveloperViewModel 
          // Shares the cached current-exercise data manager from singleton case 15 with
          // DashboardViewModel and ExerciseViewModel. Its workout and exercise repositories are
          // likewise the app-wide ones.
          return (T) new DeveloperViewModel(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideCurrentExerciseDataManagerUtilProvider.get(), singletonCImpl.provideUserWorkoutRepositoryProvider.get(), singletonCImpl.provideUserExerciseRepositoryProvider.get(), viewModelCImpl.saveCompleteUserWorkoutImpl());

          case 16: // com.gartenia.cancerexercise.ui.add.exercise.editexercises.EditExercisesViewModel 
          return (T) new EditExercisesViewModel(singletonCImpl.provideUserCustomExerciseNameRepositoryProvider.get());

          case 17: // com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio.ExerciseDaysCardioViewModel 
          return (T) new ExerciseDaysCardioViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 18: // com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength.ExerciseDaysStrengthViewModel 
          return (T) new ExerciseDaysStrengthViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 19: // com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn.ExerciseOnOwnViewModel 
          // Takes the cached UserRepository together with a fresh PreferencesUtil;
          // TreatmentTimeViewModel in case 48 has the same argument shape.
          return (T) new ExerciseOnOwnViewModel(singletonCImpl.provideUserRepositoryProvider.get(), viewModelCImpl.preferencesUtil());

          case 20: // com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestViewModel 
          // Mixes scopes. The exercise-details and user repositories are cached singletons, while
          // the alert manager, the test-data repository and the preference util are new objects
          // made for this ViewModel alone on each creation.
          return (T) new ExerciseTestViewModel(singletonCImpl.provideExerciseDetailsRepositoryProvider.get(), viewModelCImpl.exerciseAlertManager(), viewModelCImpl.userTestDataRepository(), singletonCImpl.provideUserRepositoryProvider.get(), viewModelCImpl.preferencesUtil());

          case 21: // com.gartenia.cancerexercise.ui.exercise.ExerciseViewModel 
          // Takes ten arguments, the most of any case. Its first creation can trigger much of the
          // singleton graph, including ExerciserPlanRepository (16), the alert manager (31) with
          // the coroutine scope (30), the app-usage notifications manager (32) with its four use
          // cases, and CheckForNewExerciseProgressNotification (34).
          return (T) new ExerciseViewModel(singletonCImpl.provideExerciseDetailsRepositoryProvider.get(), singletonCImpl.provideExerciserPlanRepositoryProvider.get(), singletonCImpl.provideExerciseAlertManagerUtilProvider.get(), singletonCImpl.provideAppNotUsedReminderManagerUtilProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideCurrentExerciseDataManagerUtilProvider.get(), singletonCImpl.provideUserFatigueRepositoryProvider.get(), singletonCImpl.provideSaveUserWorkoutWithExercisesProvider.get(), singletonCImpl.provideCheckForNewExerciseProgressNotificationProvider.get(), viewModelCImpl.preferencesUtil());

          case 22: // com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating.FatigueRatingViewModel 
          return (T) new FatigueRatingViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 23: // com.gartenia.cancerexercise.ui.resources.specialconsiderations.FatigueViewModel 
          return (T) new FatigueViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 24: // com.gartenia.cancerexercise.ui.myinfo.gender.GenderChoiceViewModel 
          return (T) new GenderChoiceViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 25: // com.gartenia.cancerexercise.ui.groupId.GroupIdViewModel 
          return (T) new GroupIdViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 26: // com.gartenia.cancerexercise.ui.myinfo.height.HeightViewModel 
          return (T) new HeightViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 27: // com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity.IntensityViewModel 
          return (T) new IntensityViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 28: // com.gartenia.cancerexercise.ui.resources.breathingexercises.LongerBreathingViewModel 
          return (T) new LongerBreathingViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 29: // com.gartenia.cancerexercise.ui.resources.specialconsiderations.LymphedemaViewModel 
          return (T) new LymphedemaViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 30: // com.gartenia.cancerexercise.ui.MainActivityViewModel 
          // Shares the cached app-usage notifications manager with ExerciseViewModel and
          // AppDestroyedService, and the cached exercise-details and stretch-details repositories
          // with the library screens. Its preference util is a fresh one.
          return (T) new MainActivityViewModel(viewModelCImpl.preferencesUtil(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideExerciseDetailsRepositoryProvider.get(), singletonCImpl.provideStretchDetailsRepositoryProvider.get(), singletonCImpl.provideAppNotUsedReminderManagerUtilProvider.get());

          case 31: // com.gartenia.cancerexercise.ui.myinfo.name.NameViewModel 
          return (T) new NameViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 32: // com.gartenia.cancerexercise.ui.resources.specialconsiderations.OlderAdultsViewModel 
          return (T) new OlderAdultsViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 33: // com.gartenia.cancerexercise.ui.resources.specialconsiderations.OstomyViewModel 
          return (T) new OstomyViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 34: // com.gartenia.cancerexercise.ui.pastworkouts.aerobic.PastExerciseAerobicViewModel 
          // Cases 34 and 35 receive the same four arguments in the same order: the exercise
          // repository, the workout repository, GetCompleteUserWorkout and a new PreferencesUtil.
          return (T) new PastExerciseAerobicViewModel(singletonCImpl.provideUserExerciseRepositoryProvider.get(), singletonCImpl.provideUserWorkoutRepositoryProvider.get(), singletonCImpl.provideGetUserWorkoutWithExercisesProvider.get(), viewModelCImpl.preferencesUtil());

          case 35: // com.gartenia.cancerexercise.ui.pastworkouts.resistance.PastExerciseResistanceViewModel 
          return (T) new PastExerciseResistanceViewModel(singletonCImpl.provideUserExerciseRepositoryProvider.get(), singletonCImpl.provideUserWorkoutRepositoryProvider.get(), singletonCImpl.provideGetUserWorkoutWithExercisesProvider.get(), viewModelCImpl.preferencesUtil());

          case 36: // com.gartenia.cancerexercise.ui.pastworkouts.workout.PastWorkoutViewModel 
          // The only ViewModel given DeleteCompleteUserWorkout, from singleton case 37. That use
          // case holds the same cached workout and exercise repositories passed alongside it here.
          return (T) new PastWorkoutViewModel(singletonCImpl.provideUserWorkoutRepositoryProvider.get(), singletonCImpl.provideUserExerciseRepositoryProvider.get(), singletonCImpl.provideDeleteCompleteUserWorkoutProvider.get());

          case 37: // com.gartenia.cancerexercise.ui.pastworkouts.PastWorkoutsViewModel 
          // Takes the user, workout and exercise repositories, all cached, so it holds the same
          // repository objects as the workout-editing ViewModels.
          return (T) new PastWorkoutsViewModel(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideUserWorkoutRepositoryProvider.get(), singletonCImpl.provideUserExerciseRepositoryProvider.get());

          case 38: // com.gartenia.cancerexercise.ui.resources.specialconsiderations.PeripheralNeuropathyViewModel 
          return (T) new PeripheralNeuropathyViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 39: // com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise.PrinciplesOfExerciseViewModel 
          return (T) new PrinciplesOfExerciseViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 40: // com.gartenia.cancerexercise.ui.progress.ProgressViewModel 
          // Reads through the cached test and vitals repositories. The test repository is the same
          // object that GetSixMinWalkTestConfig and GetSitToStandTestConfig hold.
          return (T) new ProgressViewModel(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideUserTestRepositoryProvider.get(), singletonCImpl.provideUserVitalsRepositoryProvider.get());

          case 41: // com.gartenia.cancerexercise.ui.resources.breathingexercises.QuickBreathingViewModel 
          return (T) new QuickBreathingViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 42: // com.gartenia.cancerexercise.ui.rate.RateViewModel 
          return (T) new RateViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 43: // com.gartenia.cancerexercise.ui.resources.ResourcesViewModel 
          // Unlike SpecialConsiderationsViewModel and the other screens that take the cached util,
          // this one gets a new PreferencesUtil from preferencesUtil().
          return (T) new ResourcesViewModel(viewModelCImpl.preferencesUtil());

          case 44: // com.gartenia.cancerexercise.ui.resources.specialconsiderations.SpecialConsiderationsViewModel 
          return (T) new SpecialConsiderationsViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 45: // com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail.StretchDetailViewModel 
          // Cases 45 and 46 share the cached stretch-details repository from singleton case 35,
          // the same object MainActivityViewModel holds.
          return (T) new StretchDetailViewModel(singletonCImpl.provideStretchDetailsRepositoryProvider.get(), singletonCImpl.providePreferenceUtilProvider.get());

          case 46: // com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist.StretchLibraryListViewModel 
          return (T) new StretchLibraryListViewModel(singletonCImpl.provideStretchDetailsRepositoryProvider.get(), singletonCImpl.providePreferenceUtilProvider.get());

          case 47: // com.gartenia.cancerexercise.ui.resources.specialconsiderations.SymptomManagementViewModel 
          return (T) new SymptomManagementViewModel(singletonCImpl.providePreferenceUtilProvider.get());

          case 48: // com.gartenia.cancerexercise.ui.myinfo.treatmentTime.TreatmentTimeViewModel 
          return (T) new TreatmentTimeViewModel(singletonCImpl.provideUserRepositoryProvider.get(), viewModelCImpl.preferencesUtil());

          case 49: // com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeViewModel 
          return (T) new TreatmentTypeViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 50: // com.gartenia.cancerexercise.ui.vitals.weight.VitalsWeightViewModel 
          // The vitals repository is the same cached object that GetVitalsConfig (singleton case
          // 25) uses. The preference util here is the shared one, not a fresh one.
          return (T) new VitalsWeightViewModel(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideUserVitalsRepositoryProvider.get(), singletonCImpl.providePreferenceUtilProvider.get());

          case 51: // com.gartenia.cancerexercise.ui.vitals.waistMeasurement.WaistMeasurementViewModel 
          return (T) new WaistMeasurementViewModel();

          case 52: // com.gartenia.cancerexercise.ui.myinfo.weight.WeightViewModel 
          return (T) new WeightViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 53: // com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail.WorkoutDetailViewModel 
          // Case 53 receives a fresh PreferencesUtil, while the list screen in case 54 receives
          // the cached one, even though both take the cached exercise-details repository.
          return (T) new WorkoutDetailViewModel(singletonCImpl.provideExerciseDetailsRepositoryProvider.get(), viewModelCImpl.preferencesUtil());

          case 54: // com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutLibraryListViewModel 
          return (T) new WorkoutLibraryListViewModel(singletonCImpl.provideExerciseDetailsRepositoryProvider.get(), singletonCImpl.providePreferenceUtilProvider.get());

          case 55: // com.gartenia.cancerexercise.ui.add.saved.WorkoutSavedViewModel 
          // Needs only the cached workout repository, the same object that every other
          // workout-related ViewModel holds.
          return (T) new WorkoutSavedViewModel(singletonCImpl.provideUserWorkoutRepositoryProvider.get());

          // Reached only by an id outside 0 to 55. Because ids are fixed in the initialize
          // methods, reaching it means a provider field was given an id that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component for one activity's lifetime across configuration changes. It owns one
  // cached ActivityRetainedLifecycle and hands out activity builders. ViewModel components created
  // from activities below it are parented on it.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs inside the constructor, so provideActivityRetainedLifecycleProvider is set before
      // getActivityRetainedLifecycle() can be called on the finished component.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result. Every getActivityRetainedLifecycle() call on this
      // component returns the same lifecycle object, while each new retained component gets its
      // own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity builder shares this retained component, so every ActivityCImpl created from it
     * reaches the same retained component and the same lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has one case, id 0. It exists so the lifecycle binding uses the same id-switch shape as the
     * other providers and can be wrapped in DoubleCheck.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Cached by the DoubleCheck wrapper set in initialize. A direct call to this
          // SwitchingProvider would return a new lifecycle from the factory each time.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only if a SwitchingProvider here were given an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component. It reaches only the singleton graph, so a service shares every injected
  // object with the rest of the app.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Delegates to injectAppDestroyedService2, which sets the service's fields. The service must
     * be injected before it uses those fields, or they stay unset.
     */
    @Override
    public void injectAppDestroyedService(AppDestroyedService appDestroyedService) {
      injectAppDestroyedService2(appDestroyedService);
    }

    /**
     * Sets the alert manager, then the app-usage notifications manager, through
     * AppDestroyedService_MembersInjector, taking both from the cached singletons. The service
     * therefore works on the same objects as ExerciseViewModel. Injecting again only reassigns the
     * same instances.
     */
    private AppDestroyedService injectAppDestroyedService2(AppDestroyedService instance) {
      AppDestroyedService_MembersInjector.injectExerciseAlertManager(instance, singletonCImpl.provideExerciseAlertManagerUtilProvider.get());
      AppDestroyedService_MembersInjector.injectAppNotUsedReminderManager(instance, singletonCImpl.provideAppNotUsedReminderManagerUtilProvider.get());
      return instance;
    }
  }

  // App-wide component with 38 scoped providers. Each is wrapped in DoubleCheck, so its object is
  // created on the first get() and reused for the life of this component. The DAO helpers below
  // are not cached but all draw on the one cached UserDatabase.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Source of the application Context. It is read every time a binding needs a Context, through
     * ApplicationContextModule_ProvideContextFactory.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field is assigned once in initialize or initialize2. Its SwitchingProvider id
     * selects the case in get() and does not follow assignment order; for example, the
     * custom-exercise-name repository has id 1 but is assigned after the database (2) and its
     * cache (3).
     */
    private Provider<PreferenceUtilInterface> providePreferenceUtilProvider;

    private Provider<UserDatabase> provideDatabaseProvider;

    private Provider<UserCustomExerciseNameCacheInterface> provideUserCustomExerciseNameCacheProvider;

    private Provider<UserCustomExerciseNameRepository> provideUserCustomExerciseNameRepositoryProvider;

    private Provider<UserExerciseCacheInterface> provideUserExerciseCacheProvider;

    private Provider<UserExerciseRepository> provideUserExerciseRepositoryProvider;

    private Provider<UserWorkoutCacheInterface> provideUserWorkoutCacheProvider;

    private Provider<UserWorkoutRepository> provideUserWorkoutRepositoryProvider;

    private Provider<UserFatigueCacheInterface> provideUserFatigueCacheProvider;

    private Provider<UserFatigueRepository> provideUserFatigueRepositoryProvider;

    private Provider<GetCompleteUserWorkout> provideGetUserWorkoutWithExercisesProvider;

    private Provider<UserCacheInterface> provideUserCacheProvider;

    private Provider<OnboardingCacheInterface> provideOnboardingCacheProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<SaveCompleteUserWorkout> provideSaveUserWorkoutWithExercisesProvider;

    private Provider<ExerciserPlanDataCacheInterface> provideExerciserPlanDataCacheProvider;

    private Provider<ExerciserPlanRepository> provideExerciserPlanRepositoryProvider;

    private Provider<UserCheckinCacheInterface> provideUserCheckinCacheProvider;

    private Provider<UserCheckinRepository> provideUserCheckinRepositoryProvider;

    private Provider<GetAllTreatmentDates> provideGetAllTreatmentDatesProvider;

    private Provider<CurrentExerciseDataManagerInterface> provideCurrentExerciseDataManagerUtilProvider;

    private Provider<UserTestCacheInterface> provideUserTestCacheProvider;

    private Provider<UserTestRepository> provideUserTestRepositoryProvider;

    private Provider<GetSixMinWalkTestConfig> provideIsSixMinWalkTestUpdateNeededProvider;

    private Provider<GetSitToStandTestConfig> provideIsThirtySecSitToStandUpdateNeededProvider;

    private Provider<UserVitalsCacheInterface> provideUserVitalsCacheProvider;

    private Provider<UserVitalsRepository> provideUserVitalsRepositoryProvider;

    private Provider<GetVitalsConfig> provideIsVitalsUpdateNeededProvider;

    private Provider<ExerciseDetailsCacheInterface> provideExerciseDetailsCacheProvider;

    private Provider<ExerciseDetailsRepository> provideExerciseDetailsRepositoryProvider;

    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<ExerciseAlertManagerInterface> provideExerciseAlertManagerUtilProvider;

    private Provider<GetPostTreatmentExerciseNotificationConfig> provideGetPostTreatmentExerciseNotificationConfigProvider;

    private Provider<AppUsageNotificationsManagerInterface> provideAppNotUsedReminderManagerUtilProvider;

    private Provider<CheckForNewExerciseProgressNotification> provideCheckForNewExerciseProgressNotificationProvider;

    private Provider<StretchDetailsCacheInterface> provideStretchDetailsCacheProvider;

    private Provider<StretchDetailsRepository> provideStretchDetailsRepositoryProvider;

    private Provider<DeleteCompleteUserWorkout> provideDeleteCompleteUserWorkoutProvider;

    /**
     * initialize, then initialize2, wire all 38 providers without creating any object. The first
     * real work, such as creating UserDatabase, happens on the first get() that needs it.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Each DAO helper fetches a new DAO from the shared UserDatabase on every call. Because they
     * are called inside cached singleton cases, each cached repository in practice receives one
     * DAO, obtained when that repository is first created.
     */
    private UserCustomExerciseNameDAO userCustomExerciseNameDAO() {
      return DatabaseModule_ProvideUserCustomExerciseNameRepositoryFactory.provideUserCustomExerciseNameRepository(provideDatabaseProvider.get());
    }

    private UserExerciseDAO userExerciseDAO() {
      return DatabaseModule_ProvideUserExerciseDAOFactory.provideUserExerciseDAO(provideDatabaseProvider.get());
    }

    private UserWorkoutDAO userWorkoutDAO() {
      return DatabaseModule_ProvideUserWorkoutDAOFactory.provideUserWorkoutDAO(provideDatabaseProvider.get());
    }

    private UserFatigueDAO userFatigueDAO() {
      return DatabaseModule_ProvideUserFatigueDAOFactory.provideUserFatigueDAO(provideDatabaseProvider.get());
    }

    /**
     * Called only from singleton case 11, so UserRepository's DAO is fetched once per component,
     * when the repository is first requested.
     */
    private UserDAO userDAO() {
      return DatabaseModule_ProvideUserDAOFactory.provideUserDAO(provideDatabaseProvider.get());
    }

    private UserCheckinDAO userCheckinDAO() {
      return DatabaseModule_ProvideUserCheckinDAOFactory.provideUserCheckinDAO(provideDatabaseProvider.get());
    }

    /**
     * Also called from ViewModelCImpl.userTestDataRepository(). Besides the DAO given to the
     * cached UserTestRepository, each creation of ExerciseTestViewModel fetches another DAO from
     * the same database.
     */
    private UserTestDAO userTestDAO() {
      return DatabaseModule_ProvideUserTestDAOFactory.provideUserTestDAO(provideDatabaseProvider.get());
    }

    private UserVitalsDAO userVitalsDAO() {
      return DatabaseModule_ProvideUserVitalsDAOFactory.provideUserVitalsDAO(provideDatabaseProvider.get());
    }

    /**
     * Assigns each dependency's provider before the providers of its dependents, for example the
     * database and cache before the repository that uses them. SwitchingProvider reads these
     * fields only inside get(), and no get() runs during construction.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck.provider makes the wrapped SwitchingProvider run at most once for this
      // component. It locks during the first call, so concurrent first calls still produce one
      // object.
      this.providePreferenceUtilProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceUtilInterface>(singletonCImpl, 0));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<UserDatabase>(singletonCImpl, 2));
      this.provideUserCustomExerciseNameCacheProvider = DoubleCheck.provider(new SwitchingProvider<UserCustomExerciseNameCacheInterface>(singletonCImpl, 3));
      this.provideUserCustomExerciseNameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserCustomExerciseNameRepository>(singletonCImpl, 1));
      this.provideUserExerciseCacheProvider = DoubleCheck.provider(new SwitchingProvider<UserExerciseCacheInterface>(singletonCImpl, 5));
      this.provideUserExerciseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserExerciseRepository>(singletonCImpl, 4));
      this.provideUserWorkoutCacheProvider = DoubleCheck.provider(new SwitchingProvider<UserWorkoutCacheInterface>(singletonCImpl, 8));
      this.provideUserWorkoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserWorkoutRepository>(singletonCImpl, 7));
      this.provideUserFatigueCacheProvider = DoubleCheck.provider(new SwitchingProvider<UserFatigueCacheInterface>(singletonCImpl, 10));
      this.provideUserFatigueRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserFatigueRepository>(singletonCImpl, 9));
      // GetCompleteUserWorkout (id 6) is assigned after the workout, exercise and fatigue
      // repositories it needs, which have ids 7, 4 and 9.
      this.provideGetUserWorkoutWithExercisesProvider = DoubleCheck.provider(new SwitchingProvider<GetCompleteUserWorkout>(singletonCImpl, 6));
      this.provideUserCacheProvider = DoubleCheck.provider(new SwitchingProvider<UserCacheInterface>(singletonCImpl, 12));
      this.provideOnboardingCacheProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingCacheInterface>(singletonCImpl, 13));
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 11));
      // SaveCompleteUserWorkout (id 14) depends on the repositories with ids 7, 4 and 9 and on the
      // preference util (id 0), all assigned above it.
      this.provideSaveUserWorkoutWithExercisesProvider = DoubleCheck.provider(new SwitchingProvider<SaveCompleteUserWorkout>(singletonCImpl, 14));
      this.provideExerciserPlanDataCacheProvider = DoubleCheck.provider(new SwitchingProvider<ExerciserPlanDataCacheInterface>(singletonCImpl, 17));
      this.provideExerciserPlanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExerciserPlanRepository>(singletonCImpl, 16));
      this.provideUserCheckinCacheProvider = DoubleCheck.provider(new SwitchingProvider<UserCheckinCacheInterface>(singletonCImpl, 19));
      this.provideUserCheckinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserCheckinRepository>(singletonCImpl, 18));
      this.provideGetAllTreatmentDatesProvider = DoubleCheck.provider(new SwitchingProvider<GetAllTreatmentDates>(singletonCImpl, 20));
      // The current-exercise data manager (id 15) depends on ids 16, 7, 11, 18, 9 and 20, every
      // one of which is assigned earlier in this method.
      this.provideCurrentExerciseDataManagerUtilProvider = DoubleCheck.provider(new SwitchingProvider<CurrentExerciseDataManagerInterface>(singletonCImpl, 15));
      this.provideUserTestCacheProvider = DoubleCheck.provider(new SwitchingProvider<UserTestCacheInterface>(singletonCImpl, 23));
      this.provideUserTestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserTestRepository>(singletonCImpl, 22));
      this.provideIsSixMinWalkTestUpdateNeededProvider = DoubleCheck.provider(new SwitchingProvider<GetSixMinWalkTestConfig>(singletonCImpl, 21));
      this.provideIsThirtySecSitToStandUpdateNeededProvider = DoubleCheck.provider(new SwitchingProvider<GetSitToStandTestConfig>(singletonCImpl, 24));
    }

    /**
     * Assigns the providers for ids 25 to 37, continuing the same pattern as initialize: cache
     * before repository, repository before use case.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.provideUserVitalsCacheProvider = DoubleCheck.provider(new SwitchingProvider<UserVitalsCacheInterface>(singletonCImpl, 27));
      this.provideUserVitalsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserVitalsRepository>(singletonCImpl, 26));
      this.provideIsVitalsUpdateNeededProvider = DoubleCheck.provider(new SwitchingProvider<GetVitalsConfig>(singletonCImpl, 25));
      this.provideExerciseDetailsCacheProvider = DoubleCheck.provider(new SwitchingProvider<ExerciseDetailsCacheInterface>(singletonCImpl, 29));
      this.provideExerciseDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExerciseDetailsRepository>(singletonCImpl, 28));
      // The single cached coroutine scope (id 30) is shared by the alert manager (31), the
      // app-usage notifications manager (32) and every ExerciseAlertManager built by
      // ViewModelCImpl.exerciseAlertManager().
      this.providesCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 30));
      this.provideExerciseAlertManagerUtilProvider = DoubleCheck.provider(new SwitchingProvider<ExerciseAlertManagerInterface>(singletonCImpl, 31));
      this.provideGetPostTreatmentExerciseNotificationConfigProvider = DoubleCheck.provider(new SwitchingProvider<GetPostTreatmentExerciseNotificationConfig>(singletonCImpl, 33));
      // The app-usage notifications manager (id 32) is assigned after
      // GetPostTreatmentExerciseNotificationConfig (id 33), which it receives as its last
      // argument.
      this.provideAppNotUsedReminderManagerUtilProvider = DoubleCheck.provider(new SwitchingProvider<AppUsageNotificationsManagerInterface>(singletonCImpl, 32));
      this.provideCheckForNewExerciseProgressNotificationProvider = DoubleCheck.provider(new SwitchingProvider<CheckForNewExerciseProgressNotification>(singletonCImpl, 34));
      this.provideStretchDetailsCacheProvider = DoubleCheck.provider(new SwitchingProvider<StretchDetailsCacheInterface>(singletonCImpl, 36));
      this.provideStretchDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StretchDetailsRepository>(singletonCImpl, 35));
      this.provideDeleteCompleteUserWorkoutProvider = DoubleCheck.provider(new SwitchingProvider<DeleteCompleteUserWorkout>(singletonCImpl, 37));
    }

    /**
     * The body is empty, so injecting App sets no fields.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Returns an empty set, so this graph contributes no value for that Hilt option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a new builder per call. Each retained component built from it is distinct, while all
     * of them share this singleton component and its cached objects.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each service gets its own builder, and therefore its own ServiceCImpl, all parented on this
     * singleton component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Dispatches ids 0 to 37 to module factory methods. Caching is done by the DoubleCheck wrapped
     * around each instance, not here, so calling get() on an unwrapped SwitchingProvider would
     * create a new object every time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Arguments are resolved through the cached providers, so one get() can trigger others
        // first. Asking for UserWorkoutRepository (7) fetches a DAO via userWorkoutDAO(), which
        // creates UserDatabase (2) if needed, then creates the workout cache (8), and only then
        // builds the repository.
        switch (id) {
          case 0: // com.gartenia.datalayer.preferences.PreferenceUtilInterface 
          // The Context comes from the application module, so the preference util is tied to the
          // application and not to any activity.
          return (T) PreferencesModule_ProvidePreferenceUtilFactory.providePreferenceUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository 
          // Unlike the other DAO-backed repositories, this one also receives the Context, along
          // with its DAO and its cached name cache (id 3).
          return (T) RepositoryModule_ProvideUserCustomExerciseNameRepositoryFactory.provideUserCustomExerciseNameRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userCustomExerciseNameDAO(), singletonCImpl.provideUserCustomExerciseNameCacheProvider.get());

          case 2: // com.gartenia.datalayer.databases.UserDatabase 
          // Created at most once per component through its DoubleCheck, and every DAO helper goes
          // through it.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.gartenia.datalayer.caches.interfaces.UserCustomExerciseNameCacheInterface 
          // Caches take no arguments; cases 3, 5, 8, 10, 12, 13, 17, 19, 23, 27, 29 and 36 share
          // this shape.
          return (T) CacheModule_ProvideUserCustomExerciseNameCacheFactory.provideUserCustomExerciseNameCache();

          case 4: // com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository 
          // A DAO plus its cache. Cases 4, 7, 9, 18, 22 and 26 follow this pattern, while case 11
          // takes a DAO plus two caches.
          return (T) RepositoryModule_ProvideUserExerciseRepositoryFactory.provideUserExerciseRepository(singletonCImpl.userExerciseDAO(), singletonCImpl.provideUserExerciseCacheProvider.get());

          case 5: // com.gartenia.datalayer.caches.interfaces.UserExerciseCacheInterface 
          return (T) CacheModule_ProvideUserExerciseCacheFactory.provideUserExerciseCache();

          case 6: // com.gartenia.datalayer.usecase.GetCompleteUserWorkout 
          // Resolves the workout (7), exercise (4) and fatigue (9) repositories, creating any that
          // do not yet exist.
          return (T) UseCaseModule_ProvideGetUserWorkoutWithExercisesFactory.provideGetUserWorkoutWithExercises(singletonCImpl.provideUserWorkoutRepositoryProvider.get(), singletonCImpl.provideUserExerciseRepositoryProvider.get(), singletonCImpl.provideUserFatigueRepositoryProvider.get());

          case 7: // com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository 
          return (T) RepositoryModule_ProvideUserWorkoutRepositoryFactory.provideUserWorkoutRepository(singletonCImpl.userWorkoutDAO(), singletonCImpl.provideUserWorkoutCacheProvider.get());

          case 8: // com.gartenia.datalayer.caches.interfaces.UserWorkoutCacheInterface 
          return (T) CacheModule_ProvideUserWorkoutCacheFactory.provideUserWorkoutCache();

          case 9: // com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository 
          return (T) RepositoryModule_ProvideUserFatigueRepositoryFactory.provideUserFatigueRepository(singletonCImpl.userFatigueDAO(), singletonCImpl.provideUserFatigueCacheProvider.get());

          case 10: // com.gartenia.datalayer.caches.interfaces.UserFatigueCacheInterface 
          return (T) CacheModule_ProvideUserFatigueCacheFactory.provideUserFatigueCache();

          case 11: // com.gartenia.datalayer.repositories.interfacies.UserRepository 
          // The only repository built with two caches, the user cache (12) and the onboarding
          // cache (13), besides its DAO.
          return (T) RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.userDAO(), singletonCImpl.provideUserCacheProvider.get(), singletonCImpl.provideOnboardingCacheProvider.get());

          case 12: // com.gartenia.datalayer.caches.interfaces.UserCacheInterface 
          return (T) CacheModule_ProvideUserCacheFactory.provideUserCache();

          case 13: // com.gartenia.datalayer.caches.interfaces.OnboardingCacheInterface 
          return (T) CacheModule_ProvideOnboardingCacheFactory.provideOnboardingCache();

          case 14: // com.gartenia.datalayer.usecase.SaveCompleteUserWorkout 
          // Receives the same four singletons that ViewModelCImpl passes to its own
          // SaveCompleteUserWorkoutImpl, but this object is cached and shared.
          return (T) UseCaseModule_ProvideSaveUserWorkoutWithExercisesFactory.provideSaveUserWorkoutWithExercises(singletonCImpl.provideUserWorkoutRepositoryProvider.get(), singletonCImpl.provideUserExerciseRepositoryProvider.get(), singletonCImpl.provideUserFatigueRepositoryProvider.get(), singletonCImpl.providePreferenceUtilProvider.get());

          case 15: // com.gartenia.cancerexercise.managers.CurrentExerciseDataManagerInterface 
          // Takes seven arguments. A first request here can create the plan repository (16),
          // UserRepository (11), the check-in repository (18) and GetAllTreatmentDates (20) along
          // with their caches and the database.
          return (T) ManagerModules_ProvideCurrentExerciseDataManagerUtilFactory.provideCurrentExerciseDataManagerUtil(singletonCImpl.provideExerciserPlanRepositoryProvider.get(), singletonCImpl.provideUserWorkoutRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideUserCheckinRepositoryProvider.get(), singletonCImpl.provideUserFatigueRepositoryProvider.get(), singletonCImpl.provideGetAllTreatmentDatesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository 
          // Built from the Context and a cache, with no DAO; cases 28 and 35 have the same shape,
          // so these repositories never touch UserDatabase.
          return (T) RepositoryModule_ProvideExerciserPlanRepositoryFactory.provideExerciserPlanRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideExerciserPlanDataCacheProvider.get());

          case 17: // com.gartenia.datalayer.caches.interfaces.ExerciserPlanDataCacheInterface 
          return (T) CacheModule_ProvideExerciserPlanDataCacheFactory.provideExerciserPlanDataCache();

          case 18: // com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository 
          return (T) RepositoryModule_ProvideUserCheckinRepositoryFactory.provideUserCheckinRepository(singletonCImpl.userCheckinDAO(), singletonCImpl.provideUserCheckinCacheProvider.get());

          case 19: // com.gartenia.datalayer.caches.interfaces.UserCheckinCacheInterface 
          return (T) CacheModule_ProvideUserCheckinCacheFactory.provideUserCheckinCache();

          case 20: // com.gartenia.datalayer.usecase.GetAllTreatmentDates 
          // Holds the cached UserRepository. Its one instance is shared by the current-exercise
          // data manager (15) and the post-treatment notification config (33).
          return (T) UseCaseModule_ProvideGetAllTreatmentDatesFactory.provideGetAllTreatmentDates(singletonCImpl.provideUserRepositoryProvider.get());

          case 21: // com.gartenia.datalayer.usecase.GetSixMinWalkTestConfig 
          // Cases 21 and 24 receive the same cached user and test repositories, so both config use
          // cases read one UserTestRepository.
          return (T) UseCaseModule_ProvideIsSixMinWalkTestUpdateNeededFactory.provideIsSixMinWalkTestUpdateNeeded(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideUserTestRepositoryProvider.get());

          case 22: // com.gartenia.datalayer.repositories.interfacies.UserTestRepository 
          return (T) RepositoryModule_ProvideUserTestRepositoryFactory.provideUserTestRepository(singletonCImpl.userTestDAO(), singletonCImpl.provideUserTestCacheProvider.get());

          case 23: // com.gartenia.datalayer.caches.interfaces.UserTestCacheInterface 
          return (T) CacheModule_ProvideUserTestCacheFactory.provideUserTestCache();

          case 24: // com.gartenia.datalayer.usecase.GetSitToStandTestConfig 
          return (T) UseCaseModule_ProvideIsThirtySecSitToStandUpdateNeededFactory.provideIsThirtySecSitToStandUpdateNeeded(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideUserTestRepositoryProvider.get());

          case 25: // com.gartenia.datalayer.usecase.GetVitalsConfig 
          // Depends only on the vitals repository (26), which in turn creates its DAO and the
          // vitals cache (27) on first use.
          return (T) UseCaseModule_ProvideIsVitalsUpdateNeededFactory.provideIsVitalsUpdateNeeded(singletonCImpl.provideUserVitalsRepositoryProvider.get());

          case 26: // com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository 
          return (T) RepositoryModule_ProvideUserVitalsRepositoryFactory.provideUserVitalsRepository(singletonCImpl.userVitalsDAO(), singletonCImpl.provideUserVitalsCacheProvider.get());

          case 27: // com.gartenia.datalayer.caches.interfaces.UserVitalsCacheInterface 
          return (T) CacheModule_ProvideUserVitalsCacheFactory.provideUserVitalsCache();

          case 28: // com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository 
          return (T) RepositoryModule_ProvideExerciseDetailsRepositoryFactory.provideExerciseDetailsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideExerciseDetailsCacheProvider.get());

          case 29: // com.gartenia.datalayer.caches.interfaces.ExerciseDetailsCacheInterface 
          return (T) CacheModule_ProvideExerciseDetailsCacheFactory.provideExerciseDetailsCache();

          case 30: // kotlinx.coroutines.CoroutineScope 
          // Takes no arguments and is created once per component. Every holder of a CoroutineScope
          // in this graph receives this object.
          return (T) CoroutineScopeModule_ProvidesCoroutineScopeFactory.providesCoroutineScope();

          case 31: // com.gartenia.cancerexercise.managers.ExerciseAlertManagerInterface 
          // The cached alert manager shares the preference util (0) and coroutine scope (30) with
          // the ExerciseAlertManager objects that ViewModelCImpl builds separately.
          return (T) ManagerModules_ProvideExerciseAlertManagerUtilFactory.provideExerciseAlertManagerUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceUtilProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 32: // com.gartenia.cancerexercise.managers.AppUsageNotificationsManagerInterface 
          // A first get() here cascades. It creates the preference util (0) and the scope (30),
          // then case 21, which builds UserRepository (11, via 2, 12, 13) and UserTestRepository
          // (22, via 23). Case 24 reuses both, case 25 builds vitals (26, 27), and case 33 adds
          // GetAllTreatmentDates (20) and the workout repository (7, 8).
          return (T) ManagerModules_ProvideAppNotUsedReminderManagerUtilFactory.provideAppNotUsedReminderManagerUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceUtilProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideIsSixMinWalkTestUpdateNeededProvider.get(), singletonCImpl.provideIsThirtySecSitToStandUpdateNeededProvider.get(), singletonCImpl.provideIsVitalsUpdateNeededProvider.get(), singletonCImpl.provideGetPostTreatmentExerciseNotificationConfigProvider.get());

          case 33: // com.gartenia.datalayer.usecase.GetPostTreatmentExerciseNotificationConfig 
          // Receives the cached user repository, treatment dates and workout repository, the same
          // objects the current-exercise data manager holds.
          return (T) UseCaseModule_ProvideGetPostTreatmentExerciseNotificationConfigFactory.provideGetPostTreatmentExerciseNotificationConfig(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideGetAllTreatmentDatesProvider.get(), singletonCImpl.provideUserWorkoutRepositoryProvider.get());

          case 34: // com.gartenia.datalayer.usecase.CheckForNewExerciseProgressNotification 
          // Used only by ExerciseViewModel. It holds the cached preference util, user repository
          // and workout repository.
          return (T) UseCaseModule_ProvideCheckForNewExerciseProgressNotificationFactory.provideCheckForNewExerciseProgressNotification(singletonCImpl.providePreferenceUtilProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideUserWorkoutRepositoryProvider.get());

          case 35: // com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository 
          // Shares its cache (36) with nothing else. MainActivityViewModel and both stretch
          // screens hold this one repository.
          return (T) RepositoryModule_ProvideStretchDetailsRepositoryFactory.provideStretchDetailsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideStretchDetailsCacheProvider.get());

          case 36: // com.gartenia.datalayer.caches.interfaces.StretchDetailsCacheInterface 
          return (T) CacheModule_ProvideStretchDetailsCacheFactory.provideStretchDetailsCache();

          case 37: // com.gartenia.datalayer.usecase.DeleteCompleteUserWorkout 
          // Takes the same four arguments, in the same order, as SaveCompleteUserWorkout in case
          // 14, so saving and deleting work through identical repository objects.
          return (T) UseCaseModule_ProvideDeleteCompleteUserWorkoutFactory.provideDeleteCompleteUserWorkout(singletonCImpl.provideUserWorkoutRepositoryProvider.get(), singletonCImpl.provideUserExerciseRepositoryProvider.get(), singletonCImpl.provideUserFatigueRepositoryProvider.get(), singletonCImpl.providePreferenceUtilProvider.get());

          // Reached only by an id outside 0 to 37. Every provider field here is given an id that
          // has a case, so this fires only if a new field is given an id without adding a matching
          // case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
