// Stand-in for Firebase Sessions' settings provider interface (firebase-sessions, which is not on the build path); members implemented only.
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface p {
    Boolean a();

    Double e();

    Object k(Continuation continuation);

    Duration l();
}
