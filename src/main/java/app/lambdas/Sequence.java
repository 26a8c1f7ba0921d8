/*
 * Source of iterators implemented by the lazy sequence classes in this package.
 */
package app.lambdas;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
