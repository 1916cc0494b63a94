package app.contact

import zh.F_2

interface ContactActionSource {
    /**
     * Values are ContactAction, a sealed class, so collectors can match every case.
     */
    fun actionState(): F_2<ContactAction>
}
