/*
 * Exception that carries no message or cause, so catch sites can tell it apart only by its type.
 */
package com.gartenia.datalayer.exceptions

class CacheMissException : Exception()
