/*
 * The singletons compare by identity; only Offline holds data and compares by the partner name.
 */
package app.viewmodel

/** Outcome of the last ring sent from the home screen. */
sealed class SendState {
    object Delivered : SendState()
    object Pushed : SendState()
    object Failed : SendState()
    object NotPaired : SendState()
    data class Offline(val partnerName: String) : SendState()
}
