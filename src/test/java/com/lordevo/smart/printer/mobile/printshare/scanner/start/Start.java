/*
 * Command-line entry point that runs StartRun.launch through JUnitCore. The tap list and output
 * directory reach the test as system properties, because JUnit gives a test no other way to
 * receive arguments. On x86_64 hosts it also switches Robolectric to native graphics so
 * screenshots can be drawn. It then prints the trace of each failure and exits with 0 or 1.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as its users do, in its host here (Robolectric): the launcher activity, then each screen it goes on to;
 * taps the given view ids in order and writes a screenshot of each screen reached (x86_64 only).
 *   mvn -q test-compile exec:java [-Dexec.args="[id,id,...|-] [outDir]"]
 */
public final class Start {
    public static void main(String[] args) {
        // A first argument of "-" means no taps, while still allowing an output directory as the
        // second argument.
        if (args.length > 0 && !args[0].equals("-")) System.setProperty("start.taps", args[0]);
        if (args.length > 1) System.setProperty("start.out", args[1]);
        // nativeruntime 1.0.19 has native graphics (for the screenshots) on x86_64 only; elsewhere the default mode runs
        if (System.getProperty("os.arch").matches("amd64|x86_64")) System.setProperty("robolectric.graphicsMode", "NATIVE");
        // Request.method runs only the one test method, under the runner that StartRun declares.
        Result result = new JUnitCore().run(Request.method(StartRun.class, "launch"));
        for (Failure f : result.getFailures()) System.err.println(f.getTestHeader() + ": " + f.getTrace());
        // Robolectric's main thread is not a daemon thread: exec:java would wait for it forever
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
