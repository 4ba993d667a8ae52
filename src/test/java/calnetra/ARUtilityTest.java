/*
 * Checks the static helpers of ARUtility: connections by driver or by the odbc.oracleodbc
 * property, single-value lookups, date and number conversions, Indonesian number words, dialogs
 * through Layar, and builders of WHERE fragments from typed criteria, where a leading =, >=, >, <=
 * or < picks the operator and other text means equality or LIKE.
 */
package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.Date;

import org.junit.Test;

public class ARUtilityTest {

    @Test
    public void koneksiDriverDanOdbc() throws Exception {
        // Loads the named driver class and connects with the URL, user and password given.
        Connection con = ARUtility.getConnection("org.hsqldb.jdbc.JDBCDriver", "jdbc:hsqldb:mem:langsung", "SA", "");
        assertEquals(1, ((Number) Db.nilai(con, "VALUES 1")).intValue());

        // Without arguments the URL comes from this system property.
        System.setProperty("odbc.oracleodbc", "jdbc:hsqldb:mem:odbc");
        con = ARUtility.getConnection();
        con.createStatement().execute("CREATE TABLE T (A INTEGER)");
        con.createStatement().execute("INSERT INTO T VALUES (7)");
        assertEquals(7, ((Number) Db.nilai(con, "SELECT A FROM T")).intValue());
    }

    @Test(timeout = 30000)
    public void pembantu() throws Exception {
        Connection con = Db.baru();
        assertEquals("Buku", ARUtility.getColDescription(con, "BARANG", "KODE", "NAMA", "B2"));
        // A key with no matching row gives an empty string, not null.
        assertEquals("", ARUtility.getColDescription(con, "BARANG", "KODE", "NAMA", "X"));
        // A string key matches part of the value: nsi finds Pensil.
        assertEquals("Pensil", ARUtility.getColString(con, "BARANG", "NAMA", "NAMA", "nsi"));
        assertEquals(1000, ARUtility.getColInt(con, "BARANG", "NAMA", "HARGA", "Pensil"));
        assertEquals(7000.0, ARUtility.getDoubleField(con, "BARANG", "KODE", "HARGA", "B2"), 0);
        // The key can be a number, here the price 1500 of B1.
        assertEquals("B1", ARUtility.getColString(con, "BARANG", "HARGA", "KODE", 1500));

        assertEquals(Date.valueOf("2024-08-15"), ARUtility.str2SqlDate("15/08/2024"));
        // Empty text gives null rather than a date.
        assertNull(ARUtility.str2SqlDate(""));
        assertEquals("15/08/2024", ARUtility.utilDate2Str(ARUtility.util2SqlDate(Date.valueOf("2024-08-15")), "dd/MM/yyyy"));
        // getInt trims spaces and gives 0 for text that is no number; int2String pads with leading
        // zeros to the width, 7 to 007.
        assertEquals(12, ARUtility.getInt(" 12 "));
        assertEquals(0, ARUtility.getInt("x"));
        assertEquals(2.5, ARUtility.getDouble("2.5"), 0);
        assertEquals("007", ARUtility.int2String(7, 3));
        // The words end with a space: 115 reads seratus lima belas.
        assertEquals("seratus lima belas ", ARUtility.bilanganKeKata(115));

        Layar.jawabYa();
        assertTrue(ARUtility.confirmation("Lanjut?"));
        Layar.jawabYa();
        ARUtility.message("Tersimpan");
        assertEquals("Tersimpan", Layar.pesan);
    }

    @Test
    public void syaratDariAwalan() {
        assertEquals(" = 'Ani'", ARUtility.syaratString("=Ani"));
        assertEquals(">= 'B'", ARUtility.syaratString(">=B"));
        assertEquals("> 'B'", ARUtility.syaratString(">B"));
        assertEquals("<= 'B'", ARUtility.syaratString("<=B"));
        assertEquals("< 'B'", ARUtility.syaratString("<B"));
        assertEquals(" LIKE '%ni'", ARUtility.syaratString("%ni"));
        assertEquals(" LIKE 'An%'", ARUtility.syaratString("An%"));
        // Without an operator the text is trimmed and wrapped in % for LIKE, with its quote
        // doubled for SQL.
        assertEquals("LIKE '%O''Neil%'", ARUtility.syaratString(" O'Neil "));

        assertEquals(" = 5", ARUtility.syaratNumber("=5"));
        assertEquals(">= 5", ARUtility.syaratNumber(">=5"));
        // An operand that is no number is quoted as a string.
        assertEquals("> 'x'", ARUtility.syaratNumber(">x"));
        assertEquals("<= 2.5", ARUtility.syaratNumber("<=2.5"));
        assertEquals("< 5", ARUtility.syaratNumber("<5"));
        // A bare number means equality.
        assertEquals("= 7", ARUtility.syaratNumber("7"));

        String[] masuk = {"=01/02/2024", ">=01/02/2024", ">01/02/2024", "<=01/02/2024", "<01/02/2024", "01/02/2024"};
        String[] syarat = {" = ?", ">= ?", "> ?", "<=?", "< ?", "= ?"};
        // Each date criterion yields a condition with a ? placeholder, and ektrakDate returns the
        // bare date to bind to it.
        for (int i = 0; i < masuk.length; i++) {
            assertEquals(syarat[i], ARUtility.syaratDate(masuk[i]));
            assertEquals("01/02/2024", ARUtility.ektrakDate(masuk[i]));
        }
    }

    @Test
    public void syaratTanggalPerPanjang() {
        assertEquals("DAY(TGL)=12  AND MONTH(TGL)=5  AND YEAR(TGL)=2024", ARUtility.syaratTanggal("TGL", "12/05/2024"));
        // The text is split on /; empty parts are left out, so /05/2024 gives month and year and
        // 12/05/ gives day and month, while /2024, with one part, is read as the year.
        assertEquals("MONTH(TGL)=5  AND YEAR(TGL)=2024", ARUtility.syaratTanggal("TGL", "/05/2024"));
        assertEquals("DAY(TGL)=12  AND MONTH(TGL)=5", ARUtility.syaratTanggal("TGL", "12/05/"));
        assertEquals("YEAR(TGL)=2024", ARUtility.syaratTanggal("TGL", "/2024"));
        // Text with no / yields YEAR(TGL)=0, and empty text yields no condition.
        assertEquals("YEAR(TGL)=0", ARUtility.syaratTanggal("TGL", "05-2024"));
        assertEquals("", ARUtility.syaratTanggal("TGL", ""));
    }

    @Test
    public void bilanganKeKata() {
        assertEquals("nol ", ARUtility.bilanganKeKata(0));
        // 1250 reads seribu dua ratus lima puluh: a thousand is seribu, while a million is satu
        // juta.
        assertEquals("seribu dua ratus lima puluh ", ARUtility.bilanganKeKata(1250));
        assertEquals("satu juta ", ARUtility.bilanganKeKata(1000000));
        assertEquals("dua milyar tiga ratus ribu sebelas ", ARUtility.bilanganKeKata(2000300011L));
    }

    @Test
    public void validasiTanggalDanKlausa() {
        assertTrue(ARUtility.validTanggal("15/08/2024", "dd/MM/yyyy"));
        // Parsing is strict: month 13 fails, and so does 1/8/2024, whose day and month lack the
        // two digits of the pattern.
        assertFalse(ARUtility.validTanggal("15/13/2024", "dd/MM/yyyy"));
        assertFalse(ARUtility.validTanggal("1/8/2024", "dd/MM/yyyy"));
        assertFalse(ARUtility.validTanggal("aa/08/2024", "dd/MM/yyyy"));

        // LIKE on text wraps the value in % and doubles its quote; a number gets no quotes, and
        // LIKE turns into =.
        assertEquals("NAMA LIKE '%O''N%'", ARUtility.getClausa("NAMA", "LIKE", "O'N"));
        assertEquals("NAMA ='Ani'", ARUtility.getClausa("NAMA", "=", "Ani"));
        assertEquals("HARGA =5", ARUtility.getClausa("HARGA", "LIKE", 5));
        assertEquals("HARGA >1.5", ARUtility.getClausa("HARGA", ">", 1.5));
    }
}
