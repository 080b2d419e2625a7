package com.gartenia.datalayer.models

/**
 * Marks code that JaCoCo leaves out of its coverage report: JaCoCo skips members whose
 * class-retained annotation has "Generated" in its name.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class ExcludeFromJacocoGeneratedReport
