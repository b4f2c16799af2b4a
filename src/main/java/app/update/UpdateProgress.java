package app.update;

import java.util.ArrayList;
import java.util.List;

/**
 * The message and percentage of a running update, told to its listeners on each change.
 */
public class UpdateProgress {

    private String message;
    private int percent;
    private final List<Runnable> listeners = new ArrayList<Runnable>();

    public void set(String message, int percent) {
        this.message = message;
        this.percent = percent;
        // Listeners run on the calling thread after both values are set, so each one reads the new
        // message and percent.
        for(int i=0; i<listeners.size(); i++)
            listeners.get(i).run();
    }

    public String getMessage() {
        return message;
    }

    public int getPercent() {
        return percent;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }
}
