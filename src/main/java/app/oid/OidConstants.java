package app.oid;

import T7.q_2;

/**
 * Each constant wraps one dotted identifier; names follow its last three arcs, e.g. oid1132 ends
 * in 1.3.2.
 */
public interface OidConstants {
    q_2 oid1112 = new q_2("1.2.392.200011.61.1.1.1.2");
    q_2 oid1113 = new q_2("1.2.392.200011.61.1.1.1.3");
    q_2 oid1114 = new q_2("1.2.392.200011.61.1.1.1.4");
    q_2 oid1132 = new q_2("1.2.392.200011.61.1.1.3.2");
    q_2 oid1133 = new q_2("1.2.392.200011.61.1.1.3.3");
    q_2 oid1134 = new q_2("1.2.392.200011.61.1.1.3.4");
}
