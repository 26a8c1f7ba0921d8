// Stand-in for Firebase Crashlytics' forced report sender (library not served here); members called only.
package G4;

public class c_2 {
    public Object h;
}
