/*
 * Opens the system application-details screen for the package of the given context.
 */
package app.pairing2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens this app's page in the system settings (kind 1), where a denied camera can be allowed. */
public final class OpenAppSettings implements Function0 {
    public final Context context;
    public final int kind;

    public OpenAppSettings(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Uri.fromParts gives a package: URI naming this package, which the details action uses to
        // choose the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.context.getPackageName(), null));
        // Without NEW_TASK, startActivity from a Context that is not an Activity, such as the
        // application context, throws.
        this.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
