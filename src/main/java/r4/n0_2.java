package r4;

/** An int constant the cursor draw of d.b_2 reads and never uses (library, unidentified): bare declaration. */
public final class n0_2 {
    public static int c;
}
