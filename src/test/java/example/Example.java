/*
 * The README example: plays the host's part (TRTC SDK frames, an app's menu, a DRM failure) with
 * the library's real classes under Robolectric, and prints each result.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.media.NotProvisionedException;
import android.os.Handler;
import android.os.Looper;
import app.audio.capture.AudioFrameRecorder;
import app.menu.wrapper.BaseMenuWrapper;
import com.tencent.trtc.TRTCCloudDef;
import compat.CompatMenuItem;
import drm.DrmErrors;
import drm.EmptyDrmSession;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // The plain channel prints each first-frame report instead of recording it.
        AudioFrameRecorder recorder = new AudioFrameRecorder(new MethodChannel(), new Handler(Looper.getMainLooper()));
        // The temporary directory is not deleted afterwards.
        File dir = java.nio.file.Files.createTempDirectory("example").toFile();
        // The .pcm name runs the raw sink and the .m4a name runs the AAC sink.
        for (String name : new String[] {"mix.pcm", "mix.m4a"}) {
            File file = new File(dir, name);
            recorder.startCapture(file.getPath());
            // 25 frames of 3840 bytes at 48 kHz stereo make 500 ms of audio per file.
            for (int i = 0; i < 25; i++) {
                TRTCCloudDef.TRTCAudioFrame frame = new TRTCCloudDef.TRTCAudioFrame();
                frame.data = new byte[3840];
                frame.sampleRate = 48000;
                frame.channel = 2;
                // Timestamps step by 20 ms, matching the length of each 3840-byte frame.
                frame.timestamp = i * 20L;
                recorder.onMixedAllAudioFrame(frame);
            }
            recorder.stopCapture();
            // Runs the first-frame report posted to the main looper, so it prints before this
            // file's size does.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("recorded " + name + ": " + file.length() + " bytes");
        }

        // Answers only id and title; identity hashCode and equals make it a stable cache key.
        CompatMenuItem item = (CompatMenuItem) Proxy.newProxyInstance(CompatMenuItem.class.getClassLoader(),
                new Class<?>[] {CompatMenuItem.class}, (proxy, method, args) -> switch (method.getName()) {
                    case "getItemId" -> 1;
                    case "getTitle" -> "Share";
                    case "hashCode" -> System.identityHashCode(proxy);
                    case "equals" -> proxy == args[0];
                    default -> null;
                });
        BaseMenuWrapper menu = new BaseMenuWrapper(RuntimeEnvironment.getApplication()) {};
        // The comparison prints true because wrapMenuItem returns the cached wrapper for the same
        // item.
        System.out.println("menu item " + menu.wrapMenuItem(item).getTitle()
                + ", same wrapper twice: " + (menu.wrapMenuItem(item) == menu.wrapMenuItem(item)));

        // Prints 6002, the code for a provisioning failure.
        System.out.println("NotProvisionedException -> "
                + DrmErrors.getErrorCode(new NotProvisionedException("not provisioned"), 1));
        // Prints state 1, open false and the nil UUID as the scheme.
        EmptyDrmSession session = new EmptyDrmSession(new drm.Session.Owner() {});
        System.out.println("empty session: state " + session.getState() + ", open " + session.isOpen()
                + ", scheme " + session.getSchemeUuid());
    }
}
