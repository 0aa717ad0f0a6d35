package content;

/** A library state type that only a library case names, unidentified: bare declaration. */
public final class ConnectionFlow {
}
