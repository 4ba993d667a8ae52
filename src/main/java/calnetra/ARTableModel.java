/*
 * Presents the rows of a JDBC ResultSet as a Swing table model and writes cell edits, inserts and
 * deletes back through that same ResultSet on a connection whose auto-commit the constructors
 * switch off. Each constructor fills column headers, names and Java classes from the result set
 * metadata, then show() copies each remaining row into the rows vector. A parallel rowStatus
 * vector marks each row as unchanged, updated, inserted or a query-entry row, and summaryField
 * keeps per-column numeric totals. Edits to existing rows reach the database row at once via
 * updateRow, new rows stay in memory until commit() inserts them, and commit() or rollback()
 * clears the changed flag that blocks re-sorting. A second mode, entered with prepareQuery(),
 * replaces the data with one blank row whose cells become WHERE conditions when executeQuery()
 * re-runs the query.
 */
package calnetra;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ARTableModel extends AbstractTableModel {
//DataTime: how TIMESTAMP columns are represented (Types.DATE, Types.TIME or Types.TIMESTAMP)
int dateTime = Types.DATE;
/**
 * Model-wide mode: RECORD_NOT_CHANGED for normal browsing and editing, PREPARED_QUERY while the
 * single query-entry row is shown; prepareQuery() sets it and executeQuery() or cancelQuery() sets
 * it back.
 */
int recordStatus = 0;
/**
 * Row states kept in rowStatus; PREPARED_QUERY (4) is also stored there for the query-entry row,
 * so it must differ from these three values.
 */
final int RECORD_NOT_CHANGED = 0;
final int RECORD_UPDATED = 1;
final int RECORD_INSERTED = 2;
private final int PREPARED_QUERY = 4;
/**
 * Auto-commit is off on this connection, so changes written through rs stay pending until
 * commit(), rollback() or deleteRow() ends the transaction.
 */
Connection con = null;
/**
 * Editing and deleting position rs with absolute(rowIndex + 1), which relies on rows holding the
 * result set's rows in the same order with no gaps.
 */
ResultSet rs = null;
ResultSetMetaData rsMetaData = null;
int numColumns;
String [] columnHeaders = null;
String [] columnNames = null;
Class [] columnClass = null;
/**
 * Running per-column sums of numeric cells, rebuilt from zero by show() and corrected by
 * updateResultSet() when some numeric types are edited; index i matches model column i.
 */
private double [] summaryField;
private JComponent[] summaryComponent;
/**
 * True while edits or new rows are uncommitted; setOrder, setOrderDesc and the Sorter do nothing
 * while it is set, because re-querying clears rows and would drop the unsaved ones.
 */
private boolean berubah = false;
/**
 * Scroll type and concurrency are reused each time the query is re-executed; isUpdatable is
 * recomputed from the live result set's concurrency in show().
 */
int rsType = ResultSet.TYPE_SCROLL_INSENSITIVE ;
int rsConcur = ResultSet.CONCUR_READ_ONLY;
boolean isUpdatable;
//Vector berisi Vector merupakan representasi data langsung dari table
Vector rows = new Vector();
/**
 * Runs parallel to rows: entry i is the Integer status of row i, and every add, remove or clear on
 * one vector is matched on the other.
 */
Vector rowStatus = new Vector();
/**
 * Combo boxes keyed by the model column index written as a decimal string, e.g. "3" for column 3,
 * because setValueAt looks them up with "" + columnIndex.
 */
HashMap arCombo = new HashMap();
HashMap dateCombo = new HashMap();
ARQuery query = new ARQuery();//Query yang dijalankan menu display
/**
 * commit() reloads from orgQuery, so an order or filter set on query is not kept after a commit;
 * syaratAwal is orgQuery's WHERE at construction and is what executeQuery() restores.
 */
ARQuery orgQuery = new ARQuery();//Query awal yang dijalankan
ARTable parent = null;//Digunakan untuk parent, misal untuk table detail dari ARTable header
/**
 * parentColumn[j] is the column of the parent table's selected row whose value addEmptyRow copies
 * into the column listed at kolomRelasi[j].
 */
int [] parentColumn;
ARTableModel child = null;
//Masukin indexnya (dari 0..) agar kolom ini tidak bisa diedit
int [] hidenIndex;
/**
 * Model column indices filled from a parent when a row is added; isCellEditable also locks them
 * against editing.
 */
int [] kolomRelasi;
//Object Induk adalah obyek JComponet Yang menjadi obyek Induk
//misal pada table detail, form transaksi induk harus berupa JTextField
Object [] obyekInduk;
//Klausa Awal Sesuai Query Awal Yang dijalannkan pada saat membuat object ARTableModel
private String syaratAwal = "";
/**
 * Wraps an already executed result set: the query kept for re-runs is rebuilt as SELECT B.* FROM
 * the table of column 1, its field list is emptied and then refilled with each metadata column
 * name, so re-runs select the same columns by name. The table name comes from column 1 only.
 * Errors are printed and leave the model partly filled.
 */
public ARTableModel(Connection connect,ResultSet rset){
    try{
        con = connect; //set koneksi
        rs = rset;
        rsMetaData = rs.getMetaData();
        String tbl = rsMetaData.getTableName(1);
        //query dibaca ulang dengan kolom-kolom result set itu sendiri
        query.parseQuery("SELECT B.* FROM " + tbl + " B");
        orgQuery.parseQuery("SELECT B.* FROM "+tbl+ " B");
        query.setField("");
        orgQuery.setField("");
        syaratAwal = orgQuery.getWhere();
        rsType = ResultSet.TYPE_SCROLL_INSENSITIVE;
        rsConcur = rs.getConcurrency();
        numColumns = rsMetaData.getColumnCount();
        columnHeaders = new String [numColumns];
        columnNames = new String [numColumns];
        columnClass = new Class [numColumns];
        summaryField = new double[numColumns];
        con.setAutoCommit(false);
        for(int i=0;i<numColumns;i++){
            columnHeaders[i] = rsMetaData.getColumnLabel(i+1);
            columnNames[i] = rsMetaData.getColumnName(i+1);
            query.addField(columnNames[i]);
            orgQuery.addField(columnNames[i]);
            // getColumnClass reads the type from rsMetaData, so rsMetaData must be assigned before
            // this loop; the cached class is what prepareClausa later inspects.
            columnClass[i] = getColumnClass(i);
            summaryField[i] = 0D;
        }
        // rows is still empty here; show() reads from rs's current cursor position, so a result
        // set already read past its first row gives only the rest.
        show();
    }catch (Exception e){
        System.out.println(e.toString());
        }
    }

/**
 * Same as the first constructor except that header[k] replaces the metadata label for each column
 * k below header.length; SQL errors go to exception listeners instead of being printed.
 */
public ARTableModel(Connection connect,ResultSet rset,String [] header){
    try{
        con = connect; //set koneksi
        rs = rset;
        rsMetaData = rs.getMetaData();
        String tbl = rsMetaData.getTableName(1);
        query.parseQuery("SELECT B.* FROM " + tbl + " B");
        orgQuery.parseQuery("SELECT B.* FROM "+tbl+ " B");
        query.setField("");
        orgQuery.setField("");
        syaratAwal = orgQuery.getWhere();
        rsType = ResultSet.TYPE_SCROLL_INSENSITIVE;
        rsConcur = rs.getConcurrency();
        numColumns = rsMetaData.getColumnCount();
        columnHeaders = new String [numColumns];
        columnNames = new String [numColumns];
        columnClass = new Class [numColumns];
        summaryField = new double [numColumns];
        con.setAutoCommit(false);
        for(int i=0;i<header.length;i++){
            columnHeaders[i] = header[i];
            //diambil dari ResultSet
            columnNames[i] = rsMetaData.getColumnName(i+1);
            query.addField(columnNames[i]);
            orgQuery.addField(columnNames[i]);
            columnClass[i] = getColumnClass(i);
            summaryField[i] = 0D;
        }
        for(int i=header.length;i<numColumns;i++){
            columnHeaders[i] = rsMetaData.getColumnLabel(i+1);
            columnNames[i] = rsMetaData.getColumnName(i+1);
            query.addField(columnNames[i]);
            orgQuery.addField(columnNames[i]);
            columnClass[i] = getColumnClass(i);
            summaryField[i] = 0D;
        }
        show();
    }catch (SQLException ex){
        ExceptionEvent event = new ExceptionEvent(this,ex.getMessage());
        fireExceptionGenerated(event);
    }
}
//Dengan Type Query dan Type Concurrent
public ARTableModel(Connection connect,String query,int rstype,int rsconcurrent){
    // Parses the SQL into both query objects and executes it with the requested scroll type and
    // concurrency; unlike the first two constructors the field list is left as parsed. Passing
    // CONCUR_UPDATABLE is what later makes cells editable, through isUpdatable in show().
    try{
        this.query.parseQuery(query);
        orgQuery.parseQuery(query);
        syaratAwal = orgQuery.getWhere();
        con = connect; //set koneksi
        rsType = rstype;
        rsConcur = rsconcurrent;
        // The statement is prepared from the raw string, not from query.toString(), and no
        // parameters are bound.
        PreparedStatement ps = con.prepareStatement(query,rstype,rsconcurrent);
        rs = ps.executeQuery();
        rsMetaData = rs.getMetaData();
        numColumns = rsMetaData.getColumnCount();
        columnHeaders = new String [numColumns];
        columnNames = new String [numColumns];
        columnClass = new Class [numColumns];
        summaryField = new double[numColumns];
        con.setAutoCommit(false);
        for(int i=0;i<numColumns;i++){
            columnHeaders[i] = rsMetaData.getColumnLabel(i+1);
            columnNames[i] = rsMetaData.getColumnName(i+1);
            columnClass[i] = getColumnClass(i);
            summaryField[i] = 0D;
        }
        show();
    }catch (Exception e){
        System.out.println(e.toString());
    }
}
//Header kolom awal diambil dari parameter header, sisanya dari label ResultSet
public ARTableModel(Connection connect,String sql,int rstype,int rsconcurrent,String [] header){
    try{
        query.parseQuery(sql);
        orgQuery.parseQuery(sql);
        System.out.println(query.toString());
        syaratAwal = orgQuery.getWhere();
        con = connect; //set koneksi
        rsType = rstype;
        rsConcur = rsconcurrent;
        // Here the statement comes from query.toString(), the parsed and reassembled text printed
        // just above.
        PreparedStatement ps = con.prepareStatement(query.toString(),rstype,rsconcurrent);
        rs = ps.executeQuery();
        rsMetaData = rs.getMetaData();
        numColumns = rsMetaData.getColumnCount();
        columnHeaders = new String [numColumns];
        columnNames = new String [numColumns];
        columnClass = new Class [numColumns];
        summaryField = new double[numColumns];
        con.setAutoCommit(false);
        // Columns 0 to header.length-1 take their caption from header and the rest from the
        // metadata label; names always come from metadata because they feed ORDER BY and WHERE
        // clauses.
        for(int i=0; i<header.length; i++){
            columnHeaders[i] = header[i];
            columnNames[i] = rsMetaData.getColumnName(i+1);
            columnClass[i] = getColumnClass(i);
            summaryField[i] = 0D;
        }
        for(int j=header.length; j<numColumns; j++){
            columnHeaders[j] = rsMetaData.getColumnLabel(j+1);
            //diambil dari ResultSet
            columnNames[j] = rsMetaData.getColumnName(j+1);
            columnClass[j] = getColumnClass(j);
            summaryField[j] = 0D;
        }
        show();
    }catch (Exception e){
        System.out.println(e.toString());
    }
}
/**
 * Returns the query object held by this model, so changes to it affect the next display(),
 * toExcel() and sort.
 */
public ARQuery getQuery(){
    return query;
}

/**
 * hi holds 0-based model indices of columns to lock against editing; null locks none.
 */
public void setHidenIndex(int [] hi){
    hidenIndex = hi;
}

/**
 * Links this model as a detail of the parent table; prnColumn is read together with kolomRelasi by
 * addEmptyRow.
 */
public void setParent(ARTable mdl,int [] prnColumn){
    parent = mdl;
    parentColumn = prnColumn;
}
/**
 * Sets the query's order to the database name of the column (columnIdx 0 reads metadata column 1)
 * and re-runs it through display(); refused while uncommitted changes exist, and errors are
 * ignored.
 */
public void setOrder(int columnIdx){
    if(berubah) return;
    try{
        query.setOrder(rsMetaData.getColumnName(columnIdx+1));
        display();
    }catch (Exception e){}
}
/**
 * Same as setOrder with " DESC" appended to the column name.
 */
public void setOrderDesc(int columnIdx){
    if(berubah) return;
    try{
        query.setOrder(rsMetaData.getColumnName(columnIdx+1)+" DESC");
        display();
    }catch (Exception e){}
}
/**
 * Finds the first column whose metadata name equals fldname ignoring case and returns its class;
 * an unknown name or a metadata error falls back to String.
 */
public Class columnClass(String fldname){
    int i = 0;
    boolean found = false;
    try{
        while((i <numColumns) && !found){
            if(fldname.equalsIgnoreCase(rsMetaData.getColumnName(i+1))){
                found = true;
                }else{
                    i++;
                }
            }
        }catch (Exception e){}
        if(found){
            return getColumnClass(i);
        }else{
            //jadikan string/varchar
            return String.class;
        }
    }

    /**
     * Maps the JDBC type to the Java class that JTable uses for editors and renderers and that
     * show() uses for the objects it stores. TIMESTAMP follows dateTime: Date for Types.DATE,
     * Timestamp for Types.TIMESTAMP, Time for any other value. Unlisted types give Object, and a
     * metadata failure is reported to listeners and also gives Object.
     */
    public Class getColumnClass(int columnIndex){
        //baris syarat query diisi sebagai teks, agar operator seperti >3000 bisa diketik
        if(recordStatus == PREPARED_QUERY) return String.class;
        try{
            switch(rsMetaData.getColumnType(columnIndex+1)){
                case Types.BIT:
                    return Boolean.class;
                case Types.TINYINT:
                    return Byte.class;
                case Types.SMALLINT:
                    return Short.class;
                case Types.INTEGER:
                    return Integer.class;
                case Types.BIGINT:
                    return Long.class;
                case Types.REAL:
                    return Float.class;
                case Types.FLOAT:
                case Types.DOUBLE:
                    return Double.class;
                case Types.NUMERIC:
                case Types.DECIMAL:
                    return BigDecimal.class;
                case Types.CHAR:
                case Types.VARCHAR:
                case Types.LONGVARCHAR:
                    return String.class;
                case Types.DATE:
                    return java.sql.Date.class;
                case Types.TIME:
                    return java.sql.Time.class;
                case Types.TIMESTAMP:
                    return dateTime == Types.DATE? java.sql.Date.class :
                        dateTime == Types.TIMESTAMP ? java.sql.Timestamp.class :
                        java.sql.Time.class;
                default:
                    return Object.class;
            }
            }catch (SQLException ex){
                ExceptionEvent event = new ExceptionEvent(this,ex.getMessage());
                fireExceptionGenerated(event);
                return Object.class;
            }
        }

        public int getColumnCount() {
            return numColumns;
        }

        /**
         * Returns the display caption, which may differ from the database name in columnNames used
         * for SQL.
         */
        public String getColumnName(int columnIndex){
            return columnHeaders[columnIndex];
        }

        public int getRowCount() {
            return rows.size();
        }

        /**
         * Both indexes are 0-based: rowIndex into rows, columnIndex into that row's vector.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            Vector aRow = (Vector)rows.get(rowIndex);
            return aRow.get(columnIndex);
        }

        /**
         * A cell is editable only when the result set is updatable, the column is writable and not
         * auto-increment, and it is neither in hidenIndex nor a relation column. The
         * auto-increment test comes first, so such columns stay locked in query-entry mode too.
         */
        public boolean isCellEditable(int row, int column){
            try{
            if(rsMetaData.isAutoIncrement(column+1))return false;
            if(isUpdatable && rsMetaData.isWritable(column+1)){
                if(hidenIndex != null){
                    for(int i=0;i<hidenIndex.length;i++){
                        if(column == hidenIndex[i])
                            return false;
                    }
                }
                if(isKolomRelasi(column)){
                    return false;
                }
                return true;
            }else{
                return false;
            }
            }catch (SQLException ex){
                ExceptionEvent event = new ExceptionEvent(this,ex.getMessage());
	        fireExceptionGenerated(event);
                return false;
            }
        }

        /**
         * Stores an edit in the row vector and, for rows read from the database outside query
         * mode, writes it to that database row at once. The value first passes through any
         * ARComboBox or ARDateCombo registered under this column index. Rows added by addEmptyRow
         * change only in memory until commit().
         */
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            try{
                Object oldValue = getValueAt(rowIndex, columnIndex);
                // Unchanged values return early, so re-selecting the same value neither touches
                // the database nor sets berubah.
                if ((oldValue == null) && (aValue == null))
                    return;
                if((oldValue != null) && oldValue.equals(aValue)) return;
                //klo null berarti obyek di komponen bukan arcombobox
                Object obj = arCombo.get(""+columnIndex);
                //kalau ada combo yg ngakses, ambil value hasil pilihan combo
                if(obj != null){
                    aValue = ((ARComboBox)obj).getSelectedValue(aValue);
                }
                // A date combo overrides any combo conversion above, replacing the value with its
                // selected item converted by ARUtility.str2SqlDate.
                obj = dateCombo.get(""+columnIndex);
                if(obj != null) aValue = ARUtility.str2SqlDate((String)((ARDateCombo)obj).getSelectedItem());
                Vector aRow = (Vector)rows.get(rowIndex);
                aRow.set(columnIndex,aValue);
                fireTableCellUpdated(rowIndex,columnIndex);
                // The cursor must sit on the matching row before the update calls; absolute() is
                // 1-based, so model row 0 is rs row 1.
                if(!isInserted(rowIndex) && (recordStatus != PREPARED_QUERY )){
                    rs.absolute(rowIndex + 1);
                    updateResultSet(rs,aValue,rowIndex,columnIndex); //update result new value
                    // updateRow sends the change inside the open transaction; it becomes permanent
                    // only with commit() or deleteRow().
                    rs.updateRow();
                    //Tandai bahwa row sudah berubah
                    rowStatus.set(rowIndex,new Integer(RECORD_UPDATED));
                }
                // Edits in query mode only fill search conditions, so they do not count as unsaved
                // changes.
                if(recordStatus != PREPARED_QUERY) berubah = true;
            }catch (SQLException ex){
                System.out.println("ex :" + ex.toString());
                ExceptionEvent event = new ExceptionEvent(this,ex.getMessage());
	        fireExceptionGenerated(event);
                // After a database error the connection's whole open transaction is rolled back,
                // which covers every pending update, not just this cell.
                try{
                    con.rollback();
                }catch (SQLException ex2){
                    System.out.println("ex2 :" + ex2.toString());
                    event = new ExceptionEvent(this,ex2.getMessage());
                    fireExceptionGenerated(event);
                }
            }
            catch (Exception ex){
                System.out.println(aValue.toString() + "  ex -:" + ex.toString());
                ExceptionEvent event = new ExceptionEvent(this,ex.getMessage());
                fireExceptionGenerated(event);
           }
           // Totals are shown again even after an error, because updateResultSet may already have
           // adjusted summaryField.
           showSummaryComponent();
        }

        /**
         * Writes aValue into column columnIndex+1 of rs's current row with the setter for the
         * column's JDBC type, casting aValue to that type's class, so it must already be of the
         * class getColumnClass reports. Null or blank text becomes SQL NULL and leaves totals
         * unchanged.
         */
        private void updateResultSet(ResultSet rs, Object aValue, int rowIndex, int columnIndex) throws Exception{
            if((aValue == null) || aValue.toString().trim().length() == 0){
                rs.updateNull(columnIndex+1);
                return;
            }
            String clsName = aValue.getClass().toString().toUpperCase();
            switch(rsMetaData.getColumnType(columnIndex+1)){
                case Types.BIT: rs.updateBoolean(columnIndex+1, ((Boolean) aValue).booleanValue());
                return;
                case Types.TINYINT: rs.updateByte(columnIndex+1, ((Byte) aValue).byteValue());
                return;
                // For SMALLINT, INTEGER, REAL, FLOAT, DOUBLE, NUMERIC and DECIMAL the total is
                // corrected by subtracting the value still in rs and adding the new one; e.g. a
                // total of 1000 with a cell edited from 100 to 150 becomes 1050. TINYINT and
                // BIGINT totals are not adjusted here.
                case Types.SMALLINT: summaryField[columnIndex] = summaryField[columnIndex] - rs.getShort(columnIndex+1);
                summaryField[columnIndex] = summaryField[columnIndex] + ((Short)aValue).shortValue();
                rs.updateShort(columnIndex+1, ((Short) aValue).shortValue());
                return;
                case Types.INTEGER: summaryField[columnIndex] = summaryField[columnIndex] - rs.getInt(columnIndex+1);
                summaryField[columnIndex] = summaryField[columnIndex] + ((Integer) aValue).intValue();
                rs.updateInt(columnIndex+1, ((Integer) aValue).intValue());
                return;
                case Types.BIGINT:  rs.updateLong(columnIndex+1, ((Long) aValue).longValue());
                return;
                case Types.REAL: summaryField[columnIndex] = summaryField[columnIndex] - rs.getDouble(columnIndex+1);
                summaryField[columnIndex] = summaryField[columnIndex] + ((Float)aValue).floatValue();
                rs.updateFloat(columnIndex+1, ((Float) aValue).floatValue());
                return;
                case Types.FLOAT:
                case Types.DOUBLE: summaryField[columnIndex] = summaryField[columnIndex] - rs.getDouble(columnIndex+1);
                summaryField[columnIndex] = summaryField[columnIndex] + ((Double) aValue);
                rs.updateDouble(columnIndex+1, ((Double) aValue).doubleValue());
                return;
                case Types.NUMERIC :
                case Types.DECIMAL :  summaryField[columnIndex] = summaryField[columnIndex] - rs.getDouble(columnIndex+1);
                summaryField[columnIndex] = summaryField[columnIndex] + ((BigDecimal) aValue).doubleValue();
                rs.updateBigDecimal(columnIndex+1, (BigDecimal) aValue);
                return;
                case Types.CHAR:
                case Types.VARCHAR:
                case Types.LONGVARCHAR:  rs.updateString(columnIndex+1, (String) aValue);
                return;
                case Types.DATE:
                    // A java.util.Date coming from an editor is recognised by its class name and
                    // converted with ARUtility.util2SqlDate; anything else is cast to
                    // java.sql.Date.
                    if(clsName.contains("UTIL.DATE")){
                        rs.updateDate(columnIndex+1, ARUtility.util2SqlDate((java.util.Date) aValue));
                    }else{
                        rs.updateDate(columnIndex+1,(java.sql.Date) aValue);
                    }
                return;
                case Types.TIME: rs.updateTime(columnIndex+1,(java.sql.Time) aValue);
                return;
                // The setter for a TIMESTAMP column follows dateTime, matching the class
                // getColumnClass gave the column.
                case Types.TIMESTAMP:
                    if(dateTime == Types.TIMESTAMP){
                        rs.updateTimestamp(columnIndex+1, (java.sql.Timestamp)aValue);
                    }
                    if(dateTime == Types.TIME){
                        rs.updateObject(columnIndex+1, aValue);
                    }
                    if(dateTime == Types.DATE){
                        if(clsName.contains("UTIL.DATE")){
                            rs.updateDate(columnIndex+1, ARUtility.util2SqlDate((java.util.Date) aValue));
                        }else{
                            rs.updateDate(columnIndex+1,(java.sql.Date) aValue);
                        }
                    }
                return;
                default: rs.updateObject(columnIndex+1, aValue);
            }
        }

        /**
         * Exception listeners share AbstractTableModel's listenerList with the table model
         * listeners, tagged by ExceptionListener.class.
         */
        public void addExceptionListener(ExceptionListener l){
            listenerList.add(ExceptionListener.class, l);
        }

        public void removeExceptionListener(ExceptionListener l){
            listenerList.remove(ExceptionListener.class, l);
        }

        /**
         * listenerList stores class and listener in pairs, so the loop steps by two from the end
         * and calls listeners in reverse order of registration.
         */
        public void fireExceptionGenerated(ExceptionEvent ex){
            Object [] listeners = listenerList.getListenerList();
            for(int i=listeners.length-2;i>=0;i-=2){
                if(listeners[i] == ExceptionListener.class){
                    ((ExceptionListener) listeners[i+1]).exceptionGenerated(ex);
                }
            }
        }
/**
 * Turns a double-click on a column header into a database re-sort: a plain double-click asks for
 * ascending order, one with Shift held for descending, and the sorted column's caption gets a
 * trailing " <". It also serves as a Comparator over row vectors using sortIndex and
 * ascendingOrder. It reads the outer model's berubah, rsMetaData and dateTime.
 */
class Sorter extends MouseAdapter implements Comparator {
JTable table = null;
/**
 * Model index of the column currently marked as sorted; -1 until the first double-click.
 */
int sortIndex = -1;
boolean ascendingOrder = true;

public Sorter(JTable t){
    table = t;
}

/**
 * Until this is called the Sorter receives no header clicks.
 */
public void addMouseListenerToHeader(){
    JTableHeader header = table.getTableHeader();
    header.addMouseListener(this);
}

public void mouseClicked(MouseEvent e){
     if(berubah) return;
     if(e.getClickCount()==2){
        ascendingOrder = (e.getModifiers() & InputEvent.SHIFT_MASK) == 0;
        TableColumnModel colModel = table.getColumnModel();
        int viewIndex = colModel.getColumnIndexAtX(e.getX());
        // A click to the right of all columns gives -1 from getColumnIndexAtX and is ignored.
        if(viewIndex < 0) return;
        int modelIndex = colModel.getColumn(viewIndex).getModelIndex();
        // Removes the marker from the previously sorted column: for the caption "Nama <"
        // lastIndexOf('<') is 5 and substring(0, 4) gives "Nama", dropping the space as well.
        if(sortIndex>=0){
            TableColumn oldColumn = colModel.getColumn(table.convertColumnIndexToView(sortIndex));
            String oldHeaderValue = oldColumn.getHeaderValue().toString();
            int lastIndex = oldHeaderValue.lastIndexOf('<');
            oldColumn.setHeaderValue(oldHeaderValue.substring(0,lastIndex-1));
        }
        sortIndex = modelIndex;
        // The model index is converted back to a view index so the marker lands on the right
        // column even after the user has moved columns.
        TableColumn newColumn = colModel.getColumn(table.convertColumnIndexToView(sortIndex));
        String newHeaderValue = newColumn.getHeaderValue().toString();
        newColumn.setHeaderValue(newHeaderValue+" <");
        if(ascendingOrder){
            setOrder(sortIndex);
        }else{
            setOrderDesc(sortIndex);
        }
     }
}

/**
 * Nulls sort before non-null values; -99 marks that neither value is null, after which the
 * column's JDBC type picks the cast and comparison. For unlisted types or a metadata error result
 * stays -99 and is returned with its sign flipped for descending. Both arguments must be row
 * vectors with at least sortIndex+1 cells.
 */
public int compare(Object obj1, Object obj2){
   int result = -99;
   Object o1 = ((Vector)obj1).get(sortIndex);
   Object o2 = ((Vector)obj2).get(sortIndex);
   //ada kemungkinan null masuk ke sini
   if(o1 == null){
       if(o2 == null){
          result = 0;
       }else{
         result = -1;
       }
   }else{
       if(o2 == null){
          result = 1;
       }
   }
   if(result != -99 ){
       return ascendingOrder ? result : -result;
   }
   try{
        switch(rsMetaData.getColumnType(sortIndex+1)){
                case Types.BIT:
                    // false sorts before true.
                    boolean b1 = ((Boolean)o1).booleanValue();
                    boolean b2 = ((Boolean)o2).booleanValue();
                    if(b1){
                       if(b2){
                          result = 0;
                       }else{
                          result = 1;
                       }
                    }else{
                        if(b2){
                          result = -1;
                        }else{
                          result = 0;
                       }
                    }
                    break;
                case Types.TINYINT:
                    result = ((Byte)o1).compareTo((Byte)o2);
                    break;
                case Types.SMALLINT:
                    result = ((Short)o1).compareTo((Short)o2);
                    break;
                case Types.INTEGER:
                    result = ((Integer)o1).compareTo((Integer)o2);
                    break;
                case Types.BIGINT:
                    result = ((Long)o1).compareTo((Long)o2);
                    break;
                case Types.REAL:
                    result = ((Float)o1).compareTo((Float)o2);
                    break;
                case Types.FLOAT:
                case Types.DOUBLE:
                    result = ((Double)o1).compareTo((Double)o2);
                    break;
                case Types.NUMERIC :
                case Types.DECIMAL :
                    result = ((BigDecimal)o1).compareTo((BigDecimal)o2);
                    break;
                case Types.CHAR:
                case Types.VARCHAR:
                case Types.LONGVARCHAR:
                    result = ((String)o1).compareTo((String)o2);
                    break;
                case Types.DATE:
                    result = ((Date)o1).compareTo((Date)o2);
                    break;
                case Types.TIME:
                    result = ((Time)o1).compareTo((Time)o2);
                    break;
                // TIMESTAMP cells hold whichever class dateTime chose in show(), so the cast
                // follows dateTime too.
                case Types.TIMESTAMP:
                    if(dateTime == Types.TIMESTAMP){
                        result = ((Timestamp)o1).compareTo((Timestamp)o2);
                    }
                    if(dateTime == Types.TIME){
                        result = ((Time)o1).compareTo((Time)o2);
                    }
                    if(dateTime == Types.DATE){
                        result = ((Date)o1).compareTo((Date)o2);
                    }
                    break;
                default:
                    break;
        }
   }catch (SQLException ex){
        ExceptionEvent event = new ExceptionEvent(this,ex.getMessage());
        fireExceptionGenerated(event);
    }
   return ascendingOrder ? result : -result;
}
/**
 * Two sorters are equal when both the column and the direction match.
 */
public boolean equals(Object obj){
   if(obj instanceof Sorter){
       Sorter s = (Sorter)obj;
       if(ascendingOrder == s.ascendingOrder && sortIndex == s.sortIndex){
           return true;
       }
   }
   return false;
}
}
public void addARComboBox(String key,ARComboBox cmb){
    arCombo.put(key,cmb);
}
/**
 * Date combos use the same string key as addARComboBox and take precedence over it in setValueAt.
 */
public void addARDateCombo(String key,ARDateCombo cmb){
    dateCombo.put(key,cmb);
}
public HashMap getARComboBox(){
    return arCombo;
}
public HashMap getARDateCombo(){
    return dateCombo;
}
/**
 * Mengirim data dan Melakukan Commit
 * pada Database
 * @return true jika sukses, false jika gagal
 */
public boolean commit(){
    // Inserts each row marked RECORD_INSERTED through the result set's insert row, commits the
    // connection, then reloads all rows from orgQuery. It refuses when the last row is entirely
    // empty, so a blank row just added must be filled or deleted first. A failure prints the error
    // and returns false.
    boolean hasil = false;
    //Jika masih ada row yang kosong, jangan di commit
    if (hasEmptyRow())
        return false;
    try{
        for(int i=0;i<rows.size();i++){
            //Untuk Setiap Row Yang di Inserted
            if(isInserted(i)){
                System.out.println("row inserted :" + i);
                Vector aRow = (Vector)rows.get(i);
                rs.moveToInsertRow();
                for(int j=0;j<aRow.size();j++){
                    // Auto-increment columns are not sent; the value read from the insert row is
                    // put into the row vector instead.
                    if(rsMetaData.isAutoIncrement(j+1)){
                        aRow.set(j,rs.getObject(j+1));
                    }else{
                        Object obj = aRow.get(j);
                        if(obj == null) {
                            rs.updateNull(j+1);
                        }else{
                            rs.updateObject(j+1,obj);
                        }
                    }
                }
                rs.insertRow();
            }
        }
        con.commit();
        berubah = false;
        // The reload uses orgQuery, so rows come back with their stored values; an order or search
        // set on query is not applied to it.
        PreparedStatement ps = con.prepareStatement(orgQuery.toString(),rsType,rsConcur);
        rs = ps.executeQuery();
        rows.clear();
        rowStatus.clear();
        show();
        hasil = true;
    }catch(Exception e){
        System.out.println(e.toString());
        hasil = false;
    }
    return hasil;
}

/**
 * Undoes everything still pending on the connection and clears berubah; rows and rowStatus are
 * left as they are.
 */
public boolean rollback(){
    boolean hasil = false;
    try{
        con.rollback();
        berubah = false;
        hasil = true;
    }catch(Exception e){
        System.out.println(e.toString());
        hasil = false;
    }
    return hasil;
}

public boolean isChanged(){
    return berubah;
}
/**
 * Appends each remaining row of rs to rows with status RECORD_NOT_CHANGED, storing each cell as
 * the class getColumnClass reports, and sums numeric columns into summaryField. It does not clear
 * rows, so display(), refresh() and commit() clear both vectors first. A SQL error stops the read
 * and is reported, but totals and a table-changed event still follow for the rows read so far.
 */
public void show(){
    for(int i=0;i<numColumns;i++){
        summaryField[i] = 0D;
    }
    try{
        if(rs.getConcurrency() == ResultSet.CONCUR_UPDATABLE){
           isUpdatable = true;
        }else{
           isUpdatable = false;
        }
        while(rs.next()){
            Vector tempRow = new Vector(numColumns);
            for(int i=0;i<numColumns;i++){
                // For numeric types the primitive getter yields 0 on SQL NULL, so adding it before
                // the wasNull() check leaves the sum as it was, and wasNull() then decides whether
                // the cell holds null.
                switch(rsMetaData.getColumnType(i+1)){
                    case Types.BIT: boolean bo = rs.getBoolean(i+1);
                    if(rs.wasNull()){
                        tempRow.add(null);
                    }else{
                        tempRow.add(new Boolean(bo));
                    }
                    break;
                    case Types.TINYINT: byte b = rs.getByte(i+1);
                    summaryField[i] = summaryField[i] + b;
                    if(rs.wasNull()){
                        tempRow.add(null);
                    }else{
                        tempRow.add( new Byte(b));
                    }
                    break;
                    case Types.SMALLINT: short sh = rs.getShort(i+1);
                    summaryField[i] = summaryField[i] + sh;
                    if(rs.wasNull()){
                        tempRow.add(null);
                    }else{
                        tempRow.add( new Short(sh));
                    }
                    break;
                    case Types.INTEGER: int in = rs.getInt(i+1);
                    summaryField[i] = summaryField[i] + in;
                    if(rs.wasNull()){
                        tempRow.add(null);
                    }else{
                        tempRow.add(new Integer(in));
                    }
                    break;
                    case Types.BIGINT:  long l = rs.getLong(i+1);
                    summaryField[i] = summaryField[i] + l;
                    if(rs.wasNull()){
                        tempRow.add(null);
                    }else{
                        tempRow.add(new Long(l));
                    }
                    break;
                    case Types.REAL: float f = rs.getFloat(i+1);
                    summaryField[i] = summaryField[i] + f;
                    if(rs.wasNull()){
                        tempRow.add(null);
                    }else{
                        tempRow.add( new Float(f));
                    }
                    break;
                    case Types.FLOAT:
                    case Types.DOUBLE: double d = rs.getDouble(i+1);
                    summaryField[i] = summaryField[i] + d;
                    if(rs.wasNull()){
                        tempRow.add(null);
                    }else{
                        tempRow.add( new Double(d));
                    }
                    break;
                    case Types.NUMERIC :
                    case Types.DECIMAL :
                        BigDecimal bd = rs.getBigDecimal(i+1);
                        if(bd != null){
                            summaryField[i] = summaryField[i] + bd.doubleValue();
                        }
                        tempRow.add(bd);
                        break;
                    case Types.CHAR:
                    case Types.VARCHAR:
                    case Types.LONGVARCHAR:
                        String s = rs.getString(i+1);
                        tempRow.add(s);
                    break;
                    case Types.DATE:
                            Date date = rs.getDate(i+1);
                            tempRow.add(date);
                            break;
                    case Types.TIME:
                            Time t = rs.getTime(i+1);
                            tempRow.add(t);
                            break;
                    // dateTime chooses the getter so each TIMESTAMP cell has the class
                    // getColumnClass reports for it.
                    case Types.TIMESTAMP:
                        if(dateTime == Types.TIMESTAMP){
                            java.sql.Timestamp ts = rs.getTimestamp(i+1);
                            tempRow.add(ts);
                            }
                        else if(dateTime == Types.TIME){
                            java.sql.Time t2 = rs.getTime(i+1);
                            tempRow.add(t2);
                            }
                        else if(dateTime == Types.DATE){
                            java.sql.Date date2 = rs.getDate(i+1);
                            tempRow.add(date2);
                        }
                        else{
                            //selain DATE/TIME/TIMESTAMP diperlakukan sebagai TIME
                            java.sql.Time t3 = rs.getTime(i+1);
                            tempRow.add(t3);
                        }
                        break;
                    default:
                            Object o = rs.getObject(i+1);
                            tempRow.add(o);
                    }
                }
                rows.add(tempRow);
                rowStatus.add(new Integer(RECORD_NOT_CHANGED));
            }
            }catch (SQLException ex){
                System.out.println(ex.toString());
                ExceptionEvent event = new ExceptionEvent(this,ex.getMessage());
                fireExceptionGenerated(event);
            }
            showSummaryComponent();
            fireTableDataChanged();
        }
        /**
         * Menjalankan ulang query dan menampilkan hasilnya
         */
        public void display(){
            // Re-executes the query with its current order, WHERE clause and input values, then
            // rebuilds rows from the new result set; if executing fails, the exception comes
            // before the clear, so the old rows stay shown.
            try{
                if(query != null){
                    rs = jalankanQuery();
                }else{
                    rs.beforeFirst();
                }
                rows.clear();
                rowStatus.clear();
                show();
            }catch(Exception e){
                System.out.println(e.toString());
            }
        }

        /**
         * Prepares query.toString() with the model's scroll type and concurrency and binds each
         * entry of query.getInput() to parameters 1, 2, and so on in order, so the input list must
         * match the placeholders in the text.
         */
        private ResultSet jalankanQuery() throws SQLException{
            PreparedStatement ps = con.prepareStatement(query.toString(),rsType,rsConcur);
            for(int i=0;i<query.getInput().size();i++) ps.setObject(i+1,query.getInput().get(i));
            return ps.executeQuery();
        }

        /**
         * Re-reads the current result set from its start instead of re-running the query; this
         * needs a scrollable result set, since beforeFirst() fails on a forward-only one.
         */
        public void refresh(){
            try{
                rs.beforeFirst();
                rows.clear();
                rowStatus.clear();
                show();
            }catch(Exception e){
                System.out.println(e.toString());
            }
        }

        /**
         * Hands ARExcelOpener a fresh result set from the same query and inputs display() uses;
         * without a query it passes the current rs.
         */
        public void toExcel(){
            if(query != null){
                //query yang sama dengan display(), lengkap dengan inputnya
                try{
                    new ARExcelOpener(jalankanQuery());
                }catch(Exception e){
                    System.out.println(e.toString());
                }
            }else{
                new ARExcelOpener(rs);
            }
        }
        /**
         * Fungsi untuk mengecek apkh row kosong
         * baris terakhir dianggap row kosong jika
         * semua kolom berisi null
         * @return true jika row kosong
         */
        public boolean hasEmptyRow(){
            // Only the last row is checked: it is empty when every cell is null, e.g. [null, null]
            // gives true and [null, "A"] false. No rows, or an error while reading, gives false.
            boolean kosong = true;
            int idx = 0;
            if(rows.size()==0){
                return false;
            }
            try{
                Vector tempRow = (Vector)rows.get(rows.size()-1);
                while (kosong && idx < numColumns){
                    Object obj = tempRow.get(idx);
                    if(obj != null) kosong = false;
                    idx++;
                }
            }
           catch (Exception e) {
               return false;
           }
            return kosong;
        }
/**
 * Appends an in-memory row marked RECORD_INSERTED and sets berubah; nothing reaches the database
 * until commit(). Relation columns are prefilled: with obyekInduk set, column kolomRelasi[j] takes
 * the text of the JTextField obyekInduk[j]; otherwise it takes the parent's selected-row value in
 * column parentColumn[j]. Other cells start as null. Returns false for a read-only model or on any
 * error.
 */
public boolean addEmptyRow(){
    boolean hasil = false;
    if(!isUpdatable){
        return false;
    }
    try{
        Vector tempRow = new Vector(numColumns);
        for(int i=0;i<numColumns;i++){
            int j = indexKolomRelasi(i);
            //Isi nilai berdasarkan obyekInduk
            if(obyekInduk != null){
                if(j >= 0 && j < obyekInduk.length){
                    tempRow.add(((JTextField)obyekInduk[j]).getText());
                } else {
                    tempRow.add(null);
                 }
            }else{
                //Isi nilai berdasarkan parent/induk
                if (j >= 0 && parentColumn != null && j < parentColumn.length) {
                    int cr = parent.getSelectedRow();
                    Object ob = ((ARTableModel)(parent.getModel())).getValueAt(cr, parentColumn[j]);
                    tempRow.add(ob);
                } else {
                    tempRow.add(null);
                }
            }
            }
            rows.add(tempRow);//Ditambah ke aRows
            rowStatus.add(new Integer(RECORD_INSERTED));
            berubah = true;
            // Notifies the table of the single row appended at the last index.
            fireTableRowsInserted(rows.size()-1,rows.size()-1);
            hasil = true;
        }catch(Exception e){
          System.out.println("Error Insert " + e.toString());
          hasil = false;
        }
    return hasil;
 }

/**
 * Gives a starting value for a column addressed by its 1-based metadata index: false for BIT, a
 * zero of a number class for numeric types, the current date converted by ARUtility.util2SqlDate
 * for every date and time type, and "?" otherwise.
 */
private Object initValue(int columnIndex) throws Exception{
    String clsName = rsMetaData.getColumnClassName(columnIndex).toUpperCase();
    switch(rsMetaData.getColumnType(columnIndex)){
    case Types.BIT: return new Boolean(false);
    case Types.TINYINT: return new Byte("0");
    case Types.SMALLINT:
    case Types.INTEGER:
    case Types.BIGINT:  return new Integer(0);
    case Types.REAL:
    case Types.FLOAT:
    case Types.DOUBLE:
    case Types.NUMERIC :
    case Types.DECIMAL : return new Double(0);
    case Types.DATE: if(clsName.contains("UTIL.DATE")){
                        return ARUtility.util2SqlDate(new java.util.Date());
                    }else{
                        return ARUtility.util2SqlDate(new java.util.Date());
                    }
    case Types.TIME:  return ARUtility.util2SqlDate(new java.util.Date());
    case Types.TIMESTAMP: if(dateTime == Types.TIMESTAMP){
                            return ARUtility.util2SqlDate(new java.util.Date());
                            }
                          if(dateTime == Types.TIME){ //Time
                            return ARUtility.util2SqlDate(new java.util.Date());
                            }
                          if(dateTime == Types.DATE){
                              if(clsName.contains("UTIL.DATE")){
                                  return ARUtility.util2SqlDate(new java.util.Date());
                              }else{
                                  return ARUtility.util2SqlDate(new java.util.Date());
                                }
                            }
                          return ARUtility.util2SqlDate(new java.util.Date());
    default: return new String("?");
    }
}
       /***
        * Menghapus baris pada object ARTableModel
        * @param rowIndex index baris yang hapus, dimulai dari 0
        */
        public void deleteRow(int rowIndex){
            //check
            if(rowIndex<0 || rowIndex>rows.size()){
                System.out.println("Belum Ada Record Yang Dipilih");
                return;
            }
            if(!isUpdatable){
                System.out.println("Record Tidak Bisa Dihapus (Read Only)");
                return;
            }
            // A row read from the database is deleted through rs at the same 1-based position; a
            // row added by addEmptyRow is only removed from memory. The commit that follows also
            // makes every other pending cell update on the connection permanent, while berubah
            // keeps its value.
            try{
                //jika sudah di commit, harus di hapus dari object ResultSet
                if(!isInserted(rowIndex)){
                    rs.absolute(rowIndex + 1);//ResultSet dimulai dari 1
                    rs.deleteRow();
                }
                rows.remove(rowIndex);
                rowStatus.remove(rowIndex);
                fireTableRowsDeleted(rowIndex,rowIndex);
                con.commit(); //kebalikan dari rollback
            }catch(Exception e){
                System.out.println("Ada Error :" + e.toString());
            }
        }
        /**
         * Fungsi ini untuk mengecek suatu row merupakan row insert atau bukan
         * @param rowIndex Index baris yang diperiksa, dimulai dari 0
         * @return true jika ya
         */
        private boolean isInserted(int rowIndex){
            // Reads the Integer status kept for that row; an index outside rowStatus throws.
            Object obj = rowStatus.get(rowIndex);
            int val = ((Integer)obj).intValue();
            if(val == RECORD_INSERTED){
                return true;
            }else{
                return false;
            }
        }
        /**
         * Fungsi ini untuk mengecek suatu row merupakan row di update atau bukan
         * @param rowIndex Index baris yang diperiksa, dimulai dari 0
         * @return true jika ya
         */
        private boolean isUpdated(int rowIndex){
            Object obj = rowStatus.get(rowIndex);
            int val = ((Integer)obj).intValue();
            if(val == RECORD_UPDATED){
                return true;
            }else{
                return false;
            }
        }
        /**
         * Fungsi ini untuk mengecek suatu row merupakan row ter-update atau bukan
         * Fungsi/methode ini cocok dilakukan sebelum flush/lepas data
         * @param rowIndex Index baris yang diperiksa, dimulai dari 0
         * @return true jika ya
         */
        public boolean isChanged(int rowIndex){
            // Inserted and updated rows count as changed; a query-entry row does not.
            Object obj = rowStatus.get(rowIndex);
            int val = ((Integer)obj).intValue();
            if((val == RECORD_INSERTED) || (val == RECORD_UPDATED)){
                return true;
            }else{
                return false;
            }
        }
        private boolean isKolomRelasi(int i){
            return indexKolomRelasi(i) >= 0;
        }

        /**
         * Returns the position j in kolomRelasi holding model column i, e.g. kolomRelasi = {3, 5}
         * gives 1 for column 5 and -1 for column 4; j then indexes obyekInduk or parentColumn.
         */
        private int indexKolomRelasi(int i){
            if (kolomRelasi == null){
                return -1;
            }
            for(int j=0;j<kolomRelasi.length;j++){
                if(i == kolomRelasi[j]){
                    return j;
                }
            }
            return -1;
        }
        public int getIndexKolom(String nmFld){
            //nilai awal
            int hasil = -1;
            // The loop does not stop at a match, so with duplicate names the last matching column
            // wins; no match leaves -1.
            for(int i=0; i<numColumns; i++){
               try{
                   if(nmFld.equalsIgnoreCase(rsMetaData.getColumnName(i+1))){
                       //lokasi kolom pertama adalah 0, kedua 1 dst
                       hasil = i;
                   }
               }catch(Exception e){}
            }
            return hasil;
        }

        /**
         * Returns the database column name for a 0-based index, or an empty string when the
         * metadata call fails.
         */
        public String getNamaKolom(int idx) {
            //nilai awal
            String hasil = "";
            try{
            //vector dipake mulai dari 0
            //resulset mulai dari 1
            hasil = rsMetaData.getColumnName(idx+1);
            } catch(Exception e){}
            return hasil;
        }

        /**
         * kr lists model column indices filled from the parent and locked; its order pairs entry
         * by entry with obyekInduk and parentColumn.
         */
        public void setKolomRelasi(int[] kr) {
            kolomRelasi = kr;
        }

        /**
         * Entries are cast to JTextField in addEmptyRow, so each must be one.
         */
        public void setObyekInduk(Object[] ob) {
            obyekInduk = ob;
        }
       /***
        * Menyiapkan table untuk Query: isi table diganti satu baris kosong
        * yang nilainya dipakai sebagai syarat/klausa query
        */
        public boolean prepareQuery(){
            /**
             *  variable recordStatus digunakan untuk menghindari user dapat
             *  melakukan prepareQuery dua kali atau lebih
             **/
            if(recordStatus != RECORD_NOT_CHANGED)return false;
            // Only the shown rows are replaced; changes already pending on the connection are left
            // alone.
            displayForQuery();//Tambah Items diarows Untuk kepentingan Query
            recordStatus = PREPARED_QUERY;
            return true;
        }

        /**
         * Builds a WHERE clause from the filled cells of the query-entry row, re-runs the query,
         * then restores the original WHERE so later re-runs use it again. Outside query mode it
         * does nothing and still returns true. recordStatus is still PREPARED_QUERY while
         * display() runs and returns to normal only afterwards.
         */
        public boolean executeQuery(){
            if(recordStatus != PREPARED_QUERY)return true;
            prepareClausa();//Siapkan Klausa Query
            rows.clear();//Hapus baris yang ada dalam aRows, tidak dihapus di database
            rowStatus.clear();
            display();
            //Kembalikan klausa dan status ke asalnya
            query.setWhere(syaratAwal);
            recordStatus = RECORD_NOT_CHANGED;
            return true;
        }

        /**
         * Leaves query mode by re-running the unchanged query, which replaces the query-entry row
         * with data.
         */
        public boolean cancelQuery(){
            display();
            recordStatus = RECORD_NOT_CHANGED;
            return true;
        }
      //Menambahkan baris dengan intensi mencari
      //baris juga bisa diisi dengan data/nilai nilai untuk pencarian
      public void displayForQuery(){
          // Replaces all shown rows with one row of nulls marked PREPARED_QUERY and enters query
          // mode; hasEmptyRow() reports this row as empty.
          rows.clear();
          rowStatus.clear();
          Vector tempRow = new Vector(numColumns);
          //Ini bedanya dengan addEmptyRow(), pada methode ini nilai baris baru
          //selalu null
          for(int i=0;i<numColumns;i++){
             tempRow.add(null);
          }
          rows.add(tempRow);//Ditambah
          rowStatus.add(new Integer(PREPARED_QUERY));
          recordStatus = PREPARED_QUERY;
      }

        /**
         * Starts again from syaratAwal and adds one AND condition per non-null cell of row 0,
         * using columnNames and the class cached at construction. Text columns go through
         * ARUtility.syaratString; class names containing INTEGER, NUMBER, DOUBLE or DECIMAL (so
         * BigDecimal too) go through syaratNumber; other classes such as Long, Short, Float or
         * dates add no condition.
         */
        public void prepareClausa(){
            query.setWhere(syaratAwal);
            Vector aRow = (Vector)rows.get(0);
            for(int i=0;i<numColumns;i++){
                Object ob = aRow.get(i);
                if(ob != null){
                    String cls = columnClass[i].toString().toUpperCase();
                    if(cls.contains("STRING")){
                        String srt = ARUtility.syaratString(ob.toString());
                        query.addWhere("AND",columnNames[i] + " " + srt);
                    }else if(cls.contains("INTEGER") || 
                             cls.contains("NUMBER") || cls.contains("DOUBLE") || cls.contains("DECIMAL")){
                        String srt = ARUtility.syaratNumber(ob.toString());
                        query.addWhere("AND",columnNames[i] + " " + srt);
                    }
                }
            }
        }

public HashMap getArCombo (){
	 return arCombo;
}
public HashMap getArDateCombo (){
	 return dateCombo;
}
/**
 * Returns the totals array held by this model, indexed by model column.
 */
public double [] getSummaryField (){
    return summaryField;
}

/**
 * komp[i] shows the total of column i; null entries are skipped.
 */
public void setSummaryComponent(JComponent[] komp) {
    summaryComponent = komp;
}

/**
 * Dispatches on the runtime class name: a name containing JTextField gets the total as text, e.g.
 * 1050.0, while a JFormattedTextField, whose name does not contain JTextField, gets a Double
 * value; other component classes are left unchanged.
 */
private void showSummaryComponent() {
    if(summaryComponent != null){
       for(int i=0; i<summaryComponent.length; i++){
           if(summaryComponent[i] != null){
               if(summaryComponent[i].getClass().toString().contains("JTextField")){
                   ((JTextField)summaryComponent[i]).setText(summaryField[i] + "");
               }else if(summaryComponent[i].getClass().toString().contains("JFormattedTextField")){
                   ((JFormattedTextField)summaryComponent[i]).setValue(new Double(summaryField[i]));
               }
           }
       }
    }
}
}
