package calnetra;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.sql.Connection;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

public class ARListOfValueTest {

    static Object bidang(Object o, String nama) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(nama);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test(timeout = 30000)
    public void saringDanPilih() throws Exception {
        Connection con = Db.baru();
        JTextField kode = new JTextField(), harga = new JTextField();
        JFrame pemanggil = new JFrame();
        pemanggil.getContentPane().add(kode);
        pemanggil.pack();
        pemanggil.setVisible(true);
        while (!kode.isShowing()) Thread.sleep(20);

        ARListOfValue lov = new ARListOfValue(con, "SELECT KODE, HARGA, TGL, NAMA FROM BARANG",
                new JComponent[]{kode, harga}, new int[]{50, 50, 80, 80}, kode, 200, "Barang");
        JTable tabel = (JTable) bidang(lov, "tabelnya");
        assertEquals("Buku", tabel.getValueAt(1, 3));
        // the 4th box filters the 4th column
        JTextField e4 = (JTextField) bidang(lov, "e4");
        e4.setText("Pen");
        Layar.lepasTombol(e4, KeyEvent.VK_N);
        assertEquals("Pena", tabel.getValueAt(0, 3));
        assertEquals("Pensil", tabel.getValueAt(1, 3));
        assertNull(tabel.getValueAt(2, 3));
        // Enter takes the first row
        Layar.lepasTombol(e4, KeyEvent.VK_ENTER);
        assertEquals("B1", kode.getText());
        assertEquals("1500", harga.getText());
        assertFalse(lov.isShowing());
        pemanggil.dispose();
    }
}
