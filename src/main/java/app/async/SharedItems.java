/*
 * At class load, collects every CoroutineExceptionHandler found by ServiceLoader through that
 * interface's class loader into one static collection.
 */
package app.async;

import app.lambdas.SequenceUtilsKt;

import java.util.Collection;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class SharedItems {
    public static final Collection items = (Collection) SequenceUtilsKt.toList(SequenceUtilsKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));
}
