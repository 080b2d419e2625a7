/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail

class StretchDetailEvents
