/*
 * Turns a plan DTO, whose fields may be null, into a model tree of weeks, aerobic and resistance
 * workouts and their exercises. Each level is a Mapper that receives the mapper for the level
 * below through its constructor. Lists go through listMapper, which maps each element in order and
 * keeps the list length. Missing values become defaults: 1 for week numbers and set and rep
 * bounds, 0 for durations and counts, false for autoStart, and empty strings or lists otherwise.
 * Aerobic exercises choose their model subtype from their id string.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.dtos.ExerciserPlanDTO
import com.gartenia.datalayer.models.ExerciserPlanModel

class ExerciserPlanMapper(private val exerciserPlanWeekMapper: ExerciserPlanWeekMapper) : Mapper<ExerciserPlanDTO, ExerciserPlanModel> {

    /**
     * The weeks list goes to listMapper without the null fallback used for the nested lists, and
     * the model keeps the DTO's week order.
     */
    override fun map(input: ExerciserPlanDTO): ExerciserPlanModel {
        return ExerciserPlanModel(
                weeks = exerciserPlanWeekMapper.listMapper.map(input.weeks)
        )
    }

    class ExerciserPlanWeekMapper(private val aerobicWorkoutMapper: AerobicWorkoutMapper, private val resistanceWorkoutMapper: ResistanceWorkoutMapper) : Mapper<ExerciserPlanDTO.ExerciserPlanWeekDTO, ExerciserPlanModel.ExerciserPlanWeekModel> {

        /**
         * A week without a number becomes week 1, so two such weeks both report 1; order is copied
         * as given and is not matched against the workout lists.
         */
        override fun map(input: ExerciserPlanDTO.ExerciserPlanWeekDTO): ExerciserPlanModel.ExerciserPlanWeekModel {
            return ExerciserPlanModel.ExerciserPlanWeekModel(
                    weekNumber = input.weekNumber ?: 1,
                    description = input.description ?: "",
                    order = input.order ?: listOf(),
                    aerobicWorkouts = input.aerobicWorkouts?.let { aerobicWorkoutMapper.listMapper.map(it) } ?: listOf(),
                    resistanceWorkouts = input.resistanceWorkouts?.let { resistanceWorkoutMapper.listMapper.map(it) } ?: listOf()
            )
        }

        /**
         * Has no injected mappers; each exercise of a workout goes through
         * convertAerobicExerciseDTOToCorrectModel, keeping list order.
         */
        class AerobicWorkoutMapper : Mapper<ExerciserPlanDTO.ExerciserPlanWeekDTO.AerobicWorkoutDTO, ExerciserPlanModel.ExerciserPlanWeekModel.AerobicWorkoutModel> {

            override fun map(input: ExerciserPlanDTO.ExerciserPlanWeekDTO.AerobicWorkoutDTO): ExerciserPlanModel.ExerciserPlanWeekModel.AerobicWorkoutModel {
                return ExerciserPlanModel.ExerciserPlanWeekModel.AerobicWorkoutModel(
                        id = input.id ?: "",
                        exercises = input.exercises?.map {
                            convertAerobicExerciseDTOToCorrectModel(it)
                        } ?: listOf()
                )
            }

            /**
             * Chooses the subtype by exact string match on the id, and inside the four named
             * branches the id is known to be non-null because it equalled a literal. For example,
             * id "aerobic_steady" with durationMin null and durationMax 20 gives
             * AerobicSteadyExercise with durationMin 0, durationMax 20 and autoStart false.
             */
            private fun convertAerobicExerciseDTOToCorrectModel(aerobicExerciseDTO: ExerciserPlanDTO.ExerciserPlanWeekDTO.AerobicWorkoutDTO.AerobicExerciseDTO): ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel {
                return when (aerobicExerciseDTO.id) {
                    "aerobic_warm_up" -> {
                        ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel.AerobicWarmupExercise(
                                id = aerobicExerciseDTO.id,
                                duration = aerobicExerciseDTO.duration ?: 0,
                                autoStart = aerobicExerciseDTO.autoStart ?: false
                        )
                    }
                    "aerobic_steady" -> {
                        ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel.AerobicSteadyExercise(
                                id = aerobicExerciseDTO.id,
                                durationMin = aerobicExerciseDTO.durationMin ?: 0,
                                durationMax = aerobicExerciseDTO.durationMax ?: 0,
                                autoStart = aerobicExerciseDTO.autoStart ?: false
                        )
                    }
                    "aerobic_intervals" -> {
                        // Interval and cool-down models take no autoStart, so any autoStart in the
                        // DTO is dropped for these two ids.
                        ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel.AerobicIntervalsExercise(
                                id = aerobicExerciseDTO.id,
                                onDuration = aerobicExerciseDTO.onDuration ?: 0,
                                offDuration = aerobicExerciseDTO.offDuration ?: 0,
                                repeat = aerobicExerciseDTO.repeat ?: 0
                        )
                    }
                    "aerobic_cool_down" -> {
                        ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel.AerobicCoolDown(
                                id = aerobicExerciseDTO.id,
                                duration = aerobicExerciseDTO.duration ?: 0
                        )
                    }
                    else -> {
                        // A null or unrecognised id, such as "aerobic_sprint", is built as a
                        // warm-up that keeps that id, and the id becomes "" only when it was null.
                        ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel.AerobicWarmupExercise(
                                id = aerobicExerciseDTO.id ?: "",
                                duration = aerobicExerciseDTO.duration ?: 0,
                                autoStart = aerobicExerciseDTO.autoStart ?: false
                        )
                    }
                }
            }
        }

        class ResistanceWorkoutMapper(private val resistanceExerciseMapper: ResistanceExerciseMapper) : Mapper<ExerciserPlanDTO.ExerciserPlanWeekDTO.ResistanceWorkoutDTO, ExerciserPlanModel.ExerciserPlanWeekModel.ResistanceWorkoutModel> {

            override fun map(input: ExerciserPlanDTO.ExerciserPlanWeekDTO.ResistanceWorkoutDTO): ExerciserPlanModel.ExerciserPlanWeekModel.ResistanceWorkoutModel {
                return ExerciserPlanModel.ExerciserPlanWeekModel.ResistanceWorkoutModel(
                        exercises = input.exercises?.let { (resistanceExerciseMapper.listMapper.map(it)) } ?: listOf(),
                        id = input.id ?: ""
                )
            }

            class ResistanceExerciseMapper : Mapper<ExerciserPlanDTO.ExerciserPlanWeekDTO.ResistanceWorkoutDTO.ResistanceExerciseDTO, ExerciserPlanModel.ExerciserPlanWeekModel.ResistanceWorkoutModel.ResistanceExerciseModel> {

                /**
                 * Each bound defaults to 1 on its own, with no check that minimum is at most
                 * maximum, so setMin 3 with setMax missing yields 3 and 1; repsDuration is the one
                 * field passed through without a default and keeps whatever the DTO holds.
                 */
                override fun map(input: ExerciserPlanDTO.ExerciserPlanWeekDTO.ResistanceWorkoutDTO.ResistanceExerciseDTO): ExerciserPlanModel.ExerciserPlanWeekModel.ResistanceWorkoutModel.ResistanceExerciseModel {
                    return ExerciserPlanModel.ExerciserPlanWeekModel.ResistanceWorkoutModel.ResistanceExerciseModel(
                            id = input.id ?: "",
                            progression = input.progression ?: "",
                            repsDuration = input.repsDuration,
                            setMin = input.setMin ?: 1,
                            setMax = input.setMax ?: 1,
                            repsMin = input.repsMin ?: 1,
                            repsMax = input.repsMax ?: 1
                    )
                }

            }

        }

    }

}
