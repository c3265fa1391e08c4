/*
 * In-memory audio source; every openStream call returns a fresh stream that starts at the
 * beginning of the same array.
 */
package app.audio.source;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * 内存中字节数组音频源。
 */
public class ByteArrayAudioSource extends AudioSource {

    public final byte[] data;

    public ByteArrayAudioSource(String path, byte[] data) {
        super(path);
        this.data = data;
    }

    /**
     * The path stays null for sources built from bytes alone.
     */
    public ByteArrayAudioSource(byte[] data) {
        this(null, data);
    }

    @Override
    public InputStream openStream() {
        return new ByteArrayInputStream(data);
    }
}
