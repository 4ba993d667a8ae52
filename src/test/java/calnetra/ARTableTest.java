/*
 * Drives ARTable, the JTable over an ARTableModel, on the BARANG table: date and lookup combos,
 * locked columns, commit and rollback, adding and deleting rows, sorting by double-clicking a
 * header, query by example, summary fields and printing. Several tests put the table in a JFrame
 * so editors, dialogs and layout have a window, and dispose it at the end. Layar.jawabYa is called
 * before each step that asks for confirmation, and Layar.pesan holds the last message shown.
 */
package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

import org.junit.Test;

public class ARTableTest {

    /**
     * Each call wraps a new updatable model, so a test can make several tables on one connection.
     */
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
        // Column 3 is TGL; once the frame is passed along, the editor opens as an ARDateCombo
        // showing the date as dd/MM/yyyy.
        t.setARDateCombo(3, f);
        assertTrue(t.editCellAt(0, 3));
        ARDateCombo combo = (ARDateCombo) t.getEditorComponent();
        assertEquals("05/01/2024", combo.getSelectedItem());
        combo.setSelectedItem("15/08/2024");
        // Choosing an item may already end the edit, so stopCellEditing runs only while the table
        // is still editing; the value must reach the model before commit.
        if (t.isEditing()) t.getCellEditor().stopCellEditing();
        t.commit();
        assertEquals(Date.valueOf("2024-08-15"), Db.nilai(con, "SELECT TGL FROM BARANG WHERE KODE='B1'"));
        f.dispose();
    }

    @Test
    public void kolomTerkunci() throws Exception {
        ARTableModel m = (ARTableModel) barang(Db.baru()).getModel();
        // Listing column 0 locks KODE against edits while NAMA stays editable.
        m.setHidenIndex(new int[]{0});
        assertFalse(m.isCellEditable(0, 0));
        assertTrue(m.isCellEditable(0, 1));
    }

    @Test
    public void ubahSelCommitDanRollback() throws Exception {
        Connection con = Db.baru();
        ARTable t = barang(con);
        t.setValueAt("Pulpen", 0, 1);
        assertTrue(t.isChanged());
        t.commit();
        assertEquals("Pulpen", Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B1'"));
        // Rollback discards only the pending HARGA edit: both the database and the cell show 7000
        // again, while the name committed before stays.
        t.setValueAt(9999, 1, 2);
        t.rollback();
        assertEquals(7000, Db.nilai(con, "SELECT HARGA FROM BARANG WHERE KODE='B2'"));
        assertEquals(7000, t.getValueAt(1, 2));
        assertEquals("Pulpen", Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B1'"));
    }

    @Test
    public void tambahBaris() throws Exception {
        Connection con = Db.baru();
        ARTable t = barang(con);
        // The second addRow adds nothing while the first new row is still empty, so the count goes
        // from 3 to 4, not 5.
        t.addRow();
        t.addRow();
        assertEquals(4, t.getRowCount());
        t.setValueAt("B9", 3, 0);
        t.setValueAt("Tas", 3, 1);
        t.setValueAt(2500, 3, 2);
        // an empty row refuses the commit and keeps the typed rows for another try
        t.addRow();
        t.commit();
        assertEquals(5, t.getRowCount());
        assertEquals("Tas", t.getValueAt(3, 1));
        // Once the second new row gets its key, commit succeeds and both new rows stay in the
        // table.
        t.setValueAt("B8", 4, 0);
        t.commit();
        assertEquals("Tas", Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B9'"));
        assertEquals(5, t.getRowCount());
    }

    @Test(timeout = 30000)
    public void hapusBaris() throws Exception {
        Connection con = Db.baru();
        ARTable t = barang(con);
        JFrame f = new JFrame();
        f.getContentPane().add(new JScrollPane(t));
        t.setRowSelectionInterval(0, 0);
        // The delete asks for confirmation, so a yes answer is arranged first; hapusBaris then
        // deletes B2, now at row 0, leaving one of the three rows.
        Layar.jawabYa();
        t.deleteRow();
        assertNull(Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B1'"));
        t.setRowSelectionInterval(0, 0);
        t.hapusBaris(null);
        assertNull(Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B2'"));
        assertEquals(1, t.getRowCount());
        f.dispose();
    }

    /**
     * Sends a double click (click count 2) five pixels inside the header cell of the given column;
     * modifier is 0 or a mask such as SHIFT_MASK.
     */
    static void klikDuaKali(ARTable t, int kolom, int modifier) {
        JTableHeader h = t.getTableHeader();
        int x = h.getHeaderRect(kolom).x + 5;
        h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), modifier, x, 5, 2, false));
    }

    @Test
    public void urutDenganKlikJudul() throws Exception {
        ARTable t = barang(Db.baru());
        JFrame f = new JFrame();
        f.getContentPane().add(new JScrollPane(t));
        f.pack();
        // Double-clicking HARGA sorts by price, Pensil 1000, Pena 1500, Buku 7000, and marks its
        // header with " <".
        klikDuaKali(t, 2, 0);
        assertEquals("Pensil", t.getValueAt(0, 1));
        assertEquals("HARGA <", t.getColumnModel().getColumn(2).getHeaderValue());
        // With Shift held, the click on NAMA leaves the rows in that same order, moves the marker
        // to NAMA and clears it from HARGA.
        klikDuaKali(t, 1, InputEvent.SHIFT_MASK);
        assertEquals("Pensil", t.getValueAt(0, 1));
        assertEquals("Buku", t.getValueAt(2, 1));
        assertEquals("HARGA", t.getColumnModel().getColumn(2).getHeaderValue());
        assertEquals("NAMA <", t.getColumnModel().getColumn(1).getHeaderValue());
        // after a search the sort re-reads every row, and the table on screen grows to hold them
        f.setVisible(true);
        t.prepareQuery();
        t.setValueAt("Buku", 0, 1);
        t.executeQuery();
        // The sleep and the empty invokeAndWait let queued work on the event thread finish, so the
        // height is read after layout; with one row found the table is one row tall.
        Thread.sleep(300);
        javax.swing.SwingUtilities.invokeAndWait(() -> {});
        assertEquals(t.getRowHeight(), t.getHeight());
        // The click is sent on the event thread; the sort brings back all three rows, and the
        // height grows to three row heights.
        javax.swing.SwingUtilities.invokeAndWait(() -> klikDuaKali(t, 2, 0));
        Thread.sleep(300);
        javax.swing.SwingUtilities.invokeAndWait(() -> {});
        assertEquals(3 * t.getRowHeight(), t.getHeight());
        assertEquals("Pensil", t.getValueAt(0, 1));
        // the searches set the model again, and the header still has one sorter
        assertEquals("HARGA <", t.getColumnModel().getColumn(2).getHeaderValue());
        f.dispose();
    }

    @Test
    public void queryByExample() throws Exception {
        Connection con = Db.baru();
        ARTable t = barang(con);
        // The table switches to a single criteria row.
        t.prepareQuery();
        assertEquals(1, t.getRowCount());
        t.setValueAt("Pen%", 0, 1);
        // the criteria row edits as text, so an operator can be typed in a number column
        assertTrue(t.editCellAt(0, 2));
        ((JTextField) t.getEditorComponent()).setText(">1000");
        assertTrue(t.getCellEditor().stopCellEditing());
        // Pen% matches Pena and Pensil, and >1000 drops Pensil at exactly 1000, leaving only Pena.
        t.executeQuery();
        assertEquals(1, t.getRowCount());
        assertEquals("Pena", t.getValueAt(0, 1));
        // a search leaves no unsaved change behind, so the header still sorts
        assertFalse(t.isChanged());
        t.prepareQuery();
        t.setValueAt("Buku", 0, 1);
        // cancelQuery leaves search mode and shows all three rows again, with nothing marked as
        // changed.
        t.cancelQuery();
        assertEquals(3, t.getRowCount());
        assertFalse(t.isChanged());

        t = new ARTable(new ARTableModel(con, "SELECT * FROM DISKON",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE));
        t.prepareQuery();
        // The criterion for a numeric column can be typed as text; 0.10 matches the single row D1.
        t.setValueAt("0.10", 0, 1);
        t.executeQuery();
        assertEquals(1, t.getRowCount());
        assertEquals("D1", t.getValueAt(0, 0));
    }

    @Test
    public void ringkasanDiKomponen() throws Exception {
        Connection con = Db.baru();
        ARTable t = barang(con);
        ARTableModel m = (ARTableModel) t.getModel();
        JTextField total = new JTextField();
        // Only index 2 has a component, so only the HARGA sum is shown; the other columns get
        // none.
        m.setSummaryComponent(new JComponent[]{null, null, total});
        t.display();
        // After display the field holds 9500.0; setting row 2 from 1000 to 2000 updates it at once
        // to 10500.0.
        assertEquals("9500.0", total.getText());
        t.setValueAt(2000, 2, 2);
        assertEquals("10500.0", total.getText());

        t = new ARTable(new ARTableModel(con, "SELECT * FROM DISKON",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE));
        ((ARTableModel) t.getModel()).setSummaryComponent(new JComponent[]{null, total});
        t.display();
        // The discount sum is parsed and compared with a tolerance rather than as text; raising
        // row 0 from 0.10 to 0.60 adds 0.50, taking 0.35 to 0.85.
        assertEquals(0.35, Double.parseDouble(total.getText()), 1e-9);
        t.setValueAt(new java.math.BigDecimal("0.60"), 0, 1);
        assertEquals(0.85, Double.parseDouble(total.getText()), 1e-9);
    }

    @Test
    public void kolomCombo() throws Exception {
        Connection con = Db.baru();
        ARTable t = barang(con);
        // Each pair maps a shown text to a stored value: the cell keeps Buku while the renderer
        // shows Buku Tulis.
        t.setARComboFormat(1, new String[][]{{"Pulpen", "Pena"}, {"Buku Tulis", "Buku"}});
        java.awt.Component sel = t.prepareRenderer(t.getCellRenderer(1, 1), 1, 1);
        assertEquals("Buku Tulis", ((javax.swing.JLabel) sel).getText());
        // the editor opens on the cell's own value, so leaving it changes nothing
        assertTrue(t.editCellAt(1, 1));
        assertEquals("Buku Tulis", ((ARComboBox) t.getEditorComponent()).getSelectedItem());
        t.getCellEditor().stopCellEditing();
        assertEquals("Buku", t.getValueAt(1, 1));
        // Choosing Buku Tulis in row 0 stores Buku, which commit then writes to B1.
        assertTrue(t.editCellAt(0, 1));
        ((ARComboBox) t.getEditorComponent()).setSelectedItem("Buku Tulis");
        if (t.isEditing()) t.getCellEditor().stopCellEditing();
        assertEquals("Buku", t.getValueAt(0, 1));
        t.commit();
        assertEquals("Buku", Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B1'"));

        ARTable detil = new ARTable(new ARTableModel(con, "SELECT * FROM DETIL",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE));
        // Here the pairs come from a query, NAMA shown for the KODE stored, so the code in row 2
        // renders as Pensil.
        detil.setARComboFormat(2, con, "SELECT NAMA, KODE FROM BARANG");
        sel = detil.prepareRenderer(detil.getCellRenderer(2, 2), 2, 2);
        assertEquals("Pensil", ((javax.swing.JLabel) sel).getText());
    }

    @Test
    public void kolomTanggalTeks() throws Exception {
        Connection con = Db.baru();
        ARTable t = barang(con);
        // Without a date combo the TGL cell edits as text in dd/MM/yyyy, and the typed date is
        // stored as a DATE on commit.
        assertTrue(t.editCellAt(1, 3));
        JTextField tf = (JTextField) t.getEditorComponent();
        assertEquals("10/02/2024", tf.getText());
        tf.setText("20/08/2024");
        assertTrue(t.getCellEditor().stopCellEditing());
        t.commit();
        assertEquals(Date.valueOf("2024-08-20"), Db.nilai(con, "SELECT TGL FROM BARANG WHERE KODE='B2'"));
    }

    @Test(timeout = 30000)
    public void cetakSampaiDialogCetak() throws Exception {
        ARTable t = barang(Db.baru());
        Layar.pesan = null;
        // With no print service the print step ends in a message, which Layar.pesan records; the
        // timeout ends the test if it blocks.
        Layar.jawabYa();
        t.cetak();
        assertEquals("No print service found.", Layar.pesan);
    }
}
