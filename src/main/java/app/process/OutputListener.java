package app.process;

/**
 * Receives the output lines of a child process: standard output lines as info, standard error
 * lines as errors.
 */
public interface OutputListener {

    /**
     * ProcessRunner calls these from two relay threads, one per stream, so onInfo and onError may
     * run concurrently. Lines come without their terminator.
     */
    void onInfo(String line);

    void onError(String line);
}
