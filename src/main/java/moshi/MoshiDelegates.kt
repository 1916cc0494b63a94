package moshi

import app.moshi.MoshiConfigurator
import com.squareup.moshi.Moshi

object MoshiDelegates {
    /**
     * Lets each feature's configurator add its adapters to the builder, in the set's order, and
     * returns the same builder.
     */
    fun applyDelegates(builder: Moshi.Builder, delegates: Set<MoshiConfigurator>): Moshi.Builder {
        delegates.forEach { it.configure(builder) }
        return builder
    }
}
