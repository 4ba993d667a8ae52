/*
 * Static helpers for a Swing database application: JDBC connection settings and opening and
 * closing connections, single-value lookups by key, date and number parsing, SQL condition
 * fragments built from typed filter text, message and confirmation dialogs, and spelling a whole
 * number in words. No fields exist, so every method works only on its arguments and calls can come
 * in any order. The lookup methods need an open Connection from getConnection, which the caller
 * later passes to closeConnection. The syarat* and getClausa methods return text to be appended to
 * a WHERE clause; syaratDate returns a placeholder comparison, and ektrakDate on the same text
 * gives the date text the caller binds to it. Most failures come back as null, empty string, zero
 * or false rather than as exceptions.
 */
package calnetra;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class ARUtility {

    public ARUtility() {

    }

    /**
     * driver, url, login and password hold the fixed settings that the no-argument getConnection
     * hands to Class.forName and DriverManager.
     */
    public static String driver() {
        return "sun.jdbc.odbc.JdbcOdbcDriver";
    }

    public static String url() {
        return "jdbc:odbc:oracleodbc";
    }

    public static String login() {
        return "hospital";
    }

    public static String password() {
        return "PASSWORD_PLACEHOLDER";
    }

    /**
     * Any parse failure, including a null text or an invalid pattern, yields null.
     * SimpleDateFormat is lenient by default, so with dd/MM/yyyy an input of 32/01/2024 rolls over
     * to 1 February instead of failing.
     */
    public static Date str2UtilDate(String tgl, String form) {

        SimpleDateFormat format;
        format = new SimpleDateFormat(form);
        try {
            return format.parse(tgl);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Null or empty text gives null; any other text goes to str2UtilDate with the fixed dd/MM/yyyy
     * pattern, and the resulting millisecond value is wrapped as a java.sql.Date.
     */
    public static java.sql.Date str2SqlDate(String tglstr) {
        if (tglstr == null || tglstr.equals("")) {
            return null;
        }
        java.util.Date tgl = str2UtilDate(tglstr, "dd/MM/yyyy");
        return (new java.sql.Date(tgl.getTime()));
    }

    public static java.sql.Date util2SqlDate(Date tgl) {
        if (tgl == null) {
            return null;
        }
        return (new java.sql.Date(tgl.getTime()));
    }

    /**
     * Runs three checks in order: the text is exactly 10 characters, the pattern parse succeeds,
     * and fixed positions 0-2, 3-5 and 6-10 hold integers. The positional step assumes a day,
     * month, year layout whatever form says. Example: 01/13/2024 passes the lenient parse as a
     * January date, then fails at b > 12.
     */
    public static boolean validTanggal(String tgl, String form) {
        SimpleDateFormat format;
        format = new SimpleDateFormat(form);
        // tgl must not be null, because length() is called before any parsing.
        if (tgl.length() != 10) {
            return false;
        }

        try {
            format.parse(tgl);
        } catch (Exception e) {
            return false;
        }

        try {
            String hari = tgl.substring(0, 2);
            String bulan = tgl.substring(3, 5);
            String tahun = tgl.substring(6, 10);
            int h;
            int b;

            try {
                h = Integer.parseInt(hari);
            } catch (NumberFormatException nfe) {
                return false;
            }

            try {
                b = Integer.parseInt(bulan);
            } catch (NumberFormatException nfe) {
                return false;
            }

            try {
                Integer.parseInt(tahun);
            } catch (NumberFormatException nfe) {
                return false;
            }
            // The lenient parse accepts month 13 or day 32, so these upper bounds are checked by
            // hand.
            if (b > 12) {
                return false;
            }
            if (h > 31) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;

    }

    /**
     * LIKE wraps the quoted value in % on both sides. Other operators are followed directly by the
     * quoted value with no space, e.g. ("NAMA", "=", "O'Neil") gives NAMA ='O''Neil' because kutip
     * doubles the quote.
     */
    public static String getClausa(String field, String operator, String value) {
        String ret = null;

        if (operator.equals("LIKE")) {
            ret = field + " LIKE '%" + kutip(value) + "%'";
        } else {
            ret = field + " " + operator + "'" + kutip(value) + "'";
        }

        return ret;
    }

    /**
     * For the numeric overloads LIKE turns into equality, e.g. ("UMUR", "LIKE", 5) gives UMUR =5.
     * A double prints in Java form, so 5.0 stays 5.0.
     */
    public static String getClausa(String field, String operator, double value) {
        String ret = null;

        if (operator.equals("LIKE")) {
            ret = field + " =" + value;
        } else {
            ret = field + " " + operator + value;
        }

        return ret;
    }

    public static String getClausa(String field, String operator, int value) {
        String ret = null;

        if (operator.equals("LIKE")) {
            ret = field + " =" + value;
        } else {
            ret = field + " " + operator + value;
        }

        return ret;
    }

    /**
     * Drops the last cnt characters. A cnt larger than the length throws
     * StringIndexOutOfBoundsException. syaratTanggal uses it to strip its trailing six-character
     * joiner.
     */
    public static String cutLastString(String src, int cnt) {
        int pjg = src.length();
        return src.substring(0, pjg - cnt);
    }

    /**
     * A null passes through, and text no longer than cnt comes back unchanged.
     */
    public static String leftString(String src, int cnt) {
        if (src == null) {
            return src;
        }
        int pjg = src.length();
        if (pjg <= cnt) {
            return src;
        }
        return src.substring(0, cnt);
    }


    /**
     * Loads the driver class, then connects. On any failure it shows an error dialog and returns
     * null, so callers must check the result before use.
     */
    public static Connection getConnection() {
        java.sql.Connection con = null;
        try {
            Class.forName(ARUtility.driver());
            con = DriverManager.getConnection(ARUtility.url(),
                                              ARUtility.login(),
                                              ARUtility.password());

        } catch (Exception e) {
            String msg = "";

            // Splits the exception text on colons, prints each piece to standard output and keeps
            // the last one, e.g. java.lang.ClassNotFoundException: a.b.C leaves " a.b.C" as the
            // shown message.
            StringTokenizer st = new StringTokenizer(e.toString(), ":");
            System.out.println("banyak token :" + st.countTokens());
            while (st.hasMoreElements()) {
                msg = st.nextToken();
                System.out.println(msg);
            }
            // StringTokenizer skips empty tokens, so msg stays empty only when the text is empty
            // or all colons; the full text is shown then.
            if (msg.equals("")) {
                JOptionPane.showMessageDialog(null, e.toString(),
                                              "Connection Error",
                                              JOptionPane.ERROR_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null, msg, "Connection Error",
                                              JOptionPane.ERROR_MESSAGE);
            }
        }
        return con;
    }

    /**
     * The table and column names are concatenated into the SQL, and only the key value is bound as
     * a parameter for an exact match. The result is the first column of the first row. No row or
     * any exception gives "". An SQL NULL comes back as null from getString.
     */
    public static String getColDescription(Connection con, String table,
                                           String fieldKey,
                                           String fieldDescription,
                                           String value) {
        String hasil;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT " +
                    fieldDescription + " FROM " + table + " WHERE " + fieldKey +
                    "=?");
            stmt.setString(1, value);
            ResultSet rs = stmt.executeQuery();
            hasil = "";
            if (rs.next()) {
                hasil = rs.getString(1);
            }
            rs.close();
            stmt.close();

        } catch (Exception e) {
            hasil = "";
        }
        return hasil;
    }

    /**
     * Matches the key by substring through LIKE '%value%' and returns the first row in whatever
     * order the database yields. Example: value 12 matches keys 120 and 312 alike.
     */
    public static String getColString(Connection con, String table,
                                      String fieldKey,
                                      String fieldDescription, String value) {
        String hasil;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT " +
                    fieldDescription + " FROM " + table + " WHERE " + fieldKey +
                    " like ?");
            stmt.setString(1, "%" + value + "%");
            ResultSet rs = stmt.executeQuery();
            hasil = "";
            if (rs.next()) {
                hasil = rs.getString(1);
            }
            rs.close();
            stmt.close();

        } catch (Exception e) {
            hasil = "";
        }
        return hasil;
    }

    /**
     * Same substring lookup read as an int. No row or any exception gives 0, and an SQL NULL is
     * also read as 0 by getInt.
     */
    public static int getColInt(Connection con, String table,
                                String fieldKey,
                                String fieldDescription, String value) {
        int hasil;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT " +
                    fieldDescription + " FROM " + table + " WHERE " + fieldKey +
                    " like ?");
            stmt.setString(1, "%" + value + "%");
            ResultSet rs = stmt.executeQuery();
            hasil = 0;
            if (rs.next()) {
                hasil = rs.getInt(1);
            }
            rs.close();
            stmt.close();

        } catch (Exception e) {
            hasil = 0;
        }
        return hasil;
    }

    /**
     * The int key is concatenated into the SQL as a number instead of being bound, giving an exact
     * numeric comparison.
     */
    public static String getColString(Connection con, String table,
                                      String fieldKey,
                                      String fieldDescription, int value) {
        String hasil;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT " +
                    fieldDescription + " FROM " + table + " WHERE " + fieldKey +
                    "=" + value + "");
            ResultSet rs = stmt.executeQuery();
            hasil = "";
            if (rs.next()) {
                hasil = rs.getString(1);
            }
            rs.close();
            stmt.close();

        } catch (Exception e) {
            hasil = "";
        }
        return hasil;
    }

    /**
     * Reads every matching row, so the last row's value wins, unlike the other lookups that take
     * the first. No row or any error gives 0.
     */
    public static double getDoubleField(Connection con, String table,
                                        String fieldKey, String fieldTarget,
                                        String keyValue) {
        double hasil;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT " +
                    fieldTarget + " FROM " + table + " WHERE " + fieldKey +
                    "=?");
            stmt.setString(1, keyValue);
            ResultSet rs = stmt.executeQuery();
            hasil = 0;
            while (rs.next()) {
                hasil = rs.getDouble(1);
            }
            rs.close();
            stmt.close();
        } catch (Exception e) {
            hasil = 0;
        }
        return hasil;
    }

    /**
     * Same flow as the no-argument getConnection with caller-supplied settings, but the exception
     * pieces are not printed.
     */
    public static java.sql.Connection getConnection(String driver, String url,
            String login, String password) {
        java.sql.Connection con = null;
        try {
            Class.forName(driver);
            con = DriverManager.getConnection(url, login, password);

        } catch (Exception e) {
            String msg = "";

            StringTokenizer st = new StringTokenizer(e.toString(), ":");
            while (st.hasMoreElements()) {
                msg = st.nextToken();
            }
            if (msg.equals("")) {
                JOptionPane.showMessageDialog(null, e.toString(),
                                              "Connection Error",
                                              JOptionPane.ERROR_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null, msg, "Connection Error",
                                              JOptionPane.ERROR_MESSAGE);
            }
        }
        return con;
    }

    /**
     * Tries Long first, then Double, so 12, -3.5 and 1e3 all pass. Double.parseDouble also accepts
     * text such as NaN, Infinity or 2d. A null fails both parses and gives false.
     */
    public static boolean validBilangan(String txt) {
        boolean hasil;
        try {
            Long.parseLong(txt);
            hasil = true;
        } catch (Exception e) {
            try {
                Double.parseDouble(txt);
                hasil = true;
            } catch (Exception ex) {
                hasil = false;
            }
        }
        return hasil;
    }

    /**
     * A null connection is ignored, and errors from close() are discarded.
     */
    public static void closeConnection(Connection con) {
        if (con != null) {
            try {
                con.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Trims, then parses; non-numeric text gives 0. Only NumberFormatException is caught, so a
     * null argument throws NullPointerException from trim().
     */
    public static int getInt(String dbl) {
        int nilai;
        try {
            nilai = Integer.parseInt(dbl.trim());
        } catch (NumberFormatException nfe) {
            nilai = 0;
        }
        return nilai;
    }


    /**
     * Same rules as getInt for doubles: non-numeric text gives 0, and null throws from trim().
     */
    public static double getDouble(String dbl) {
        double nilai;
        try {
            nilai = Double.parseDouble(dbl.trim());
        } catch (NumberFormatException nfe) {
            nilai = 0;
        }
        return nilai;
    }

    /**
     * Left-pads with zeros up to panjang characters, e.g. (7, 3) gives 007. Longer numbers are not
     * truncated: (1234, 3) stays 1234.
     */
    public static String int2String(int bil, int panjang) {
        String nilai = "" + bil;
        int pjg = nilai.length();
        if (pjg < panjang) {
            for (int i = 0; i < (panjang - pjg); i++) {
                nilai = "0" + nilai;
            }
        }
        return nilai;
    }

    /**
     * A null date or an invalid pattern makes format or the constructor throw, and the caught
     * result is null.
     */
    public static String utilDate2Str(Date tgl, String form) {

        SimpleDateFormat format;
        format = new SimpleDateFormat(form);
        try {
            return format.format(tgl);
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * A null parent centres the dialog on screen; both overloads use the warning icon.
     */
    public static void message(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Informasi",
                                      JOptionPane.WARNING_MESSAGE);
    }

    public static void message(String msg, String prompt) {
        JOptionPane.showMessageDialog(null, msg, prompt,
                                      JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Only YES gives true; NO, or closing the dialog, which returns CLOSED_OPTION, gives false.
     */
    public static boolean confirmation(String msg) {
        boolean hasil;
        int jawaban = JOptionPane.showConfirmDialog(null, msg, "Konfirmasi",
                JOptionPane.YES_NO_OPTION);
        if (jawaban == JOptionPane.YES_OPTION) {
            hasil = true;
        } else {
            hasil = false;
        }
        return hasil;
    }

    public static boolean confirmation(String msg, String prompt) {
        boolean hasil;
        int jawaban = JOptionPane.showConfirmDialog(null, msg, prompt,
                JOptionPane.YES_NO_OPTION);
        if (jawaban == JOptionPane.YES_OPTION) {
            hasil = true;
        } else {
            hasil = false;
        }
        return hasil;
    }

    /**
     * Same as the other confirmation overloads, but the dialog is placed relative to induk.
     */
    public static boolean confirmation(JComponent induk, String msg,
                                       String prompt) {
        boolean hasil;
        int jawaban = JOptionPane.showConfirmDialog(induk, msg, prompt,
                JOptionPane.YES_NO_OPTION);
        if (jawaban == JOptionPane.YES_OPTION) {
            hasil = true;
        } else {
            hasil = false;
        }
        return hasil;
    }

    /**
     * Doubles each single quote so the value stays inside an SQL string literal; null passes
     * through.
     */
    private static String kutip(String s) {
        if (s == null) {
            return s;
        }
        return s.replace("'", "''");
    }

    /**
     * Numeric text, as judged by validBilangan, is returned bare; anything else is quoted, e.g. 10
     * stays 10 and abc becomes 'abc'.
     */
    private static String angka(String s) {
        if (validBilangan(s)) {
            return s;
        }
        return "'" + kutip(s) + "'";
    }

    /**
     * Reads an optional leading operator from typed filter text and returns operator plus quoted
     * literal. The trimmed text must be non-empty, and text starting with > or < must be at least
     * two characters, or substring throws. Examples: >=B gives >= 'B', %son gives LIKE '%son', ab
     * gives LIKE '%ab%'.
     */
    public static String syaratString(String txt) {
        String str = txt.trim();
        String hasil = "";
        // After =, the rest is compared literally with no wildcards added.
        if (str.substring(0, 1).equals("=")) {
            hasil = " = " + "'" + kutip(str.substring(1)) + "'";
            return hasil;
        }
        if (str.substring(0, 1).equals(">")) {
            if (str.substring(1, 2).equals("=")) {
                hasil = ">= " + "'" + kutip(str.substring(2)) + "'";
            } else {
                hasil = "> " + "'" + kutip(str.substring(1)) + "'";
            }
            return hasil;
        }
        if (str.substring(0, 1).equals("<")) {
            if (str.substring(1, 2).equals("=")) {
                hasil = "<= " + "'" + kutip(str.substring(2)) + "'";
            } else {
                hasil = "< " + "'" + kutip(str.substring(1)) + "'";
            }
            return hasil;
        }
        // A leading or trailing % means the text already holds a pattern, so it is used as typed.
        if (str.substring(0, 1).equals("%")) {
            hasil = " LIKE " + "'" + kutip(str) + "'";
            return hasil;
        }
        int pjg = str.length();
        if (str.substring(pjg - 1, pjg).equals("%")) {
            hasil = " LIKE " + "'" + kutip(str) + "'";
            return hasil;
        }

        // With no operator or wildcard, the default is a contains match.
        return "LIKE '%" + kutip(str) + "%'";
    }

    /**
     * Same operator parsing as syaratString, but without LIKE; the default is equality. Examples:
     * <=100 gives <= 100, and abc gives = 'abc' through angka.
     */
    public static String syaratNumber(String txt) {
        String str = txt.trim();
        String hasil = "";
        if (str.substring(0, 1).equals("=")) {
            hasil = " = " + angka(str.substring(1)) + "";
            return hasil;
        }
        if (str.substring(0, 1).equals(">")) {
            if (str.substring(1, 2).equals("=")) {
                hasil = ">= " + angka(str.substring(2)) + "";
            } else {
                hasil = "> " + angka(str.substring(1)) + "";
            }
            return hasil;
        }
        if (str.substring(0, 1).equals("<")) {
            if (str.substring(1, 2).equals("=")) {
                hasil = "<= " + angka(str.substring(2)) + "";
            } else {
                hasil = "< " + angka(str.substring(1)) + "";
            }
            return hasil;
        }
        return "= " + angka(str) + "";
    }

    /**
     * Returns only the operator and a ? placeholder. The caller binds the date taken from
     * ektrakDate on the same text, e.g. >=01/02/2024 gives >= ? here and 01/02/2024 there. The
     * length rules match syaratString.
     */
    public static String syaratDate(String txt) {
        String str = txt.trim();
        String hasil = "";
        if (str.substring(0, 1).equals("=")) {
            hasil = " = ?";
            return hasil;
        }
        if (str.substring(0, 1).equals(">")) {
            if (str.substring(1, 2).equals("=")) {
                hasil = ">= ?";
            } else {
                hasil = "> ?";
            }
            return hasil;
        }
        if (str.substring(0, 1).equals("<")) {
            if (str.substring(1, 2).equals("=")) {
                hasil = "<=?";
            } else {
                hasil = "< ?";
            }
            return hasil;
        }
        return "= ?";
    }

    /**
     * Strips the same prefixes that syaratDate recognises, so the two stay paired. Text with no
     * prefix is returned trimmed.
     */
    public static String ektrakDate(String txt) {
        String str = txt.trim();
        String hasil = "";
        if (str.substring(0, 1).equals("=")) {
            hasil = str.substring(1);
            return hasil;
        }
        if (str.substring(0, 1).equals(">")) {
            if (str.substring(1, 2).equals("=")) {
                hasil = str.substring(2);
            } else {
                hasil = str.substring(1);
            }
            return hasil;
        }
        if (str.substring(0, 1).equals("<")) {
            if (str.substring(1, 2).equals("=")) {
                hasil = str.substring(2);
            } else {
                hasil = str.substring(1);
            }
            return hasil;
        }

        return str;
    }

    /**
     * StringTokenizer treats token as a set of delimiter characters. Runs of them collapse,
     * leading and trailing ones vanish, the pieces are joined with single spaces and the result is
     * upper-cased, e.g. ("no_rm", "_") gives NO RM.
     */
    public static String hapusToken(String lbl, String token) {
        StringBuffer sb = new StringBuffer();
        StringTokenizer st = new StringTokenizer(lbl, token);
        int jml = 0;
        while (st.hasMoreTokens()) {
            String tkn = st.nextToken();
            if (jml == 0) {
                sb.append(tkn);
            } else {
                sb.append(" " + tkn);
            }
            jml++;
        }

        return sb.toString().toUpperCase();
    }

    /**
     * Splits on spaces and joins the pieces with token, then upper-cases, e.g. ("no rm", "_")
     * gives NO_RM.
     */
    public static String gantiSpace(String lbl, String token) {
        StringBuffer sb = new StringBuffer();
        StringTokenizer st = new StringTokenizer(lbl, " ");
        int jml = 0;
        while (st.hasMoreTokens()) {
            String tkn = st.nextToken();
            if (jml == 0) {
                sb.append(tkn);
            } else {
                sb.append(token + tkn);
            }
            jml++;
        }

        return sb.toString().toUpperCase();
    }

    /**
     * Returns the word for 1 to 19, each with a trailing space; 0 or anything above 19 gives "".
     * tigaDigit relies on that empty result for zero digits.
     */
    private static String duaDigit(long bil) {
        String hasil = "";
        if (bil == 1) {
            hasil = "satu ";
        } else if (bil == 2) {
            hasil = "dua ";
        } else if (bil == 3) {
            hasil = "tiga ";
        } else if (bil == 4) {
            hasil = "empat ";
        } else if (bil == 5) {
            hasil = "lima ";
        } else if (bil == 6) {
            hasil = "enam ";
        } else if (bil == 7) {
            hasil = "tujuh ";
        } else if (bil == 8) {
            hasil = "delapan ";
        } else if (bil == 9) {
            hasil = "sembilan ";
        } else if (bil == 10) {
            hasil = "sepuluh ";
        } else if (bil == 11) {
            hasil = "sebelas ";
        } else if (bil == 12) {
            hasil = "dua belas ";
        } else if (bil == 13) {
            hasil = "tiga belas ";
        } else if (bil == 14) {
            hasil = "empat belas ";
        } else if (bil == 15) {
            hasil = "lima belas ";
        } else if (bil == 16) {
            hasil = "enam belas ";
        } else if (bil == 17) {
            hasil = "tujuh belas ";
        } else if (bil == 18) {
            hasil = "delapan belas ";
        } else if (bil == 19) {
            hasil = "sembilan belas ";
        }
        return hasil;
    }

    /**
     * Spells 0 to 999. The first pass takes the hundreds, the second the rest. Example 215:
     * hundreds 2 gives duaDigit(2) plus "ratus ", then 15 is under 20 and goes straight to
     * duaDigit, giving "dua ratus lima belas ".
     */
    private static String tigaDigit(long bil) {
        long sisa = 0;
        long hasil = 0;
        String akhir = "";
        String ret_val = "";
        sisa = bil;
        for (int j = 1; j <= 2; j++) {
            if (j == 1) {
                //-----ratusan
                hasil = sisa / 100;
                sisa = sisa % 100;
                if (hasil > 0) {
                    // A hundreds digit of 1 uses a fixed single word instead of duaDigit(1) plus
                    // the suffix.
                    if (hasil == 1) {
                        akhir = "seratus ";
                        ret_val = ret_val + akhir;
                    } else {
                        akhir = "ratus ";
                        ret_val = ret_val + duaDigit(hasil) + akhir;
                    }
                }
            } else {
                //-----puluhan
                if (sisa < 20) {
                    ret_val = ret_val + duaDigit(sisa);
                } else {
                    hasil = sisa / 10;
                    sisa = sisa % 10;
                    akhir = "puluh ";
                    ret_val = ret_val + duaDigit(hasil) + akhir +
                              duaDigit(sisa);
                }
            }
        }
        return ret_val;
    }


    /**
     * Spells a whole number by peeling off the billions, millions and thousands groups from
     * largest to smallest. Each group goes through tigaDigit with its suffix, and the leftover
     * below 1000 is added last. Example 1250000: millions 1 gives "satu juta ", thousands 250
     * gives "dua ratus lima puluh ribu ", and the leftover 0 adds nothing. Zero is handled apart,
     * and the result keeps a trailing space.
     */
    public static String bilanganKeKata(long bil) {
        long quotion;
        long desimal = 0;
        String akhir;
        long bulat = bil;
        String ret_val = "";
        long remainder = bulat;

        if (bil == 0) {
            ret_val = "nol ";
            return ret_val;
        }
        for (int j = 1; j <= 4; j++) {
            if (j == 1) { //------milyaran
                quotion = remainder / 1000000000;
                remainder = remainder % 1000000000;

                if (quotion > 0) {
                    // A billions count of 1000 or more means bil is at least 10^12. Its thousands
                    // are spelled with the "trilyun " suffix, e.g. 2000000000000 gives
                    // tigaDigit(2) + "trilyun " and skips the milyar part. The words stay correct
                    // only while quotion / 1000 fits tigaDigit's 0 to 999, that is below 10^15.
                    if (quotion >= 1000) {
                        akhir = "trilyun ";
                        ret_val = ret_val + tigaDigit(quotion / 1000) + akhir;
                        quotion = quotion % 1000;
                    }
                    if (quotion > 0) {
                        akhir = "milyar ";
                        ret_val = ret_val + tigaDigit(quotion) + akhir;
                    }
                }
            } else if (j == 2) { //-----jutaan
                quotion = remainder / 1000000;
                remainder = remainder % 1000000;

                if (quotion > 0) {
                    akhir = "juta ";
                    ret_val = ret_val + tigaDigit(quotion) + akhir;
                }
            } else if (j == 3) { //-----ribuan
                quotion = remainder / 1000;
                remainder = remainder % 1000;

                if (quotion > 0) {
                    // A thousands group of exactly 1 uses a fixed single word, while a millions
                    // group of 1 still reads "satu juta ".
                    if (quotion == 1) {
                        akhir = "seribu ";
                        ret_val = ret_val + akhir;
                    } else {
                        akhir = "ribu ";
                        ret_val = ret_val + tigaDigit(quotion) + akhir;
                    }
                }
            }
        }

        ret_val = ret_val + tigaDigit(remainder);

        if (desimal > 0) {
            ret_val = ret_val + " " + tigaDigit(desimal) + " sen";
        }
        return ret_val;
    }

    /**
     * Picks the layout from the trimmed length: 3 (dd/), 6 (dd/MM/) or 10 (dd/MM/yyyy) all read
     * the first two characters. Any other length gives -1, meaning no day part.
     */
    public static int getDay(String tgl) {
        int pjg = tgl.trim().length();
        if (pjg == 3) {
            return getInt(tgl.substring(0, 2));
        }
        if (pjg == 6) {
            if (tgl.substring(0, 1) == "/") {
                return 0;
            }
            return getInt(tgl.substring(0, 2));
        }
        if (pjg == 10) {
            return getInt(tgl.substring(0, 2));
        }
        return -1;
    }

    /**
     * Lengths 4 (/MM/) and 8 (/MM/yyyy) read characters 1-3, lengths 6 and 10 read 3-5, and
     * anything else gives -1.
     */
    public static int getMonth(String tgl) {
        int pjg = tgl.trim().length();
        if (pjg == 4) {
            return getInt(tgl.substring(1, 3));
        }
        if (pjg == 6) {
            return getInt(tgl.substring(3, 5));
        }
        if (pjg == 8) {
            return getInt(tgl.substring(1, 3));
        }
        if (pjg == 10) {
            return getInt(tgl.substring(3, 5));
        }
        return -1;
    }

    /**
     * Lengths 5 (/yyyy) and 8 (/MM/yyyy) read after the leading part, length 10 reads positions
     * 6-10, and anything else gives -1.
     */
    public static int getYear(String tgl) {
        int pjg = tgl.trim().length();
        if (pjg == 5) {
            return getInt(tgl.substring(1));
        }
        if (pjg == 8) {
            return getInt(tgl.substring(4));
        }
        if (pjg == 10) {
            return getInt(tgl.substring(6, 10));
        }
        return -1;
    }

    /**
     * Builds an AND of DAY, MONTH and YEAR tests for the parts present. Example /03/2024 (length
     * 8): day -1 is skipped, month 3 and year 2024 give MONTH(f)=3  AND YEAR(f)=2024  AND , and
     * cutLastString removes the last six characters.
     */
    public static String syaratTanggal(String field, String value) {
        String syarat = "";
        if (ARUtility.getDay(value) >= 0) {
            syarat = syarat + "DAY(" + field + ")=" + ARUtility.getDay(value) +
                     "  AND ";
        }
        if (ARUtility.getMonth(value) >= 0) {
            syarat = syarat + "MONTH(" + field + ")=" +
                     ARUtility.getMonth(value) + "  AND ";
        }
        if (ARUtility.getYear(value) >= 0) {
            syarat = syarat + "YEAR(" + field + ")=" +
                     ARUtility.getYear(value) + "  AND ";
        }
        if (syarat.length() > 0) {
            syarat = ARUtility.cutLastString(syarat, 6);
        }
        // A non-empty value in no recognised layout becomes YEAR(field)=0, while an empty value
        // leaves the condition empty.
        if (syarat.length() == 0 && value.length() > 0) {
            syarat = "YEAR(" + field + ")=0";
        }
        return syarat;
    }


}
