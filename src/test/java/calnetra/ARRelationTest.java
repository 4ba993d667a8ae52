package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JTextField;

import org.junit.Test;

public class ARRelationTest {

    static ARTable tabel(Connection con, String sql) {
        return new ARTable(new ARTableModel(con, sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE));
    }

    @Test
    public void detilMengikutiKomponenForm() throws Exception {
        ARTable detil = tabel(Db.baru(), "SELECT * FROM DETIL");
        JTextField noFaktur = new JTextField("F2");
        // refresh reads the field's current text each time: F2 gives two rows, F1 one.
        ARRelation relasi = new ARRelation(new String[]{"NO_FAKTUR"}, new Object[]{noFaktur}, detil);
        relasi.refresh();
        assertEquals(2, detil.getRowCount());
        noFaktur.setText("F1");
        relasi.refresh();
        assertEquals(1, detil.getRowCount());
        assertEquals("B1", detil.getValueAt(0, 2));
        // the relation column is filled from the form and locked
        assertFalse(detil.getModel().isCellEditable(0, 1));
        assertTrue(detil.getModel().isCellEditable(0, 2));
        // a new row takes the form's key in the relation column
        detil.addRow();
        assertEquals("F1", detil.getValueAt(1, 1));
        // The ID column is left empty for the user.
        assertNull(detil.getValueAt(1, 0));
    }

    @Test
    public void detilMengikutiBarisInduk() throws Exception {
        Connection con = Db.baru();
        ARTable faktur = tabel(con, "SELECT * FROM FAKTUR");
        ARTable detil = tabel(con, "SELECT * FROM DETIL");
        // The int names the parent's key column; selecting a parent row reads the child again.
        faktur.addRelation(new ARRelation(new String[]{"NO_FAKTUR"}, new int[]{0}, detil));
        faktur.setRowSelectionInterval(1, 1);
        assertEquals(2, detil.getRowCount());
        assertEquals("B3", detil.getValueAt(1, 2));
        // after the parent is read again twice, a new selection reads the child once
        faktur.display();
        faktur.display();
        final int[] baca = new int[1];
        detil.getModel().addTableModelListener(e -> baca[0]++);
        faktur.setRowSelectionInterval(1, 1);
        // Exactly one event: the two display calls must not add further reads of the child.
        assertEquals(1, baca[0]);
        // a new row takes the parent's key in the child's relation column, not at the parent's index
        detil.addRow();
        // Column 1, the relation column, is not set here; commit fills it with F2 from the
        // selected parent row.
        detil.setValueAt(4, 2, 0);
        detil.setValueAt("B1", 2, 2);
        detil.commit();
        assertEquals("F2", Db.nilai(con, "SELECT NO_FAKTUR FROM DETIL WHERE ID=4"));
    }
}
