/*
 * Checks ARTableModel against the BARANG table of a fresh database from Db.baru, so each test
 * starts from the same three rows. The tests cover column names and classes, the HARGA sum,
 * sorting of models built on a ready result set, the empty row that blocks a commit, pending
 * inserts and updates with their changed flags, one event per deleted row, and database errors
 * passed to an ExceptionListener.
 */
package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class ARTableModelTest {

    @Test
    public void menampilkanBarisQuery() throws Exception {
        Connection con = Db.baru();
        // The header array names only the first two columns; the other two keep the names the
        // query gives, as the asserts on columns 0 and 2 show.
        ARTableModel m = new ARTableModel(con, "SELECT KODE, NAMA, HARGA, TGL FROM BARANG ORDER BY KODE",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, new String[]{"Kode", "Nama"});
        assertEquals(3, m.getRowCount());
        assertEquals(4, m.getColumnCount());
        assertEquals("Kode", m.getColumnName(0));
        assertEquals("HARGA", m.getColumnName(2));
        // Column classes follow the SQL types: the INTEGER HARGA maps to Integer and the DATE TGL
        // to java.sql.Date.
        assertEquals(Integer.class, m.getColumnClass(2));
        assertEquals(java.sql.Date.class, m.getColumnClass(3));
        assertEquals("Buku", m.getValueAt(1, 1));
        // The summary holds one sum per column; for HARGA it is 1500 + 7000 + 1000 = 9500, the
        // three item prices.
        assertEquals(9500.0, m.getSummaryField()[2], 0);
    }

    @Test
    public void headerDariResultSetTetapSemuaKolom() throws Exception {
        Connection con = Db.baru();
        String[] header = {"Kode", "Nama"};
        ResultSet rs = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)
                .executeQuery("SELECT * FROM BARANG");
        // Built from a ready result set, both model classes still show all four columns, with the
        // header array naming only the first ones.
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

    @Test
    public void urutResultSetBerkolomPilihan() throws Exception {
        Connection con = Db.baru();
        String sql = "SELECT NAMA, HARGA FROM BARANG";
        ARTableModel m = new ARTableModel(con, con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_READ_ONLY).executeQuery(sql));
        // Index 1 is HARGA in this query, so an ascending sort puts Pensil, priced 1000, first.
        m.setOrder(1);
        assertEquals("Pensil", m.getValueAt(0, 0));
        ARTableModelOrcl o = new ARTableModelOrcl(con, con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_READ_ONLY).executeQuery(sql), new String[]{"Nama"});
        o.setOrder(1);
        assertEquals("Pensil", o.getValueAt(0, 0));
        assertEquals(1000, o.getValueAt(0, 1));
    }

    /**
     * Shared by the tests below: an updatable, scrollable model of all four BARANG columns.
     */
    static ARTableModel barang(Connection con) {
        return new ARTableModel(con, "SELECT KODE, NAMA, HARGA, TGL FROM BARANG",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
    }

    @Test
    public void barisKosongMenahanCommit() throws Exception {
        Connection con = Db.baru();
        ARTableModel m = barang(con);
        // The new row has no key yet, so commit returns false and the database still holds three
        // rows.
        assertTrue(m.addEmptyRow());
        assertTrue(m.hasEmptyRow());
        assertFalse(m.commit());
        assertEquals(3, ((Number) Db.nilai(con, "SELECT COUNT(*) FROM BARANG")).intValue());
    }

    @Test
    public void barisBaruDanBarisDiubah() throws Exception {
        Connection con = Db.baru();
        ARTableModel m = barang(con);
        m.setValueAt("Pulpen", 0, 1);
        m.addEmptyRow();
        // an inserted row is kept in memory until commit, not written through the result set
        m.setValueAt("B4", 3, 0);
        m.setValueAt("Tas", 3, 1);
        // Row 1 was not touched, so only the edited row 0 and the inserted row 3 count as changed;
        // after the commit row 0 is clean again.
        assertFalse(m.isChanged(1));
        assertTrue(m.isChanged(0));
        assertTrue(m.isChanged(3));
        assertNull(Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B4'"));
        assertTrue(m.commit());
        assertEquals("Tas", Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B4'"));
        assertEquals("Pulpen", Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B1'"));
        assertFalse(m.isChanged(0));
    }

    @Test
    public void bacaUlangTambahDanHapus() throws Exception {
        Connection con = Db.baru();
        ARTableModel m = barang(con);
        // after a refresh each row keeps its own status, so the new row counts as inserted
        m.refresh();
        m.addEmptyRow();
        assertTrue(m.isChanged(3));
        final int[] kabar = new int[1];
        // The listener counts events so the test can check that one delete fires exactly one.
        m.addTableModelListener(e -> kabar[0]++);
        m.deleteRow(3);
        assertEquals(1, kabar[0]);
        // a read-only model takes no new row
        ARTableModel baca = new ARTableModel(con, "SELECT * FROM BARANG",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        assertFalse(baca.addEmptyRow());
        assertEquals(3, baca.getRowCount());
    }

    @Test
    public void galatSampaiKePendengar() throws Exception {
        ARTableModel m = barang(Db.baru());
        final String[] pesan = new String[1];
        // Errors from the database go to registered listeners, so the test records the message
        // from the event.
        m.addExceptionListener(new ExceptionListener() {

            public void exceptionGenerated(ExceptionEvent evt) {
                pesan[0] = evt.getMessage();
            }
        });
        // a duplicate primary key is refused by the database
        m.setValueAt("B2", 0, 0);
        assertNotNull(pesan[0]);
        assertTrue(pesan[0], pesan[0].contains("unique constraint"));
    }
}
