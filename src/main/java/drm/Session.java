/*
 * A DRM session: its state, scheme, crypto set-up, key status and event listeners.
 */
package drm;

import crypto.CryptoSettings;

import java.util.Map;
import java.util.UUID;

public interface Session {
    void addEventListener(SessionEvents.Listener listener);

    CryptoSettings getCryptoConfig();

    UUID getSchemeUuid();

    int getState();

    boolean isOpen();

    void removeEventListener(SessionEvents.Listener listener);

    boolean requiresSecureDecoder(String mimeType);

    Owner getOwner();

    Map<String, String> getKeyStatus();

    /**
     * Whoever holds the session.
     */
    interface Owner {
    }
}
