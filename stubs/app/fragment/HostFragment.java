// Stand-in for an AndroidX Fragment state-restore internal (not public in the library); members called only.
package app.fragment;

public class HostFragment {
    public Manager childManager;
    public Object savedState;

    public static class Manager {
        public Registry stateRegistry;
    }

    public static class Registry {
        public void restore(Object state) {
        }
    }
}
