package seldanex;

import java.util.logging.Logger;

public class Log {
    static final Logger logger = Logger.getLogger("seldanex");

    /** Hidden unless the "seldanex" logger's level is FINE or lower. */
    public static void debug(String message) {
        logger.fine(message);
    }

    public static void warn(String message) {
        logger.warning(message);
    }
}
