/*
 * Exercises the static ARRecord helpers against the BARANG test table. The helpers move through a
 * ResultSet and copy the current row into text fields, save edits and new rows from those fields,
 * insert and update by column lists, look up a value, and delete after a confirmation. They also
 * build a query by example from filled fields. The type names passed with the columns tell the
 * helpers how to convert the field text, with DATE fields read and written as dd/MM/yyyy.
 */
package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.junit.Test;

public class ARRecordTest {

    /**
     * The ResultSet is scroll-insensitive so the helpers can move backwards, and updatable so they
     * can write through it.
     */
    static ResultSet buka(Connection con) throws Exception {
        return con.prepareStatement("SELECT * FROM BARANG", ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_UPDATABLE).executeQuery();
    }

    static JComponent[] komponen() {
        return new JComponent[]{new JTextField(), new JTextField(), new JTextField(), new JTextField()};
    }

    static String teks(JComponent[] k, int i) {
        return ((JTextField) k[i]).getText();
    }

    @Test(timeout = 30000)
    public void bantuanRekaman() throws Exception {
        Connection con = Db.baru();
        // One type per field, in table column order.
        String[] tipe = {"VARCHAR", "VARCHAR", "INTEGER", "DATE"};
        JComponent[] k = komponen();
        ResultSet rs = buka(con);
        ARRecord.moveFirst(rs, k);
        assertEquals("B1", teks(k, 0));
        assertEquals("05/01/2024", teks(k, 3));
        ARRecord.moveLast(rs, k);
        assertEquals("Pensil", teks(k, 1));
        ARRecord.movePrev(rs, k);
        assertEquals("Buku", teks(k, 1));
        ARRecord.moveNext(rs, k);
        // moveNext from the second row lands on the third, B3, which the update below writes to.
        assertEquals("B3", teks(k, 0));

        ((JTextField) k[1]).setText("Pensil 2B");
        assertTrue(ARRecord.saveUpdate(rs, k, tipe));
        assertEquals("Pensil 2B", Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B3'"));
        ((JTextField) k[0]).setText("B4");
        ((JTextField) k[3]).setText("15/08/2024");
        // saveNew inserts from the current field texts, reusing the NAMA and HARGA that the update
        // left in the fields.
        assertTrue(ARRecord.saveNew(rs, k, tipe));
        assertEquals(Date.valueOf("2024-08-15"), Db.nilai(con, "SELECT TGL FROM BARANG WHERE KODE='B4'"));

        String[] kolom = {"KODE", "NAMA", "HARGA", "TGL"};
        assertTrue(ARRecord.insertNew(con, "BARANG", kolom, tipe, new String[]{"B5", "Peta", "300", "01/09/2024"}));
        // Sets NAMA where KODE matches. Each list is paired by position with its type and its
        // value.
        assertTrue(ARRecord.updateRecord(con, "BARANG", new String[]{"NAMA"}, new String[]{"KODE"},
                new String[]{"VARCHAR"}, new String[]{"VARCHAR"}, new String[]{"Peta Dunia"}, new String[]{"B5"}));
        assertEquals("Peta Dunia", ARRecord.getReferensi(con, "B5", "BARANG", "KODE", "NAMA"));

        rs = buka(con);
        ARRecord.moveFirst(rs, k);
        // The confirmation answer is set before hapus asks for it.
        Layar.jawabYa();
        assertTrue(ARRecord.hapus(rs, k));
        assertNull(Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B1'"));

        // query by example: text and date criteria
        JComponent[] cari = komponen();
        ((JTextField) cari[1]).setText("Pen%");
        ((JTextField) cari[3]).setText("<=01/06/2024");
        // Field 1 is a pattern and field 3 a comparison prefix; empty fields add no condition. B4
        // also has a Pen name but a later date, so only B3 passes both.
        rs = ARRecord.prepareQuery(con, "BARANG", cari, kolom, new String[]{"CHAR", "CHAR", "INTEGER", "DATE"});
        assertTrue(rs.next());
        assertEquals("B3", rs.getString(1));
        assertFalse(rs.next());
    }

    @Test(timeout = 30000)
    public void komboKosongDanTanggalPendek() throws Exception {
        Connection con = Db.baru();
        String[] kolom = {"KODE", "NAMA", "HARGA", "TGL"};
        String[] tipe = {"VARCHAR", "VARCHAR", "INTEGER", "DATE"};
        // a combo with nothing selected stores NULL
        assertTrue(ARRecord.insertNew(con, "BARANG", kolom, tipe,
                new JComponent[]{new JTextField("B4"), new JComboBox(), new JTextField("10"), new JTextField()}));
        assertNull(Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B4'"));
        // and is left out of a query; "/2024" asks for the year alone, with no "?" to bind
        JComponent[] cari = {new JTextField(), new JComboBox(), new JTextField(), new JTextField("/2024"), new JTextField(">=01/02/2024")};
        // The two TGL criteria on one column are combined with AND: the year and a lower bound.
        ResultSet rs = ARRecord.prepareQuery(con, "BARANG", cari, new String[]{"KODE", "NAMA", "HARGA", "TGL", "TGL"},
                new String[]{"CHAR", "CHAR", "INTEGER", "DATE", "DATE"});
        assertTrue(rs.next());
        assertEquals("B2", rs.getString(1));
        assertTrue(rs.next());
        // B1 falls before the lower bound, so only two rows remain.
        assertFalse(rs.next());
    }

    @Test
    public void tampilSebelumBarisPertama() throws Exception {
        JComponent[] k = komponen();
        ((JTextField) k[0]).setText("lama");
        // The ResultSet is still before its first row, so showData clears the fields and makes
        // them read-only.
        ARRecord.showData(buka(Db.baru()), k);
        assertEquals("", teks(k, 0));
        assertFalse(((JTextField) k[0]).isEditable());
    }
}
