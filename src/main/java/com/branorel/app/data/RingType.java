/*
 * Lists the five kinds of ring. Each carries a string key, label and caption string resources, an
 * emoji, an accent value and a raw sound resource. The key drives both the notification channel id
 * built by getChannelId and the reverse lookup in fromKey, which turns a key string back into a
 * constant.
 */
package com.branorel.app.data;

import com.branorel.app.R;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RingType {
    KISS("kiss", R.string.ring_kiss, R.string.home_caption_kiss, "\uD83D\uDC8B", 4293411962L, R.raw.ring_kiss),
    HUG("hug", R.string.ring_hug, R.string.home_caption_hug, "\uD83E\uDD17", 4293424428L, R.raw.ring_hug),
    MISS_YOU("miss_you", R.string.ring_miss_you, R.string.home_caption_miss_you, "\uD83D\uDE0C", 4286341864L, R.raw.ring_miss_you),
    GOOD_MORNING("good_morning", R.string.ring_good_morning, R.string.home_caption_good_morning, "\uD83C\uDF1E", 4293435964L, R.raw.ring_good_morning),
    GOOD_NIGHT("good_night", R.string.ring_good_night, R.string.home_caption_good_night, "\uD83C\uDF19", 4284114646L, R.raw.ring_good_night);

    /**
     * Built once from values(). fromKey walks it in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();

    /**
     * Keys are distinct across the five constants, so the first match in fromKey is the only one.
     */
    private final String key;
    private final int labelRes;
    private final int captionRes;

    private final String emoji;
    private final long accent;
    private final int soundRes;

    private RingType(String key, int labelRes, int captionRes, String emoji, long accent, int soundRes) {
        this.key = key;
        this.labelRes = labelRes;
        this.captionRes = captionRes;
        this.emoji = emoji;
        this.accent = accent;
        this.soundRes = soundRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final int getCaptionRes() {
        return this.captionRes;
    }

    public final String getEmoji() {
        return this.emoji;
    }

    public final long getAccent() {
        return this.accent;
    }

    public final int getSoundRes() {
        return this.soundRes;
    }

    /**
     * Example: GOOD_NIGHT gives "ring_good_night".
     */
    public final String getChannelId() {
        return "ring_" + this.key;
    }

    /**
     * Static shortcut to the same lookup on Companion.
     */
    public static RingType fromKey(String key) {
        return Companion.fromKey(key);
    }

    public static final class Companion {
        private Companion() {
        }

        // Unknown keys fall back to KISS
        public final RingType fromKey(String key) {
            // Linear scan. Each entry's key is the receiver of equals, so a null argument matches
            // nothing and ends at KISS.
            Iterator it = RingType.getEntries().iterator();
            Object match;
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                Object next = it.next();
                if (((RingType) next).getKey().equals(key)) {
                    match = next;
                    break;
                }
            }
            RingType ringType = (RingType) match;
            // Matching is case-sensitive: "hug" returns HUG, but "HUG" returns KISS.
            return ringType == null ? RingType.KISS : ringType;
        }
    }
}
