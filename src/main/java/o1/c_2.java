package o1;

/** A library list entry that only a library case reads, unidentified: bare declaration (its colour). */
public final class c_2 {
    public long c;
}
