package io.kit.base

/**
 * Collects the time spent between track calls and logs them all at once in print. Each tracked
 * message gets the milliseconds since the previous mark appended, e.g. "saved in 12 ms".
 */
class TimeLogger(private val name: String) {

    private val start = System.currentTimeMillis()
    private var last = start
    private val steps = ArrayList<String>()

    fun track(message: String) {
        val now = System.currentTimeMillis()
        steps.add("$message${now - last} ms")
        last = now
    }

    fun print() {
        val total = System.currentTimeMillis() - start
        LOG.d("TimeLogger", (listOf("$name: $total ms") + steps).joinToString("\n  "))
    }
}
