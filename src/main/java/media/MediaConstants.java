/*
 * Media constants shared by the library.
 */
package media;

import java.util.UUID;

public final class MediaConstants {
    /**
     * Scheme reported by a session that names no DRM scheme: the nil UUID.
     */
    public static final UUID DEFAULT_SCHEME_UUID = new UUID(0L, 0L);
}
