// Stand-in for a library task of unknown origin (not in the served libraries); members called only.
package app.component;

public class ComponentTask {
    public static void execute(ComponentTask task) {
    }
}
