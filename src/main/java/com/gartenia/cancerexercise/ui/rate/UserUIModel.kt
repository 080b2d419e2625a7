package com.gartenia.cancerexercise.ui.rate

/**
 * The user as the rate screen shows them: only the name fills the "%s" of the main text.
 */
data class UserUIModel(val name: String) {
    companion object {
        /**
         * A sample user for previews.
         */
        val Default = UserUIModel(name = "Foo Bar")
    }
}
