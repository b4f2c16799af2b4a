/*
 * Gives each caller a new ProcessRunner through one shared factory instance.
 */
package app.process;

/**
 * Hands out ProcessRunners.
 */
public class RunnerFactory {

    private static final RunnerFactory INSTANCE = new RunnerFactory();

    public static RunnerFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Runners share no main class, arguments or listeners.
     */
    public ProcessRunner createRunner() {
        return new ProcessRunner();
    }
}
