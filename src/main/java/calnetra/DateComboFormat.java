/*
 * Provides a JTable date renderer and a date editor built on ARDateCombo. Both use two strict
 * formatters held by the enclosing instance, one for display and one for editing and parsing, and
 * both formatters default to dd/MM/yyyy. The renderer shows a cell's value as text. The editor
 * loads the cell's value into the combo, will not finish while the chosen text fails to parse, and
 * returns the parsed Date as the cell value. Callers install the pair through getRenderer and
 * getEditor.
 */
package calnetra;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class DateComboFormat {

    private SimpleDateFormat formatterR;
    protected SimpleDateFormat formatterE;
    private DefaultTableCellRenderer renderer;
    private DefaultCellEditor editor;

    public DateComboFormat() {
        this(null);
    }

    public DateComboFormat(String pattern) {
        this(pattern, pattern);
    }

    public DateComboFormat(String patternR, String patternE) {
        if (patternR == null) {
            patternR = "dd/MM/yyyy";
        }

        formatterR = new SimpleDateFormat(patternR);
        // With lenient parsing off, out-of-range fields such as a day past the month's end are
        // rejected instead of rolled into the next month.
        formatterR.setLenient(false);

        if (patternE == null) {
            patternE = "dd/MM/yyyy";
        }

        formatterE = new SimpleDateFormat(patternE);
        formatterE.setLenient(false);

        renderer = new DateRenderer();
        editor = new DateEditor();
    }

    public DefaultTableCellRenderer getRenderer() {
        return renderer;
    }

    public DefaultCellEditor getEditor() {
        return editor;
    }

    private class DateRenderer extends DefaultTableCellRenderer {

        public DateRenderer() {
            super();
        }

        public void setValue(Object value) {
            // Null shows as empty; any other value must be one the display formatter accepts, such
            // as a Date.
            setText((value == null) ? "" : formatterR.format(value));
        }
    }

    private class DateEditor extends DefaultCellEditor {

        public DateEditor() {
            super(new ARDateCombo());
        }

        /**
         * Empty text finishes editing without a parse check, and getCellEditorValue then returns
         * null for it.
         */
        public boolean stopCellEditing() {
            String value = ((ARDateCombo) getComponent()).
                    getSelectedItem().toString();
            if (! (value.equals(""))){
                try {
                    formatterE.parse(value);
                } catch (ParseException e) {
                    // mark the invalid date and keep the editor open
                    ((JComponent) getComponent()).setBorder(
                        new LineBorder(Color.red));
                    return false;
                }
            }
            return super.stopCellEditing();

        }

        public Component getTableCellEditorComponent(JTable table,
                                                     Object value,
                                                     boolean isSelected, 
                                                     int row, 
                                                     int column) {
            // The black border clears any red border left by a failed stopCellEditing; a value the
            // formatter cannot take, such as null, leaves the combo empty.
            ARDateCombo tf = (ARDateCombo) getComponent();
            
            tf.setBorder(new LineBorder(Color.black));
            try {
                 tf.setSelectedItem(formatterE.format(value));
            } catch (Exception e) {
                tf.setSelectedItem("");
            }
            return tf;
        }

        /**
         * Returns null for text that does not parse, including the empty selection.
         */
        public Object getCellEditorValue() {
            try {
                Date value = formatterE.parse(((ARDateCombo) getComponent())
                                                   .getSelectedItem().toString());
                System.out.println(value.toString());
                return value;
            } catch (ParseException ex) {
                return null;
            }
        }
    }
}
