package com.ixrodex.car;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.Socket;

/**
 * Runs the app under Robolectric with the backend stand-in running beside it: started once per JVM, in a process
 * of its own (inside this JVM the sandbox's TLS and the server's don't meet).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final int PORT = Integer.getInteger("ixrodex.backend.port", 8443);
    private static Process backend;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startBackend();
    }

    private static synchronized void startBackend() throws InitializationError {
        if (backend != null) return;
        try {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            backend = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                    "com.ixrodex.backend.BackendServer", String.valueOf(PORT)).inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
            for (int i = 0; ; i++) {
                try (Socket ignored = new Socket("127.0.0.1", PORT)) {
                    return;
                } catch (Exception e) {
                    if (i == 300 || !backend.isAlive()) throw new InitializationError("backend stand-in did not start");
                    Thread.sleep(100);
                }
            }
        } catch (Exception e) {
            throw new InitializationError(e);
        }
    }
}
