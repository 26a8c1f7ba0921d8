// Stand-in for a WorkManager internal (the work database), reached by TaskRunnable kind 5.
package k1;

public class m_2 {
    /** Work spec lookup; the stand-in stores no work. */
    public static class Specs {
        public Object g(String id) {
            return null;
        }
    }

    public Specs c = new Specs();
    /** The foreground processor. */
    public Object b;
}
