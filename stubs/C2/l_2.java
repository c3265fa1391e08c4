/*
 * Stand-in for an outside helper that AudioFrameRecorder calls: builds a key-value pair, handed
 * on to kotlin-stdlib.
 */
package C2;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class l_2 {
    public static <A, B> Pair<A, B> a(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
