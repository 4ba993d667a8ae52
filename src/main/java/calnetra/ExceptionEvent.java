package calnetra;

import java.util.EventObject;

/**
 * Carries the message of an error in a model to its ExceptionListeners.
 */
public class ExceptionEvent extends EventObject {

    private String message;

    /**
     * EventObject throws IllegalArgumentException on a null source. The message is stored as
     * given.
     */
    public ExceptionEvent(Object source, String message) {
        super(source);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
