package chatcommon

/**
 * What a chat channel screen tells its host: taps on the header's call icon and support text, the
 * moment the channel's content first shows, and a back request from its navigation.
 */
interface ChatChannelFragmentListener {
    fun onHeaderCall()

    fun onHeaderSupport()

    fun onContentShown()

    fun onNavigateBack()
}
