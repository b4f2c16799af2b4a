package app.process;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

/**
 * Runs a class's main method in a child JVM started with this JVM's java and class path, and
 * hands each line the child prints to the output listeners.
 */
public class ProcessRunner {

    private Class<?> mainClass;
    private String[] arguments = new String[0];
    private final List<OutputListener> listeners = new ArrayList<OutputListener>();

    public void reset() {
        mainClass = null;
        arguments = new String[0];
        listeners.clear();
    }

    public void setMainClass(Class<?> mainClass) {
        this.mainClass = mainClass;
    }

    public void setArguments(String[] arguments) {
        this.arguments = arguments;
    }

    public void addOutputListener(OutputListener listener) {
        listeners.add(listener);
    }

    /**
     * Starts the child process; with wait set, returns only once it has ended and all its output
     * has been handed on. A failure to start is logged.
     */
    public void execute(boolean wait) {
        List<String> command = new ArrayList<String>();
        // Uses the running JVM's own java binary and class path, so the child loads the same
        // classes as this process.
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        // mainClass must be set first. A null here throws before the try, so that failure is not
        // logged.
        command.add(mainClass.getName());
        // Each argument is its own command element, so no shell splitting or quoting applies.
        for (String argument : arguments) {
            command.add(argument);
        }
        try {
            Process process = new ProcessBuilder(command).start();
            // Closing the child's stdin at once means any read from it sees end of file instead of
            // blocking.
            process.getOutputStream().close();
            // Both streams are drained on their own threads. A stream left unread could fill its
            // pipe and stall the child.
            Thread out = relay(process.getInputStream(), false);
            Thread err = relay(process.getErrorStream(), true);
            if (wait) {
                process.waitFor();
                // Joining after waitFor ensures lines still buffered when the child exits reach
                // the listeners before execute returns. Without wait, the relay threads go on
                // after return.
                out.join();
                err.join();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private Thread relay(final InputStream in, final boolean error) {
        Thread thread = new Thread("process output") {
            @Override
            public void run() {
                try {
                    // Decodes with the platform default charset.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // The listener list is read on the relay threads, so listeners should all
                        // be added before execute and reset should not be called while output is
                        // still flowing.
                        for (OutputListener listener : listeners) {
                            if (error) {
                                listener.onError(line);
                            } else {
                                listener.onInfo(line);
                            }
                        }
                    }
                    reader.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        };
        thread.start();
        return thread;
    }
}
