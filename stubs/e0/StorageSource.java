// Stand-in for a DataStore storage connection used by Firebase Sessions (library not on the build path); members called only.
package e0;

public class StorageSource {
}
