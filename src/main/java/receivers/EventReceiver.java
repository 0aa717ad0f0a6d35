/*
 * An event sink with two entry points, one for input events and one for forwarded events, each
 * returning a boolean.
 */
package receivers;

import app.handlers.ForwardedEvent;
import input.InputEvent;

/** Receivers of DispatchFunction cases 12 and 13 (library type, unidentified): bare declaration. */
public interface EventReceiver {
    boolean receiveInput(InputEvent event);

    boolean receiveForwarded(ForwardedEvent event);
}
