package app.task;

import app.core.AppContext;
import app.util.Logger;

/**
 * Runs steps in order, reporting each on the current task's progress, and stops at the first
 * step that fails.
 */
public class StepSequence {

    private final Step[] steps;

    public StepSequence(Step[] steps) {
        this.steps = steps;
    }

    /**
     * An exception counts as a failed step. Returns whether every step passed.
     */
    public boolean run() {
        // An empty step array reports Done and returns true.
        for(int i=0; i<steps.length; i++) {
            AppContext.getInstance().getUpdateTask().getProgress().set(
                            steps[i].getClass().getSimpleName(),100*i/steps.length);
            boolean passed;
            try {
                passed = steps[i].run();
            } catch(Exception e) {
                // An exception is logged and then handled exactly like a false result.
                Logger.error(e);
                passed = false;
            }
            if(!passed) {
                Logger.info("Stopped at "+steps[i].getClass().getSimpleName());
                return false;
            }
        }
        AppContext.getInstance().getUpdateTask().getProgress().set("Done",100);
        return true;
    }
}
