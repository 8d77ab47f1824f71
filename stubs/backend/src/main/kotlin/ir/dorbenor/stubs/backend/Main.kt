// Stand-in for the Dorbenor API server, which cannot be had: run on its own with
// `java -cp ... ir.dorbenor.stubs.backend.MainKt [port]` (port 8080 if none is given).
package ir.dorbenor.stubs.backend

fun main(args: Array<String>) {
    val backend = Backend.start(port = args.firstOrNull()?.toInt() ?: 8080, log = true)
    Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
    println("Dorbenor backend stand-in: ${backend.baseUrl}")
}
