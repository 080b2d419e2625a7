/*
 * Holds one long-lived composable lambda for each piece of fixed NameView content, so every
 * composition reuses the same object instead of allocating a new lambda. Each field wraps a
 * singleton block through composableLambdaInstance. It exposes that block as a plain function type
 * taking the current Composer and an Int of change flags. Fields of the three-argument type add a
 * RowScope receiver, so they fit only RowScope content slots. Values are built once, when the
 * object is first accessed, and no outside code can replace them.
 */
package com.gartenia.cancerexercise.ui.myinfo.name

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances for NameView, each registered under its Compose group key.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$NameViewKt` {
    /**
     * The false argument leaves this wrapper untracked; the wrapped INSTANCE is a single shared
     * object reused at every call site.
     */
    internal var `lambda$_655630116`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-655630116, false, `ComposableSingletons$NameViewKt$1`.INSTANCE) as Function2<Composer, Int, Unit>
        private set

    internal var `lambda$278457111`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(278457111, false, `ComposableSingletons$NameViewKt$lambda$278457111$1`.INSTANCE) as Function2<Composer, Int, Unit>
        private set

    internal var `lambda$1009227559`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1009227559, false, `ComposableSingletons$NameViewKt$lambda$1009227559$1`.INSTANCE) as Function2<Composer, Int, Unit>
        private set

    internal var `lambda$1171309976`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1171309976, false, `ComposableSingletons$NameViewKt$lambda$1171309976$1`.INSTANCE) as Function2<Composer, Int, Unit>
        private set

    /**
     * Unlike the Function2 fields, this lambda is invoked with a RowScope receiver first, then the
     * Composer and change flags.
     */
    internal var `lambda$1175428544`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1175428544, false, `ComposableSingletons$NameViewKt$lambda$1175428544$1`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
        private set

    internal var `lambda$1232786391`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1232786391, false, `ComposableSingletons$NameViewKt$lambda$1232786391$1`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
        private set

    internal var `lambda$2100669753`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(2100669753, false, `ComposableSingletons$NameViewKt$lambda$2100669753$1`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
        private set

    internal var `lambda$2105397203`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2105397203, false, `ComposableSingletons$NameViewKt$lambda$2105397203$1`.INSTANCE) as Function2<Composer, Int, Unit>
        private set
}
