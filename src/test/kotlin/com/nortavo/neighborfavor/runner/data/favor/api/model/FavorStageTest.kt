package com.nortavo.neighborfavor.runner.data.favor.api.model

import org.junit.Assert.assertEquals
import org.junit.Test

class FavorStageTest {

    @Test
    fun theEarlyStagesKeepTheirOwnValues() {
        assertEquals(FavorStage.READY_FOR_SUBMISSION, FavorStage.fromApiStageValue("0.25"))
        assertEquals(FavorStage.READY_FOR_ASSIGNMENT, FavorStage.fromApiStageValue("0.5"))
    }
}
