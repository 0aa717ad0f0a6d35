/*
 * A task runner holds a mutable list of queued tasks.
 */
package tasks

// The queue of DispatchFunction's default case (library type, unidentified): bare declarations.
class QueuedTask
class TaskRunner(@JvmField val queue: MutableList<QueuedTask>)
