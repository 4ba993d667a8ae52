/*
 * Listener contract: implementers receive each ExceptionEvent through exceptionGenerated.
 */
package calnetra;

import java.util.EventListener;

public interface ExceptionListener extends EventListener {

    public void exceptionGenerated(ExceptionEvent evt);
}
