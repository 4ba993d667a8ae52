/*
 * Builds a fresh in-memory HSQLDB database for each call, creates four tables, fills them with
 * fixed rows and returns the open connection. A second helper runs a query on that connection and
 * returns a single value, so tests call baru first and then check results with nilai.
 */
package calnetra;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * A fresh in-memory HSQLDB for each test, holding BARANG, the FAKTUR/DETIL pair and DISKON.
 */
public class Db {

    /**
     * Suffix for the database name, so each call opens its own database instead of one whose
     * tables already exist: the first call gets mem:t0, the next mem:t1.
     */
    private static int nomor = 0;

    public static Connection baru() throws Exception {
        Connection con = DriverManager.getConnection("jdbc:hsqldb:mem:t" + (nomor++), "SA", "");
        Statement st = con.createStatement();
        st.execute("CREATE TABLE BARANG (KODE VARCHAR(10) PRIMARY KEY, NAMA VARCHAR(30), HARGA INTEGER, TGL DATE)");
        st.execute("INSERT INTO BARANG VALUES ('B1','Pena',1500,'2024-01-05')");
        st.execute("INSERT INTO BARANG VALUES ('B2','Buku',7000,'2024-02-10')");
        st.execute("INSERT INTO BARANG VALUES ('B3','Pensil',1000,'2024-03-15')");
        st.execute("CREATE TABLE FAKTUR (NO_FAKTUR VARCHAR(10) PRIMARY KEY, PELANGGAN VARCHAR(30))");
        st.execute("INSERT INTO FAKTUR VALUES ('F1','Ani')");
        st.execute("INSERT INTO FAKTUR VALUES ('F2','Budi')");
        st.execute("CREATE TABLE DETIL (ID INTEGER PRIMARY KEY, NO_FAKTUR VARCHAR(10), BARANG VARCHAR(10), QTY INTEGER)");
        st.execute("INSERT INTO DETIL VALUES (1,'F1','B1',2)");
        st.execute("INSERT INTO DETIL VALUES (2,'F2','B2',1)");
        st.execute("INSERT INTO DETIL VALUES (3,'F2','B3',5)");
        st.execute("CREATE TABLE DISKON (KODE VARCHAR(10) PRIMARY KEY, POTONGAN DECIMAL(4,2))");
        st.execute("INSERT INTO DISKON VALUES ('D1',0.10)");
        st.execute("INSERT INTO DISKON VALUES ('D2',0.25)");
        st.close();
        return con;
    }

    /**
     * Reads only the first column of the first row, and returns null when the query yields no
     * rows.
     */
    public static Object nilai(Connection con, String sql) throws Exception {
        ResultSet rs = con.createStatement().executeQuery(sql);
        return rs.next() ? rs.getObject(1) : null;
    }
}
