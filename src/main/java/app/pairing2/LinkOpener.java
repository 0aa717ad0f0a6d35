package app.pairing2;

import h4.r0_2;

import n8.p_2;

public final class LinkOpener implements b9.a_2 {
    public final int kind;
    public final r0_2 navigator;

    public LinkOpener(r0_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        // Kind 0 opens the privacy page; every other kind, not only 1, opens the terms page.
        switch (this.kind) {
            case 0:
                this.navigator.a("https://app.example/privacy.html");
                break;
            default:
                this.navigator.a("https://app.example/terms.html");
                break;
        }
        return p_2.a;
    }
}
