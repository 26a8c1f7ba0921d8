// Stand-in for AndroidX Emoji2's metadata list reader (package-private in the library); members called only.
package app.permission;

import java.nio.MappedByteBuffer;

public class MetadataReader {
    /**
     * Always null here; Emoji2 parses the buffer's emoji metadata.
     */
    public static Object read(MappedByteBuffer buffer) {
        return null;
    }
}
