// Stand-in for the bitdrift capture SDK's span result (io.bitdrift:capture, not served here):
// `a_2` = the span's work failed, `b_3` = it succeeded.
package pg

sealed class b_2(val name: String) {
    object a_2 : b_2("failure")

    object b_3 : b_2("success")
}
