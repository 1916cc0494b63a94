/*
 * Drops loading states, then flattens each remaining state into its data or a stream error.
 */
package com.nortavo.neighborfavor.runner.model

import rx.Observable

fun <T> Observable<LoadState<T>>.filterOutLoading2() =
        filter { it.filterOutLoading() }

fun <T> Observable<LoadState<T>>.unwrapAll() =
    flatMap { it.unwrap() }
