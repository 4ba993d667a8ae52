package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;

import org.junit.Test;

public class ARUtilityTest {

    @Test
    public void koneksiDriverDanOdbc() throws Exception {
        Connection con = ARUtility.getConnection("org.hsqldb.jdbc.JDBCDriver", "jdbc:hsqldb:mem:langsung", "SA", "");
        assertEquals(1, ((Number) Db.nilai(con, "VALUES 1")).intValue());

        System.setProperty("odbc.oracleodbc", "jdbc:hsqldb:mem:odbc");
        con = ARUtility.getConnection();
        con.createStatement().execute("CREATE TABLE T (A INTEGER)");
        con.createStatement().execute("INSERT INTO T VALUES (7)");
        assertEquals(7, ((Number) Db.nilai(con, "SELECT A FROM T")).intValue());
    }
}
