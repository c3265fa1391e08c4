/*
 * Stand-in for an outside helper that AudioFrameRecorder calls: tells whether s ends with suffix,
 * handed on to kotlin-stdlib.
 */
package Z2;

import kotlin.text.StringsKt;

public final class o_2 {
    public static boolean m(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }
}
