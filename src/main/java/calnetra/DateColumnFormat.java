/*
 * Supplies a table cell editor for date columns that edits the value as plain text in a
 * JTextField, using the formatterE formatter inherited from DateComboFormat both to write the
 * cell's date into the field and to read it back. Stopping an edit first checks the text: a
 * non-empty text that fails to parse turns the border red and keeps the editor open. When the text
 * is accepted, getCellEditorValue parses it again, and a failed parse gives null.
 */
package calnetra;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * The text-field twin of DateComboFormat: the date is shown as dd/MM/yyyy by DateComboFormat's
 * renderer and edited as text in a JTextField.
 */
public class DateColumnFormat extends DateComboFormat {

    /**
     * One editor instance is created per format and returned on every call, so every cell edited
     * through this format shares the same text field.
     */
    private DefaultCellEditor editor = new DateEditor();

    public DefaultCellEditor getEditor() {
        return editor;
    }

    private class DateEditor extends DefaultCellEditor {

        public DateEditor() {
            super(new JTextField());
        }

        /**
         * Returning false keeps the table in edit mode. Only after the check passes does the
         * superclass stop editing, and the table can then read getCellEditorValue.
         */
        public boolean stopCellEditing() {
            JTextField tf = (JTextField) getComponent();
            // Empty text skips the parse check, so a date cell can be cleared.
            if (!tf.getText().equals("")) {
                try {
                    formatterE.parse(tf.getText());
                } catch (ParseException e) {
                    // mark the invalid date and keep the editor open
                    tf.setBorder(new LineBorder(Color.red));
                    return false;
                }
            }
            return super.stopCellEditing();
        }

        /**
         * The border is reset to black here so that a red mark from a rejected edit does not carry
         * over into the next edit. A null cell opens as empty text.
         */
        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {
            JTextField tf = (JTextField) getComponent();
            tf.setBorder(new LineBorder(Color.black));
            tf.setText((value == null) ? "" : formatterE.format(value));
            return tf;
        }

        public Object getCellEditorValue() {
            try {
                return formatterE.parse(((JTextField) getComponent()).getText());
            } catch (ParseException ex) {
                return null;
            }
        }
    }
}
