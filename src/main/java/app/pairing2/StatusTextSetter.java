package app.pairing2;

import n8.p_2;

public final class StatusTextSetter implements b9.a_2 {
    public final int index;
    public final b9.c_2 setter;

    public StatusTextSetter(int index, b9.c_2 setter) {
        this.index = index;
        this.setter = setter;
    }

    @Override
    public final Object a() {
        // Index 0 selects the Name tab and 1 the Show tab; any other index falls back to Scan.
        switch (index) {
            case 0:
                setter.c(PairingTab.Name);
                break;
            case 1:
                setter.c(PairingTab.Show);
                break;
            default:
                setter.c(PairingTab.Scan);
                break;
        }
        return p_2.a;
    }
}
