// Stand-in for a DataStore storage connection used by Firebase Sessions; members called only.
package e0;

public class StorageSource {
}
