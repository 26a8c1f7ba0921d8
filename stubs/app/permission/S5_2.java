// Stand-in for Firebase's log tag helper (library not served here); members called only.
package app.permission;

public class S5_2 {
    public static String c(String name) {
        return name;
    }
}
