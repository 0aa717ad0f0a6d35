/*
 * A holder wraps one slot whose value is replaced through set.
 */
package tasks

// A holder that CameraSuspendLambda case 13 clears after three seconds (unidentified): bare declarations.
class Slot { fun set(value: Any?): Unit = throw UnsupportedOperationException() }
class TimedClearHolder(@JvmField val slot: Slot)
