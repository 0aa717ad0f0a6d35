package drawing;

import lambdas.MergedCallback;

/** An int constant the cursor draw of MergedCallback reads and never uses (library, unidentified): bare declaration. */
public final class StrokeDefaults {
    public static int DefaultCap;
}
