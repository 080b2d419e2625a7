/*
 * Declares the app's Dagger/Hilt component tree, with SingletonC as the root and each nested
 * builder module attaching one child subcomponent to whichever component lists that module. The
 * chain runs from SingletonC to ActivityRetainedC and ServiceC, from ActivityRetainedC to
 * ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to
 * ViewWithFragmentC. A child sees every binding of its ancestors, so root modules such as the
 * database, repository and use-case modules reach activities, services and view models without
 * being listed again. Hilt's component managers reach a child through an entry-point interface on
 * its parent, take the bound builder from there, and build the child for the matching Android
 * object.
 */
package com.gartenia.cancerexercise;

import com.gartenia.cancerexercise.hiltmodules.CoroutineScopeModule;
import com.gartenia.cancerexercise.hiltmodules.ManagerModules;
import com.gartenia.cancerexercise.hiltmodules.PreferencesModule;
import com.gartenia.cancerexercise.services.AppDestroyedService_GeneratedInjector;
import com.gartenia.cancerexercise.ui.MainActivityViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.MainActivity_GeneratedInjector;
import com.gartenia.cancerexercise.ui.add.completeworkout.CompleteAddWorkoutViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.exercise.editexercises.EditExercisesViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.saved.WorkoutSavedViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.add.workout.AddWorkoutViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.dashboard.DashboardViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.developer.DeveloperViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.exercise.ExerciseViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.groupId.GroupIdViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.age.AgeViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning.CancerExerciseWarningViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.cancerStage.CancerStageViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.cancerType.CancerTypeViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio.ExerciseDaysCardioViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength.ExerciseDaysStrengthViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn.ExerciseOnOwnViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.gender.GenderChoiceViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.height.HeightViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.name.NameViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.treatmentTime.TreatmentTimeViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.myinfo.weight.WeightViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.pastworkouts.PastWorkoutsViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.pastworkouts.aerobic.PastExerciseAerobicViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.pastworkouts.resistance.PastExerciseResistanceViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.pastworkouts.workout.PastWorkoutViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.progress.ProgressViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.rate.RateViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.ResourcesViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.AboutExerciseViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating.FatigueRatingViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity.IntensityViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise.PrinciplesOfExerciseViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.BreathingExerciseViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.LongerBreathingViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.breathingexercises.QuickBreathingViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.BoneMetastasisViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.FatigueViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.LymphedemaViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OlderAdultsViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OstomyViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.PeripheralNeuropathyViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SpecialConsiderationsViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SymptomManagementViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail.StretchDetailViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist.StretchLibraryListViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail.WorkoutDetailViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutLibraryListViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.vitals.bloodPressure.BloodPressureViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.vitals.waistMeasurement.WaistMeasurementViewModel_HiltModules;
import com.gartenia.cancerexercise.ui.vitals.weight.VitalsWeightViewModel_HiltModules;
import com.gartenia.datalayer.hiltmodules.CacheModule;
import com.gartenia.datalayer.hiltmodules.DatabaseModule;
import com.gartenia.datalayer.hiltmodules.RepositoryModule;
import com.gartenia.datalayer.hiltmodules.UseCaseModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types, with no state or behaviour of its own; Dagger
 * builds the concrete component implementations from the annotations on the nested types.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder itself cannot be instantiated; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * Naming ActivityC as a subcomponent lets Dagger supply ActivityC.Builder inside any component
   * that includes this module; only ActivityRetainedC includes it, which makes ActivityC a child
   * of the activity-retained level.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes the builder under Hilt's ActivityComponentBuilder type, so the activity component
     * manager can ask for a builder without naming ActivityC; without this binding the
     * ActivityComponentBuilderEntryPoint on ActivityRetainedC has nothing to return and Dagger
     * rejects the graph at build time.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Only ActivityRetainedC includes this module, so each ViewModelC hangs under the
   * activity-retained level and can use bindings from that level and from SingletonC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory reaches this ViewModelComponentBuilder through the entry point and
     * builds a fresh ViewModelC for each view model it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Only ActivityC includes this module, so ViewC is a child of the activity component and sees
   * activity, activity-retained and root bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager fetches this builder through the ViewComponentBuilderEntryPoint that
     * ActivityC implements; dropping the binding breaks that entry point at build time.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Only ActivityC includes this module, making FragmentC a child of the activity component rather
   * than of the root.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager fetches this builder through the FragmentComponentBuilderEntryPoint
     * on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Only FragmentC includes this module, so a view built inside a fragment gets a component that
   * sees fragment bindings as well as everything above them.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Included by SingletonC itself, so ServiceC has no activity-level ancestor and a service sees
   * only root bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager obtains this builder through the ServiceComponentBuilderEntryPoint
     * that SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Included by SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * The activity-retained component manager reaches this builder through the builder entry point
     * SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          CacheModule.class,
          CoroutineScopeModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ManagerModules.class,
          PreferencesModule.class,
          RepositoryModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Holds each view model's KeyModule, while ViewModelC holds the matching BindsModule; every view
   * model named in this list also appears in ViewModelC's list, so a new view model needs an entry
   * in both. Its two builder modules attach ActivityC and ViewModelC beneath it, and the lifecycle
   * and saved-state wrapper modules supply bindings at this level that both children can see. The
   * entry points let Hilt fetch the activity builder and the retained lifecycle from an instance
   * of this component.
   */
  @Subcomponent(
      modules = {
          AboutExerciseViewModel_HiltModules.KeyModule.class,
          AddExerciseAerobicViewModel_HiltModules.KeyModule.class,
          AddExerciseResistanceViewModel_HiltModules.KeyModule.class,
          AddWorkoutSharedViewModel_HiltModules.KeyModule.class,
          AddWorkoutViewModel_HiltModules.KeyModule.class,
          AddYourOwnExerciseViewModel_HiltModules.KeyModule.class,
          AgeViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BloodPressureViewModel_HiltModules.KeyModule.class,
          BoneMetastasisViewModel_HiltModules.KeyModule.class,
          BreathingExerciseViewModel_HiltModules.KeyModule.class,
          CancerExerciseWarningViewModel_HiltModules.KeyModule.class,
          CancerStageViewModel_HiltModules.KeyModule.class,
          CancerTypeViewModel_HiltModules.KeyModule.class,
          CompleteAddWorkoutViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DeveloperViewModel_HiltModules.KeyModule.class,
          EditExercisesViewModel_HiltModules.KeyModule.class,
          ExerciseDaysCardioViewModel_HiltModules.KeyModule.class,
          ExerciseDaysStrengthViewModel_HiltModules.KeyModule.class,
          ExerciseOnOwnViewModel_HiltModules.KeyModule.class,
          ExerciseTestViewModel_HiltModules.KeyModule.class,
          ExerciseViewModel_HiltModules.KeyModule.class,
          FatigueRatingViewModel_HiltModules.KeyModule.class,
          FatigueViewModel_HiltModules.KeyModule.class,
          GenderChoiceViewModel_HiltModules.KeyModule.class,
          GroupIdViewModel_HiltModules.KeyModule.class,
          HeightViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          IntensityViewModel_HiltModules.KeyModule.class,
          LongerBreathingViewModel_HiltModules.KeyModule.class,
          LymphedemaViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          NameViewModel_HiltModules.KeyModule.class,
          OlderAdultsViewModel_HiltModules.KeyModule.class,
          OstomyViewModel_HiltModules.KeyModule.class,
          PastExerciseAerobicViewModel_HiltModules.KeyModule.class,
          PastExerciseResistanceViewModel_HiltModules.KeyModule.class,
          PastWorkoutViewModel_HiltModules.KeyModule.class,
          PastWorkoutsViewModel_HiltModules.KeyModule.class,
          PeripheralNeuropathyViewModel_HiltModules.KeyModule.class,
          PrinciplesOfExerciseViewModel_HiltModules.KeyModule.class,
          ProgressViewModel_HiltModules.KeyModule.class,
          QuickBreathingViewModel_HiltModules.KeyModule.class,
          RateViewModel_HiltModules.KeyModule.class,
          ResourcesViewModel_HiltModules.KeyModule.class,
          SpecialConsiderationsViewModel_HiltModules.KeyModule.class,
          StretchDetailViewModel_HiltModules.KeyModule.class,
          StretchLibraryListViewModel_HiltModules.KeyModule.class,
          SymptomManagementViewModel_HiltModules.KeyModule.class,
          TreatmentTimeViewModel_HiltModules.KeyModule.class,
          TreatmentTypeViewModel_HiltModules.KeyModule.class,
          VitalsWeightViewModel_HiltModules.KeyModule.class,
          WaistMeasurementViewModel_HiltModules.KeyModule.class,
          WeightViewModel_HiltModules.KeyModule.class,
          WorkoutDetailViewModel_HiltModules.KeyModule.class,
          WorkoutLibraryListViewModel_HiltModules.KeyModule.class,
          WorkoutSavedViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds no methods: its seed and build methods all come from ActivityRetainedComponentBuilder,
    // and the Subcomponent.Builder annotation is what lets Dagger implement it and bind it in
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects MainActivity through MainActivity_GeneratedInjector, so that activity's injected
   * fields resolve from here and from its ancestors. The DefaultViewModelFactories and view-model
   * creator entry points let Hilt swap in its own view-model factory for the activity, and the
   * fragment and view builder entry points pair with the two builder modules that attach FragmentC
   * and ViewC beneath it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Declares no members beyond ActivityComponentBuilder; Dagger implements it and
    // ActivityCBuilderModule binds it for the activity manager.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance is built per view model. Each BindsModule in this list contributes a view model
   * that Hilt's factory can construct, and the factory reads those contributions through
   * ViewModelFactoriesEntryPoint; a view model with only a KeyModule in ActivityRetainedC and no
   * BindsModule here could not be built by that factory. Bindings come from this level,
   * ActivityRetainedC and SingletonC, never from ActivityC or below.
   */
  @Subcomponent(
      modules = {
          AboutExerciseViewModel_HiltModules.BindsModule.class,
          AddExerciseAerobicViewModel_HiltModules.BindsModule.class,
          AddExerciseResistanceViewModel_HiltModules.BindsModule.class,
          AddWorkoutSharedViewModel_HiltModules.BindsModule.class,
          AddWorkoutViewModel_HiltModules.BindsModule.class,
          AddYourOwnExerciseViewModel_HiltModules.BindsModule.class,
          AgeViewModel_HiltModules.BindsModule.class,
          BloodPressureViewModel_HiltModules.BindsModule.class,
          BoneMetastasisViewModel_HiltModules.BindsModule.class,
          BreathingExerciseViewModel_HiltModules.BindsModule.class,
          CancerExerciseWarningViewModel_HiltModules.BindsModule.class,
          CancerStageViewModel_HiltModules.BindsModule.class,
          CancerTypeViewModel_HiltModules.BindsModule.class,
          CompleteAddWorkoutViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DeveloperViewModel_HiltModules.BindsModule.class,
          EditExercisesViewModel_HiltModules.BindsModule.class,
          ExerciseDaysCardioViewModel_HiltModules.BindsModule.class,
          ExerciseDaysStrengthViewModel_HiltModules.BindsModule.class,
          ExerciseOnOwnViewModel_HiltModules.BindsModule.class,
          ExerciseTestViewModel_HiltModules.BindsModule.class,
          ExerciseViewModel_HiltModules.BindsModule.class,
          FatigueRatingViewModel_HiltModules.BindsModule.class,
          FatigueViewModel_HiltModules.BindsModule.class,
          GenderChoiceViewModel_HiltModules.BindsModule.class,
          GroupIdViewModel_HiltModules.BindsModule.class,
          HeightViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntensityViewModel_HiltModules.BindsModule.class,
          LongerBreathingViewModel_HiltModules.BindsModule.class,
          LymphedemaViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          NameViewModel_HiltModules.BindsModule.class,
          OlderAdultsViewModel_HiltModules.BindsModule.class,
          OstomyViewModel_HiltModules.BindsModule.class,
          PastExerciseAerobicViewModel_HiltModules.BindsModule.class,
          PastExerciseResistanceViewModel_HiltModules.BindsModule.class,
          PastWorkoutViewModel_HiltModules.BindsModule.class,
          PastWorkoutsViewModel_HiltModules.BindsModule.class,
          PeripheralNeuropathyViewModel_HiltModules.BindsModule.class,
          PrinciplesOfExerciseViewModel_HiltModules.BindsModule.class,
          ProgressViewModel_HiltModules.BindsModule.class,
          QuickBreathingViewModel_HiltModules.BindsModule.class,
          RateViewModel_HiltModules.BindsModule.class,
          ResourcesViewModel_HiltModules.BindsModule.class,
          SpecialConsiderationsViewModel_HiltModules.BindsModule.class,
          StretchDetailViewModel_HiltModules.BindsModule.class,
          StretchLibraryListViewModel_HiltModules.BindsModule.class,
          SymptomManagementViewModel_HiltModules.BindsModule.class,
          TreatmentTimeViewModel_HiltModules.BindsModule.class,
          TreatmentTypeViewModel_HiltModules.BindsModule.class,
          VitalsWeightViewModel_HiltModules.BindsModule.class,
          WaistMeasurementViewModel_HiltModules.BindsModule.class,
          WeightViewModel_HiltModules.BindsModule.class,
          WorkoutDetailViewModel_HiltModules.BindsModule.class,
          WorkoutLibraryListViewModel_HiltModules.BindsModule.class,
          WorkoutSavedViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Declares nothing extra; all building goes through ViewModelComponentBuilder, bound in
    // ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Lists no modules and no injector, so it adds no bindings and only marks the scope for views
   * that sit directly in an activity.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC with no methods of its own, bound through ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC whose only module attaches ViewWithFragmentC; the FragmentEntryPoint lets
   * Hilt supply the default view-model factory for a fragment, with view models still built from
   * ViewModelC under ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits all its methods from FragmentComponentBuilder; FragmentCBuilderModule binds it so
    // FragmentComponentManager can reach it.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lists no modules, so a view created inside a fragment sees only the bindings of FragmentC and
   * its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC with nothing beyond the inherited Hilt interface, bound in
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injects AppDestroyedService through AppDestroyedService_GeneratedInjector; as a direct child
   * of SingletonC with no modules of its own, that service can only receive bindings from the root
   * modules.
   */
  @Subcomponent
  public abstract static class ServiceC implements AppDestroyedService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Adds no methods to ServiceComponentBuilder; ServiceCBuilderModule binds it so
     * ServiceComponentManager can build one ServiceC per service.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
