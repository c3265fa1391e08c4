/*
 * Checks the audio capture path under Robolectric: ByteArrayAudioSource hands out a new stream per
 * call, AacEncoder downsamples PCM and writes an M4A file, and AudioFrameRecorder sends TRTC mixed
 * frames to a raw PCM or an AAC sink chosen by file extension, dropping frames outside
 * startCapture and stopCapture. The recorder posts a first-frame report to the MethodChannel on
 * the main looper, and the channel subclass logs each call into calls.
 */
package app.audio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import app.audio.capture.AacEncoder;
import app.audio.capture.AudioFrameRecorder;
import app.audio.source.ByteArrayAudioSource;
import com.tencent.trtc.TRTCCloudDef;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * Each test gets a fresh directory that is removed afterwards.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Each invokeMethod adds two entries, the method name and then its arguments, so four entries
     * mean two calls.
     */
    private final List<Object> calls = new ArrayList<>();
    private final MethodChannel channel = new MethodChannel() {
        @Override
        public void invokeMethod(String method, Object arguments) {
            calls.add(method);
            calls.add(arguments);
        }
    };
    /**
     * Reports are posted to the main looper, so they only reach the channel once the test idles
     * it.
     */
    private final AudioFrameRecorder recorder = new AudioFrameRecorder(channel, new Handler(Looper.getMainLooper()));

    /**
     * Every frame is 48 kHz stereo; only the data changes between calls.
     */
    private static TRTCCloudDef.TRTCAudioFrame frame(byte[] data) {
        TRTCCloudDef.TRTCAudioFrame f = new TRTCCloudDef.TRTCAudioFrame();
        f.data = data;
        f.sampleRate = 48000;
        f.channel = 2;
        return f;
    }

    @Test
    public void byteArraySourceOpensFreshStreams() throws Exception {
        ByteArrayAudioSource source = new ByteArrayAudioSource("a.pcm", new byte[] {1, 2});
        // Both reads give the first byte, 1, so each openStream starts from the beginning instead
        // of sharing a position.
        assertEquals(1, source.openStream().read());
        assertEquals(1, source.openStream().read());
        assertEquals("a.pcm", source.getPath());
        // The one-argument constructor leaves the path null.
        assertNull(new ByteArrayAudioSource(new byte[0]).getPath());
    }

    @Test
    public void downsampleAveragesFirstFrameOfEachGroupAndTruncates() {
        AacEncoder encoder = new AacEncoder("unused.m4a");
        byte[] pcm = new byte[24];
        // Little-endian 0xFD,0xFF is -3 for the left sample; bytes 2 and 3 stay zero, so the right
        // sample is 0.
        pcm[0] = (byte) 0xFD; pcm[1] = (byte) 0xFF; // left -3, right 0
        // Bytes 12 to 15 open the second 12-byte group: left 10, right 20.
        pcm[12] = 10; pcm[14] = 20;                  // left 10, right 20
        byte[] out = encoder.downsample(pcm);
        // Each 12-byte group yields one 2-byte sample: (-3 + 0) / 2 truncates to -1, written as
        // 0xFF,0xFF, and (10 + 20) / 2 = 15, written as 15,0.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFF, 15, 0}, out);
        // 4096 / 12 = 341 whole groups, which give 682 bytes; the 4 leftover bytes are dropped.
        assertEquals(682, encoder.downsample(new byte[4096]).length);
        // Fewer than 12 bytes make no whole group, so the output is empty.
        assertEquals(0, encoder.downsample(new byte[11]).length);
    }

    @Test
    public void aacEncoderWritesM4aAndSkipsShortChunks() throws Exception {
        File file = new File(dir.getRoot(), "out.m4a");
        AacEncoder encoder = new AacEncoder(file.getPath());
        assertTrue(encoder.start());
        // A chunk too short to make a frame is skipped and not counted.
        encoder.encode(new byte[11]);
        assertEquals(0, encoder.frameCount);
        for (int i = 0; i < 20; i++) {
            // 3840 bytes is 20 ms of 48 kHz stereo 16-bit audio, and each chunk counts as one
            // frame.
            encoder.encode(new byte[3840]);
        }
        assertEquals(20, encoder.frameCount);
        encoder.stop();
        // A second stop must not throw.
        encoder.stop();
        assertTrue(file.length() > 0);

        // The parent directory does not exist, so start fails and no codec is kept.
        AacEncoder failed = new AacEncoder(new File(dir.getRoot(), "missing/out.m4a").getPath());
        assertFalse(failed.start());
        assertNull(failed.codec);
    }

    @Test
    public void recorderPicksSinkByPathAndDropsFramesOutsideCapture() throws Exception {
        File pcm = new File(dir.getRoot(), "out.pcm");
        // The file starts with 100 bytes but ends up holding only 1,2,3, so startCapture truncates
        // rather than appends.
        Files.write(pcm.toPath(), new byte[100]);
        // Sent before capture starts, so it is dropped.
        recorder.onMixedAllAudioFrame(frame(new byte[] {9}));
        recorder.startCapture(pcm.getPath());
        assertFalse(recorder.useAac.get());
        // A frame with null data is ignored.
        recorder.onMixedAllAudioFrame(frame(null));
        recorder.onMixedAllAudioFrame(frame(new byte[] {1, 2}));
        recorder.onMixedAllAudioFrame(frame(new byte[] {3}));
        recorder.stopCapture();
        // Sent after stop, so it is dropped.
        recorder.onMixedAllAudioFrame(frame(new byte[] {4}));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(pcm.toPath()));

        // The upper-case extension still selects AAC, so the match ignores case.
        File m4a = new File(dir.getRoot(), "out.M4A");
        recorder.startCapture(m4a.getPath());
        assertTrue(recorder.useAac.get());
        for (int i = 0; i < 20; i++) {
            recorder.onMixedAllAudioFrame(frame(new byte[3840]));
        }
        recorder.stopCapture();
        recorder.stopCapture();
        assertTrue(m4a.length() > 0);
    }

    @Test
    public void firstFrameOfEachRecordingIsReportedOnMainLooper() {
        String path = new File(dir.getRoot(), "first.pcm").getPath();
        for (int run = 0; run < 2; run++) {
            recorder.startCapture(path);
            recorder.onMixedAllAudioFrame(frame(new byte[3840]));
            recorder.onMixedAllAudioFrame(frame(new byte[3840]));
            recorder.stopCapture();
        }
        // Two recordings with two frames each produce exactly two reports, one per recording, and
        // none arrives before the looper runs.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, calls.size());
        assertEquals("onFirstAudioFrame", calls.get(0));
        Map<?, ?> args = (Map<?, ?>) calls.get(1);
        // 3840 bytes / (48000 Hz × 2 channels × 2 bytes) = 0.02 s, which is 20.0 ms.
        assertEquals(20.0, args.get("bufferMs"));
        assertEquals(false, args.get("useAAC"));
        // timestampMs is the callback time minus the 20 ms buffer.
        assertEquals((Double) args.get("callbackTimestampMs") - 20.0, (Double) args.get("timestampMs"), 0.001);
    }
}
