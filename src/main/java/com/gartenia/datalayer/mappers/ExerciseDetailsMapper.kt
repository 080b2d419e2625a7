package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.dtos.ExerciseDetailsDTO
import com.gartenia.datalayer.models.ExerciseProgressionModel

/**
 * Flattens the DTO's fixed per-exercise fields into one list. The list order is the order of the
 * blocks below, not the order in the DTO or JSON.
 */
class ExerciseDetailsMapper(
    private val exerciseDetailMapper: ExerciseDetailMapper
) : Mapper<ExerciseDetailsDTO, List<ExerciseProgressionModel>> {
    override fun map(input: ExerciseDetailsDTO): List<ExerciseProgressionModel> {
        // A null field is skipped. When the inner mapper returns null (no progressions or no
        // beginner level), return@let leaves the lambda before add runs, so that exercise is
        // dropped too. A DTO with every field null yields an empty list.
        return mutableListOf<ExerciseProgressionModel>().apply {
            input.aerobicCoolDown?.let {
                // The string literal must be a name that getSerializedNameForField recognises. If
                // the lookup returns null, the exercise is still added, but with an empty name.
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("AerobicCoolDown") ?: "", it
                    ) ?: return@let
                )
            }
            input.aerobicIntervals?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("AerobicIntervals") ?: "", it
                    ) ?: return@let
                )
            }
            input.aerobicSteady?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("AerobicSteady") ?: "", it
                    ) ?: return@let
                )
            }
            input.aerobicWarmUp?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("AerobicWarmUp") ?: "", it
                    ) ?: return@let
                )
            }
            input.bandSideStep?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("BandSideStep") ?: "", it
                    ) ?: return@let
                )
            }
            input.bicepsCurl?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("BicepsCurl") ?: "", it
                    ) ?: return@let
                )
            }
            input.birdDog?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("BirdDog") ?: "", it
                    ) ?: return@let
                )
            }
            input.calfRaises?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("CalfRaises") ?: "", it
                    ) ?: return@let
                )
            }
            input.deadBug?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("DeadBug") ?: "", it
                    ) ?: return@let
                )
            }
            input.lunges?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("Lunges") ?: "", it
                    ) ?: return@let
                )
            }
            input.pecPress?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("PecPress") ?: "", it
                    ) ?: return@let
                )
            }
            input.pullAparts?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("PullAparts") ?: "", it
                    ) ?: return@let
                )
            }
            input.singleArmRow?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("SingleArmRow") ?: "", it
                    ) ?: return@let
                )
            }
            input.singleLegBalance?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("SingleLegBalance") ?: "", it
                    ) ?: return@let
                )
            }
            input.squats?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("Squats") ?: "", it
                    ) ?: return@let
                )
            }
            input.wallSquats?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("WallSquats") ?: "", it
                    ) ?: return@let
                )
            }
            input.thirtySecondSitToStandTest?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("ThirtySecondSitToStandTest")
                            ?: "", it
                    ) ?: return@let
                )
            }
            input.sixMinuteWalkTest?.let {
                add(
                    exerciseDetailMapper.map(
                        ExerciseDetailsDTO.getSerializedNameForField("SixMinuteWalkTest") ?: "", it
                    ) ?: return@let
                )
            }
        }
    }

    /**
     * Maps one exercise entry. The beginner level is required; intermediate and advanced may be
     * null in the result.
     */
    class ExerciseDetailMapper(
        private val progressionMapper: ProgressionMapper
    ) :
        Mapper<ExerciseDetailsDTO.ProgressionDTO, ExerciseProgressionModel?> {
        override fun map(input: ExerciseDetailsDTO.ProgressionDTO): ExerciseProgressionModel? {
            // Both `return null` statements leave map itself, not just the let, because let is
            // inline. So a missing progressions block or a missing beginner returns null from map.
            val progressions = input.progressions?.let { progressions ->
                progressions.beginner?.let {
                    Triple(
                        progressionMapper.map(it),
                        progressions.intermediate?.let(progressionMapper::map),
                        progressions.advanced?.let(progressionMapper::map)
                    )
                } ?: return null
            } ?: return null
            // A missing DTO name becomes an empty string, not null.
            return ExerciseProgressionModel(
                exerciseName = input.name ?: "",
                beginnerDetails = progressions.first,
                intermediateDetails = progressions.second,
                advanceDetails = progressions.third
            )
        }

        /**
         * Same rules as the map above, but the exercise name comes from the caller.
         * ExerciseDetailsMapper passes the field's serialized name here, and input.name is
         * ignored.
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
                beginnerDetails = progressions.first,
                intermediateDetails = progressions.second,
                advanceDetails = progressions.third
            )
        }
    }

    /**
     * Every absent DTO string is mapped to "". target and region are always "".
     */
    class ProgressionMapper :
        Mapper<ExerciseDetailsDTO.ProgressionDTO.ProgressionsDTO.ExerciseDTO, ExerciseProgressionModel.ExerciseDetailModel> {
        /**
         * Field names do not line up: hint comes from modalDescription and tut comes from the
         * DTO's hint. For the "on" side, instructions wins over onInstructions and onImageName
         * wins over imageName.
         */
        override fun map(input: ExerciseDetailsDTO.ProgressionDTO.ProgressionsDTO.ExerciseDTO) =
            ExerciseProgressionModel.ExerciseDetailModel(
                name = input.name ?: "",
                nameOn = input.nameOn ?: "",
                nameOff = input.nameOff ?: "",
                hint = input.modalDescription ?: "",
                tut = input.hint ?: "",
                onExerciseDescription = input.instructions ?: input.onInstructions ?: "",
                offExerciseDescription = input.offInstructions ?: "",
                target = "",
                region = "",
                unit = input.repsUnit ?: "",
                gifImageOnUrl = input.onImageName ?: input.imageName ?: "",
                gifImageOffUrl = input.offImageName ?: "",
            )
    }
}
