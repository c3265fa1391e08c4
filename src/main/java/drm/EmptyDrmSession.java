/*
 * Implements Session without doing any DRM work: it keeps only the owner given at construction,
 * answers every query with a fixed value, ignores listener calls and reports the default scheme
 * UUID.
 */
package drm;

import crypto.CryptoSettings;
import media.MediaConstants;
import util.Checks;

import java.util.Map;
import java.util.UUID;

public final class EmptyDrmSession implements Session {
    public final Session.Owner owner;

    public EmptyDrmSession(Session.Owner owner) {
        this.owner = Checks.checkNotNull(owner);
    }

    @Override
    public void addEventListener(SessionEvents.Listener listener) {
    }

    @Override
    public CryptoSettings getCryptoConfig() {
        return null;
    }

    @Override
    public final UUID getSchemeUuid() {
        return MediaConstants.DEFAULT_SCHEME_UUID;
    }

    @Override
    public int getState() {
        return 1;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void removeEventListener(SessionEvents.Listener listener) {
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    @Override
    public Session.Owner getOwner() {
        return this.owner;
    }

    /**
     * Returns null, not an empty map, as getCryptoConfig also does, so callers must check for
     * null.
     */
    @Override
    public Map<String, String> getKeyStatus() {
        return null;
    }
}
