/*
 * Turns chunks of 16-bit stereo PCM into AAC audio in a file at outputPath. start() must run
 * first: it configures a 16 kHz mono encoder and opens a MediaMuxer, returning false if either
 * step throws. Each encode() downsamples a chunk, queues it with a running timestamp and drains
 * any ready output; the muxer track is added and started only when the encoder first reports its
 * output format. stop() queues end of stream, drains, then stops and releases codec and muxer.
 * Both methods share lock, so no chunk is queued once stopped is set.
 * A failed start() releases any codec it created.
 */
package app.audio.capture;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AacEncoder {
    /**
     * Reused for every dequeueOutputBuffer call; drainEncoder reads size, offset and flags from it
     * after each call.
     */
    public final MediaCodec.BufferInfo bufferInfo;
    public MediaCodec codec;
    public int frameCount;
    public final Object lock;
    public MediaMuxer muxer;
    public boolean muxerStarted;
    public final String outputPath;
    public long presentationTimeUs;
    public volatile boolean stopped;
    public long totalSamples;
    /**
     * Stays -1 until drainEncoder adds the track on the first format-change result.
     */
    public int audioTrack = -1;

    public AacEncoder(String outputPath) {
        this.outputPath = outputPath;
        this.lock = new Object();
        this.bufferInfo = new MediaCodec.BufferInfo();
    }

    public final byte[] downsample(byte[] pcm) {
        ByteBuffer input = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        // Input is 16-bit stereo (4 bytes per frame); every third frame is kept.
        int outSamples = pcm.length / 4 / 3;
        // Example: 4096 bytes are 1024 frames, giving 341 mono samples in 682 bytes, and the 4
        // leftover bytes past the last 12-byte group are dropped. An input under 12 bytes returns
        // an empty array, which encode() skips.
        if (outSamples == 0) {
            return new byte[0];
        }
        byte[] out = new byte[outSamples * 2];
        ByteBuffer output = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
        for (int index = 0; index < outSamples; index++) {
            // Each output sample comes from the first frame of a 12-byte group. The int sum cannot
            // overflow, and dividing by 2 truncates toward zero, so -3 and 0 give -1.
            int offset = index * 12;
            if (offset + 3 >= pcm.length) {
                break;
            }
            // mono sample as the average of left and right
            output.putShort(index * 2, (short) ((input.getShort(offset) + input.getShort(offset + 2)) / 2));
        }
        return out;
    }

    /**
     * With endOfStream false the timeout is 0 and the first empty poll returns, so encode() never
     * waits here; with true each poll waits up to 10 ms.
     */
    public final void drainEncoder(boolean endOfStream) {
        MediaCodec mediaCodec = this.codec;
        if (mediaCodec != null) {
            MediaMuxer mediaMuxer = this.muxer;
            if (mediaMuxer != null) {
                long timeoutUs = 0;
                if (endOfStream) {
                    timeoutUs = 10000;
                }
                while (true) {
                    // retries left while waiting for output at end of stream
                    int retries = 50;
                    while (true) {
                        int outputIndex = mediaCodec.dequeueOutputBuffer(this.bufferInfo, timeoutUs);
                        // The first output format change adds the track and starts the muxer,
                        // which must happen before any writeSampleData.
                        if (outputIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            if (outputIndex >= 0) {
                                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputIndex);
                                if (outputBuffer == null) {
                                    mediaCodec.releaseOutputBuffer(outputIndex, false);
                                } else {
                                    MediaCodec.BufferInfo bufferInfo = this.bufferInfo;
                                    // Codec config buffers carry no audio; zeroing size keeps them
                                    // out of the file.
                                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                        bufferInfo.size = 0;
                                    }
                                    if (bufferInfo.size > 0 && this.muxerStarted) {
                                        outputBuffer.position(bufferInfo.offset);
                                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                                        mediaMuxer.writeSampleData(this.audioTrack, outputBuffer, bufferInfo);
                                    }
                                    mediaCodec.releaseOutputBuffer(outputIndex, false);
                                    // End of stream is the only way a drain returns right after a
                                    // buffer; otherwise break restarts the outer loop and its
                                    // retry count.
                                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                        Log.d("AACEncoder", "EOS received from encoder");
                                        return;
                                    }
                                    break;
                                }
                            } else if (!endOfStream) {
                                return;
                            } else {
                                if (retries <= 0) {
                                    return;
                                }
                                retries--;
                            }
                        } else if (!this.muxerStarted) {
                            this.audioTrack = mediaMuxer.addTrack(mediaCodec.getOutputFormat());
                            mediaMuxer.start();
                            this.muxerStarted = true;
                            Log.d("AACEncoder", "muxer started, track=" + this.audioTrack);
                        }
                    }
                }
            }
        }
    }

    public final void encode(byte[] pcmData) {
        synchronized (this.lock) {
            if (this.stopped) {
                return;
            }
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                byte[] downsampled = downsample(pcmData);
                if (downsampled.length == 0) {
                    return;
                }
                // Waits up to 5 ms for an input buffer; if none frees up, the chunk is dropped but
                // output is still drained.
                int inputIndex = mediaCodec.dequeueInputBuffer(5000L);
                if (inputIndex >= 0) {
                    ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                    if (inputBuffer == null) {
                        return;
                    }
                    inputBuffer.clear();
                    // Only what fits in the buffer's remaining space is queued, and any tail of a
                    // longer chunk is lost.
                    int min = Math.min(downsampled.length, inputBuffer.remaining());
                    inputBuffer.put(downsampled, 0, min);
                    mediaCodec.queueInputBuffer(inputIndex, 0, min, this.presentationTimeUs, 0);
                    // 16 kHz mono 16-bit audio is 32000 bytes per second
                    this.presentationTimeUs += (min * 1000000L) / 32000;
                    // Example: 682 queued bytes add 21312 µs, since the division truncates
                    // 21312.5, and add 341 samples.
                    this.totalSamples += min / 2;
                    int count = this.frameCount + 1;
                    this.frameCount = count;
                    if (count == 1 || count % 200 == 0) {
                        Log.d("AACEncoder", "encode #" + count + ", inputBytes=" + pcmData.length + ", downsampled=" + downsampled.length + ", muxerStarted=" + this.muxerStarted);
                    }
                }
                drainEncoder(false);
            }
        }
    }

    public final boolean start() {
        try {
            // AAC-LC at 16 kHz, one channel and 64000 bit/s, with input buffers of up to 16384
            // bytes.
            MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 16000, 1);
            format.setInteger("aac-profile", MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger("bitrate", 64000);
            format.setInteger("max-input-size", 16384);
            MediaCodec encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
            this.codec = encoder;
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            // The muxer is not started here because its track needs the encoder's output format.
            this.muxer = new MediaMuxer(this.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            this.totalSamples = 0L;
            Log.d("AACEncoder", "started: " + this.outputPath);
            return true;
        } catch (Exception e) {
            Log.e("AACEncoder", "start failed: " + e.getMessage());
            // The caller discards this encoder on false, so a codec created before the failure is
            // released here.
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            this.codec = null;
            return false;
        }
    }

    public final void stop() {
        synchronized (this.lock) {
            // Checked and set under lock, so a second stop() returns at once and any later
            // encode() returns without queuing.
            if (this.stopped) {
                return;
            }
            this.stopped = true;
        }
        Log.d("AACEncoder", "stopping, totalSamples=" + this.totalSamples);
        try {
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                // If no input buffer frees up within 10 ms, no end-of-stream buffer is queued, and
                // drainEncoder(true) then ends only through its retry limit.
                int inputIndex = mediaCodec.dequeueInputBuffer(10000L);
                if (inputIndex >= 0) {
                    // empty buffer flagged as end of stream
                    mediaCodec.queueInputBuffer(inputIndex, 0, 0, this.presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
                drainEncoder(true);
            }
        } catch (Exception e) {
            Log.e("AACEncoder", "stop error: " + e.getMessage());
        } finally {
            try {
                MediaCodec mediaCodec = this.codec;
                if (mediaCodec != null) {
                    mediaCodec.stop();
                    mediaCodec.release();
                }
            } catch (Exception ignored) {
            }
            this.codec = null;
            try {
                if (this.muxerStarted) {
                    MediaMuxer mediaMuxer = this.muxer;
                    if (mediaMuxer != null) {
                        mediaMuxer.stop();
                    }
                    Log.d("AACEncoder", "muxer stopped OK");
                }
            } catch (Exception e) {
                Log.e("AACEncoder", "muxer stop error: " + e.getMessage());
            }
            try {
                MediaMuxer mediaMuxer = this.muxer;
                if (mediaMuxer != null) {
                    mediaMuxer.release();
                }
            } catch (Exception ignored) {
            }
            this.muxer = null;
            Log.d("AACEncoder", "stopped");
        }
    }
}
