/*
 * Argument checks shared by the library.
 */
package util;

public final class Checks {
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
