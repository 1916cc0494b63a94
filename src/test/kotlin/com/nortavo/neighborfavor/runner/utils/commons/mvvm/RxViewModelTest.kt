package com.nortavo.neighborfavor.runner.utils.commons.mvvm

import host.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import rx.subjects.PublishSubject

/** The view models' streams that run only while their screen is active (the run map and the favors list). */
@RunWith(DeviceRunner::class)
class RxViewModelTest {

    /** A stream stops while its screen is paused and delivers again once the screen resumes. */
    @Test
    fun streamDeliversAgainAfterPauseAndResume() {
        val model = object : RxViewModel() {}
        val source = PublishSubject.create<Int>()
        val seen = mutableListOf<Int>()
        model.whileActive(source).subscribe { seen += it }

        model.setActive(true)
        source.onNext(1)
        model.setActive(false)
        source.onNext(2)
        model.setActive(true)
        source.onNext(3)

        assertEquals(listOf(1, 3), seen)
    }
}
