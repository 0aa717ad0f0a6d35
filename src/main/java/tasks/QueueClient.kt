/*
 * A client hands out a queue, and a task pairs a client with a kind so that it can be enqueued on
 * that client's queue.
 */
package tasks

// Library internals of TaskSupplier case 27 (a client that queues a task built from itself; unidentified):
// bare declarations of what the case uses.
class QueueClient {
    fun queue(): Queue = throw UnsupportedOperationException()
    class Queue { fun enqueue(task: ClientTask): Unit = throw UnsupportedOperationException() }
}
class ClientTask(@JvmField val client: QueueClient, @JvmField val kind: Int)
