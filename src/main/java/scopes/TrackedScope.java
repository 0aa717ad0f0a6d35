package scopes;

/** A scope recorded by runtime.ObservationTracker (library type, unidentified): bare declaration. */
public final class TrackedScope {
}
