/*
 * Thrown when the DRM scheme asked for is not supported.
 */
package drm;

public class DrmSchemeException extends Exception {
    public DrmSchemeException(String message) {
        super(message);
    }
}
