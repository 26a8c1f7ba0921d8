// Stand-in for a library stream task of unknown origin (not in the served libraries); members called only.
package app.io;

import java.io.InputStream;

public class StreamTasks {
    public static void handle(InputStream stream) {
    }
}
