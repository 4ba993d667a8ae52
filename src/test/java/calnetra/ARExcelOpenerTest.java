/*
 * Checks the tab-separated text that ARTable, a child table under an ARRelation, and ARExcelOpener
 * write to hasil.xls: a header line of column names, then one line per record. The @After hook
 * deletes the file, so each test reads only its own output.
 */
package calnetra;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The export hands hasil.xls to cmd.exe, the shell stand-in on the tests' PATH. Were it missing,
 * a modal error dialog would block: the timeouts turn that into a failure.
 */
public class ARExcelOpenerTest {

    /**
     * Reads the export as lines, with the header at index 0.
     */
    static List hasil() throws Exception {
        return Files.readAllLines(new File("hasil.xls").toPath());
    }

    @After
    public void hapus() {
        new File("hasil.xls").delete();
    }

    @Test(timeout = 20000)
    public void eksporARTable() throws Exception {
        Connection con = Db.baru();
        ARTable tabel = new ARTable(new ARTableModel(con, "SELECT KODE, HARGA, TGL, NAMA FROM BARANG ORDER BY KODE",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
        // the last column stores the value and exports the combo's item
        tabel.setARComboFormat(3, new String[][]{{"Pulpen", "Pena"}, {"Buku Tulis", "Buku"}});
        tabel.toExcel();
        List baris = hasil();
        assertEquals("KODE\tHARGA\tTGL\tNAMA", baris.get(0));
        assertEquals("B1\t1500\t05/01/2024\tPulpen", baris.get(1));
        // The header plus three BARANG rows gives four lines.
        assertEquals(4, baris.size());
    }

    @Test(timeout = 20000)
    public void eksporTabelAnak() throws Exception {
        Connection con = Db.baru();
        ARTable faktur = ARRelationTest.tabel(con, "SELECT * FROM FAKTUR");
        ARTable detil = ARRelationTest.tabel(con, "SELECT * FROM DETIL");
        faktur.addRelation(new ARRelation(new String[]{"NO_FAKTUR"}, new int[]{0}, detil));
        faktur.setRowSelectionInterval(1, 1);
        // Only the rows the relation loaded for the selected invoice are exported: the header plus
        // two DETIL rows, so three lines.
        detil.model2Excell();
        List baris = hasil();
        assertEquals("ID\tNO_FAKTUR\tBARANG\tQTY", baris.get(0));
        assertEquals(3, baris.size());
    }

    @Test(timeout = 20000)
    public void eksporSql() throws Exception {
        Connection con = Db.baru();
        new ARExcelOpener(con, "SELECT KODE, CAST(HARGA AS VARCHAR(10)) AS HARGA, TGL FROM BARANG WHERE KODE='B2'");
        List baris = hasil();
        assertEquals("KODE\tHARGA\tTGL", baris.get(0));
        // HARGA is cast to text here, and the exported text gets a leading apostrophe. The numeric
        // HARGA in eksporARTable has none.
        assertEquals("B2\t'7000\t10/02/2024", baris.get(1));
    }
}
