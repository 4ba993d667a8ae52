/*
 * Runs SQL over one JDBC connection, loads the results into Swing table models, tables, arrays or
 * single values, and builds parameterized INSERT, UPDATE and DELETE strings from Swing component
 * values. Every read method converts values the same way: null becomes an empty string, TIMESTAMP
 * becomes dd/MM/yyyy text, integer types become Integer, DECIMAL and REAL become Double, and all
 * other types become text. setIsiGridAwal, setIsiGridAwalSatuRekord and getObjectRS record the
 * column count, names and types in fields, and getSatuRekord records the count; the getters and
 * setIsiGrid read these later. The setStringSQL builders fill the shared parameter list through
 * tanya, and ExecSQLNonSelect binds it and then empties it, so each built string must be executed
 * before the next one is built.
 */
package calnetra;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

class DBGrid {
    /**
     * Only stored and returned through setMouseClickedAwal and getMouseClickedAwal; nothing in
     * this class acts on it.
     */
    private boolean mouseClickAwal=false;
    /**
     * Supplied by the constructor and used by every query and update; this class never opens or
     * closes it.
     */
    Connection con;
    /**
     * Replaced by each query method with the statement of its latest query.
     */
    Statement stmt;
    String[] koneksi;
    ResultSet hasil;
    /**
     * Shared by every read method to turn TIMESTAMP columns into text; the values are read with
     * getDate, so only day, month and year appear.
     */
    SimpleDateFormat formatTGL = new SimpleDateFormat ("dd/MM/yyyy");
    /**
     * jmlKolom is set by every query method except setIsiGrid and getJumlahRekord, and setIsiGrid
     * reads it; jmlBaris is set only by getObjectRS.
     */
    int jmlKolom,jmlBaris;
    int [] tipeDataKol;
    /**
     * Has 20 slots, so the methods that fill it support at most 20 columns; slots past the latest
     * query's column count keep names from earlier queries.
     */
    String [] namaKol = new String[20];
    // values of the "?" marks that the setStringSQL methods write, bound by ExecSQLNonSelect
    java.util.Vector parameter = new java.util.Vector();
    public DBGrid(Connection con){
        this.con = con;
    }

    /**
     * Only loads the driver class named in koneksi[0]. No connection is made and the array is not
     * stored. A missing class is reported on standard output, and a null array or null name is
     * ignored silently.
     */
    public void cobaKoneksi(String[] koneksi) {


        try	{
            Class.forName(koneksi[0]);
        }
        catch(ClassNotFoundException e)	{
            System.out.println("Koneksi Driver ODBC Gagal");
            System.out.println(e.getMessage());
        }
        catch (NullPointerException ex){

        }
    }
    /**
     * Binds the collected parameters to the statement's placeholders by position, with list entry
     * 0 going to mark 1. Errors are only printed, and the list is cleared either way, so values
     * from a failed statement never reach the next one.
     */
    public void ExecSQLNonSelect(String perintahSQL) {
        try	{
            PreparedStatement ps = con.prepareStatement(perintahSQL);
            for (int i=0;i<parameter.size();i++) ps.setObject(i+1, parameter.get(i));
            ps.executeUpdate();
            ps.close();
        }
        catch(SQLException ex)	{
            System.err.println("SQLException: " + ex.getMessage());
        }
        parameter.clear();

    }
    /**
     * Appends the query's columns to the model, so the model should start with none. It then adds
     * one converted row per record, then empty rows until records plus padding reach 30. Example:
     * 12 records give 12 data rows and 18 empty ones; 40 records give 40 rows and no padding.
     */
    public void setIsiGridAwal(DefaultTableModel model,String SQL){

        ResultSet rs = null;

        // A single 20-slot buffer, refilled for each record and handed to addRow each time.
        Object [] Isi = new Object[20];
        int baris =0;
        try{
            stmt = con.createStatement();

            rs = stmt.executeQuery(SQL);

            ResultSetMetaData metaData = rs.getMetaData();
            jmlKolom = metaData.getColumnCount();
            tipeDataKol = new int[jmlKolom];

            for (int i=0;i<jmlKolom;i++)
                {
                model.addColumn(metaData.getColumnName(i+1));
                namaKol[i]=metaData.getColumnName(i+1);
               }
            for (int i=0;i<jmlKolom;i++)
                {
                tipeDataKol[i]=metaData.getColumnType(i+1);
               }
            while (rs.next()) {
                for (int i=0;i<jmlKolom;i++) {
                      // The raw value decides the null case; for other values the declared column
                      // type picks the conversion.
                      Object obj=rs.getObject(i+1);
                      if (obj==null) {
                          Isi[i]= new String("");
                      }
                      else  if(metaData.getColumnType(i+1)==Types.TIMESTAMP){
                        Isi[i]=formatTGL.format(rs.getDate(i+1));
                      }
                      else if ((metaData.getColumnType(i+1)==Types.TINYINT) || (metaData.getColumnType(i+1)==Types.SMALLINT)||(metaData.getColumnType(i+1)==Types.INTEGER)||(metaData.getColumnType(i+1)==Types.BIGINT)) {
                        Isi[i]=new Integer(rs.getInt(i+1));
                      }
                      else if ((metaData.getColumnType(i+1)==Types.DECIMAL) || (metaData.getColumnType(i+1)==Types.REAL)){
                          // DECIMAL and REAL values are cast to Number here; NUMERIC, FLOAT and
                          // DOUBLE are not listed, so they fall through to the text branches.
                          Isi[i]=new Double(((Number)obj).doubleValue());
                      }
                       else if ((metaData.getColumnType(i+1)==Types.VARCHAR) || (metaData.getColumnType(i+1)==Types.CHAR)){
                          Isi[i]=new String(obj.toString());

                      }
                      else {
                        Isi[i]=new String(obj.toString());

                      }
                
                }

                // Counts records so the padding loop knows how many empty rows are still needed.
                baris++;
                model.addRow(Isi);
            }
            // pad the grid with empty rows up to 30
            for (int i=baris;i<30;i++) {
                 model.addRow(new Object[]{null});
            }
        }
        catch(SQLException ex){
            System.err.println("setIsiGridAwal SQLException: " + ex.getMessage());
        }
    }

    /**
     * Uses the same column setup and conversions as setIsiGridAwal, but adds every fetched record
     * with no padding rows, so the model ends with exactly one row per record. Numbers and text
     * are read with getDouble and getString rather than from the raw object.
     */
    public void setIsiGridAwalSatuRekord(DefaultTableModel model,String SQL){
        ResultSet rs = null;

        Object [] Isi = new Object[20];
        try{
            stmt = con.createStatement();

            rs = stmt.executeQuery(SQL);

            ResultSetMetaData metaData = rs.getMetaData();
            jmlKolom = metaData.getColumnCount();
            tipeDataKol = new int[jmlKolom];

            for (int i=0;i<jmlKolom;i++)
                {
                model.addColumn(metaData.getColumnName(i+1));
                namaKol[i]=metaData.getColumnName(i+1);
               }
            for (int i=0;i<jmlKolom;i++)
                {
                tipeDataKol[i]=metaData.getColumnType(i+1);
               }
            while (rs.next()) {
                for (int i=0;i<jmlKolom;i++) {
                      if (rs.getObject(i+1)==null) {
                          Isi[i]= new String("");
                      }
                      else if(metaData.getColumnType(i+1)==Types.TIMESTAMP){
                        Isi[i]=formatTGL.format(rs.getDate(i+1));
                      }
                      else if ((metaData.getColumnType(i+1)==Types.TINYINT) || (metaData.getColumnType(i+1)==Types.SMALLINT)||(metaData.getColumnType(i+1)==Types.INTEGER)||(metaData.getColumnType(i+1)==Types.BIGINT)) {
                        Isi[i]=new Integer(rs.getInt(i+1));
                      }
                      else if ((metaData.getColumnType(i+1)==Types.DECIMAL) || (metaData.getColumnType(i+1)==Types.REAL)){
                          Isi[i]=new Double(rs.getDouble(i+1));
                      }
                       else if ((metaData.getColumnType(i+1)==Types.VARCHAR) || (metaData.getColumnType(i+1)==Types.CHAR)){
                          Isi[i]=new String(rs.getString(i+1));

                      }
                      else {
                        Isi[i]=new String(rs.getString(i+1));

                      }

                }
                model.addRow(Isi);
            }
        }
        catch(SQLException ex){
            System.err.println("SQLException: " + ex.getMessage());
        }
    }
    /**
     * Overwrites cells of an existing table instead of adding rows: record n goes to row n and
     * column i to column i. It reads no column count of its own, so it relies on jmlKolom from an
     * earlier setIsiGridAwal, setIsiGridAwalSatuRekord, getObjectRS or getSatuRekord call with the
     * same columns. The table must already have a row for every record, such as the 30 made by
     * setIsiGridAwal, and rows after the last record keep their old values unless bersihkanGrid
     * runs first.
     */
    public void setIsiGrid(JTable tabelnya, String SQL){

        ResultSet rs = null;
        int baris = 0;
        try {
            stmt = con.createStatement();
            
            rs = stmt.executeQuery(SQL);

            ResultSetMetaData metaData = rs.getMetaData();

            while (rs.next()) {
                for (int i = 0; i < jmlKolom; i++) {
                    Object obj = rs.getObject(i + 1);
                    if (obj == null) {
                        tabelnya.setValueAt(new String(""), baris, i);
                    } else if (metaData.getColumnType(i + 1) == Types.TIMESTAMP) {
                        tabelnya.setValueAt(formatTGL.format(rs.getDate(i + 1)), baris, i);
                    } else if ((metaData.getColumnType(i + 1) == Types.TINYINT) || (metaData.getColumnType(i + 1) == Types.SMALLINT) || (metaData.getColumnType(i + 1) == Types.INTEGER) || (metaData.getColumnType(i + 1) == Types.BIGINT)) {
                        tabelnya.setValueAt(new Integer(rs.getInt(i + 1)), baris, i);
                    } else if ((metaData.getColumnType(i + 1) == Types.DECIMAL) || (metaData.getColumnType(i + 1) == Types.REAL)) {
                        tabelnya.setValueAt(new Double(((Number) obj).doubleValue()), baris, i);
                    } else if ((metaData.getColumnType(i + 1) == Types.VARCHAR) || (metaData.getColumnType(i + 1) == Types.CHAR)) {
                        tabelnya.setValueAt(new String(obj.toString()), baris, i);
                    } else {
                        tabelnya.setValueAt(new String(obj.toString()), baris, i);
                    }

                }

                baris++;
            }
        } catch (SQLException ex) {

            System.err.println("Set Isi Grid SQLException: " + ex.getMessage());
        }
    }

    /**
     * Returns one Object array per record, sized by the row count read at the end of a scrollable
     * result. Example: 5 records give a 5-row array; record 1 is copied after first() and records
     * 2 to 5 in the next() loop. With no records the array has length 0, so the first row write
     * throws an index error, which the general catch prints before the empty array is returned. An
     * error before sizing returns a single null row.
     */
    public Object [][] getObjectRS(String SQL){
        ResultSet rs = null;

        Object[][] Isi = new Object[1][];
        System.out.println("SQL di kelasDB "+SQL);
        int baris = 0;
        try {
            // last() and first() need a scrollable result, because a forward-only result refuses
            // both moves.
            stmt = con.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_READ_ONLY);

            rs = stmt.executeQuery(SQL);

            ResultSetMetaData metaData = rs.getMetaData();
            jmlKolom = metaData.getColumnCount();
            tipeDataKol = new int[jmlKolom];
            System.out.println("masuk-0");
            // jump to the last row to learn the row count
            rs.last();
            // On the last row, getRow gives its 1-based number, which equals the record count; on
            // an empty result it gives 0.
            jmlBaris = rs.getRow();
            Isi = new Object[jmlBaris][];

            System.out.println("jmlBaris"+jmlBaris);
            for (int i = 0; i < jmlKolom; i++) {
                namaKol[i] = metaData.getColumnName(i + 1);

            }
            for (int i = 0; i < jmlKolom; i++) {
                tipeDataKol[i] = metaData.getColumnType(i + 1);
            }
            System.out.println("masuk-1");
            // Returns to record 1 and copies it before the loop, because the loop's first next()
            // moves past it.
            rs.first();
            System.out.println("masuk-2");
            System.out.println("jml Kolom = " + jmlKolom);

            Isi[baris] = new Object[jmlKolom];
            System.out.println("masuk-3");
                
            for (int i = 0; i < jmlKolom; i++) {
                if (rs.getObject(i + 1) == null) {
                    Isi[baris][i] = new String("");
                } else if (metaData.getColumnType(i + 1) == Types.TIMESTAMP) {
                    Isi[baris][i] = formatTGL.format(rs.getDate(i + 1));
                } else if ((metaData.getColumnType(i + 1) == Types.TINYINT) || (metaData.getColumnType(i + 1) == Types.SMALLINT) || (metaData.getColumnType(i + 1) == Types.INTEGER) || (metaData.getColumnType(i + 1) == Types.BIGINT)) {
                    Isi[baris][i] = new Integer(rs.getInt(i + 1));
                } else if ((metaData.getColumnType(i + 1) == Types.DECIMAL) || (metaData.getColumnType(i + 1) == Types.REAL)) {
                    Isi[baris][i] = new Double(rs.getDouble(i + 1));
                } else {
                    Isi[baris][i] = new String(rs.getString(i + 1));

                }
            }
            baris++;
            while (rs.next()) {
                Isi[baris] = new Object[jmlKolom];
                for (int i = 0; i < jmlKolom; i++) {                    
                    if (rs.getObject(i + 1) == null) {
                        Isi[baris][i] = new String("");
                    } else if (metaData.getColumnType(i + 1) == Types.TIMESTAMP) {
                        Isi[baris][i] = formatTGL.format(rs.getDate(i + 1));
                    } else if ((metaData.getColumnType(i + 1) == Types.TINYINT) || (metaData.getColumnType(i + 1) == Types.SMALLINT) || (metaData.getColumnType(i + 1) == Types.INTEGER) || (metaData.getColumnType(i + 1) == Types.BIGINT)) {
                        Isi[baris][i] = new Integer(rs.getInt(i + 1));
                    } else if ((metaData.getColumnType(i + 1) == Types.DECIMAL) || (metaData.getColumnType(i + 1) == Types.REAL)) {
                        Isi[baris][i] = new Double(rs.getDouble(i + 1));
                    } else {
                        Isi[baris][i] = new String(rs.getString(i + 1));

                    }
                }
                baris++;
            }
        } catch (SQLException ex) {
            System.err.println("SQLException SQLbohay: " + ex.getMessage());
        } catch (Exception ex) {
            System.err.println("SQLException Semua: " + ex.getMessage());
        }
        return Isi;
    } 

    /**
     * Fills one 20-slot array indexed by column. When several records match, each one overwrites
     * the columns of the previous, so the last record's values are returned. With no records every
     * slot is null. Column names and types are not recorded here.
     */
    public Object [] getSatuRekord(String SQL){
        ResultSet rs = null;

        Object[] Isi = new Object[20];
        int baris = 0;
        String kata="";
        try {
            stmt = con.createStatement();

            rs = stmt.executeQuery(SQL);

            ResultSetMetaData metaData = rs.getMetaData();
            jmlKolom = metaData.getColumnCount();
            tipeDataKol = new int[jmlKolom];

            while (rs.next()) {
                Isi[baris] = new Object[jmlKolom];
                for (int i = 0; i < jmlKolom; i++) {
                    if (rs.getObject(i + 1) == null) {
                        Isi[i] = new String("");
                    } else if (metaData.getColumnType(i + 1) == Types.TIMESTAMP) {
                        Isi[i] = formatTGL.format(rs.getDate(i + 1));
                    } else if ((metaData.getColumnType(i + 1) == Types.TINYINT) || (metaData.getColumnType(i + 1) == Types.SMALLINT) || (metaData.getColumnType(i + 1) == Types.INTEGER) || (metaData.getColumnType(i + 1) == Types.BIGINT)) {
                        Isi[i] = new Integer(rs.getInt(i + 1));
                    } else if ((metaData.getColumnType(i + 1) == Types.DECIMAL) || (metaData.getColumnType(i + 1) == Types.REAL)) {
                        Isi[i] = new Double(rs.getDouble(i + 1));
                    } else if ((metaData.getColumnType(i + 1) == Types.VARCHAR) || (metaData.getColumnType(i + 1) == Types.CHAR)) {
                        Isi[i] = new String((kata=rs.getString(i + 1))==null?"":kata);
                    }
                    else {
                        // Unlisted types keep whatever getString returns.
                        Isi[i] = rs.getString(i + 1);
                    }
                }
                baris++;
            }
        } catch (SQLException ex) {
            System.err.println("SQLException: " + ex.getMessage());
        }
        return Isi;
    }

    /**
     * Returns the integer in the first column of the last record, e.g. 7 for a count query that
     * yields 7. It returns 0 when there is no record or the query fails.
     */
    public int getJumlahRekord(String SQL){
        ResultSet rs = null;

        int baris = 0;
        try {
            stmt = con.createStatement();

            rs = stmt.executeQuery(SQL);

            // the query is expected to return the count in its first column
            while (rs.next()) {
                
                    baris = rs.getInt(1);
               
            }
        } catch (SQLException ex) {
            System.err.println("SQLException: " + ex.getMessage());
        }
        return baris;
    }

    /**
     * Each query allocates a new array, so a reference kept from an earlier call still holds the
     * earlier java.sql.Types codes.
     */
    public int [] getTipeDataKolom(){        
        return tipeDataKol;
    }
    /**
     * Returns the shared 20-slot array itself, so a kept reference sees the names from later
     * queries; slots past getJmlKolom may hold old names.
     */
    public String [] getNamaKolom(){
        return namaKol;
    }
    public int getJmlKolom(){
        return jmlKolom;
    }
    /**
     * Only getObjectRS updates this count; other queries leave the previous value.
     */
    public int getJmlBaris(){
        return jmlBaris;
    }
    /**
     * Writes one placeholder per supported component, in array order, and adds the component
     * values to the parameter list in the same order. Components are matched by exact runtime
     * class, so a subclass of a listed Swing type adds nothing; JDateField and JNumberField must
     * extend JTextField for their cast to hold. Example: 'insert into t' with two text fields
     * holding A and B gives 'insert into t values ( ?,?)' with parameters A, B.
     */
    public String setStringSQLInsert(String SQL, String [] petik, JComponent [] komponen){
        String hasil=SQL+" values ( ";
        parameter.clear();
            for(int i=0;i<komponen.length;i++){

                if(komponen[i].getClass().toString().equals("class javax.swing.JTextField")){
                    hasil = hasil + tanya(((JTextField) komponen[i]).getText())+",";
                }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JLabel")){
                      hasil = hasil + tanya(((JLabel) komponen[i]).getText())+",";
                 }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JTextArea")){
                    hasil = hasil + tanya(((JTextArea) komponen[i]).getText())+",";
                }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JPasswordField")){
                      hasil = hasil + tanya(((JPasswordField) komponen[i]).getText())+",";
                }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JButton")){
                      hasil = hasil + tanya(((JButton) komponen[i]).getText())+",";
                  }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JList")){
                      // Lists and combo boxes contribute the selected index, not the item, and
                      // give -1 when nothing is selected.
                      hasil = hasil + tanya(((JList) komponen[i]).getSelectedIndex())+",";
                  }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JComboBox")){
                      hasil = hasil + tanya(((JComboBox) komponen[i]).getSelectedIndex())+",";
                }
                  else if(komponen[i].getClass().toString().equals("class JDateField")){
                      hasil = hasil + tanya(((JTextField) komponen[i]).getText())+",";
                  }
                  else if(komponen[i].getClass().toString().equals("class JNumberField")){
                      hasil = hasil + tanya(((JTextField) komponen[i]).getText())+",";
                  }                 

        }
            // drop the trailing comma
            hasil = hasil.substring(0, hasil.length()-1);
            hasil =hasil + ")";
            return hasil;
    }
    /**
     * Builds the statement in two passes. The first writes one 'kolom[i] = ?' assignment per
     * supported component. The second writes one condition for each component whose index appears
     * in kondisi. Parameters are collected in that order, assignments first. Set values are
     * trimmed except for password fields, while the where part uses untrimmed text and does not
     * handle text areas.
     */
    public String setStringSQLUpdate(String SQL, String [] petik,String [] kolom,int [] kondisi, JComponent [] komponen){
        String hasil=SQL+" Set ";
        parameter.clear();
            for(int i=0;i<komponen.length;i++){
                if(komponen[i].getClass().toString().equals("class javax.swing.JTextField")){
                    hasil = hasil + kolom[i]+" = "+tanya(((JTextField) komponen[i]).getText().trim())+",";
                }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JLabel")){
                      hasil = hasil + kolom[i]+" = "+tanya(((JLabel) komponen[i]).getText().trim())+",";
                  }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JTextArea")){
                      hasil = hasil + kolom[i]+" = "+tanya(((JTextArea) komponen[i]).getText().trim())+",";
                  }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JPasswordField")){
                      hasil = hasil + kolom[i]+" = "+tanya(((JPasswordField) komponen[i]).getText())+",";
                  }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JList")){
                    hasil = hasil + kolom[i]+" = "+tanya(((JList) komponen[i]).getSelectedIndex())+",";
                    }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JComboBox")){
                    hasil = hasil + kolom[i]+" = "+tanya(((JComboBox) komponen[i]).getSelectedIndex())+",";
                  }
                  else if(komponen[i].getClass().toString().equals("class JDateField")){
                    hasil = hasil + kolom[i]+" = "+tanya(((JTextField) komponen[i]).getText())+",";
                  }
                  else if(komponen[i].getClass().toString().equals("class JNumberField")){
                      hasil = hasil + kolom[i]+" = "+tanya(((JTextField) komponen[i]).getText())+",";
                }

        }
            hasil = hasil.substring(0, hasil.length()-1);
            hasil =hasil + " where ";
            // Example: kolom id,nama with kondisi {0} and 'update t' gives 'update t Set id =
            // ?,nama = ? where id = ? ' with parameters id, nama, id. An index listed twice in
            // kondisi adds its condition twice. kondisi needs at least one index of a supported
            // component, because four characters are always cut afterwards.
            for(int i=0; i<komponen.length;i++){
                for(int j=0; j<kondisi.length;j++){
                if(i==kondisi[j]){
                    if(komponen[i].getClass().toString().equals("class javax.swing.JTextField")){
                    hasil = hasil + kolom[i]+" = "+tanya(((JTextField) komponen[i]).getText())+" And ";
                    }
                else if(komponen[i].getClass().toString().equals("class javax.swing.JLabel")){
                    hasil = hasil + kolom[i]+" = "+tanya(((JLabel) komponen[i]).getText())+" And ";
                 }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JPasswordField")){
                         hasil = hasil + kolom[i]+" = "+tanya(((JPasswordField) komponen[i]).getText())+" And ";
                  }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JList")){
                        hasil = hasil + kolom[i]+" = "+ tanya((((JList) komponen[i]).getSelectedIndex()))+" And ";
                    }
                  else if(komponen[i].getClass().toString().equals("class javax.swing.JComboBox")){
                          hasil = hasil + kolom[i]+" = "+ tanya((((JComboBox) komponen[i]).getSelectedIndex()))+" And ";
                 }
                  else if(komponen[i].getClass().toString().equals("class JDateField")){
                      hasil = hasil + kolom[i]+" = "+tanya(((JTextField) komponen[i]).getText())+" And ";
                  }
                  else if(komponen[i].getClass().toString().equals("class JNumberField")){
                      hasil = hasil + kolom[i]+" = "+tanya(((JTextField) komponen[i]).getText())+" And ";
                  }

          }
          }
        }
            // drop the trailing "And "
            hasil = hasil.substring(0, hasil.length()-4);
            return hasil;
    }
    /**
     * Builds conditions from the components whose indices are in kondisi and collects their values
     * as parameters; only text fields, labels, password fields, lists and combo boxes are matched.
     * Cutting the last four characters leaves a trailing space, e.g. 'delete from t where id = ?
     * '.
     */
    public String setStringSQLDelete(String SQL, String[] petik, String [] kolom, int [] kondisi,JComponent[] komponen) {
        String hasil = SQL + " where ";
        parameter.clear();

        for (int i = 0; i < komponen.length; i++) {
            for (int j = 0; j < kondisi.length; j++) {
                if (i == kondisi[j]) {
                    if (komponen[i].getClass().toString().equals("class javax.swing.JTextField")) {
                        hasil = hasil + kolom[i]+" = "+tanya(((JTextField) komponen[i]).getText())+ " And ";
                    } else if (komponen[i].getClass().toString().equals("class javax.swing.JLabel")) {
                        hasil = hasil + kolom[i] + " = "+tanya(((JLabel) komponen[i]).getText())+ " And ";
                    } else if (komponen[i].getClass().toString().equals("class javax.swing.JPasswordField")) {
                        hasil = hasil + kolom[i] + " = "+tanya(((JPasswordField) komponen[i]).getText())+ " And ";
                    } else if (komponen[i].getClass().toString().equals("class javax.swing.JList")) {
                             hasil = hasil + kolom[i] + " = "+tanya(((JList) komponen[i]).getSelectedIndex())+ " And ";
                    } else if (komponen[i].getClass().toString().equals("class javax.swing.JComboBox")) {
                             hasil = hasil + kolom[i] + " = "+tanya(((JComboBox) komponen[i]).getSelectedIndex())+ " And ";
                    }
                }
            }
        }
        // drop the trailing "And "
        hasil = hasil.substring(0, hasil.length() - 4);
        return hasil;
    }
    /**
     * Adds a value as the next parameter and returns its placeholder, so the order of tanya calls
     * fixes each value's bind position.
     */
    private String tanya(Object nilai){
        parameter.add(nilai);
        return "?";
    }
    /**
     * Sets every cell to null while keeping the row and column counts, e.g. to clear the padded
     * rows before setIsiGrid refills them.
     */
    public void bersihkanGrid(JTable tabel){

        for(int x=0; x<tabel.getRowCount(); x++){
            for(int y=0; y<tabel.getColumnCount(); y++){
                tabel.setValueAt(null, x,y);
            }
        }
    }
    public void setMouseClickedAwal(boolean mouseClick){
        this.mouseClickAwal = mouseClick;
    }
   
    public boolean getMouseClickedAwal(){
        return mouseClickAwal;
    }
    
}
