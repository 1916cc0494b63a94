/*
 * Declares three fixed states, Intro, Elite and Lost, with no data attached.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.api

enum class EliteModalStatus {
    Intro,
    Elite,
    Lost,
}
