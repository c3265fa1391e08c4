/*
 * Stand-in for an outside helper that AudioFrameRecorder calls: builds a map of the given pairs,
 * handed on to kotlin-stdlib.
 */
package D2;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class D_2 {
    @SafeVarargs
    public static <K, V> Map<K, V> e(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
