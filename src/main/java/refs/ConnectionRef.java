package refs;

/** A library state type that only library cases name, unidentified: bare declaration. */
public final class ConnectionRef {
}
