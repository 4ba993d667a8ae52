/*
 * Binds rows of a JDBC ResultSet to arrays of Swing components and writes component contents back
 * to the database. Each component at index i pairs with result column i+1 and with entry i of the
 * parallel name and type arrays, so every array passed in must have the same order and length. The
 * query methods open scrollable, updatable result sets, and the navigation, save, update and
 * delete helpers then move or edit that same cursor and redisplay its row through showData. Text
 * goes between components and values through getString and showComponent, with dates written as
 * text in the shared "dd/MM/yyyy" format. Errors are shown through ARUtility.message or dropped,
 * never thrown to the caller.
 */
package calnetra;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Only static helpers; components are recognised by searching their runtime class name for a fixed
 * text, not by instanceof, so a subclass whose name holds none of the listed names falls through
 * to the last branch.
 */
public class ARRecord {

    /**
     * Shared by every method that turns a date into text or parses text into a date, so typed
     * dates must follow day/month/four-digit-year with slashes.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Prosedur ini digunakan untuk memindahkan pointer ke posisi 'move next'
     */
    //<editor-fold defaultstate="collapsed" desc="moveNext(ResultSet rSet, JComponent[] komponen)">
    public static void moveNext(ResultSet rSet, JComponent[] komponen) {
        try {
            // The isLast guard stops the cursor from stepping past the last row, so pressing next
            // on the final record leaves the display unchanged instead of clearing it.
            if (!(rSet.isLast())) {
                if (rSet.next()) {
                    showData(rSet, komponen);
                }
            }
        } catch (Exception e) {
            ARUtility.message(e.toString());
        }
    }
    //</editor-fold>

    /**
     * Prosedur ini digunakan untuk memindahkan pointer ke posisi 'move
     * previous'
     */
    //<editor-fold defaultstate="collapsed" desc="movePrev(ResultSet rSet, JComponent[] komponen)">
    public static void movePrev(ResultSet rSet, JComponent[] komponen) {
        try {
            // Mirrors moveNext: on the first row nothing moves, so the display keeps showing the
            // first record.
            if (!(rSet.isFirst())) {
                if (rSet.previous()) {
                    showData(rSet, komponen);
                }
            }
        } catch (Exception e) {
        }
    }
    //</editor-fold>

    /**
     * Prosedur ini digunakan untuk memindahkan pointer ke posisi 'move first'
     */
    //<editor-fold defaultstate="collapsed" desc="moveFirst(ResultSet rSet, JComponent[] komponen)">
    public static void moveFirst(ResultSet rSet, JComponent[] komponen) {
        try {
            // The boolean from first() is not checked; showData works out from the cursor position
            // whether there is a row to show.
            rSet.first();
            showData(rSet, komponen);
        } catch (Exception e) {
            ARUtility.message(e.toString());
        }
    }
    //</editor-fold>

    /**
     * Prosedur ini digunakan untuk memindahkan pointer ke posisi 'move last'
     */
    //<editor-fold defaultstate="collapsed" desc="moveLast(ResultSet rSet, JComponent[] komponen)">
    public static void moveLast(ResultSet rSet, JComponent[] komponen) {
        try {
            // As in moveFirst, showData decides what to display after last(), including when the
            // result set is empty.
            rSet.last();
            showData(rSet, komponen);
        } catch (Exception e) {
            ARUtility.message(e.toString());
        }
    }
    //</editor-fold>

    /**
     * Prosedur ini digunakan untuk menampilkan data di posisi pointer ke dalam
     * komponen
     */
    //<editor-fold defaultstate="collapsed" desc="showData(ResultSet rSet, JComponent[] komponen)">
    public static void showData(ResultSet rSet, JComponent[] komponen) {
        Object obj = null;
        // Fills each component from the current row and then locks it, leaving the form in
        // read-only browse mode until the caller unlocks it.
        try {
            // A cursor before the first row or after the last has no row to read, so every
            // component is cleared and locked and no column is read.
            if (rSet.isBeforeFirst() || rSet.isAfterLast()) {
                for (int i = 0; i < komponen.length; i++) {
                    showComponent(komponen[i], "");
                    // Text components and JComboBox are made non-editable, the custom combos and
                    // anything else are disabled; JComboBox is tested first, and because a
                    // JFormattedTextField's class name does not hold "JTextField", it reaches its
                    // own branch.
                    if (komponen[i].getClass().toString().contains("JComboBox")) {
                        ((JComboBox) komponen[i]).setEditable(false);
                    }else if (komponen[i].getClass().toString().contains("ARDateCombo")) {
                        ((ARDateCombo) komponen[i]).setEnabled(false);
                    } else if (komponen[i].getClass().toString().contains("ARListCombo")) {
                        ((ARListCombo) komponen[i]).setEnabled(false);
                    } else if (komponen[i].getClass().toString().contains("JTextField")) {
                        ((JTextField) komponen[i]).setEditable(false);
                    } else if (komponen[i].getClass().toString().contains("JTextArea")) {
                        ((JTextArea) komponen[i]).setEditable(false);
                    } else if (komponen[i].getClass().toString().contains("JFormattedTextField")) {
                        ((JFormattedTextField) komponen[i]).setEditable(false);
                    } else if (komponen[i].getClass().toString().contains("ARComboBox")) {
                        ((ARComboBox) komponen[i]).setEnabled(false);
                    } else {
                        komponen[i].setEnabled(false);
                    }
                }
                return;
            }
        } catch (Exception e) {
            // If the position checks themselves fail, the form is cleared and locked just as for
            // an empty position.
            for (int i = 0; i < komponen.length; i++) {
                showComponent(komponen[i], "");
                if (komponen[i].getClass().toString().contains("JComboBox")) {
                    ((JComboBox) komponen[i]).setEditable(false);
                }else if (komponen[i].getClass().toString().contains("ARDateCombo")) {
                    ((ARDateCombo) komponen[i]).setEnabled(false);
                } else if (komponen[i].getClass().toString().contains("ARListCombo")) {
                    ((ARListCombo) komponen[i]).setEnabled(false);
                } else if (komponen[i].getClass().toString().contains("JTextField")) {
                    ((JTextField) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("JTextArea")) {
                    ((JTextArea) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("JFormattedTextField")) {
                    ((JFormattedTextField) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("ARComboBox")) {
                    ((ARComboBox) komponen[i]).setEditable(false);
                } else {
                    komponen[i].setEnabled(false);
                }
            }
            return;
        }
        // Component i is filled from column i+1, so komponen must follow the column order of the
        // SELECT that made rSet, as prepareQuery and executeQuery build it from fldName.
        for (int i = 0; i < komponen.length; i++) {
            try {
                obj = rSet.getObject(i + 1);
                // An SQL NULL shows as an empty string.
                if (obj == null) {
                    showComponent(komponen[i], "");
                } else if (obj.getClass().toString().toUpperCase().contains("DATE")
                        || obj.getClass().toString().toUpperCase().contains("TIMESTAMP")) {
                    // The upper-cased class name, for example "CLASS JAVA.SQL.TIMESTAMP", is what
                    // selects this branch; java.sql.Date and java.sql.Timestamp both extend
                    // java.util.Date, so the cast holds and the value is shown as "dd/MM/yyyy",
                    // dropping any time of day.
                    Date tgl = (java.util.Date) obj;
                    showComponent(komponen[i], format.format(tgl));
                } else {
                    showComponent(komponen[i], obj.toString());
                }
                // Locking happens after every column, so the form is read-only after any
                // navigation.
                if (komponen[i].getClass().toString().contains("JComboBox")) {
                    ((JComboBox) komponen[i]).setEditable(false);
                }else if (komponen[i].getClass().toString().contains("ARDateCombo")) {
                    ((ARDateCombo) komponen[i]).setEnabled(false);
                } else if (komponen[i].getClass().toString().contains("ARListCombo")) {
                    ((ARListCombo) komponen[i]).setEnabled(false);
                } else if (komponen[i].getClass().toString().contains("JTextField")) {
                    ((JTextField) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("JTextArea")) {
                    ((JTextArea) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("JFormattedTextField")) {
                    ((JFormattedTextField) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("ARComboBox")) {
                    ((ARComboBox) komponen[i]).setEnabled(false);
                } else {
                    komponen[i].setEnabled(false);
                }
            } catch (Exception e) {
                // A failure on one column clears and locks only that component, and the loop
                // carries on with the next column.
                showComponent(komponen[i], "");
                if (komponen[i].getClass().toString().contains("JComboBox")) {
                    ((JComboBox) komponen[i]).setEditable(false);
                }else if (komponen[i].getClass().toString().contains("ARDateCombo")) {
                    ((ARDateCombo) komponen[i]).setEnabled(false);
                } else if (komponen[i].getClass().toString().contains("ARListCombo")) {
                    ((ARListCombo) komponen[i]).setEnabled(false);
                } else if (komponen[i].getClass().toString().contains("JTextField")) {
                    ((JTextField) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("JTextArea")) {
                    ((JTextArea) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("JFormattedTextField")) {
                    ((JFormattedTextField) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("ARComboBox")) {
                    ((ARComboBox) komponen[i]).setEnabled(false);
                } else {
                    komponen[i].setEnabled(false);
                }
            }
        }

    }
    //</editor-fold>

    public static String getReferensi(Connection con, String value,
            String table, String pk, String field) {
        // Returns the largest value of field among rows whose pk equals value, as text; only the
        // key value is bound as a parameter, while the table and column names are joined into the
        // SQL as given.
        String colVal = "";
        // A null key is sent as an empty string rather than SQL NULL.
        if (value == null) {
            value = "";
        }
        // nilai kunci dikirim sebagai parameter
        String sqlStr = "SELECT MAX(" + field + ") FROM " + table
                + " WHERE " + pk + "=?";
        try {
            PreparedStatement stmt = con.prepareStatement(sqlStr);
            stmt.setString(1, value);
            ResultSet rset = stmt.executeQuery();
            // An aggregate without GROUP BY gives exactly one row, so when no row matches, MAX
            // yields SQL NULL and getString returns null, not "".
            if (rset.next()) {
                colVal = rset.getString(1);
            }
            rset.close();
            stmt.close();
        } catch (Exception e) {
        }
        // Any failure leaves colVal as "", so the caller cannot tell a failed lookup from an empty
        // result.
        return colVal;
    }

    public static void getReferensi(Connection con, JComponent tableRef, JComponent fieldDicari, JComponent fieldKey,
            JComponent knownValue, JComponent display) {
        // Same lookup as the String version, but the table name, looked-up column, key column and
        // key value are each read from a component through getString, and the result is written
        // into display instead of being returned.
        String value = "";
        String pk = "";
        String field = "";
        String table = "";
        String colVal = "";

        // Aliasing JComponent parameter
        value = ARRecord.getString(knownValue);
        pk = ARRecord.getString(fieldKey);
        field = ARRecord.getString(fieldDicari);
        table = ARRecord.getString(tableRef);

        // nilai kunci dikirim sebagai parameter
        String sqlStr = "SELECT MAX(" + field + ") FROM " + table
                + " WHERE " + pk + "=?";
        try {
            PreparedStatement stmt = con.prepareStatement(sqlStr);
            stmt.setString(1, value);
            ResultSet rset = stmt.executeQuery();
            if (rset.next()) {
                colVal = rset.getString(1);
            }
            rset.close();
            stmt.close();
            // The display is only updated when the query succeeds; on an exception the component
            // keeps its old content.
            ARRecord.showComponent(display, colVal);
        } catch (Exception e) {
        }
    }

    /**
     * Prosedur ini digunakan untuk menyimpan record baru sesuai dengan record
     * di komponen
     */
    //<editor-fold defaultstate="collapsed" desc="saveNew(ResultSet rSet, JComponent[] komponen,String[] tipe)">
    public static boolean saveNew(ResultSet rSet, JComponent[] komponen,
            String[] tipe) {
        // Fills the insert row of an updatable result set from the components and inserts it;
        // returns true on success, false after showing the error.
        Date tgl = null;
        try {
            // The cursor must come from an updatable result set, such as one opened by
            // prepareQuery or executeQuery, or this call throws and the method returns false.
            rSet.moveToInsertRow();
            for (int i = 0; i < komponen.length; i++) {
                // Type names are matched case-sensitively, so tipe entries must be upper case,
                // such as "DATE" or "TIMESTAMP", to be handled as dates.
                if (tipe[i].contains("DATE") || tipe[i].contains("TIMESTAMP")) {
                    // A date column shown in anything other than a JTextField is cast to
                    // ARDateCombo, so date columns are expected to use one of these two
                    // components.
                    if (komponen[i].getClass().toString().contains("JTextField")) {
                        if (((JTextField) komponen[i]).getText().trim().length() == 0) {
                            tgl = null;
                        } else {
                            // Text must parse with "dd/MM/yyyy"; a ParseException leaves the whole
                            // insert undone through the catch below.
                            tgl = format.parse(((JTextField) komponen[i]).getText());
                        }
                    } else {
                        if (((ARDateCombo) komponen[i]).getSelectedItem().toString().trim().length() == 0) {
                            tgl = null;
                        } else {
                            tgl = format.parse(((ARDateCombo) komponen[i]).getSelectedItem().toString());
                        }
                    }
                    // Blank dates become SQL NULL; otherwise only the day part is stored, as
                    // java.sql.Date.
                    if (tgl != null) {
                        rSet.updateDate(i + 1, new java.sql.Date(tgl.getTime()));
                    } else {
                        rSet.updateNull(i + 1);
                    }
                } else {
                    // Non-date columns always receive the component text as a String, leaving any
                    // conversion to the driver, and a blank text becomes SQL NULL.
                    String nilai = ARRecord.getString(komponen[i]);
                    if (nilai == null || nilai.equals("")) {
                        rSet.updateNull(i + 1);
                    } else {
                        rSet.updateObject(i + 1, ARRecord.getString(komponen[i]));
                    }
                }
                // Each component is locked once its value is in the insert row, so after success
                // the form is back in browse mode.
                if (komponen[i].getClass().toString().contains("JComboBox")) {
                    ((JComboBox) komponen[i]).setEditable(false);
                }else if (komponen[i].getClass().toString().contains("ARDateCombo")) {
                    ((ARDateCombo) komponen[i]).setEnabled(false);
                } else if (komponen[i].getClass().toString().contains("ARListCombo")) {
                    ((ARListCombo) komponen[i]).setEnabled(false);
                } else if (komponen[i].getClass().toString().contains("JTextField")) {
                    ((JTextField) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("JTextArea")) {
                    ((JTextArea) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("JFormattedTextField")) {
                    ((JFormattedTextField) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("ARComboBox")) {
                    ((ARComboBox) komponen[i]).setEnabled(false);
                } else {
                    komponen[i].setEnabled(false);
                }
            }

            // Nothing is written to the database until insertRow; a failure in any column before
            // this skips it.
            rSet.insertRow();
            return true;
        } catch (Exception e) {
            ARUtility.message(e.toString());
            // On failure every component is enabled again so the user can correct the input and
            // retry.
            enabledComponent(komponen, true);
            return false;
        }
    }

    public static boolean insertNew(Connection con, String table,
            String[] fields, String[] tipe, JComponent[] komponen) {
        // Builds a parameterised INSERT; with table "t" and fields {"a","b","c"} the text becomes
        // "INSERT INTO t(a,b,c)VALUES(?,?,?)".
        String sqlStr = "INSERT INTO " + table + "(";
        for (int i = 0; i < fields.length; i++) {
            sqlStr += fields[i];
            if (i < fields.length - 1) {
                sqlStr += ",";
            }
        }
        sqlStr += ")VALUES(";
        for (int i = 0; i < fields.length; i++) {
            sqlStr += "?";
            if (i < fields.length - 1) {
                sqlStr += ",";
            }
        }
        sqlStr += ")";
        Date tgl;
        try {
            PreparedStatement stmt = con.prepareStatement(sqlStr);
            // Parameters are bound by looping over tipe, so tipe and komponen must have the same
            // length as fields for every placeholder to be set.
            for (int i = 0; i < tipe.length; i++) {
                String strtxt = ARRecord.getString(komponen[i]);
                // An empty component binds SQL NULL whatever the column type; date text is parsed
                // with "dd/MM/yyyy" and bound as java.sql.Date, and anything else is bound as a
                // String.
                if (strtxt.equals("")) {
                    stmt.setObject(i + 1, null);
                } else if (tipe[i].contains("DATE") || tipe[i].contains("TIMESTAMP")) {
                    tgl = format.parse(strtxt);
                    stmt.setDate(i + 1, new java.sql.Date(tgl.getTime()));
                } else {
                    stmt.setObject(i + 1, strtxt);
                }
            }
            stmt.executeUpdate();
            stmt.close();
            return true;
        } catch (Exception e) {
            // Parse errors, SQL errors and index errors all end here: the message is shown, the
            // statement is not committed by this method, and false is returned.
            ARUtility.message(e.toString());
            return false;
        }
    }

    public static boolean insertNew(Connection con, String table,
            String[] fields, String[] tipe, String[] komponen) {
        // Same INSERT as the component version, but the values arrive as ready-made strings in
        // field order.
        String sqlStr = "INSERT INTO " + table + "(";
        for (int i = 0; i < fields.length; i++) {
            sqlStr += fields[i];
            if (i < fields.length - 1) {
                sqlStr += ",";
            }
        }
        sqlStr += ")VALUES(";
        for (int i = 0; i < fields.length; i++) {
            sqlStr += "?";
            if (i < fields.length - 1) {
                sqlStr += ",";
            }
        }
        sqlStr += ")";
        Date tgl;
        try {
            PreparedStatement stmt = con.prepareStatement(sqlStr);
            for (int i = 0; i < tipe.length; i++) {
                // An empty string binds SQL NULL; a null entry throws on equals and the insert
                // fails with false.
                String strtxt = komponen[i];
                if (strtxt.equals("")) {
                    stmt.setObject(i + 1, null);
                } else if (tipe[i].contains("DATE") || tipe[i].contains("TIMESTAMP")) {
                    tgl = format.parse(strtxt);
                    stmt.setDate(i + 1, new java.sql.Date(tgl.getTime()));
                } else {
                    stmt.setObject(i + 1, strtxt);
                }
            }
            stmt.executeUpdate();
            stmt.close();
            return true;
        } catch (Exception e) {
            ARUtility.message(e.toString());
            return false;
        }

    }

    /**
     * Prosedur ini digunakan untuk menyimpan update record sesuai dengan record
     * di komponen
     */
    //<editor-fold defaultstate="collapsed" desc="saveUpdate(ResultSet rSet, JComponent[] komponen, String[] tipe)">
    public static boolean saveUpdate(ResultSet rSet, JComponent[] komponen,
            String[] tipe) {
        // Writes the components into the row the cursor is on and calls updateRow, so rSet must be
        // updatable and positioned on an existing row.
        Date tgl = null;
        try {
            for (int i = 0; i < komponen.length; i++) {
                if (tipe[i].contains("DATE") || tipe[i].contains("TIMESTAMP")) {
                    if (komponen[i].getClass().toString().contains("JTextField")) {
                        if (((JTextField) komponen[i]).getText().trim().length() == 0) {
                            tgl = null;
                        } else {
                            tgl = format.parse(((JTextField) komponen[i]).getText());
                        }
                    } else {
                        if (((ARDateCombo) komponen[i]).getSelectedItem().toString().trim().length() == 0) {
                            tgl = null;
                        } else {
                            tgl = format.parse(((ARDateCombo) komponen[i]).getSelectedItem().toString());
                        }
                    }
                    if (tgl != null) {
                        rSet.updateDate(i + 1, new java.sql.Date(tgl.getTime()));
                    } else {
                        rSet.updateNull(i + 1);
                    }
                } else {
                    String nilai = ARRecord.getString(komponen[i]);
                    if (nilai == null || nilai.equals("")) {
                        rSet.updateNull(i + 1);
                    } else {
                        rSet.updateObject(i + 1, ARRecord.getString(komponen[i]));
                    }
                }
                if (komponen[i].getClass().toString().contains("JComboBox")) {
                    ((JComboBox) komponen[i]).setEditable(false);
                }else if (komponen[i].getClass().toString().contains("ARDateCombo")) {
                    ((ARDateCombo) komponen[i]).setEnabled(false);
                } else if (komponen[i].getClass().toString().contains("ARListCombo")) {
                    ((ARListCombo) komponen[i]).setEnabled(false);
                } else if (komponen[i].getClass().toString().contains("JTextField")) {
                    ((JTextField) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("JTextArea")) {
                    ((JTextArea) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("JFormattedTextField")) {
                    ((JFormattedTextField) komponen[i]).setEditable(false);
                } else if (komponen[i].getClass().toString().contains("ARComboBox")) {
                    ((ARComboBox) komponen[i]).setEnabled(false);
                } else {
                    komponen[i].setEnabled(false);
                }
            }

            // The changes reach the database only here; if any column failed before this, the row
            // is left unchanged and the components are unlocked.
            rSet.updateRow();
            return true;
        } catch (Exception e) {
            ARUtility.message(e.toString());
            enabledComponent(komponen, true);
            return false;
        }
    }
    //</editor-fold>

    /**
     * Fungsi ini digunakan untuk memperbaharui sebuah record sesuai data di
     * komponen
     *
     * table : Nama table fields : Field di db fldKey : Field-field primary key
     * tipe : Tipe dari field tipeKey : tipe primary key komponen : Komponen
     * yang bersangkutan kmpKey : komponen untuk primary key
     */
    //<editor-fold defaultstate="collapsed" desc="updateRecord(Connection con, String table, String[] fields, String[] fldKey, String[] tipe, String[] tipeKey, JComponent[] komponen, JComponent[] kmpKey)">
    public static boolean updateRecord(Connection con, String table,
            String[] fields, String[] fldKey, String[] tipe, String[] tipeKey,
            JComponent[] komponen, JComponent[] kmpKey) {
        // Builds "UPDATE table SET f1=?, f2=? WHERE k1=? AND k2=?", binding the SET values first
        // and the key values after them.
        String sqlStr = "UPDATE " + table + " SET ";
        for (int i = 0; i < fields.length; i++) {
            sqlStr += fields[i] + "=?";
            if (i < fields.length - 1) {
                sqlStr += ", ";
            }
        }
        sqlStr += " WHERE ";
        // With one key, fldKey {"k"} gives "k=? " and no AND; each further key adds " AND " before
        // its own "k=? ".
        for (int i = 0; i < fldKey.length; i++) {
            sqlStr += fldKey[i] + "=? ";
            if (i < fldKey.length - 1) {
                sqlStr += " AND ";
            }
        }
        sqlStr += "";
        Date tgl;
        try {
            PreparedStatement stmt = con.prepareStatement(sqlStr);
            // SET values are bound at positions 1 to tipe.length, so tipe must have one entry per
            // field.
            for (int i = 0; i < tipe.length; i++) {
                String strtxt = ARRecord.getString(komponen[i]);
                if (strtxt.equals("")) {
                    stmt.setObject(i + 1, null);
                } else if (tipe[i].contains("DATE") || tipe[i].contains("TIMESTAMP")) {
                    tgl = format.parse(strtxt);
                    stmt.setDate(i + 1, new java.sql.Date(tgl.getTime()));
                } else {
                    stmt.setObject(i + 1, strtxt);
                }
            }
            // Key parameters follow the SET values: with two fields and one key, the key binds at
            // position 0 + 1 + 2 = 3.
            for (int j = 0; j < tipeKey.length; j++) {
                String strtxt = ARRecord.getString(kmpKey[j]);
                if (strtxt.equals("")) {
                    stmt.setObject(j + 1 + tipe.length, null);
                } else if (tipeKey[j].contains("DATE") || tipeKey[j].contains("TIMESTAMP")) {
                    tgl = format.parse(strtxt);
                    stmt.setDate(j + 1 + tipe.length, new java.sql.Date(tgl.getTime()));
                } else {
                    stmt.setObject(j + 1 + tipe.length, strtxt);
                }
            }

            stmt.executeUpdate();
            stmt.close();
            return true;
        } catch (Exception e) {
            ARUtility.message(e.toString());
            return false;
        }
    }

    //</editor-fold>

    public static boolean updateRecord(Connection con, String table,
            String[] fields, String[] fldKey, String[] tipe, String[] tipeKey,
            String[] komponen, String[] kmpKey) {
        // Same UPDATE as the component version, with values and key values given directly as
        // strings; an empty string binds SQL NULL.
        String sqlStr = "UPDATE " + table + " SET ";
        for (int i = 0; i < fields.length; i++) {
            sqlStr += fields[i] + "=?";
            if (i < fields.length - 1) {
                sqlStr += ", ";
            }
        }
        sqlStr += " WHERE ";
        for (int i = 0; i < fldKey.length; i++) {
            sqlStr += fldKey[i] + "=? ";
            if (i < fldKey.length - 1) {
                sqlStr += " AND ";
            }
        }
        sqlStr += "";
        Date tgl;
        try {
            PreparedStatement stmt = con.prepareStatement(sqlStr);
            for (int i = 0; i < tipe.length; i++) {
                String strtxt = komponen[i];
                if (strtxt.equals("")) {
                    stmt.setObject(i + 1, null);
                } else if (tipe[i].contains("DATE") || tipe[i].contains("TIMESTAMP")) {
                    tgl = format.parse(strtxt);
                    stmt.setDate(i + 1, new java.sql.Date(tgl.getTime()));
                } else {
                    stmt.setObject(i + 1, strtxt);
                }
            }
            for (int j = 0; j < tipeKey.length; j++) {
                // A null key entry throws on equals, which ends the update with false.
                String strtxt = kmpKey[j];
                if (strtxt.equals("")) {
                    stmt.setObject(j + 1 + tipe.length, null);
                } else if (tipeKey[j].contains("DATE") || tipeKey[j].contains("TIMESTAMP")) {
                    tgl = format.parse(strtxt);
                    stmt.setDate(j + 1 + tipe.length, new java.sql.Date(tgl.getTime()));
                } else {
                    stmt.setObject(j + 1 + tipe.length, strtxt);
                }
            }

            stmt.executeUpdate();
            stmt.close();
            return true;
        } catch (Exception e) {
            ARUtility.message(e.toString());
            return false;
        }
    }

    /**
     * Prosedur ini digunakan untuk melakukan 'prepare query' berdasarkan data
     * yang ada di komponen
     */
//<editor-fold defaultstate="collapsed" desc="prepareQuery(Connection con, String tabel, JComponent[] komponen, String[] fldName, String[] fldType)">
    public static ResultSet prepareQuery(Connection con, String tabel,
            JComponent[] komponen, String[] fldName, String[] fldType) {
        // Builds a SELECT of fldName from tabel whose WHERE clause holds one condition per
        // non-blank component, joined with AND, and runs it as a scrollable, updatable query;
        // returns null if it fails.
        String sqlStr = "";
        String sqlSelect = "SELECT ";
        ResultSet rSet = null;
        String txt = "";
        // Counts the date conditions that carry a parameter, so binding can be skipped when none
        // do.
        int inPar = 0;
        for (int i = 0; i < komponen.length; i++) {
            // Blank components add no condition; with every component blank, the query returns the
            // whole table.
            txt = getString(komponen[i]).trim();
            if (!(txt.trim().equals(""))) {
                // Numeric columns get the field name followed by whatever ARUtility.syaratNumber
                // builds from the typed text, so the typed text decides the comparison.
                if (fldType[i].contains("INTEGER") || fldType[i].contains("DECIMAL")
                        || fldType[i].contains("NUMBER")) {
                    if (sqlStr.length() > 0) {
                        sqlStr += " AND " + fldName[i] + " " + ARUtility.syaratNumber(txt);
                    } else {
                        sqlStr += " " + fldName[i] + " " + ARUtility.syaratNumber(txt);
                    }
                }
                // Matching is by substring, so a type such as "VARCHAR" also counts as "CHAR" and
                // is filtered through syaratString.
                if (fldType[i].contains("STRING") || fldType[i].contains("CHAR")) {
                    if (sqlStr.length() > 0) {
                        sqlStr += " AND " + fldName[i] + " " + ARUtility.syaratString(txt);
                    } else {
                        sqlStr += " " + fldName[i] + " " + ARUtility.syaratString(txt);
                    }
                }
                // A date column takes one of two forms, decided by the length of the trimmed text.
                if (fldType[i].contains("DATE") || fldType[i].contains("TIMESTAMP")) {
                    if (sqlStr.length() > 0) {
                        // Text of 8 or more characters, for example a full "dd/MM/yyyy" entry of
                        // 10, goes through syaratDate and is bound later as a date parameter.
                        if (txt.length() >= 8) {
                            sqlStr += " AND " + fldName[i] + " " + ARUtility.syaratDate(txt);
                            inPar++;
                        } else {
                            sqlStr += " AND " + ARUtility.syaratTanggal(fldName[i], txt);
                        }
                    } else {
                        if (txt.length() >= 8) {
                            sqlStr += fldName[i] + " " + ARUtility.syaratDate(txt);
                            inPar++;
                        } else {
                            sqlStr += ARUtility.syaratTanggal(fldName[i], txt);
                        }
                    }
                }
            }
        }
        // The select list follows fldName order, which is the column order showData and the save
        // methods rely on when they map component i to column i+1.
        for (int i = 0; i < fldName.length; i++) {
            sqlSelect += fldName[i] + " ";
            if (i < fldName.length - 1) {
                sqlSelect += ", ";
            }
        }
        sqlSelect += " FROM " + tabel;
        if (sqlStr.length() > 0) {
            sqlSelect += " WHERE " + sqlStr;
        }
        try {
            // The scroll-sensitive, updatable cursor is what the move, save, update and delete
            // helpers need; a driver or query that cannot give one makes those calls fail.
            PreparedStatement stmt = con.prepareStatement(sqlSelect,
                    ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
            java.util.Date tgl;
            int jmlDate = 1;
            // Dates are bound from position 1, counting only date terms, so numeric and string
            // conditions must not add placeholders; the length test repeats the one used when
            // building the clause so that each date lines up with its term in column order.
            if (inPar > 0) {
                for (int i = 0; i < fldType.length; i++) {
                    if (fldType[i].contains("DATE") || fldType[i].contains("TIMESTAMP")) {
                        txt = getString(komponen[i]);
                        // a short date became DAY/MONTH/YEAR terms with no "?"
                        if (txt.trim().length() >= 8) {
                            tgl = format.parse(ARUtility.ektrakDate(txt));
                            stmt.setDate(jmlDate, new java.sql.Date(tgl.getTime()));
                            jmlDate++;
                        }
                    }
                }
            }
            rSet = stmt.executeQuery();
        } catch (Exception e) {
            ARUtility.message(e.toString());
        }
        // Callers get null, not an exception, when preparing, binding or running the query fails.
        return rSet;
    }
//</editor-fold>

    public static boolean hapus(ResultSet rSet, JComponent[] komponen) {
        // Nothing is deleted unless ARUtility.confirmation returns true; otherwise the method
        // returns false with the cursor unmoved.
        if (ARUtility.confirmation("Anda Yakin Untuk Menghapus Data ?")) {
            try {
                // After deleting, the cursor moves to the next row, or back to the first row when
                // the deleted row was the last one, and that row is shown.
                rSet.deleteRow();
                if (!rSet.next()) {
                    rSet.first();
                }
                ARRecord.showData(rSet, komponen);
                return true;
            } catch (Exception e) {
                ARUtility.message(e.toString());
                // Even after a failed delete the form is refreshed from the cursor, so it shows
                // whatever row the cursor now points at.
                ARRecord.showData(rSet, komponen);
                return false;
            }
        }
        return false;

    }

    /**
     * Prosedur ini digunakan untuk mencari table referensi tetapi terdapat
     * Object tableRef : nama table referensi fieldDicari : nama field yang
     * dicari fieldKey : field primary key knownValue : nilai dari field primary
     * key display : hasil yang akan ditampilkan
     */
//<editor-fold defaultstate="collapsed" desc="getReferensi(Connection con, Object tableRef, Object fieldDicari, Object fieldKey, Object knownValue, Object display)">
    public static void getReferensi(Connection con, Object tableRef, Object fieldDicari, Object fieldKey,
            Object knownValue, Object display) {
        // Like the JComponent overload, but any object is accepted; a plain String reaches the
        // last branch of getString and is used as is, while display must still be a JComponent.
        String value = "";
        String pk = "";
        String field = "";
        String table = "";
        String colVal = "";

        // Each argument becomes text through getString; a null argument becomes "", leaving an
        // incomplete SQL text that fails and is ignored.
        value = ARRecord.getString(knownValue);
        pk = ARRecord.getString(fieldKey);
        field = ARRecord.getString(fieldDicari);
        table = ARRecord.getString(tableRef);

        // nilai kunci dikirim sebagai parameter
        String sqlStr = "SELECT MAX(" + field + ") FROM " + table
                + " WHERE " + pk + "=?";
        try {
            PreparedStatement stmt = con.prepareStatement(sqlStr);
            stmt.setString(1, value);
            ResultSet rset = stmt.executeQuery();
            if (rset.next()) {
                colVal = rset.getString(1);
            }
            rset.close();
            stmt.close();
            // A display that is not a JComponent makes this cast throw, and the exception is
            // swallowed with nothing shown.
            ARRecord.showComponent((JComponent) display, colVal);
        } catch (Exception e) {
        }
    }
//</editor-fold>

    public static String getString(Object obj) {
        // Reads the current value of a component, or of any other object, as text; never returns
        // null.
        if (obj == null) {
            return "";
        }
        String value = "";
        // Combo and list values are cast to String, so these components must hold String items, or
        // a ClassCastException reaches the caller.
        if (obj.getClass().toString().contains("JComboBox")) {
            value = (String) ((JComboBox) obj).getSelectedItem();
        }else if (obj.getClass().toString().contains("ARDateCombo")) {
            value = (String) ((ARDateCombo) obj).getSelectedItem();
        } else if (obj.getClass().toString().contains("ARListCombo")) {
            value = (String) ((ARListCombo) obj).getSelectedItem();
        } else if (obj.getClass().toString().contains("JTextField")) {
            value = ((JTextField) obj).getText();
        }else if (obj.getClass().toString().contains("JTextArea")) {
            value = ((JTextArea) obj).getText();
        }else if (obj.getClass().toString().contains("JFormattedTextField")) {
            // The formatted field's value, not its displayed text, is read, which matches
            // showComponent storing a String with setValue.
            value = (String) ((JFormattedTextField) obj).getValue();
        } else if (obj.getClass().toString().contains("JLabel")) {
            value = ((JLabel) obj).getText();
        } else if (obj.getClass().toString().contains("ARComboBox")) {
            value = ((ARComboBox) obj).getSelectedValue();
        } else {

            // Objects of any other class, including plain Strings, give their toString text.
            value = obj.toString();
        }
        // a combo with nothing selected gives "", as a missing component does
        return value == null ? "" : value;
    }

    public static void showComponent(JComponent komp, String value) {
        // Writes text into a component, choosing the setter by class name in the same order as
        // getString, so a value written here reads back the same way.
        if (komp.getClass().toString().contains("JComboBox")) {
            ((JComboBox) komp).setSelectedItem(value);
        }else if (komp.getClass().toString().contains("ARDateCombo")) {
            ((ARDateCombo) komp).setSelectedItem(value);
        } else if (komp.getClass().toString().contains("ARListCombo")) {
            ((ARListCombo) komp).setSelectedItem(value);
        } else if (komp.getClass().toString().contains("JTextField")) {
            ((JTextField) komp).setText(value);
        }else if (komp.getClass().toString().contains("JTextArea")) {
            ((JTextArea) komp).setText(value);
        } else if (komp.getClass().toString().contains("JFormattedTextField")) {
            ((JFormattedTextField) komp).setValue(value);
        } else if (komp.getClass().toString().contains("JLabel")) {
            ((JLabel) komp).setText(value);
        } else if (komp.getClass().toString().contains("ARComboBox")) {
            ((ARComboBox) komp).setSelectedValue(value);
        } else {
            ((JTextField) komp).setText(value);
        }
    }

    /**
     * Checks date and integer or number components before saving; blank values always pass, and
     * the check stops at the first bad value, shows a message naming fld[i], moves the focus there
     * and returns false.
     */
    protected static boolean validFormat(JComponent[] komp, String[] fld, String[] tipe) {
        boolean hasil = true;
        boolean valid = true;
        String val = "";
        for (int i = 0; i < komp.length; i++) {
            val = getString(komp[i]).trim();
            if (tipe[i].contains("DATE") || tipe[i].contains("TIMESTAMP")) {
                // Date text must be valid for the "dd/MM/yyyy" pattern through
                // ARUtility.validTanggal; DECIMAL types are not checked here.
                if (val.length() > 0) {
                    valid = ARUtility.validTanggal(getString(komp[i]), "dd/MM/yyyy");
                } else {
                    valid = true;
                }
                hasil = hasil && valid;
                if (!valid) {
                    ARUtility.message("Format Tanggal Field " + fld[i] + " Tidak Benar. Format Yang Benar DD/MM/YYYY");
                    komp[i].requestFocus();
                    break;
                }
            }
            // A type containing "INTEGER" or "NUMBER" is passed to ARUtility.validBilangan; the
            // untrimmed component text is what gets checked.
            if (tipe[i].contains("INTEGER") || tipe[i].contains("NUMBER")) {
                if (val.length() > 0) {
                    valid = ARUtility.validBilangan(getString(komp[i]));
                } else {
                    valid = true;
                }
                hasil = hasil && valid;
                if (!valid) {
                    ARUtility.message("Format Field " + fld[i] + " Tidak Benar. Harus Bilangan");
                    komp[i].requestFocus();
                    break;
                }
            }
        }
        // True only when every checked component passed, since one failure breaks out of the loop
        // with hasil false.
        return hasil;
    }

    /**
     * Used after a failed save to enable every component again; it sets only the enabled flag.
     */
    private static void enabledComponent(JComponent[] komp, boolean enable) {
        for (int i = 0; i < komp.length; i++) {
            komp[i].setEnabled(enable);
        }
    }

    /**
     * Same query building as prepareQuery, but every non-blank date goes through syaratDate and is
     * bound as a parameter, with no short-date form.
     */
    public static ResultSet executeQuery(Connection con, String tabel,
            JComponent[] komponen, String[] fldName, String[] fldType) {
        String sqlStr = "";
        String sqlSelect = "SELECT ";
        ResultSet rSet = null;
        String txt = "";
        for (int i = 0; i < komponen.length; i++) {
            // The text is not trimmed here, so leading or trailing spaces are passed to the
            // ARUtility condition builders.
            txt = getString(komponen[i]);
            if (!(txt.trim().equals(""))) {
                if (fldType[i].contains("INTEGER") || fldType[i].contains("DECIMAL")
                        || fldType[i].contains("NUMBER")) {
                    if (sqlStr.length() > 0) {
                        sqlStr += " AND " + fldName[i] + " " + ARUtility.syaratNumber(txt);
                    } else {
                        sqlStr += " " + fldName[i] + " " + ARUtility.syaratNumber(txt);
                    }
                }
                if (fldType[i].contains("STRING") || fldType[i].contains("CHAR")) {
                    if (sqlStr.length() > 0) {
                        sqlStr += " AND " + fldName[i] + " " + ARUtility.syaratString(txt);
                    } else {
                        sqlStr += " " + fldName[i] + " " + ARUtility.syaratString(txt);
                    }
                }
                if (fldType[i].contains("DATE") || fldType[i].contains("TIMESTAMP")) {
                    if (sqlStr.length() > 0) {
                        // Each non-blank date adds one condition, which the loop below binds by
                        // order of appearance.
                        sqlStr += " AND " + fldName[i] + " " + ARUtility.syaratDate(txt);
                    } else {
                        sqlStr += " " + fldName[i] + " " + ARUtility.syaratDate(txt);
                    }
                }
            }
        }
        for (int i = 0; i < fldName.length; i++) {
            sqlSelect += fldName[i] + " ";
            if (i < fldName.length - 1) {
                sqlSelect += ", ";
            }
        }
        sqlSelect += " FROM " + tabel;
        if (sqlStr.length() > 0) {
            sqlSelect += " WHERE " + sqlStr;
        }
        try {
            PreparedStatement stmt = con.prepareStatement(sqlSelect,
                    ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
            java.util.Date tgl;
            int jmlDate = 1;
            // The binding loop uses the same blank test as the clause builder, so the parameter
            // count matches the date conditions; date text is passed through ARUtility.ektrakDate
            // before parsing with "dd/MM/yyyy".
            for (int i = 0; i < fldType.length; i++) {
                if (fldType[i].contains("DATE") || fldType[i].contains("TIMESTAMP")) {
                    txt = getString(komponen[i]);
                    if (!(txt.trim().equals(""))) {
                        tgl = format.parse(ARUtility.ektrakDate(txt));
                        stmt.setDate(jmlDate, new java.sql.Date(tgl.getTime()));
                        jmlDate++;
                    }
                }
            }
            rSet = stmt.executeQuery();
        } catch (Exception e) {
            ARUtility.message(e.toString());
        }
        // Returns null when preparing, binding or running the query fails, after the error has
        // been shown.
        return rSet;
    }
}
