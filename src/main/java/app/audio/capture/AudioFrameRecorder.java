/*
 * Records the mixed TRTC audio stream to a file, either through AacEncoder or as raw PCM bytes.
 * startCapture picks one sink from the output path, stores it and only then raises capturing.
 * onMixedAllAudioFrame writes each frame to the chosen sink while capturing is set, and reports
 * the first frame's timing to Flutter on mainHandler. stopCapture clears the flags and releases
 * the sink, so it must follow a successful start for the file to be finished.
 */
package app.audio.capture;

import android.os.Handler;
import android.util.Log;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import io.flutter.plugin.common.MethodChannel;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * TRTC PCM → AAC 编码 / PCM 写入
 *
 * - 通过 AacEncoder 编码 AAC
 * - 通过 FileOutputStream 写入 PCM
 */
public final class AudioFrameRecorder implements TRTCCloudListener.TRTCAudioFrameListener {

    public final MethodChannel channel;
    public final Handler mainHandler;
    /**
     * Gate checked at the top of every frame callback; startCapture sets it only after a sink is
     * stored, and stopCapture clears it before releasing the sink.
     */
    public final AtomicBoolean capturing;
    public final AtomicReference<FileOutputStream> pcmStream;
    public final AtomicReference<AacEncoder> aacEncoder;
    /**
     * Selects which sink onMixedAllAudioFrame and stopCapture use; it keeps its last value after a
     * stop.
     */
    public final AtomicBoolean useAac;

    public AudioFrameRecorder(MethodChannel channel, Handler mainHandler) {
        this.channel = channel;
        this.mainHandler = mainHandler;
        this.capturing = new AtomicBoolean(false);
        this.pcmStream = new AtomicReference<>(null);
        this.aacEncoder = new AtomicReference<>(null);
        this.useAac = new AtomicBoolean(false);
        firstFrameReported = new AtomicBoolean(false);
    }

    // ---------------- 首帧检测 ----------------
    public final AtomicBoolean firstFrameReported;

    // ---------------- 录制控制 ----------------
    public void startCapture(String outputPath) {
        // Whether the path ends with ".m4a", ignoring case, chooses the sink: true means AAC, false
        // means raw PCM.
        boolean isAac = StringsKt.endsWith(outputPath, ".m4a", true);
        System.out.println("[TRTCAudioFrame] startCapture path=" + outputPath + ", AAC=" + isAac);

        if (isAac) {
            AacEncoder encoder = new AacEncoder(outputPath);
            // If the encoder fails to start, nothing is stored and capturing is not set, so
            // incoming frames are not recorded.
            if (encoder.start()) {
                aacEncoder.set(encoder);
                pcmStream.set(null);
                useAac.set(true);
                // frameCount is reset only on the AAC branch because only that branch reads it.
                frameCount = 0;
            } else {
                System.out.println("[TRTCAudioFrame] AAC encoder start failed");
                return;
            }
        } else {
            try {
                // The append flag is false, so an existing file at this path is truncated.
                FileOutputStream fos = new FileOutputStream(outputPath, false);
                pcmStream.set(fos);
                aacEncoder.set(null);
                useAac.set(false);
            } catch (IOException e) {
                System.out.println("[TRTCAudioFrame] Failed to open PCM file: " + e.getMessage());
                return;
            }
        }

        // Resetting before enabling capture lets the first frame of this recording be reported
        // again.
        firstFrameReported.set(false);
        capturing.set(true);
    }

    // Stops capturing and releases the AAC encoder or closes the PCM file.
    public void stopCapture() {
        // Clearing capturing first makes later callbacks return early instead of using the sink
        // being released.
        capturing.set(false);
        firstFrameReported.set(false);

        if (useAac.get()) {
            // getAndSet(null) leaves nothing for a second stopCapture call to release.
            AacEncoder enc = aacEncoder.getAndSet(null);
            if (enc != null) enc.stop();
        } else {
            FileOutputStream out = pcmStream.getAndSet(null);
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException ignored) {}
        }
        Log.d("TRTCAudioFrame", "capture stopped");
    }

    // ---------------- empty callbacks ----------------
    @Override
    public void onCapturedAudioFrame(TRTCCloudDef.TRTCAudioFrame f) {}
    @Override
    public void onLocalProcessedAudioFrame(TRTCCloudDef.TRTCAudioFrame f) {}
    @Override
    public void onMixedPlayAudioFrame(TRTCCloudDef.TRTCAudioFrame f) {}
    @Override
    public void onRemoteUserAudioFrame(TRTCCloudDef.TRTCAudioFrame f, String id) {}
    @Override
    public void onVoiceEarMonitorAudioFrame(TRTCCloudDef.TRTCAudioFrame f) {}

    // ---------------- main callback ----------------
    @Override
    public void onMixedAllAudioFrame(TRTCCloudDef.TRTCAudioFrame f) {
        // Frames arriving while not capturing, or with no data, are dropped.
        if (!capturing.get() || f.data == null) return;

        // 首帧检测
        if (firstFrameReported.compareAndSet(false, true)) {
            double tsMs = System.currentTimeMillis();
            // Treats the buffer as 192000 bytes per second, e.g. 3840 bytes gives 3840 * 1000 /
            // 192000 = 20 ms, subtracted from the callback time to estimate when the first sample
            // was taken.
            double bufferDurationMs = f.data.length * 1000.0 / (48000 * 2 * 2);
            double firstSampleTimeMs = tsMs - bufferDurationMs;
            Log.d("TRTCAudioFrame", "first frame: callbackMs=" + tsMs
                    + ", bufferMs=" + bufferDurationMs + ", firstSampleMs=" + firstSampleTimeMs
                    + ", dataBytes=" + f.data.length);
            // Read here so the posted lambda reports the mode in use at this frame, not whatever
            // it is when the main thread runs.
            boolean wasAac = useAac.get();
            // MethodChannel calls must run on the platform main thread, hence the post.
            mainHandler.post(() -> {
                if (channel != null) { channel.invokeMethod("onFirstAudioFrame", MapsKt.mapOf(TuplesKt.to("timestampMs", firstSampleTimeMs), TuplesKt.to("callbackTimestampMs", tsMs), TuplesKt.to("bufferMs", bufferDurationMs), TuplesKt.to("useAAC", wasAac)));
                }
            });
        }

        final byte[] pcm = f.data;
        try {
            // The sink is chosen again on every frame from useAac.
            if (useAac.get()) {
                frameCount++;
                if (frameCount == 1) {
                    Log.d("TRTCAudioFrame", "AAC first callback, data.size=" + pcm.length);
                }
                AacEncoder enc = aacEncoder.get();
                if (enc != null) enc.encode(pcm);
            } else {
                FileOutputStream out = pcmStream.get();
                if (out != null) out.write(pcm);
            }
        } catch (Exception e) {
            Log.e("TRTCAudioFrame", "write error: " + e.getMessage());
        }
    }
    /**
     * Counts AAC frames since startCapture; it only decides when the one-time first-callback log
     * is written.
     */
    public volatile int frameCount = 0;
}
