package calnetra;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * An editable combo for one date. Its selected item is the date as dd/MM/yyyy text, or "" for
 * none. The drop-down lists the days of the month of the date shown (today's month when blank).
 */
public class ARDateCombo extends JComboBox {

    private SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

    public ARDateCombo() {
        // Non-lenient parsing rejects text such as day 32 instead of rolling it into the next
        // month, so such text also falls back to today's month.
        format.setLenient(false);
        setEditable(true);
        setSelectedItem("");
        addPopupMenuListener(new PopupMenuListener() {

            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                // The list is rebuilt on every opening, so it follows the text typed since the
                // last opening.
                isiHari();
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
    }

    /**
     * The drop-down is the combo's own list, so the owner frame is not needed.
     */
    public ARDateCombo(JFrame owner) {
        this();
    }

    /**
     * Fills the list with the days of the month of the text in the editor, keeping that text
     * selected.
     */
    private void isiHari() {
        String teks = getEditor().getItem() == null ? "" : getEditor().getItem().toString();
        Calendar cal = Calendar.getInstance();
        try {
            // Blank or unparsable text makes parse throw, so cal keeps the current date and the
            // list shows today's month.
            cal.setTime(format.parse(teks));
        } catch (ParseException e) {
        }
        int jumlah = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] hari = new String[jumlah];
        for (int i = 0; i < jumlah; i++) {
            cal.set(Calendar.DAY_OF_MONTH, i + 1);
            hari[i] = format.format(cal.getTime());
        }
        DefaultComboBoxModel model = new DefaultComboBoxModel(hari);
        // Selecting teks keeps the typed text in the editor even when it is not one of the listed
        // days.
        model.setSelectedItem(teks);
        setModel(model);
    }
}
