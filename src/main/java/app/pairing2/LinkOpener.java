/*
 * Opens one of two fixed web pages through the Compose UriHandler when invoked: kind 0 opens the
 * privacy page, and any other kind opens the terms page. Each call opens the page again, because
 * nothing is remembered between calls.
 */
package app.pairing2;

import androidx.activity.compose.*;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.*;
import androidx.compose.foundation.layout.*;
import androidx.compose.foundation.lazy.*;
import androidx.compose.foundation.shape.*;
import androidx.compose.foundation.text.*;
import androidx.compose.material3.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.*;
import androidx.compose.runtime.saveable.*;
import androidx.compose.ui.*;
import androidx.compose.ui.draw.*;
import androidx.compose.ui.graphics.*;
import androidx.compose.ui.layout.*;
import androidx.compose.ui.node.*;
import androidx.compose.ui.platform.*;
import androidx.compose.ui.res.*;
import androidx.compose.ui.text.font.*;
import androidx.compose.ui.unit.*;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.compose.*;
import kotlin.*;
import kotlin.collections.*;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.*;
import kotlin.coroutines.jvm.internal.*;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.*;
import kotlin.text.*;
import kotlinx.coroutines.*;



public final class LinkOpener implements Function0 {
    /**
     * Only 0 is special; every other value, negative ones included, opens the terms page.
     */
    public final int kind;
    public final UriHandler uriHandler;

    public LinkOpener(UriHandler uriHandler, int kind) {
        this.kind = kind;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.uriHandler.openUri("https://app.example/privacy.html");
                break;
            default:
                this.uriHandler.openUri("https://app.example/terms.html");
                break;
        }
        // Returns Unit so the object fits wherever a Function0 click handler is expected.
        return Unit.INSTANCE;
    }
}
