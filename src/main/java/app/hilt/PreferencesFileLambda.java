package app.hilt;

import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferencesFileLambda extends Lambda implements Function0 {
    public final int classId;
    public final Function0 producer;

    public PreferencesFileLambda(Lambda lambda, int classId) {
        super(0);
        this.classId = classId;
        // This cast runs once, here, so a lambda that isn't a Function0 fails at construction and
        // not at invoke().
        this.producer = (Function0) lambda;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 pass the producer's result through as ViewModelStoreOwner. Every other id treats that
        // result as a File.
        switch (this.classId) {
            case 0:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 1:
                return (ViewModelStoreOwner) this.producer.invoke();
            default:
                File file = (File) this.producer.invoke();
                // The file is returned only when FilesKt.getExtension gives exactly preferences_pb. Anything
                // else throws IllegalStateException.
                if (Intrinsics.areEqual(FilesKt.getExtension(file), "preferences_pb")) {
                    return file;
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
        }
    }
}
