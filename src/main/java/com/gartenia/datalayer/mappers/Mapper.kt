package com.gartenia.datalayer.mappers

interface Mapper<I, O> {
    fun map(input: I): O

    // Wraps this mapper so that it maps each element of a list.
    val listMapper: Mapper<List<I>, List<O>> get() {
        // Inside the object expression, this would mean the list mapper, so the outer mapper is
        // captured here.
        val mapper = this

        return object : Mapper<List<I>, List<O>> {
            override fun map(input: List<I>): List<O> {
                return input.map { mapper.map(input = it) }
            }
        }
    }
}
