// Stand-in for ijkplayer's data-source type (tv.danmaku.ijk.media.player.misc), a native
// decoder that does not load on the JVM: the members the app's data sources implement.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
