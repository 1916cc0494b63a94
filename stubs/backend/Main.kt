// Stand-in for the app's REST backend: starts the loopback server alone.
// Port from the first argument, else the `backend.port` system property, else 8089.
package backend

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: System.getProperty("backend.port")?.toInt() ?: 8089
    val server = BackendServer()
    server.start(port)
    println("backend: listening on ${server.baseUrl} (seed ${BackendState.defaultSeedFile().absolutePath})")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
