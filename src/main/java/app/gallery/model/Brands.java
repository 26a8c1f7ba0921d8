/*
 * Immutable value wrapper around one name string, with equals and hashCode based only on that
 * name.
 */
package app.gallery.model;

import kotlin.jvm.internal.Intrinsics;

public final class Brands {

    public final String name;

    public Brands(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Brands)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((Brands) obj).name);
    }

    @Override
    public final int hashCode() {
        // A null name hashes to 0, in line with equals, where two null names compare equal.
        String name = this.name;
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public final String toString() {
        return "Brands(name=" + this.name + ")";
    }
}
