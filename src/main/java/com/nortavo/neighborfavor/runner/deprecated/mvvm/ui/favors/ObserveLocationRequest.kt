/*
 * Collects location request states into an activity-bound collector; typed Nothing, so it never
 * returns normally.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

suspend fun observeLocationRequest(activity: DranoTroActivity): Nothing = activity.dranoTroViewModel.locationRequest.collect(
    DranoTroLocationCollector(activity))
