package Qf

/**
 * Loading the room a capture step streams its video to.
 */
class AnnouncementsAppBarNotificationInitializer {

    sealed interface Result {
        /** The room is ready; info says where to join it. */
        data class Loaded(val info: RoomInfo) : Result
    }

    /** The stream room's name, the stream service's key and its address. */
    data class RoomInfo(val roomName: String, val apiKey: String, val baseUrl: String)
}
