package q6

// Library internals of TaskSupplier case 27 (a client that queues a task built from itself; unidentified):
// bare declarations of what the case uses.
class e_2 {
    fun g(): Queue = throw UnsupportedOperationException()
    class Queue { fun a(task: b_2): Unit = throw UnsupportedOperationException() }
}
class b_2(@JvmField val client: e_2, @JvmField val kind: Int)
