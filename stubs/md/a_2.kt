// Stand-in for the chat SDK's stats collector (obfuscated md.a_2), created by the connection manager; the
// connection state machine reads from it how long the app may stay in the background (in milliseconds)
// before the connection is dropped, and how many API calls may run at once (the message sync caps its
// workers by it).
package md

class a_2 {
    var backgroundTimeout: Long = 3000L
    var maxApiCall: Int = 10
}
