package g2;

import androidx.compose.runtime.State;

/** foundation's BasicTextContextMenuProvider keeps its session state private: bare declaration (d.c_2 case 2). */
public final class c_2 {
    public State c;
}
