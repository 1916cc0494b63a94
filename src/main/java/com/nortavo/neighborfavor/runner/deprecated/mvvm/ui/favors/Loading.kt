/*
 * Stateless singleton FavorListMarker that marks the list as loading.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

data object Loading : FavorListMarker
