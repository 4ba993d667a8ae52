package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;

import org.junit.Test;

public class ARFormDataTest {

    @Test(timeout = 30000)
    public void tombolJendelaData() throws Exception {
        Connection con = Db.baru();
        ARFormData f = new ARFormData(con, "SELECT * FROM BARANG", "Barang");
        f.setVisible(true);
        assertEquals("B1", f.fields[0].getText());
        // Dates show as dd/MM/yyyy.
        assertEquals("05/01/2024", f.fields[3].getText());
        f.btnNext.doClick();
        assertEquals("Buku", f.fields[1].getText());

        // Search NAMA = "Pen", then Clear Filter
        f.comboSearch.setSelectedIndex(1);
        f.fieldSearch.setText("Pen");
        f.btnSearch.doClick();
        // Pena and Pensil contain Pen, so two of the three rows remain.
        assertEquals(2, f.rowCount);
        assertEquals("Pena", f.fields[1].getText());
        f.btnClear.doClick();
        assertEquals(3, f.rowCount);

        // Update, then Cancel restores the row; Update and Save writes it
        f.btnUpdate.doClick();
        f.fields[1].setText("Spidol");
        f.btnUpdate.doClick();
        assertEquals("Pena", f.fields[1].getText());
        // New then Cancel goes back to browsing, so Update and Save write the shown row
        f.btnNew.doClick();
        // Right after New, Update acts as Cancel. The next click starts a real update.
        f.btnUpdate.doClick();
        f.btnUpdate.doClick();
        f.fields[1].setText("Pena Biru");
        f.btnSave.doClick();
        assertEquals("Pena Biru", Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B1'"));

        // New and Save
        f.btnNew.doClick();
        f.fields[0].setText("B4");
        f.fields[1].setText("Tas");
        f.fields[2].setText("2500");
        f.fields[3].setText("15/08/2024");
        f.btnSave.doClick();
        assertEquals(java.sql.Date.valueOf("2024-08-15"), Db.nilai(con, "SELECT TGL FROM BARANG WHERE KODE='B4'"));

        // Delete asks first
        f.btnFirst.doClick();
        // jawabYa is called before each click that asks a question, not after it.
        Layar.jawabYa();
        f.btnDelete.doClick();
        assertNull(Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B1'"));
        f.dispose();
    }

    @Test(timeout = 60000)
    public void salahKetikDanHapusTerakhir() throws Exception {
        Connection con = Db.baru();
        ARFormData f = new ARFormData(con, "SELECT * FROM BARANG", "Barang");
        f.setVisible(true);
        // a date that does not parse is refused and keeps the stored one; the buttons still move
        f.btnUpdate.doClick();
        // 2024-02-30 is not in dd/MM/yyyy form, so the save fails and B1 keeps 2024-01-05.
        f.fields[3].setText("2024-02-30");
        Layar.jawabYa();
        f.btnSave.doClick();
        assertTrue(String.valueOf(Layar.pesan), String.valueOf(Layar.pesan).contains("ParseException"));
        assertEquals(java.sql.Date.valueOf("2024-01-05"), Db.nilai(con, "SELECT TGL FROM BARANG WHERE KODE='B1'"));
        f.btnNew.doClick();
        f.fields[0].setText("B9");
        // An unparsable date on a new row is refused too. B9 is never added, as the later count of
        // 3 shows.
        f.fields[3].setText("kemarin");
        Layar.jawabYa();
        f.btnSave.doClick();
        f.btnNext.doClick();
        assertEquals("Buku", f.fields[1].getText());
        // an INTEGER column is searched as a number
        f.comboSearch.setSelectedIndex(2);
        // The HARGA 7000 matches exactly one row.
        f.fieldSearch.setText("7000");
        f.btnSearch.doClick();
        assertEquals(1, f.rowCount);
        f.btnClear.doClick();
        // deleting the last row leaves the other two, shown from the first
        f.btnLast.doClick();
        Layar.jawabYa();
        f.btnDelete.doClick();
        // Three rows before the delete, two after. The position reads 1/2 because the form goes
        // back to the first row.
        assertEquals(2, f.rowCount);
        assertEquals("Record Ke :1/2", f.recPos.getText());
        f.dispose();
    }

    @Test(timeout = 30000)
    public void sqlTetapSepertiDitulis() throws Exception {
        // The lowercase SQL and its WHERE run as written: two names start with Pe.
        ARFormData f = new ARFormData(Db.baru(), "select * from barang where nama like 'Pe%'");
        f.setVisible(true);
        assertEquals(2, f.rowCount);
        assertEquals("Pena", f.fields[1].getText());
        // a bad date is refused with a message and leaves the window as it was
        f.comboSearch.setSelectedIndex(3);
        // The search field takes dd/MM/yyyy, so this form is refused.
        f.fieldSearch.setText("2024-02-29");
        Layar.jawabYa();
        f.btnSearch.doClick();
        assertTrue(String.valueOf(Layar.pesan), String.valueOf(Layar.pesan).contains("ParseException"));
        f.fieldSearch.setText("15/03/2024");
        f.btnSearch.doClick();
        // The date search stays inside the query's WHERE. Of the two Pe rows, only Pensil has
        // 15/03/2024.
        assertEquals(1, f.rowCount);
        assertEquals("Pensil", f.fields[1].getText());
        f.dispose();
    }
}
