/*
 * Base for audio inputs that carry an optional path and supply bytes through openStream, which
 * each subclass implements.
 */
package app.audio.source;

import java.io.InputStream;

/**
 * 音频数据源（抽象基类）
 */
public abstract class AudioSource {

    public final String path;

    public AudioSource(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    /**
     * 打开输入流。
     */
    public abstract InputStream openStream();
}
