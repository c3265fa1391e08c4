/*
 * The crypto set-up a DRM session hands to a decoder.
 */
package crypto;

public interface CryptoSettings {
}
