/*
 * Tests ARComboBox, which pairs each shown item with a stored value, and ARComboEditor, which
 * wraps it as a table cell editor and can be built from label/value pairs, a plain array or a
 * Vector.
 */
package calnetra;

import static org.junit.Assert.*;

import javax.swing.JTable;

import org.junit.Test;

public class ARComboBoxTest {

    @Test
    public void hapusItemMenjagaPetaNilai() {
        ARComboBox c = new ARComboBox(new String[][]{{"Jakarta", "JKT"}, {"Bandung", "BDG"}});
        c.setSelectedItem("Jakarta");
        // Removing the second pair must also drop its value from the lookup, while the first pair
        // still maps both ways.
        c.removeItemAt(1);
        c.setSelectedValue("JKT");
        assertEquals("Jakarta", c.getSelectedItem());
        assertNull(c.getKey("BDG"));
    }

    @Test
    public void isiDariLarikDanVektor() {
        assertEquals(2, new ARComboBox(new String[]{"PCS", "BOX"}).getItemCount());
        ARComboEditor editor = new ARComboEditor(new java.util.Vector(java.util.Arrays.asList("PCS", "BOX")));
        assertEquals("BOX", ((ARComboBox) editor.getComponent()).getItemAt(1));
    }

    @Test
    public void editorMembukaNilaiSel() {
        JTable t = new JTable(new Object[][]{{"BOX"}}, new Object[]{"Satuan"});
        t.getColumnModel().getColumn(0).setCellEditor(new ARComboEditor(new String[][]{{"Piece", "PCS"}, {"Box", "BOX"}}));
        assertTrue(t.editCellAt(0, 0));
        // The editor opens on the label paired with the stored value, and stopping the edit writes
        // the value back, not the label.
        assertEquals("Box", ((ARComboBox) t.getEditorComponent()).getSelectedItem());
        t.getCellEditor().stopCellEditing();
        assertEquals("BOX", t.getValueAt(0, 0));
    }
}
