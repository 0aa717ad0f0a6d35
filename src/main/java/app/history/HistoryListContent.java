package app.history;

import a3.k;
import a3.s_2;

import app.camera.tasks.n0_2;

import e3.u_2;

import java.time.format.DateTimeFormatter;

import n8.p_2;

import n9.w_2;

import p2.v0_2;

/**
 * Fills the history list with one row per item, then the optional button section, then the footer.
 */
public final class HistoryListContent implements b9.c_2 {
    public final u_2 items;
    public final String label;
    public final DateTimeFormatter formatter;
    public final v0_2 selectedId;
    public final w_2 scope;
    public final v0_2 ringState;
    public final v0_2 typeState;

    public HistoryListContent(u_2 textHolder, String str, DateTimeFormatter dateTimeFormatter, v0_2 statusHolder, w_2 coroutineScope, v0_2 statusHolder2, v0_2 statusHolder3) {
        this.items = textHolder;
        this.label = str;
        this.formatter = dateTimeFormatter;
        this.selectedId = statusHolder;
        this.scope = coroutineScope;
        this.ringState = statusHolder2;
        this.typeState = statusHolder3;
    }

    @Override
    public final Object c(Object obj) {
        u1.g_2 list = (u1.g_2) obj;
        a2.a_2 keyFactory = new a2.a_2(14);
        // The count is read once, and HistoryItemRow looks items up by this index, so the list
        // must not shrink before the rows read it.
        int size = this.items.size();
        e3.a_2 key = new e3.a_2(1, keyFactory, this.items);
        n0_2 itemKeyFn = new n0_2(1, this.items);
        k factory = new k(802480018, true, new HistoryItemRow(this.items, this.label, this.formatter));
        list.a.a(size, new s_2(key, itemKeyFn, factory, 22));

        // Extra item with the button, shown only while there is a selected id
        if (this.selectedId.getValue() != null) {
            // Argument order matters: ringState lands in the section's selectedType field and is
            // read as a Boolean that disables the button while true.
            RingTypeSection section = new RingTypeSection(this.scope, this.ringState, this.selectedId, this.items, this.typeState);
            u1.g_2.a(list, new k(854468810, true, section));
        }
        // The footer is added after the optional section, so it stays last whether or not that
        // section shows.
        u1.g_2.a(list, HistoryComposables.footerLambda);
        return p_2.a;
    }
}
