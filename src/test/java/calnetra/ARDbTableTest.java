/*
 * Checks that ARDbTable and ARDbPointer, built over a BARANG query bound to two text fields, leave
 * both fields empty.
 */
package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * ARDbTable and ARDbPointer stop working after 01/01/2009; that check stays in force.
 */
public class ARDbTableTest {

    @Test
    public void kadaluarsaTidakMemuatApaPun() throws Exception {
        Connection con = Db.baru();
        String sql = "SELECT KODE, NAMA FROM BARANG";
        JTextField kode = new JTextField(), nama = new JTextField();
        JComponent[] k = {kode, nama};
        ARDbTable tabel = new ARDbTable(con, sql, k);
        // handleData is also called directly, so a later reload is checked as well as the
        // constructor.
        tabel.handleData(con, sql, k);
        ARDbPointer penunjuk = new ARDbPointer(con, sql, k);
        penunjuk.handleData(con, sql, k);
        assertEquals("", kode.getText());
        assertEquals("", nama.getText());
    }
}
