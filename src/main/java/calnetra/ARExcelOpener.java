/*
 * Exports rows to a tab-separated text file, named "hasil.xls" unless a name is given, and then
 * has the Windows shell open it. Rows can come from an SQL query, an already open result set, or a
 * table model. Each constructor runs the matching db2Excel overload at once, so creating an
 * instance does the whole export. Every export writes a header line of column names and then one
 * line per row; the last column ends with a newline instead of a tab. Cell text comes from the two
 * getString overloads, and any exception stops the export and shows an error dialog.
 */
package calnetra;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class ARExcelOpener
{
    /**
     * Set only by the query export, which creates its Statement from it.
     */
    Connection con = null;
    /**
     * Relative names resolve against the working directory. The ARTable and JTable exports
     * overwrite this with "hasil.xls" before writing.
     */
    String namaFile=null;

    /**
     * The name must be set before db2Excel runs, because db2Excel builds the File from it.
     */
    public ARExcelOpener(Connection koneksi,String sqlstr,String nmFile){
        namaFile=nmFile;
        db2Excel(koneksi, sqlstr);
    }

    public ARExcelOpener(Connection koneksi,String sqlstr){
        namaFile="hasil.xls";
        db2Excel(koneksi, sqlstr);
    }

    public ARExcelOpener(ResultSet rs){
        namaFile="hasil.xls";
        db2Excel(rs);
    }

    public ARExcelOpener(ARTable tabel){
        db2Excel(tabel);
    }

    public ARExcelOpener(JTable tabel){
        db2Excel(tabel);
    }

    /**
     * Both loops stop one column short, so the last column is written after the loop with "\n".
     * When a loop ends, i holds the last zero-based index. For example, with 3 columns, columns 1
     * and 2 get tabs and column 3 (i+1 = 3) ends the line.
     */
    public void db2Excel(Connection koneksi,String sqlstr)
    {
        con = koneksi;
        ResultSetMetaData rsmd = null;
        ResultSet rs = null;
        Statement stmt = null;
        int i=0;
        try
        {
            File file = new File(namaFile);
            FileWriter fWriter = new FileWriter(file);
            stmt = con.createStatement();
            rs = stmt.executeQuery(sqlstr);
            rsmd = rs.getMetaData();

            //cetak field
            for(i=0;i<rsmd.getColumnCount()-1;i++){
                fWriter.write(rsmd.getColumnName(i+1).toUpperCase()+"\t");
            }
            fWriter.write(rsmd.getColumnName(i+1).toUpperCase()+"\n");

            //cetak data
            while(rs.next()){
                for(i=0;i<rsmd.getColumnCount()-1;i++){
                    fWriter.write(getString(i+1, rsmd.getColumnType(i+1), rs)+"\t");
                }
                fWriter.write(getString(i+1, rsmd.getColumnType(i+1), rs)+"\n");
            }

            // The writer is closed before openFile so the viewer reads the complete file. Closing
            // the Statement also closes its ResultSet under JDBC.
            fWriter.close();
            stmt.close();
            openFile(file);
        }
        catch (Exception e)
        {
           JOptionPane.showMessageDialog(null, e.toString(), "ARExcelOpener Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * "start" hands the file path to the shell, which opens it with the program tied to its
     * extension.
     */
    public void openFile(File file) throws Exception
    {
        Runtime run = Runtime.getRuntime();
        run.exec("cmd.exe /c start "+file);
    }

    /**
     * tipe is the java.sql.Types code taken from the metadata. A SQL NULL returns "" before the
     * switch.
     */
    public String getString(int index,int tipe,ResultSet rs){
        String hasil="";
        SimpleDateFormat tglFormat=new SimpleDateFormat("dd/MM/yyyy");
        try{
            Object obj=rs.getObject(index);
            if (obj==null)
                return hasil;
            switch (tipe){
                case Types.LONGVARCHAR:
                case Types.CHAR:
                case Types.VARCHAR:
                    // Text that parses as a number gets a leading apostrophe, marking it as text
                    // for the spreadsheet. For example, "00123" becomes "'00123", which keeps its
                    // leading zeros, while "abc" stays as it is.
                    try{//validasi decimal
                        Double.parseDouble(obj.toString());
                        hasil="'"+obj.toString();
                    }catch(Exception ex){
                        hasil=obj.toString();
                    }
                    break;
                case Types.DATE:
                    //Tanggal Biasa
                    java.sql.Date date=rs.getDate(index);
                    hasil=tglFormat.format(date);
                    break;
                // Builds dd/MM/yyyy from the Timestamp's deprecated getters. getDate is the day of
                // the month, getMonth counts from zero and getYear counts from 1900. For example,
                // 5 March 2021 gives hr=5, mnt=2+1=3, yr=121+1900=2021, which yields "05/03/2021".
                case Types.TIMESTAMP:
                    try{
                        Timestamp ts=rs.getTimestamp(index);
                        int hr=ts.getDate();
                        int mnt=ts.getMonth()+1;
                        int yr=ts.getYear()+1900;
                        hasil=""+(hr<10?"0"+hr:hr)+"/"+(mnt<10?"0"+mnt:mnt)+"/"+yr;
                    }catch(Exception ex){
                        // If getTimestamp throws, the code tries getTime, then getDate. As a last
                        // resort it slices the value's text.
                        try{
                            Time t=rs.getTime(index);
                            Date tgl=new Date(t.getTime());
                            hasil=tglFormat.format(tgl);
                        }catch(Exception ex1){
                            try{
                                java.sql.Date date2=rs.getDate(index);
                                hasil=tglFormat.format(date2);
                            }catch(Exception ex2){
                                // The slicing reads the first ten characters as yyyy-MM-dd. For
                                // example, "2021-03-05 10:00" becomes "'05/03/2021", with a
                                // leading apostrophe.
                                String str=obj.toString().substring(0, 10);
                                hasil="'"+str.substring(8, 10)+"/"+str.substring(5, 7)+"/"+str.substring(0, 4);
                            }
                            
                        }
                    }
                    break;
                // Numbers and every other type use their toString form.
                default:
                    hasil=obj.toString();
                    break;
            }
        }catch (Exception e) {
            // Any failure while reading the column gives an empty cell instead of stopping the
            // export.
            hasil="";
            System.out.println(e.toString());
        }
        return hasil;
    }

    /**
     * Writing starts from the caller's current cursor position, so rows already passed are not
     * written. The result set is not closed here and is left past its last row.
     */
    public void db2Excel(ResultSet rs)
    {
        ResultSetMetaData rsmd = null;
        int i=0;
        try
        {
            File file = new File(namaFile);
            FileWriter fWriter = new FileWriter(file);
            rsmd = rs.getMetaData();

            //cetak field
            for(i=0;i<rsmd.getColumnCount()-1;i++){
                fWriter.write(rsmd.getColumnName(i+1).toUpperCase()+"\t");
            }
            fWriter.write(rsmd.getColumnName(i+1).toUpperCase()+"\n");

            //cetak data
            while(rs.next()){
                for(i=0;i<rsmd.getColumnCount()-1;i++){
                    fWriter.write(getString(i+1, rsmd.getColumnType(i+1), rs)+"\t");
                }
                fWriter.write(getString(i+1, rsmd.getColumnType(i+1), rs)+"\n");
            }

            fWriter.close();
            openFile(file);
        }
        catch (Exception e)
        {
           JOptionPane.showMessageDialog(null, e.toString(), "ARExcelOpener Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void db2Excel(ARTable tabel)
    {
        namaFile="hasil.xls";
        // A model that is not an ARTableModel throws ClassCastException, which ends in the error
        // dialog.
        ARTableModel model = (ARTableModel) tabel.getModel();
        // The combo map is keyed by the column index as a string, for example "2" for the third
        // column.
        HashMap arCombo = model.getARComboBox();
        try
        {
            File file = new File(namaFile);
            FileWriter fWriter = new FileWriter(file);

            //cetak field
            for(int i=0;i<model.getColumnCount()-1;i++){
                fWriter.write(model.getColumnName(i)+"\t");
            }
            fWriter.write(model.getColumnName(model.getColumnCount()-1)+"\n");

            //cetak data
            for(int i=0;i<model.getRowCount();i++){
                for (int j=0;j<model.getColumnCount()-1;j++){
                    Object obj=model.getValueAt(i, j);
                    // Combo columns are looked up by their column index as a string key and export
                    // the combo's item for the stored value.
                    ARComboBox cmbBox=(ARComboBox) arCombo.get(""+j);
                    if (cmbBox==null)
                        fWriter.write(getString(obj)+"\t");//bukan combo
                    else
                        fWriter.write(getString(cmbBox.getKey(obj))+"\t");//combo, pakai key
                }
                // The last column is handled outside the inner loop so the line ends with "\n". It
                // gets the same combo lookup as the other columns.
                Object obj=model.getValueAt(i, model.getColumnCount()-1);
                ARComboBox cmbBox=(ARComboBox) arCombo.get(""+(model.getColumnCount()-1));
                if (cmbBox==null)
                    fWriter.write(getString(obj)+"\n");
                else
                    fWriter.write(getString(cmbBox.getKey(obj))+"\n");
            }

            fWriter.close();
            openFile(file);
        }
        catch (Exception e)
        {
           JOptionPane.showMessageDialog(null, e.toString(), "ARExcelOpener Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void db2Excel(JTable tabel)
    {
        namaFile="hasil.xls";
        // Like the ARTable export, but with no combo lookup: every cell goes straight through
        // getString(Object).
        TableModel model = tabel.getModel();
        try
        {
            File file = new File(namaFile);
            FileWriter fWriter = new FileWriter(file);

            //cetak field
            for(int i=0;i<model.getColumnCount()-1;i++){
                fWriter.write(model.getColumnName(i)+"\t");
            }
            fWriter.write(model.getColumnName(model.getColumnCount()-1)+"\n");

            //cetak data
            for(int i=0;i<model.getRowCount();i++){
                for (int j=0;j<model.getColumnCount()-1;j++){
                    Object obj=model.getValueAt(i, j);
                    fWriter.write(getString(obj)+"\t");
                }
                Object obj=model.getValueAt(i, model.getColumnCount()-1);
                fWriter.write(getString(obj)+"\n");
            }

            fWriter.close();
            openFile(file);
        }
        catch (Exception e)
        {
           JOptionPane.showMessageDialog(null, e.toString(), "ARExcelOpener Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Converts a table cell the same way the result-set version does, but it picks the rule by the
     * value's class rather than by a SQL type code. Null gives "".
     */
    public String getString(Object obj){
        String hasil;
        if (obj==null)
            hasil="";
        else
        {
            // Text is detected by class name. A java.util.Date, such as java.sql.Date, is
            // formatted as dd/MM/yyyy, and the time part is dropped.
            String cls=obj.getClass().toString().toUpperCase();
           if (cls.contains("STRING")){
               // For example, "12.5" becomes "'12.5" and "abc" stays "abc".
               try{//validasi decimal
                   Double.parseDouble(obj.toString());
                   hasil="'"+obj.toString();
               }catch(Exception e){
                   hasil=obj.toString();
               }
           }else if (obj instanceof java.util.Date){
                SimpleDateFormat tglFormat=new SimpleDateFormat("dd/MM/yyyy");
                java.util.Date tgl=(java.util.Date)obj;
                hasil=tglFormat.format(tgl);
            }else
                hasil=obj.toString();
        }
        return hasil;
    }
}
