// Stand-in for AndroidX SQLite's database reference holder (package-private in the library); members called only.
package N0;

public class DBRefHolder {
}
