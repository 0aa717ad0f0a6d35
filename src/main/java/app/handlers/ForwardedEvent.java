package app.handlers;

/** The event DispatchFunction case 13 forwards to receivers (library type, unidentified): bare declaration. */
public final class ForwardedEvent {
}
