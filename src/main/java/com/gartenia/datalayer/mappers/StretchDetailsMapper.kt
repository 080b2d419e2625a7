/*
 * Flattens a DTO that has one optional field per stretch into a list of stretch detail models.
 * Each present field goes through the injected StretchDetailMapper, which swaps every missing text
 * field for an empty string.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.dtos.StretchesDTO
import com.gartenia.datalayer.models.StretchDetailModel

class StretchDetailsMapper(private val stretchDetailMapper: StretchDetailMapper) : Mapper<StretchesDTO, List<StretchDetailModel>> {

    /**
     * Entries come out in the fixed order calf, chestArm, hamstring, hipFlexors, kneeToChest,
     * lowerBack, neck, quadriceps, shoulder, and null fields are skipped; a DTO with only neck and
     * calf set yields two items, calf first.
     */
    override fun map(input: StretchesDTO): List<StretchDetailModel> {
        val items = mutableListOf<StretchDetailModel>()
        input.calf?.let { items.add(stretchDetailMapper.map(it)) }
        input.chestArm?.let { items.add(stretchDetailMapper.map(it)) }
        input.hamstring?.let { items.add(stretchDetailMapper.map(it)) }
        input.hipFlexors?.let { items.add(stretchDetailMapper.map(it)) }
        input.kneeToChest?.let { items.add(stretchDetailMapper.map(it)) }
        input.lowerBack?.let { items.add(stretchDetailMapper.map(it)) }
        input.neck?.let { items.add(stretchDetailMapper.map(it)) }
        input.quadriceps?.let { items.add(stretchDetailMapper.map(it)) }
        input.shoulder?.let { items.add(stretchDetailMapper.map(it)) }
        return items
    }

    class StretchDetailMapper : Mapper<StretchesDTO.StretchDetailDTO, StretchDetailModel> {

        override fun map(input: StretchesDTO.StretchDetailDTO): StretchDetailModel {
            return StretchDetailModel(
                    name = input.name ?: "",
                    modalDescription = input.modalDescription ?: "",
                    fullInstructions = input.fullInstructions ?: "",
                    imageName = input.imageName ?: "",
                    hint = input.hint ?: "",
                    instructions = input.instructions ?: ""
            )
        }

    }

}
