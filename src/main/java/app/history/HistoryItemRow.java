package app.history;

import app.network.HistoryItem;
import app.theme.Palette;

import com.branorel.app.R;
import com.branorel.app.data.RingType;

import g3.o_2;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import m2.n1_2;

import n8.j_2;
import n8.p_2;

import p2.f0_2;
import p2.q_2;

import s1.e1_2;
import s1.t_2;
import s1.u0_2;

/**
 * Draws one history row: the type emoji, then a weighted column with the sent or received line,
 * the type and local time, and a missed note for undelivered incoming items.
 */
public final class HistoryItemRow implements b9.g_2 {
    public final List displayHistory;
    public final String label;
    public final DateTimeFormatter formatter;

    public HistoryItemRow(List historyItems, String str, DateTimeFormatter dateTimeFormatter) {
        this.displayHistory = historyItems;
        this.label = str;
        this.formatter = dateTimeFormatter;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        String formatDate;
        Object formattedTimestamp;
        String greeting;
        u1.c_2 greeting2 = (u1.c_2) obj;
        int itemScope = ((Number) obj2).intValue();
        f0_2 composerVar = (f0_2) obj3;
        int i = ((Number) obj4).intValue();
        // Bits 0b110 carry the first argument's flag; when the caller leaves them 0 they are set
        // here to 4 or 2, so i = 0 with f true gives 4.
        if ((i & 6) == 0) {
            i = ((composerVar.f(greeting2) ? 4 : 2) | i);
        }
        // Same scheme for the index in bits 0b110000, giving 32 or 16.
        if ((i & 48) == 0) {
            i |= (composerVar.d(itemScope) ? 32 : 16);
        }
        // 147 is 128|16|2|1 and 146 is 128|16|2, so only that exact pattern with bit 1 clear gives
        // false.
        if (composerVar.S(i & 1, (i & 147) != 146)) {
            // The index comes from the list size, so it must be within displayHistory or get
            // throws.
            HistoryItem item = (HistoryItem) this.displayHistory.get(itemScope);
            // Groups nest: each a0 is closed by p(false) and each d0 by p(true), innermost first,
            // so adding an opener needs its closer.
            composerVar.a0(-1035967819);
            boolean isSent = item.sent;
            RingType mappedEnum = RingType.Companion.fromKey(item.type);
            o_2 clippedShape = n1.m_2.e(k3.g_2.a(s1.i1_2.c(g3.l_2.a, 1.0f), y1.e_2.a(18)), n3.s_2.b(n3.s_2.c, 0.55f), n3.y_2.b);
            o_2 paddedColumn = s1.b_2.s(clippedShape, 14, 12);
            e1_2 rowMeasurePolicy = s1.d1_2.a(s1.h.g(12), g3.b_2.c0, composerVar, 54);
            int hash = Long.hashCode(composerVar.T);
            p2.i1_2 currentDensity = composerVar.l();
            o_2 composed = g3.a_2.c(paddedColumn, composerVar);
            g4.h.b.getClass();
            g4.f_2 factory = g4.g_2.b;
            // Both branches must be followed by the same five setters in the same order.
            composerVar.d0();
            if (composerVar.S) {
                composerVar.k(factory);
            } else {
                composerVar.n0();
            }

            g4.e_2 setMeasurePolicy = g4.g_2.f;
            f0_2 composerVar2 = composerVar;
            q_2.z(setMeasurePolicy, rowMeasurePolicy, composerVar2);
            g4.e_2 setLocalMap = g4.g_2.e;
            q_2.z(setLocalMap, currentDensity, composerVar2);
            Integer hashWrapper = hash;
            g4.e_2 setKeyHash = g4.g_2.g;
            q_2.z(setKeyHash, hashWrapper, composerVar2);
            g4.d_2 keyHashAction = g4.g_2.h;
            q_2.v(composerVar2, keyHashAction);
            g4.e_2 setModifier = g4.g_2.d;
            q_2.z(setModifier, composed, composerVar2);

            String emoji = mappedEnum.getEmoji();
            long emojiSize = d0.i_2.y(24);
            n1_2.b(emoji, null, 0L, emojiSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerVar, 24576, 262126);

            if (!(1.0f > 0.0f)) {
                t1.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 makes the text column take the row space the emoji does not use.
            u0_2 weightModifier = new u0_2(1.0f, true);
            t_2 columnMeasurePolicy = s1.r_2.a(g3.b_2.d0, composerVar2, 0);
            int columnHash = Long.hashCode(composerVar2.T);
            p2.i1_2 columnDensity = composerVar2.l();

            o_2 columnModifier = g3.a_2.c(weightModifier, composerVar);
            composerVar.d0();
            if (composerVar.S) {
                composerVar.k(factory);
            } else {
                composerVar.n0();
            }
            q_2.z(setMeasurePolicy, columnMeasurePolicy, composerVar2);
            q_2.z(setLocalMap, columnDensity, composerVar2);
            q_2.z(setKeyHash, Integer.valueOf(columnHash), composerVar2);
            q_2.v(composerVar2, keyHashAction);
            q_2.z(setModifier, columnModifier, composerVar2);

            // The label fills the format argument of either string.
            if (isSent) {
                composerVar.a0(-1641049544);
                greeting = a.a_2.h0(R.string.history_sent, new Object[]{this.label}, composerVar2);
            } else {
                composerVar.a0(-1641047876);
                greeting = a.a_2.h0(R.string.history_received, new Object[]{this.label}, composerVar2);
            }
            composerVar.p(false);

            long greetingSize = d0.i_2.y(14);
            n1_2.b(greeting, null, Palette.primaryText, greetingSize, null, v4.l_2.X, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerVar, 1597440, 262058);

            String typeName = a.a_2.g0(mappedEnum.getLabelRes(), composerVar2);
            String at = item.at;
            DateTimeFormatter formatter = this.formatter;
            // The text must carry an offset or zone and is shown in the device zone, so the same
            // instant reads differently on devices in other zones.
            try {
                ZonedDateTime zoned = ZonedDateTime.parse(at);
                formattedTimestamp = zoned.withZoneSameInstant(ZoneId.systemDefault()).format(formatter);
            } catch (Throwable dateError) {
                formattedTimestamp = r0.g_2.m(dateError);
            }
            // Fall back to the raw timestamp when it cannot be parsed
            if (formattedTimestamp instanceof j_2) {
                formattedTimestamp = at;
            }
            // Gives the type name, a middle dot, then the time or the raw text.
            formatDate = typeName + " · " + ((String) formattedTimestamp);

            long textColor = d0.i_2.y(12);
            n1_2.b(formatDate, null, Palette.secondaryText, textColor, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerVar, 24576, 262122);
            composerVar.p(true);

            // The missed note shows only for received items that were not delivered; sent items
            // never show it.
            if (item.delivered || isSent) {
                composerVar.a0(-538276190);
            } else {
                composerVar.a0(-538354031);
                formatDate = a.a_2.g0(R.string.history_missed, composerVar2);
                long missedSize = d0.i_2.y(11);
                n1_2.b(formatDate, null, Palette.missedText, missedSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerVar, 24576, 262122);
            }
            composerVar.p(false);
            composerVar.p(true);
            composerVar.p(false);
        } else {
            composerVar.V();
        }
        return p_2.a;
    }
}
