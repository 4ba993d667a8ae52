/*
 * Stand-in for the JDBC-ODBC bridge, which JDK 8 and later no longer ship; used by the tests and
 * the example only. An ODBC data source is a setting on the machine: here it is the system
 * property odbc.DSN, holding the JDBC URL that a "jdbc:odbc:DSN" connection is handed on to.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

    private static final String PREFIX = "jdbc:odbc:";

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String setting = "odbc." + url.substring(PREFIX.length());
        String target = System.getProperty(setting);
        if (target == null) {
            throw new SQLException("ODBC data source not set: system property " + setting);
        }
        // The real bridge opens a native ODBC connection; this stub hands over to the target URL's
        // driver.
        return DriverManager.getConnection(target, info);
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
