package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.junit.Test;

public class ARTableTest {

    static ARTable barang(Connection con) {
        return new ARTable(new ARTableModel(con, "SELECT KODE, NAMA, HARGA, TGL FROM BARANG",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE));
    }

    @Test
    public void kolomTanggalCombo() throws Exception {
        Connection con = Db.baru();
        ARTable t = barang(con);
        JFrame f = new JFrame();
        f.getContentPane().add(new JScrollPane(t));
        t.setARDateCombo(3, f);
        assertTrue(t.editCellAt(0, 3));
        ARDateCombo combo = (ARDateCombo) t.getEditorComponent();
        assertEquals("05/01/2024", combo.getSelectedItem());
        combo.setSelectedItem("15/08/2024");
        if (t.isEditing()) t.getCellEditor().stopCellEditing();
        t.commit();
        assertEquals(Date.valueOf("2024-08-15"), Db.nilai(con, "SELECT TGL FROM BARANG WHERE KODE='B1'"));
        f.dispose();
    }

    @Test
    public void kolomTerkunci() throws Exception {
        ARTableModel m = (ARTableModel) barang(Db.baru()).getModel();
        m.setHidenIndex(new int[]{0});
        assertFalse(m.isCellEditable(0, 0));
        assertTrue(m.isCellEditable(0, 1));
    }
}
