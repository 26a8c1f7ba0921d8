// Stand-in for AndroidX DataStore's SingleProcessDataStore as this code reads it (its file producer and active-file set are private in the library); members called only.
package e0;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class SingleProcessDataStore {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new HashSet<>();

    public Object produceFile() {
        return new File("");
    }
}
