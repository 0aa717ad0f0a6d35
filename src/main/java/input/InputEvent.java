package input;

/** The event DispatchFunction case 12 hands to receivers (library type, unidentified): bare declaration. */
public final class InputEvent {
}
