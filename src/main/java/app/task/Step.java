package app.task;

/**
 * One step of an update run.
 */
public interface Step {

    /**
     * Returns false to stop the sequence.
     */
    boolean run() throws Exception;
}
