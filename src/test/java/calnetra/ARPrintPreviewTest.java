package calnetra;

import static org.junit.Assert.*;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import net.sf.jasperreports.view.JasperViewer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each kind of constructor fills barang.jrxml, whose query reads BARANG and whose title shows the
 * parameters, and shows it in a JasperViewer window.
 */
public class ARPrintPreviewTest {

    /**
     * One connection is shared by the whole class. rincianKoneksi uses a database of its own.
     */
    static String laporan;
    static Connection con;

    @BeforeClass
    public static void siapkan() throws Exception {
        // The report is passed as a file path, so the resource must be a plain file. A jar URI is
        // not hierarchical and fails here.
        laporan = new java.io.File(ARPrintPreviewTest.class.getResource("/barang.jrxml").toURI()).getPath();
        con = Db.baru();
    }

    /** Checks that one viewer window shows, and closes it. */
    static void tampil() {
        int jumlah = 0;
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                jumlah++;
                w.dispose();
            }
        }
        assertEquals(1, jumlah);
    }

    @Test
    public void rincianKoneksi() throws Exception {
        // A separate in-memory database, reached through driver class, URL, user and password,
        // makes the preview open its own connection.
        java.sql.Statement st = DriverManager.getConnection("jdbc:hsqldb:mem:laporan", "SA", "").createStatement();
        st.execute("CREATE TABLE BARANG (KODE VARCHAR(10), NAMA VARCHAR(30), HARGA INTEGER)");
        st.execute("INSERT INTO BARANG VALUES ('B1','Pena',1500)");
        new ARPrintPreview(new String[]{"org.hsqldb.jdbc.JDBCDriver", "jdbc:hsqldb:mem:laporan", "SA", ""},
                new String[]{"JUDUL"}, new String[]{"Daftar Barang"}, laporan);
        tampil();
        // the preview's own connection is closed after the fill: only the test's session is left
        assertEquals(1L, Db.nilai(st.getConnection(), "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SYSTEM_SESSIONS"));
    }

    @Test
    public void parameterTeks() {
        new ARPrintPreview(con, new String[]{"JUDUL"}, new String[]{"Daftar Barang"}, laporan);
        tampil();
        // Both the array form and the single-pair form are covered.
        new ARPrintPreview(con, "JUDUL", "Daftar Barang", laporan);
        tampil();
    }

    @Test
    public void parameterObyek() {
        // Values need not be strings: 3 is passed as an Integer.
        new ARPrintPreview(con, new String[]{"JUDUL", "JUMLAH"}, new Object[]{"Daftar", 3}, laporan);
        tampil();
    }

    @Test
    public void parameterAngka() {
        new ARPrintPreview(con, "JUMLAH", 3, laporan);
        tampil();
        // The int 3 and the double 1.5 reach different numeric types.
        new ARPrintPreview(con, "KURS", 1.5, laporan);
        tampil();
    }

    @Test
    public void tanpaParameterDanTanpaData() {
        new ARPrintPreview(con, laporan);
        tampil();
        // Without a connection, a viewer window must still show.
        new ARPrintPreview(laporan);
        tampil();
    }
}
