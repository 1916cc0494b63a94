/*
 * Plants a Timber tree that feeds Logger and adds one sink: logcat output on Dalvik, standard
 * output elsewhere.
 */
package app.logging2

import timber.log.Timber

object LoggerSetup {
    private fun isDalvik(): Boolean {
        return "Dalvik" == System.getProperty("java.vm.name")
    }


    fun install() {
        Timber.plant(LoggerTree())
        if(isDalvik()) {
            Logger.addSink(Logger.LogcatLogger())
        } else {
            Logger.addSink(Logger.ConsoleLogger())
        }
    }
}
