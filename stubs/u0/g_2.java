// Stand-in for AndroidX Navigation's back-stack entry as merged code sees it (library internal); members called only.
package u0;

public class g_2 {
}
