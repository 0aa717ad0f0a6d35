/*
 * Declares the registry's state as public final collections that start empty: two
 * insertion-ordered maps linking request codes and keys both ways, per-key maps of lifecycle
 * containers and callbacks, a list of launched keys, and pending results held both parsed and in a
 * Bundle.
 */
package activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import lambdas.MergedCallback;
import lambdas.MergedDisposer;

/**
 * The state of androidx.activity's ActivityResultRegistry (rcToKey, keyToRc, keyToLifecycleContainers, launchedKeys,
 * keyToCallback, parsedPendingResults, pendingResults), private there: bare declaration for MergedCallback/MergedDisposer case 0.
 */
public class ActivityResultRegistry {
    public final Map rcToKey = new LinkedHashMap();
    public final LinkedHashMap keyToRc = new LinkedHashMap();
    public final Map keyToLifecycleContainers = new LinkedHashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final Map keyToCallback = new LinkedHashMap();
    public final LinkedHashMap parsedPendingResults = new LinkedHashMap();
    public final Bundle pendingResults = new Bundle();
}
