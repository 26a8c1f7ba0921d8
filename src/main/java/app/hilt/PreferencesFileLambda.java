package app.hilt;

import androidx.lifecycle.k0_2;

import java.io.File;

public final class PreferencesFileLambda extends t7.j implements s7.a_2 {
    public final int classId;
    public final s7.a_2 producer;

    public PreferencesFileLambda(t7.j lambda, int classId) {
        super(0);
        this.classId = classId;
        // This cast runs once, here, so a lambda that isn't an s7.a_2 fails at construction and
        // not at a().
        this.producer = (s7.a_2) lambda;
    }

    @Override
    public final Object a() {
        // Ids 0 and 1 pass the producer's result through as k0_2. Every other id treats that
        // result as a File.
        switch (this.classId) {
            case 0:
                return (k0_2) this.producer.a();
            case 1:
                return (k0_2) this.producer.a();
            default:
                File file = (File) this.producer.a();
                // The file is returned only when q7.a_2.a gives exactly preferences_pb. Anything
                // else throws IllegalStateException.
                if (t7.i.a(q7.a_2.a(file), "preferences_pb")) {
                    return file;
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
        }
    }
}
