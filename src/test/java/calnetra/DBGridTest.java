/*
 * Checks DBGrid, which builds INSERT, UPDATE and DELETE statements from values read out of Swing
 * components and runs them, and reads query results into arrays and table models.
 */
package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class DBGridTest {

    @Test
    public void tulisTeksBerpetikLewatParameter() throws Exception {
        Connection con = Db.baru();
        DBGrid grid = new DBGrid(con);
        JTextField kode = new JTextField("B4"), nama = new JTextField("Pena 'Biru'"), harga = new JTextField("2500");
        // Each entry of the quote array goes with one component: a quote for text columns, nothing
        // for HARGA; the name's own quotes are stored intact.
        grid.ExecSQLNonSelect(grid.setStringSQLInsert("INSERT INTO BARANG (KODE,NAMA,HARGA)",
                new String[]{"'", "'", ""}, new JComponent[]{kode, nama, harga}));
        assertEquals("Pena 'Biru'", Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B4'"));
        // a combo's index as the condition of an update, a label's text as that of a delete
        JComboBox id = new JComboBox(new String[]{"0", "1", "2"});
        id.setSelectedIndex(2);
        // The int array marks which listed column is the condition, here ID, so QTY is set to 9
        // where ID is 2.
        grid.ExecSQLNonSelect(grid.setStringSQLUpdate("UPDATE DETIL", new String[]{"", ""},
                new String[]{"ID", "QTY"}, new int[]{0}, new JComponent[]{id, new JTextField("9")}));
        assertEquals(9, Db.nilai(con, "SELECT QTY FROM DETIL WHERE ID=2"));
        grid.ExecSQLNonSelect(grid.setStringSQLDelete("DELETE FROM BARANG", new String[]{"'"},
                new String[]{"KODE"}, new int[]{0}, new JComponent[]{new JLabel("B4")}));
        assertEquals(3, ((Number) Db.nilai(con, "SELECT COUNT(*) FROM BARANG")).intValue());
    }

    @Test
    public void bacaKolomKosong() throws Exception {
        Connection con = Db.baru();
        con.createStatement().execute("INSERT INTO BARANG VALUES ('B4',NULL,NULL,NULL)");
        DBGrid grid = new DBGrid(con);
        Object[][] isi = grid.getObjectRS("SELECT KODE, NAMA FROM BARANG ORDER BY KODE");
        // A NULL column comes back as an empty string.
        assertEquals("", isi[3][1]);
        DefaultTableModel model = new DefaultTableModel();
        // Fills the DefaultTableModel with one row per result, four here.
        grid.setIsiGridAwalSatuRekord(model, "SELECT KODE, NAMA FROM BARANG ORDER BY KODE");
        assertEquals(4, model.getRowCount());
        // A date comes back as text in yyyy-MM-dd form.
        assertEquals("2024-01-05", grid.getSatuRekord("SELECT KODE, TGL FROM BARANG WHERE KODE='B1'")[1]);
    }
}
