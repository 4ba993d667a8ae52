package calnetra;

/**
 * Runs construct() on a new thread when start() is called.
 */
public abstract class SwingWorker {

    public abstract Object construct();

    /**
     * Each call starts a new thread, and construct()'s result is dropped.
     */
    public void start() {
        new Thread(new Runnable() {

            public void run() {
                construct();
            }
        }).start();
    }
}
