/*
 * Relays the validation child's output lines into this log, prefixing standard and error lines
 * differently; null or empty standard lines pass through untagged.
 */
package app.product2;

import app.util.Logger;
import app.process.OutputListener;

final class ValidationListener implements OutputListener {
    @Override
    public void onInfo(final String line) {
        if (line == null || line.length() == 0) {
            Logger.info(line);
        } else {
            Logger.info("[validate- in] " + line);
        }
    }

    @Override
    public void onError(final String line) {
        Logger.severe("[validate-err] " + line);
    }
}
