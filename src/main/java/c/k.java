package c;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state of androidx.activity's ActivityResultRegistry (rcToKey, keyToRc, keyToLifecycleContainers, launchedKeys,
 * keyToCallback, parsedPendingResults, pendingResults), private there: bare declaration for d.b_2/d.c_2 case 0.
 */
public class k {
    public final Map a = new LinkedHashMap();
    public final LinkedHashMap b = new LinkedHashMap();
    public final Map c = new LinkedHashMap();
    public final ArrayList d = new ArrayList();
    public final Map e = new LinkedHashMap();
    public final LinkedHashMap f = new LinkedHashMap();
    public final Bundle g = new Bundle();
}
