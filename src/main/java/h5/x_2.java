package h5;

import androidx.compose.ui.platform.AbstractComposeView;

/** compose-ui's DialogWrapper is package-private, its DialogLayout a private field: bare declaration (d.c_2 case 4). */
public abstract class x_2 {
    public AbstractComposeView Z;

    public abstract void dismiss();
}
