package calnetra;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Helpers for the window tests: answer a confirm dialog with Yes, and type a key into a component.
 */
public class Layar {

    /** The message of the last dialog answered. */
    public static volatile Object pesan;

    /** Waits in the background for a JOptionPane dialog, keeps its message and answers it with Yes. */
    public static void jawabYa() {
        Thread t = new Thread() {

            public void run() {
                JDialog dijawab = null;
                // 200 polls of 100 ms, so the thread gives up after about 20 s even if no dialog
                // ever appears.
                for (int i = 0; i < 200; i++) {
                    try {
                        // the dialog resets its value once it is shown, so answer only after that
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                    // Once the dialog it answered has closed, the thread stops, so it cannot
                    // answer the next test's dialog.
                    if (dijawab != null && !dijawab.isShowing()) {
                        return;
                    }
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing()) {
                            // In a dialog built by JOptionPane, the pane is the first component of
                            // the content pane.
                            Component c = ((JDialog) w).getContentPane().getComponent(0);
                            if (c instanceof JOptionPane) {
                                final JOptionPane p = (JOptionPane) c;
                                pesan = p.getMessage();
                                dijawab = (JDialog) w;
                                // The value is set on the event thread, as Swing components
                                // expect.
                                SwingUtilities.invokeLater(new Runnable() {

                                    public void run() {
                                        p.setValue(JOptionPane.YES_OPTION);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        };
        // As a daemon it never keeps the JVM alive after the tests end.
        t.setDaemon(true);
        t.start();
    }

    /** Sends the release of a key to c, as the user's typing would. */
    public static void lepasTombol(Component c, int kode) {
        // Only the release is sent, with no press or typed event, and no modifier keys.
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, kode, KeyEvent.CHAR_UNDEFINED));
    }
}
