/*
 * Drives the pick-list windows ARListOfValue, ARList and ARListCombo over the BARANG test table.
 * Each test first shows the receiving component in a frame of its own, then types into a filter
 * box, presses Enter or clicks a row. It then checks which values were copied into text fields,
 * into the combo or into a JTable grid. Private members such as tabelnya, e1 and e4 are reached by
 * name through bidang.
 */
package calnetra;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.sql.Connection;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

public class ARListOfValueTest {

    /**
     * getDeclaredField looks only at the object's own class, so the field must be declared there
     * and not inherited. Otherwise NoSuchFieldException is thrown.
     */
    static Object bidang(Object o, String nama) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(nama);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Shows c in a frame of its own, as the caller's form would, and waits until it is on screen. */
    static JFrame pemanggil(JComponent c) throws Exception {
        JFrame f = new JFrame();
        f.getContentPane().add(c);
        f.pack();
        f.setVisible(true);
        while (!c.isShowing()) Thread.sleep(20);
        return f;
    }

    @Test(timeout = 30000)
    public void saringDanPilih() throws Exception {
        Connection con = Db.baru();
        JTextField kode = new JTextField(), harga = new JTextField();
        JFrame pemanggil = pemanggil(kode);

        // Picked values go into kode and harga in order, taken from the first two query columns.
        // The int array gives one width for each of the four columns.
        ARListOfValue lov = new ARListOfValue(con, "SELECT KODE, HARGA, TGL, NAMA FROM BARANG",
                new JComponent[]{kode, harga}, new int[]{50, 50, 80, 80}, kode, 200, "Barang");
        JTable tabel = (JTable) bidang(lov, "tabelnya");
        assertEquals("Buku", tabel.getValueAt(1, 3));
        // the 4th box filters the 4th column
        JTextField e4 = (JTextField) bidang(lov, "e4");
        e4.setText("Pen");
        // The text is set first and the key event sent after it. The checks below show that the
        // filter acted on the text then in the box.
        Layar.lepasTombol(e4, KeyEvent.VK_N);
        assertEquals("Pena", tabel.getValueAt(0, 3));
        assertEquals("Pensil", tabel.getValueAt(1, 3));
        // Row 2 reads null instead of a third name, so Buku was filtered out.
        assertNull(tabel.getValueAt(2, 3));
        // Enter takes the first row
        Layar.lepasTombol(e4, KeyEvent.VK_ENTER);
        assertEquals("B1", kode.getText());
        assertEquals("1500", harga.getText());
        // Choosing a row also closes the pick window.
        assertFalse(lov.isShowing());
        pemanggil.dispose();
    }

    @Test(timeout = 30000)
    public void saringQueryDenganNamaBerisiOrder() throws Exception {
        Connection con = Db.baru();
        JTextField kode = new JTextField();
        JFrame pemanggil = pemanggil(kode);
        // The alias HARGA_ORDER contains the word ORDER, so the added filter condition must not be
        // taken for the ORDER BY clause. Both window classes run the same query.
        String sql = "SELECT KODE, HARGA AS HARGA_ORDER FROM BARANG ORDER BY KODE";
        Object[] daftar = {new ARListOfValue(con, sql, new JComponent[]{kode}, kode, "Barang"),
                new ARList(con, sql, new JComponent[]{kode}, kode)};
        for (Object d : daftar) {
            JTextField e1 = (JTextField) bidang(d, "e1");
            e1.setText("B2");
            Layar.lepasTombol(e1, KeyEvent.VK_2);
            JTable tabel = (JTable) bidang(d, "tabelnya");
            assertEquals("B2", tabel.getValueAt(0, 0));
            assertNull(tabel.getValueAt(1, 0));
        }
        pemanggil.dispose();
    }

    @Test(timeout = 30000)
    public void klikDiListCombo() throws Exception {
        Connection con = Db.baru();
        ARListCombo combo = new ARListCombo(con);
        combo.setQuery("SELECT KODE, NAMA FROM BARANG");
        JFrame pemanggil = pemanggil(combo);
        // closing the drop-down opens the pick list under the combo
        combo.firePopupMenuWillBecomeInvisible();
        ARList daftar = (ARList) bidang(combo, "listCombo");
        JTable tabel = (JTable) bidang(daftar, "tabelnya");
        assertEquals("Pensil", tabel.getValueAt(2, 1));
        tabel.setRowSelectionInterval(1, 1);
        // y=25 falls in the second row at the default 16-pixel row height, which matches the row
        // just selected.
        tabel.dispatchEvent(new MouseEvent(tabel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 25, 1, false));
        assertEquals("Buku", combo.getSelectedItem());
        assertFalse(daftar.isShowing());
        pemanggil.dispose();
    }

    /** Selects the first row of the pick list, lets the last row be painted, then clicks. */
    static void klikBarisPertama(Object daftar, JTable grid) throws Exception {
        JTable tabel = (JTable) bidang(daftar, "tabelnya");
        tabel.setRowSelectionInterval(0, 0);
        tabel.getCellRenderer(2, 0);
        // y=5 lies inside row 0 at the default row height.
        tabel.dispatchEvent(new MouseEvent(tabel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
        assertEquals("B1", grid.getValueAt(0, 0));
        assertEquals("Pena", grid.getValueAt(0, 1));
    }

    @Test(timeout = 30000)
    public void pilihanMengisiSelGrid() throws Exception {
        Connection con = Db.baru();
        // Two rows by three columns. Only columns 0 and 2 are written by the first pick.
        JTable grid = new JTable(2, 3);
        JLayeredPane lp = new JLayeredPane();
        JButton f1 = new JButton();
        lp.add(f1);
        ARListOfValue lov = new ARListOfValue(con, "Barang");
        // column 0 of the pick goes to grid column 2, column 1 to grid column 0
        lov.setIsiGrid(grid, lp, f1, 1, 0, "SELECT KODE, NAMA FROM BARANG", 0,
                new int[]{0, 2, 1, 0, 100, 100, 100, 100, 100, 100});
        lov.setVisible(true);
        JTextField e1 = (JTextField) bidang(lov, "e1");
        e1.setText("B2");
        Layar.lepasTombol(e1, KeyEvent.VK_2);
        Layar.lepasTombol(e1, KeyEvent.VK_ENTER);
        // The fourth argument of setIsiGrid chose grid row 1 here. The calls below pass 0 and so
        // write row 0.
        assertEquals("B2", grid.getValueAt(1, 2));
        assertEquals("Buku", grid.getValueAt(1, 0));

        // a click takes the selected row, in both pick windows
        int[] efek = {100, 100, 100, 100, 100, 100, 100, 100, 100, 100};
        lov = new ARListOfValue(con, "Barang");
        lov.setIsiGrid(grid, lp, f1, 0, 0, "SELECT KODE, NAMA FROM BARANG", 0, efek);
        klikBarisPertama(lov, grid);
        // Clearing the cell makes the second check show that ARList wrote B1 itself, rather than
        // the value left by the first window.
        grid.setValueAt(null, 0, 0);
        ARList daftar = new ARList(con, "Barang");
        daftar.setIsiGrid(grid, lp, f1, 0, 0, "SELECT KODE, NAMA FROM BARANG", 0, efek);
        klikBarisPertama(daftar, grid);
    }
}
