/*
 * Checks that the editor of DateColumnFormat accepts only real dd/MM/yyyy dates and returns them
 * as java.util.Date.
 */
package calnetra;

import static org.junit.Assert.*;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

import org.junit.Test;

public class DateColumnFormatTest {

    @Test
    public void editorMenolakTanggalSalah() throws Exception {
        DefaultCellEditor editor = new DateColumnFormat().getEditor();
        JTextField tf = (JTextField) editor.getTableCellEditorComponent(null, null, true, 0, 0);
        // February has no 31st, so stopCellEditing refuses and editing goes on.
        tf.setText("31/02/2024");
        assertFalse(editor.stopCellEditing());
        tf.setText("15/08/2024");
        assertTrue(editor.stopCellEditing());
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").parse("15/08/2024"), editor.getCellEditorValue());
    }
}
