/*
 * Wraps a java.util.logging Logger found by name; info is static and takes the helper, while warn
 * and error log at WARNING and SEVERE with the throwable attached.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A named logger of the program, written to java.util.logging.
 */
public final class LogHelper {
    public final Logger logger;

    public LogHelper(String name) {
        // Logger.getLogger hands back the same logger for the same name, so helpers built with one
        // name share it.
        this.logger = Logger.getLogger(name);
    }

    public static void info(LogHelper log, String message) {
        log.logger.info(message);
    }

    public final void warn(String message, Throwable error) {
        this.logger.log(Level.WARNING, message, error);
    }

    public final void error(String message, Throwable error) {
        this.logger.log(Level.SEVERE, message, error);
    }
}
