/*
 * Turns a per-exercise details DTO into a flat list of ExerciseProgressionModel, with one entry
 * for each exercise whose DTO field is present and has a beginner progression.
 * ExerciseDetailsMapper walks a fixed set of exercise properties and passes each to
 * ExerciseDetailMapper, along with the name looked up through
 * ExerciseDetailsDTO.getSerializedNameForField. That mapper then uses ProgressionMapper to convert
 * the beginner, intermediate and advanced levels into ExerciseDetailModel values. Nulls are
 * dropped at the first two stages, while ProgressionMapper replaces every missing string with "".
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.dtos.ExerciseDetailsDTO
import com.gartenia.datalayer.models.ExerciseProgressionModel

/**
 * Needs an ExerciseDetailMapper, which itself needs a ProgressionMapper, so the three are
 * constructed inner-first.
 */
class ExerciseDetailsMapper(
    private val exerciseDetailMapper: ExerciseDetailMapper
) : Mapper<ExerciseDetailsDTO, List<ExerciseProgressionModel>> {
    /**
     * Result order is the order of the checks below, from AerobicCoolDown to SixMinuteWalkTest,
     * not any order in the DTO. An input with every field null yields an empty list rather than
     * null.
     */
    override fun map(input: ExerciseDetailsDTO): List<ExerciseProgressionModel> {
        // apply returns the receiver, so the mutable list built here is the value returned as
        // List.
        return mutableListOf<ExerciseProgressionModel>().apply {
            // Each block follows the same pattern. A null field is skipped, and the exercise name
            // is the serialized name returned for the property name passed as a literal, or "" if
            // that lookup gives null. When the detail mapper returns null, return@let leaves the
            // block so nothing is added; for example, a present Squats field whose progressions
            // lack a beginner adds no entry.
            input.AerobicCoolDown?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("AerobicCoolDown") ?: "", it
                    ) ?: return@let
                )
            }
            input.AerobicIntervals?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("AerobicIntervals") ?: "", it
                    ) ?: return@let
                )
            }
            input.AerobicSteady?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("AerobicSteady") ?: "", it
                    ) ?: return@let
                )
            }
            input.AerobicWarmUp?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("AerobicWarmUp") ?: "", it
                    ) ?: return@let
                )
            }
            input.BandSideStep?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("BandSideStep") ?: "", it
                    ) ?: return@let
                )
            }
            input.BicepsCurl?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("BicepsCurl") ?: "", it
                    ) ?: return@let
                )
            }
            input.BirdDog?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("BirdDog") ?: "", it
                    ) ?: return@let
                )
            }
            input.CalfRaises?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("CalfRaises") ?: "", it
                    ) ?: return@let
                )
            }
            input.DeadBug?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("DeadBug") ?: "", it
                    ) ?: return@let
                )
            }
            input.Lunges?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("Lunges") ?: "", it
                    ) ?: return@let
                )
            }
            input.PecPress?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("PecPress") ?: "", it
                    ) ?: return@let
                )
            }
            input.PullAparts?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("PullAparts") ?: "", it
                    ) ?: return@let
                )
            }
            input.SingleArmRow?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("SingleArmRow") ?: "", it
                    ) ?: return@let
                )
            }
            input.SingleLegBalance?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("SingleLegBalance") ?: "", it
                    ) ?: return@let
                )
            }
            input.Squats?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("Squats") ?: "", it
                    ) ?: return@let
                )
            }
            input.WallSquats?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("WallSquats") ?: "", it
                    ) ?: return@let
                )
            }
            // The two assessment tests are mapped the same way as the training exercises and land
            // in the same list, after WallSquats.
            input.ThirtySecondSitToStandTest?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("ThirtySecondSitToStandTest")
                            ?: "", it
                    ) ?: return@let
                )
            }
            input.SixMinuteWalkTest?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("SixMinuteWalkTest") ?: "", it
                    ) ?: return@let
                )
            }
        }
    }

    /**
     * Returns null rather than a partial model when there is no beginner level, so callers must
     * handle a missing result.
     */
    class ExerciseDetailMapper(
        private val progressionMapper: ProgressionMapper
    ) :
        Mapper<ExerciseDetailsDTO.ProgressionDTO, ExerciseProgressionModel?> {
        /**
         * Takes the exercise name from the DTO's own name field, falling back to "".
         * ExerciseDetailsMapper uses the two-argument overload instead.
         */
        override fun map(input: ExerciseDetailsDTO.ProgressionDTO): ExerciseProgressionModel? {
            // Because let is inlined, the inner return null exits map itself, so the outer elvis
            // only fires when progressions is null. Beginner is required, while intermediate and
            // advanced are mapped only when present; with beginner and advanced present and
            // intermediate absent, this gives Triple(beginnerModel, null, advancedModel).
            val progressions = input.progressions?.let { progressions ->
                progressions.beginner?.let {
                    Triple(
                        progressionMapper.map(it),
                        progressions.intermediate?.let(progressionMapper::map),
                        progressions.advanced?.let(progressionMapper::map)
                    )
                } ?: return null
            } ?: return null
            // Only reached when a beginner level was found, so beginner is never null here while
            // intermediate and advanced may be.
            return ExerciseProgressionModel(
                exerciseName = input.name ?: "",
                beginner = progressions.first,
                intermediate = progressions.second,
                advanced = progressions.third
            )
        }

        /**
         * Same logic as the single-argument map, except the caller's name is used as is and the
         * DTO's name field is ignored. A change to either body is not picked up by the other.
         */
        fun map(name :String,input: ExerciseDetailsDTO.ProgressionDTO): ExerciseProgressionModel? {
            val progressions = input.progressions?.let { progressions ->
                progressions.beginner?.let {
                    Triple(
                        progressionMapper.map(it),
                        progressions.intermediate?.let(progressionMapper::map),
                        progressions.advanced?.let(progressionMapper::map)
                    )
                } ?: return null
            } ?: return null
            return ExerciseProgressionModel(
                exerciseName = name,
                beginner = progressions.first,
                intermediate = progressions.second,
                advanced = progressions.third
            )
        }
    }

    /**
     * Every absent DTO string is mapped to "".
     */
    class ProgressionMapper :
        Mapper<ExerciseDetailsDTO.ProgressionDTO.ProgressionsDTO.ExerciseDTO, ExerciseProgressionModel.ExerciseDetailModel> {
        /**
         * For the "on" side, instructions wins over onInstructions and onImageName wins over
         * imageName.
         */
        override fun map(input: ExerciseDetailsDTO.ProgressionDTO.ProgressionsDTO.ExerciseDTO) =
            ExerciseProgressionModel.ExerciseDetailModel(
                name = input.name ?: "",
                nameOn = input.nameOn ?: "",
                nameOff = input.nameOff ?: "",
                modalDescription = input.modalDescription ?: "",
                hint = input.hint ?: "",
                onInstructions = input.instructions ?: input.onInstructions ?: "",
                offInstructions = input.offInstructions ?: "",
                fullInstructions = input.fullInstructions ?: "",
                minorProgression = input.minorProgression ?: "",
                repsUnit = input.repsUnit ?: "",
                imageName = input.onImageName ?: input.imageName ?: "",
                offImageName = input.offImageName ?: "",
            )
    }
}
