package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class ARTableModelTest {

    @Test
    public void menampilkanBarisQuery() throws Exception {
        Connection con = Db.baru();
        ARTableModel m = new ARTableModel(con, "SELECT KODE, NAMA, HARGA, TGL FROM BARANG ORDER BY KODE",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, new String[]{"Kode", "Nama"});
        assertEquals(3, m.getRowCount());
        assertEquals(4, m.getColumnCount());
        assertEquals("Kode", m.getColumnName(0));
        assertEquals("HARGA", m.getColumnName(2));
        assertEquals(Integer.class, m.getColumnClass(2));
        assertEquals(java.sql.Date.class, m.getColumnClass(3));
        assertEquals("Buku", m.getValueAt(1, 1));
        assertEquals(9500.0, m.getSummaryField()[2], 0);
    }

    @Test
    public void headerDariResultSetTetapSemuaKolom() throws Exception {
        Connection con = Db.baru();
        String[] header = {"Kode", "Nama"};
        ResultSet rs = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)
                .executeQuery("SELECT * FROM BARANG");
        ARTableModel m = new ARTableModel(con, rs, header);
        assertEquals(4, m.getColumnCount());
        assertEquals("HARGA", m.getColumnName(2));
        rs = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)
                .executeQuery("SELECT * FROM BARANG");
        ARTableModelOrcl o = new ARTableModelOrcl(con, rs, header);
        assertEquals(4, o.getColumnCount());
        assertEquals("Nama", o.getColumnName(1));
        assertEquals("TGL", o.getColumnName(3));
    }
}
