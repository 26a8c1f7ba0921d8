/*
 * Both fields, and the nested requiredNetworkType, are final, so a spec is fully set in its
 * constructor and only read afterwards.
 */
package model;

/**
 * A unit of work as the constraint controllers see it: its id and the constraints it needs.
 */
public final class WorkSpec {
    public final String id;
    public final Constraints constraints;

    public WorkSpec(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }

    /** requiredNetworkType: 4 a network that is not roaming, 5 a metered network. */
    public static final class Constraints {
        public final int requiredNetworkType;

        public Constraints(int requiredNetworkType) {
            this.requiredNetworkType = requiredNetworkType;
        }
    }
}
