/*
 * Checks that DrmErrors.getErrorCode turns each DRM failure type into its numeric code and falls
 * back on the given error source for unknown exceptions. Also checks that EmptyDrmSession returns
 * fixed answers and requires an owner.
 */
package drm;

import static org.junit.Assert.*;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrmTest {
    @Test
    public void mapsEachErrorType() {
        // A code outside the listed MediaDrm ones gives 6006, while ERROR_KEY_EXPIRED gives 6008.
        assertEquals(6006, DrmErrors.getErrorCode(new MediaDrm.MediaDrmStateException(-2003, "x"), 0));
        assertEquals(6008, DrmErrors.getErrorCode(new MediaDrm.MediaDrmStateException(MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED, "x"), 0));
        assertEquals(6002, DrmErrors.getErrorCode(new NotProvisionedException(""), 0));
        assertEquals(6007, DrmErrors.getErrorCode(new DeniedByServerException(""), 0));
        assertEquals(6006, DrmErrors.getErrorCode(new MediaDrmResetException(""), 0));
        assertEquals(6001, DrmErrors.getErrorCode(new DrmSchemeException(""), 0));
        assertEquals(6003, DrmErrors.getErrorCode(new SessionManager.SessionError(null), 0));
        assertEquals(6008, DrmErrors.getErrorCode(new DrmKeyException(""), 0));
    }

    @Test
    public void fallsBackOnErrorSource() {
        RuntimeException error = new RuntimeException();
        assertEquals(6006, DrmErrors.getErrorCode(error, 1));
        assertEquals(6004, DrmErrors.getErrorCode(error, 2));
        assertEquals(6002, DrmErrors.getErrorCode(error, 3));
        assertThrows(IllegalArgumentException.class, () -> DrmErrors.getErrorCode(error, 0));
    }

    @Test
    public void emptySessionGivesFixedAnswersAndNeedsOwner() {
        Session.Owner owner = new Session.Owner() {};
        EmptyDrmSession session = new EmptyDrmSession(owner);
        assertSame(owner, session.getOwner());
        // The nil UUID equals MediaConstants.DEFAULT_SCHEME_UUID.
        assertEquals(new UUID(0, 0), session.getSchemeUuid());
        assertEquals(1, session.getState());
        assertFalse(session.isOpen());
        assertFalse(session.requiresSecureDecoder("video/avc"));
        assertNull(session.getCryptoConfig());
        assertNull(session.getKeyStatus());
        // The owner is required and is checked at construction.
        assertThrows(NullPointerException.class, () -> new EmptyDrmSession(null));
    }
}
