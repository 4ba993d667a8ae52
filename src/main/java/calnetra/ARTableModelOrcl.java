/*
 * Presents the rows of a JDBC result set as a Swing table model and writes cell edits, new rows
 * and deletions back through that result set when its concurrency is updatable. Each constructor
 * either takes an open result set or runs the given SQL, records column labels, names and value
 * classes from the metadata, turns off auto-commit on the connection and calls show, which copies
 * every remaining row into rows as a Vector of typed values. Sorting changes the order of the held
 * ARQuery and calls display, which runs the query again, clears rows and loads them anew; the
 * inner Sorter starts this from a double click on a header. The status field tracks unsaved work
 * and is reset by commit, rollback and deleteRow. SQL errors are passed to registered
 * ExceptionListeners as ExceptionEvents, and some paths also show a message.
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

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ARTableModelOrcl extends AbstractTableModel{
    // how TIMESTAMP columns are represented (DATE, TIME or TIMESTAMP)
    int dateTime = Types.DATE; // default
    
  /**
   * Values of status: isChanged reports any value other than NO_CHANGE, addEmptyRow refuses a
   * second insert while INSERTED is set, and setValueAt sets CHANGED.
   */
  private final int NO_CHANGE = 0; // row belum berubah
  private final int INSERTED  = 2; //
  private final int CHANGED   = 3; // sudah berubah
  private final int QUERY     = 4;
  
  Connection con         = null;
  ResultSet rs           = null;
  /**
   * Read once in each constructor and kept when display runs a new query, so every type lookup
   * assumes the reordered query returns the same columns in the same order; indexes passed to it
   * are 1-based.
   */
  ResultSetMetaData rsMetaData  = null;
  
  int numColumns;
  /**
   * columnHeaders holds the text shown in the table header, while columnNames holds database
   * column names, which setOrder looks up again through rsMetaData.
   */
  String[] columnHeaders = null;
  String[] columnNames   = null;
  Class[]  columnClass   = null;
 
  /**
   * While berubah is true, setOrder and Sorter.mouseClicked return at once.
   */
  private boolean berubah  = false;
  
  /**
   * Kept so that display prepares its new statement with the same scroll type and concurrency as
   * the first one.
   */
  int  rsType  = ResultSet.TYPE_SCROLL_INSENSITIVE;
  int  rsConcur= ResultSet.CONCUR_READ_ONLY;
  /**
   * Set by show from the concurrency of the current result set; isCellEditable, addEmptyRow and
   * deleteRow all check it.
   */
  boolean isUpdatable;
  
  /**
   * One Vector per result row, holding values in model column order with the classes show assigns;
   * row i here is row i+1 of rs, which setValueAt and deleteRow rely on when they call absolute.
   */
  Vector rows   = new Vector();
  /**
   * Keyed by the column index written as a decimal string, because setValueAt looks up
   * ""+columnIndex; a combo stored under "3" maps edits made in column 3.
   */
  HashMap arCombo = new HashMap();
  
  /**
   * Its toString text is the SQL that display and toExcel run.
   */
  ARQuery query = new ARQuery();

  ARTableModelOrcl parent = null;
  ARTableModelOrcl child  = null;
  
  int status = NO_CHANGE;

  // constructor
  public ARTableModelOrcl(Connection connect, ResultSet rset){
    try {
        
      con = connect;
      rs  = rset;
      
      rsMetaData = rs.getMetaData(); 
      String tbl = rsMetaData.getTableName(1);

      // The table name of the first column and the result set's own columns rebuild the query,
      // so a later display or sort reads the same columns again.
      query.parseQuery("SELECT B.* FROM " + tbl +" B" );
      query.setField("");
      
      // The scroll type is forced to scroll-insensitive whatever type the given set has, so later
      // display calls prepare a scrollable statement; the concurrency is copied and decides
      // whether edits are allowed.
      rsType   = ResultSet.TYPE_SCROLL_INSENSITIVE;
      rsConcur = rs.getConcurrency();
  
      numColumns    = rsMetaData.getColumnCount() ;
      columnHeaders = new String[numColumns];
      columnNames   = new String[numColumns];
    
      columnClass = new Class[numColumns];
      
      // With auto-commit off, cell edits stay pending until commit or rollback, while addEmptyRow
      // and deleteRow commit the connection themselves.
      con.setAutoCommit(false);

      for( int i=0; i < numColumns; i++ ) {
        columnHeaders[i] = rsMetaData.getColumnLabel(i+1);
        columnNames[i]   = rsMetaData.getColumnName(i+1);
        query.addField(columnNames[i]);
        columnClass[i]   = getColumnClass(i);
       }
      
      // show reads from the cursor's current position, so rows the caller has already passed with
      // next are not loaded.
      show();
    } catch (Exception e) {
        ARUtility.message("Error :" + e.toString());
    }
    
  }
 
 //constructor

  public ARTableModelOrcl(Connection connect, ResultSet rset, String[] header){
    try {
    
      con = connect;
      rs  = rset;
      
      rsMetaData = rs.getMetaData();
      String tbl = rsMetaData.getTableName(1);

      query.parseQuery("SELECT B.* FROM " + tbl +" B" );
      query.setField("");
    
      rsType   = ResultSet.TYPE_SCROLL_INSENSITIVE;
      rsConcur = rs.getConcurrency();
  
      numColumns    = rsMetaData.getColumnCount();
      columnHeaders = new String[numColumns];
      columnNames   = new String[numColumns];
      columnClass   = new Class[numColumns];
      
      con.setAutoCommit(false);

      // header must not be longer than the column count; a longer array throws
      // ArrayIndexOutOfBoundsException, which the SQLException handler here does not catch.
      for( int i=0; i < header.length; i++ ) { 
        columnHeaders[i] = header[i];
        columnNames[i]   = rsMetaData.getColumnName(i+1);
        query.addField(columnNames[i]);
        columnClass[i]    = getColumnClass(i);
       }

      // For example, with five columns and a header of two names, columns 0 and 1 take the given
      // names and columns 2 to 4 take the metadata labels.
      for( int i=header.length; i < numColumns; i++ ) { 
        columnHeaders[i] = rsMetaData.getColumnLabel(i+1);
        columnNames[i]   = rsMetaData.getColumnName(i+1);
        query.addField(columnNames[i]);
        columnClass[i]    = getColumnClass(i);
       }

      show();
    } catch (SQLException ex) {
        ExceptionEvent event = new ExceptionEvent(this, ex.getMessage());
        fireExceptionGenerated(event);
        ARUtility.message("Error :" + ex.toString());
    }
  }
 
 //constructor
  public ARTableModelOrcl(Connection connect, String query, int rstype, int rsconcurrent){
    try {
      
      this.query.parseQuery(query) ;
      con  = connect;
      rsType = rstype;
      rsConcur = rsconcurrent;
      // Inside this constructor query is the String parameter, so the statement runs the text
      // exactly as passed, while this.query keeps the parsed copy that display and toExcel use
      // later.
      PreparedStatement ps = con.prepareStatement(query.toString(), rstype, rsconcurrent) ;
      rs = ps.executeQuery();
      
      rsMetaData    = rs.getMetaData();
      numColumns    = rsMetaData.getColumnCount() ;
      columnHeaders = new String[numColumns];
      columnNames   = new String[numColumns];
      columnClass   = new Class[numColumns];
      con.setAutoCommit(false);

      for( int i=0; i < numColumns; i++ ) {
       columnHeaders[i] = rsMetaData.getColumnLabel(i+1);
       columnNames[i]   = rsMetaData.getColumnName(i+1);
       columnClass[i]   = getColumnClass(i);
      } 


      show();
    } catch (Exception e) {
       ARUtility.message("Error :" + e.toString());
    }
  }
 
 //constructor
   public ARTableModelOrcl(Connection connect, String query, int rstype, int rsconcurrent,
   String[] header){
    try {
      
      this.query.parseQuery(query) ;
      con  = connect;
      rsType = rstype;
      rsConcur = rsconcurrent;
      PreparedStatement ps = con.prepareStatement(query.toString(), rstype, rsconcurrent) ;
      rs = ps.executeQuery();
      
      rsMetaData    = rs.getMetaData();
      numColumns    = rsMetaData.getColumnCount() ;
      columnHeaders = new String[numColumns];
      columnNames   = new String[numColumns];
      columnClass   = new Class[numColumns];
      con.setAutoCommit(false);

      for( int i=0; i < header.length; i++ ) { // bikin yang headernya berbeda doang
        columnHeaders[i] = header[i];
        columnNames[i]    = rsMetaData.getColumnName(i+1);
        columnClass[i]   = getColumnClass(i);
       } 

      for( int i=header.length; i < numColumns; i++ ) { // bikin yang nama aslinya
        columnHeaders[i] = rsMetaData.getColumnLabel(i+1);
        columnNames[i]    = rsMetaData.getColumnName(i+1);
        columnClass[i]   = getColumnClass(i);
       }
     

      show();
    } catch (Exception e) {
       ARUtility.message("Error :" + e.toString());
    }
  }
 
  /**
   * The returned object is the one display runs, so changes made through it take effect at the
   * next display or toExcel.
   */
  public ARQuery getQuery() {
    return query;
  }
 
  /**
   * columnIdx is a model column index, turned into a 1-based metadata index to find the name used
   * in the ORDER part; any exception is dropped and the rows stay as they were.
   */
  public void setOrder(int columnIdx) {
    if (berubah) return;
    
    try {
      query.setOrder(rsMetaData.getColumnName(columnIdx +1)) ;
      display();
    }
    catch (Exception e) {
    }
    
  }

   public void setOrderDesc(int columnIdx) {
    // Refuses while status is anything but NO_CHANGE, so an unsaved edit or insert blocks a
    // descending sort; for example a column named NAME gives the order "NAME DESC".
    if (status != NO_CHANGE) return;
    
    try {
      query.setOrder(rsMetaData.getColumnName(columnIdx +1) + " DESC") ;
      display();
    }
    catch (Exception e) {
    }
    
  }
  
  /**
   * The class returned must match the class show stores for the same column, because JTable picks
   * renderers and editors by it and updateResultSet and Sorter.compare cast values to it; DECIMAL
   * maps to BigDecimal, and an unknown type or a SQLException gives Object.
   */
  public Class getColumnClass(int columnIndex){
    try {
      switch (rsMetaData.getColumnType(columnIndex+1)) {
        case  Types.BIGINT  : return Long.class;
        case  Types.BIT     : return Boolean.class;
        case  Types.CHAR    :
        case  Types.VARCHAR :
        case  Types.LONGVARCHAR  :  return String.class;

        case  Types.DECIMAL :
        case  Types.NUMERIC : return BigDecimal.class;
        
        case  Types.FLOAT   :
        case  Types.DOUBLE  : return Double.class;
        case  Types.REAL    : return Float.class;
        case  Types.SMALLINT: return Short.class;
        case  Types.INTEGER : return Integer.class;
        case  Types.TINYINT : return Byte.class;
        
        case  Types.DATE    : return Date.class;
        case  Types.TIME    : return Time.class;
        
        // A dateTime of DATE gives java.sql.Date, TIMESTAMP gives Timestamp, and any other value
        // gives Time.
        case  Types.TIMESTAMP: return dateTime == Types.DATE? Date.class : dateTime == Types.TIMESTAMP ? Timestamp.class: Time.class;
        default             : return Object.class;
      }
    } 
    catch (SQLException ex) {
      ExceptionEvent event = new ExceptionEvent(this, ex.getMessage());
      fireExceptionGenerated(event);
      return Object.class;
    }
  }
  
  public int getColumnCount(){
    return numColumns;
  }

  
  /**
   * Returns the display label, not the database column name kept in columnNames.
   */
  public String getColumnName(int columnIndex){
    return columnHeaders[columnIndex];
  }

  public int getRowCount(){
    return rows.size();
  }

  /**
   * Reads only the cached rows; no database access happens here.
   */
  public Object getValueAt(int rowIndex, int columnIndex){
    Vector aRow = (Vector)rows.get(rowIndex);
    return aRow.get(columnIndex);
  }

  public boolean isCellEditable(int row, int column){
     try {
    
      // A cell is editable only when the result set is updatable and the driver reports the column
      // writable; the row index plays no part.
      if (!isUpdatable || !rsMetaData.isWritable(column+1)) return false;
     
      return true;
      
    }
    catch (SQLException ex) {
      ExceptionEvent event = new ExceptionEvent(this, ex.getMessage());
      fireExceptionGenerated(event);
      return false;
    }
    
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex){
  try {
    Object oldValue = getValueAt(rowIndex,columnIndex);

    // Equal values skip the write, so null over null or "A" over "A" does nothing; a String "5"
    // over an Integer 5 is not equal and goes on.
    if (oldValue == null && aValue == null) return;
    
    if (oldValue != null && oldValue.equals(aValue)) return;

    // map the displayed combo value to the stored value
    Object obj = arCombo.get(""+columnIndex);
    
    if(obj != null) aValue = ((ARComboBox)obj).getSelectedValue(aValue);
    
    Vector aRow = (Vector)rows.get(rowIndex);
    
    // The cached cell is updated and repainted before the database write. If the write fails, the
    // rollback below drops every pending edit, and the rows are read again to match.
    aRow.set(columnIndex, aValue);
    fireTableCellUpdated(rowIndex,columnIndex);

    // JDBC rows are 1-based, so model row 0 is result set row 1.
    rs.absolute(rowIndex+1);
    updateResultSet(rs,aValue, rowIndex, columnIndex);
    rs.updateRow();

    // Set only after updateRow succeeds; on a SQLException the handler below puts status back to
    // NO_CHANGE after the rollback.
    status = CHANGED;
      
  } 
  catch (SQLException ex)
  {
    ExceptionEvent event = new ExceptionEvent(this, ex.getMessage());
    fireExceptionGenerated(event);
    
    try {
      con.rollback();
      status = NO_CHANGE;
      display();
    }
    catch (SQLException ex2) {
              event = new ExceptionEvent(this, ex2.getMessage());
              fireExceptionGenerated(event);
    }
  
  } 
  catch(Exception ex)
  {
    // Other exceptions, such as a ClassCastException from updateResultSet, only notify listeners;
    // no rollback or reload happens, and the value set in rows above stays.
    ExceptionEvent event = new ExceptionEvent(this, ex.getMessage());
    fireExceptionGenerated(event);
  }
  }

  /**
   * aValue must already be of the class getColumnClass gives, since each case casts it; a null or
   * blank value such as "  " in an INTEGER column writes SQL NULL instead.
   */
  private void updateResultSet(ResultSet rs, Object aValue, int rowIndex, int columnIndex)
  throws Exception {
    
    if (aValue == null || aValue.toString().trim().length() == 0) {
      rs.updateNull(columnIndex+1);
      return;
    }
    // For a java.util.Date this text is "CLASS JAVA.UTIL.DATE", which the DATE branches convert
    // through ARUtility.util2SqlDate; a java.sql.Date gives "CLASS JAVA.SQL.DATE" and is cast
    // directly.
    String clsName = aValue.getClass().toString().toUpperCase();

    switch (rsMetaData.getColumnType(columnIndex+1)) {
        case  Types.BIGINT  : rs.updateLong(columnIndex+1,((Long)aValue).longValue());
                              return;
        case  Types.BIT     : rs.updateBoolean(columnIndex+1,((Boolean)aValue).booleanValue());
                              return;

        case  Types.CHAR    :
        case  Types.VARCHAR :
        case  Types.LONGVARCHAR  :  rs.updateString(columnIndex+1,(String)aValue);
                                   return;

        case  Types.DECIMAL :
        case  Types.NUMERIC : rs.updateBigDecimal(columnIndex+1,(BigDecimal)aValue);
                                  return;
        
        case  Types.FLOAT   :
        case  Types.DOUBLE  : rs.updateDouble(columnIndex+1,((Double)aValue).doubleValue());
                                  return;

        case  Types.REAL    : rs.updateFloat(columnIndex+1,((Float)aValue).floatValue());
                                  return;

        case  Types.SMALLINT: rs.updateShort(columnIndex+1,((Short)aValue).shortValue());
                                  return;
      
        case  Types.INTEGER : rs.updateInt(columnIndex+1,((Integer)aValue).intValue());
                                  return;

        case  Types.TINYINT : rs.updateByte(columnIndex+1,((Byte)aValue).byteValue());    
                                  return;

        case  Types.DATE    : if (clsName.contains("UTIL.DATE"))
                              rs.updateDate(columnIndex+1,ARUtility.util2SqlDate((java.util.Date)aValue));
                              else
                              rs.updateDate(columnIndex+1,(Date)aValue);
                              return;  
          
        case  Types.TIME    : rs.updateTime(columnIndex+1,(Time)aValue);
                                  return;  

        // The three checks are independent, so a dateTime outside DATE, TIME and TIMESTAMP writes
        // nothing for this column before returning.
        case Types.TIMESTAMP: if (dateTime == Types.TIMESTAMP)
                             rs.updateTimestamp(columnIndex+1,(Timestamp)aValue);
                             if (dateTime == Types.TIME)
                             rs.updateObject(columnIndex+1,aValue);
                             if (dateTime == Types.DATE)
                             if (clsName.contains("UTIL.DATE"))
                              rs.updateDate(columnIndex+1,ARUtility.util2SqlDate((java.util.Date)aValue));
                              else
                              rs.updateDate(columnIndex+1,(Date)aValue);
                             return;  
 
        default             : rs.updateObject(columnIndex+1,aValue);
                              return;  
    }
  }
                                  
  public void addExceptionListener(ExceptionListener l) {
     // Uses the EventListenerList inherited from AbstractTableModel, keyed by
     // ExceptionListener.class so it does not mix with table model listeners.
     listenerList.add(ExceptionListener.class, l);
  }
  public void removeExceptionListener(ExceptionListener l) {
      listenerList.remove(ExceptionListener.class, l);
  } 
  public void fireExceptionGenerated(ExceptionEvent ex) {
      Object[] listeners = listenerList.getListenerList();
      // The list stores class and listener in pairs, so the loop steps by two from the end and the
      // most recently added listener is told first.
      for (int i = listeners.length-2; i>=0; i-=2) {
          if (listeners[i]==ExceptionListener.class) {
              ((ExceptionListener)listeners[i+1]).exceptionGenerated(ex);
          }
      }
  }
  
  
  /**
   * Listens to double clicks on a table header and moves the " <" marker to the clicked column,
   * then reorders through setOrder or setOrderDesc; sortIndex is the model column of the last sort
   * and is -1 before the first one.
   */
  class Sorter extends MouseAdapter implements Comparator
	{
		JTable table = null;
		int sortIndex = -1;
		boolean ascendingOrder = true;
    
        /**
         * Creates a new instance of Sorter
         */
		public Sorter(JTable t)
		{
            table = t;
		}

		/**
		 * Must be called once for header clicks to reach this sorter.
		 */
		public void addMouseListenerToHeader()
	    {
		JTableHeader header = table.getTableHeader();
        header.addMouseListener(this);
	    }

		public void mouseClicked(MouseEvent e)
		{
                  if (berubah ) return;
        
			// Only double clicks sort; single clicks are ignored.
			if (e.getClickCount() == 2)
			{
				// shift + double click sorts descending
				ascendingOrder =((e.getModifiers() & InputEvent.SHIFT_MASK) == 0);
        
				TableColumnModel colModel = table.getColumnModel();
        
                int viewIndex = colModel.getColumnIndexAtX(e.getX());
				// getColumnIndexAtX returns -1 when the click falls outside every column.
				if (viewIndex < 0) return;
				// The model index is used so the right field is sorted even after the user drags
				// columns into another order.
				int modelIndex = colModel.getColumn(viewIndex).getModelIndex();

				// sortIndex of 0 or more means an earlier click already added a marker that must
				// be taken off first.
				if (sortIndex >=0 )
				{
					// remove old sort notation
                    TableColumn oldColumn = colModel.getColumn(table.convertColumnIndexToView(sortIndex));
                    // remove... <
                    String oldHeaderValue = oldColumn.getHeaderValue().toString();
                    // This strips the " <" marker added below, including its leading space. For
                    // example, "Name <" becomes "Name".
                    int lastIndex = oldHeaderValue.lastIndexOf('<');
                    oldColumn.setHeaderValue(oldHeaderValue.substring(0, lastIndex-1));
				}
				// add new sort notation
				sortIndex = modelIndex;
                
    	        TableColumn newColumn = colModel.getColumn(table.convertColumnIndexToView(sortIndex));
                String newHeaderValue = newColumn.getHeaderValue().toString();
                // The marker is added for both directions; only the ORDER part of the query
                // differs.
                newColumn.setHeaderValue(newHeaderValue + " <");
                if  ( ascendingOrder ) {
                   setOrder(sortIndex);
                  }
                else {
                  setOrderDesc(sortIndex);
                 }
			}
		}


		public int compare(Object obj1, Object obj2)
		{
			// -99 marks that the null checks decided nothing; nulls sort first in ascending order,
			// so null against 5 gives -1, and 1 when descending.
			int result = -99;
			Object o1 = ((Vector)obj1).get(sortIndex);
			Object o2 = ((Vector)obj2).get(sortIndex);

			if (o1 == null)
			{
				if (o2 == null) result = 0;
				else result = -1;
			}
			else if (o2 == null) result = 1;
						

			if (result != -99) return ascendingOrder ? result : -result;

            try{
			switch (rsMetaData.getColumnType(sortIndex+1))
			{
				// false sorts before true: comparing true with false gives 1, and false with true
				// gives -1.
				case Types.BIT:  boolean b1 = ((Boolean)o1).booleanValue();
								 boolean b2 = ((Boolean)o2).booleanValue();
								 if (b1) result = b2 ? 0 : 1;
								 else result = b2 ? -1 : 0;
								 break;

				// FLOAT values are cast to Double because show stores FLOAT columns as Double.
				case Types.FLOAT:result = ((Double)o1).compareTo((Double)o2);
								 break;
				
				case Types.DOUBLE: result = ((Double)o1).compareTo((Double)o2);
								 break;
				case Types.INTEGER: result = ((Integer)o1).compareTo((Integer)o2);
								 break;
				case Types.SMALLINT: result = ((Short)o1).compareTo((Short)o2);
								 break;
				case Types.TINYINT:result = ((Byte)o1).compareTo((Byte)o2);
								 break;
				
				case Types.BIGINT: result = ((Long)o1).compareTo((Long)o2);
								 break;
				case Types.REAL: result = ((Float)o1).compareTo((Float)o2);
								 break;
				case Types.DECIMAL:
				case Types.NUMERIC:result = ((BigDecimal)o1).compareTo((BigDecimal)o2);
								 break;
  				
                // The cast follows dateTime in the same way show chose the stored class.
                case Types.TIMESTAMP: if (dateTime == Types.TIMESTAMP)
                               result = ((Timestamp)o1).compareTo((Timestamp)o2);
                               if (dateTime == Types.TIME)
                               result = ((Time)o1).compareTo((Time)o2);
                               if (dateTime == Types.DATE)
                               result = ((Date)o1).compareTo((Date)o2);
                               break;
				case Types.DATE: result = ((Date)o1).compareTo((Date)o2);
                
                                 break;
				case Types.TIME: result = ((Time)o1).compareTo((Time)o2);
								 break;
				case Types.CHAR:
				case Types.VARCHAR:
				case Types.LONGVARCHAR: result = ((String)o1).compareTo((String)o2);
								 break;
				default: break;
			}
            } catch ( SQLException ex ) {
                ExceptionEvent event = new ExceptionEvent(this, ex.getMessage());
                fireExceptionGenerated(event);
            }
			
			if (ascendingOrder) return result;
			else return -result;
		}
		/**
		 * Two sorters are equal when they sort the same column in the same direction; the table is
		 * not compared.
		 */
		public boolean equals(Object obj)
		{
			if (obj instanceof Sorter)
			{
				Sorter s = (Sorter)obj;
				if ((ascendingOrder == s.ascendingOrder) && (sortIndex == s.sortIndex)) return true;
			}

			return false;
		}

	}

  /**
   * key must be the column index as a decimal string, for example "2", or setValueAt will not find
   * the combo.
   */
  public void addARComboBox(String key, ARComboBox cmb) {
    arCombo.put(key, cmb);
  }

 public void commit() {
    // Refuses to commit while the last cached row holds nothing but nulls.
    if (hasEmptyRow()) {
      ARUtility.message("Masih Ada Record Kosong. Isikan Dulu Datanya.");
      return;
    }
    
    try {
      con.commit();
      // Reached only when commit succeeds; on failure a dialog shows the error and status keeps
      // its value.
      status = NO_CHANGE;
    } 
    catch (Exception e) {
        JOptionPane.showMessageDialog(null,e.toString(),"Error Commiting Data",JOptionPane.ERROR_MESSAGE);
    }
  }
  
  public void rollback(){
    try{
      // Discards every uncommitted change on the connection; rows is not reloaded here, so the
      // cache can still show the discarded values.
      con.rollback();
      status = NO_CHANGE;
    }
    catch(Exception e){
        JOptionPane.showMessageDialog(null,e.toString(),"Error Rollback Data",JOptionPane.ERROR_MESSAGE);
    }  
  }
  
  public boolean isChanged() {
    return status != NO_CHANGE;
  } 

  
   /**
    * Appends to rows without clearing it, so display and refresh clear first, and the constructors
    * start with an empty Vector; it reads from the cursor's position to the end.
    */
   public void show(){
  try  {
       if( rs.getConcurrency() ==  ResultSet.CONCUR_UPDATABLE )
        isUpdatable    = true;
       else
        isUpdatable  =  false ;

    while (rs.next()){
      Vector tempRow = new Vector(numColumns);
      for(int i=0; i < numColumns; i++){
        switch (rsMetaData.getColumnType(i+1)) {
          case Types.BIGINT : long l = rs.getLong(i+1);
                              // Primitive getters return 0 or false for SQL NULL, so wasNull
                              // decides: a NULL INTEGER reads as 0, wasNull is true, and null is
                              // stored instead.
                              if (rs.wasNull()) tempRow.add(null);
                              else tempRow.add(new Long(l));
                              break;

          case  Types.BIT     : boolean bo = rs.getBoolean(i+1);
                              if (rs.wasNull()) tempRow.add(null);
                              else tempRow.add(new Boolean(bo));
                              break;
  
          case  Types.CHAR    :
          case  Types.VARCHAR :
          case  Types.LONGVARCHAR  : String s = rs.getString(i+1);
                                     tempRow.add(s);
                                     break;
  
          case  Types.DECIMAL :
          case  Types.NUMERIC : BigDecimal bd = rs.getBigDecimal(i+1);
                                    tempRow.add(bd);
                                    break;

          case  Types.FLOAT   :
          case  Types.DOUBLE  : double d = rs.getDouble(i+1);
                                if (rs.wasNull()) tempRow.add(null);
                                else tempRow.add(new Double(d));
                                break;

          case  Types.REAL    : float f = rs.getFloat(i+1);
                                if (rs.wasNull()) tempRow.add(null);
                                else tempRow.add(new Float(f));
                                break;

          case  Types.SMALLINT: short sh = rs.getShort(i+1);
                                if (rs.wasNull()) tempRow.add(null);
                                else tempRow.add(new Short(sh));
                                break;
        
          case  Types.INTEGER : int in = rs.getInt(i+1);
                                if (rs.wasNull()) tempRow.add(null);
                                else tempRow.add(new Integer(in));
                                break;

          case  Types.TINYINT : byte b = rs.getByte(i+1);
                                if (rs.wasNull()) tempRow.add(null);
                                else tempRow.add(new Byte(b));
                                break;   
    
          case  Types.DATE    : java.sql.Date date = rs.getDate(i+1);
                                tempRow.add(date) ;
                                break;

          // Each branch breaks after storing; when dateTime is none of the three, control falls
          // through to the TIME case and stores a Time, matching what getColumnClass returns.
          case  Types.TIMESTAMP: 
                                   if (dateTime == Types.TIMESTAMP)
                                   {Timestamp ts = rs.getTimestamp(i+1);
                                   tempRow.add(ts);
                                   break; }
                                   if (dateTime == Types.TIME)
                                   {Time t = rs.getTime(i+1);
                                   tempRow.add(t);
                                   break; }
                                   if (dateTime == Types.DATE)
                                   {java.sql.Date date2 = rs.getDate(i+1);
                                   tempRow.add(date2);
                                   break; }
    
          case  Types.TIME    : Time t2 = rs.getTime(i+1);
                                tempRow.add(t2) ;
                                break;
  
          default             : Object o = rs.getObject(i+1);
                                tempRow.add(o);
                                break;    
        } 
      }
      rows.add(tempRow);
    }
  } 
  catch (SQLException ex) {
        System.out.println(ex.toString());
      ExceptionEvent event = new ExceptionEvent(this, ex.getMessage());
      fireExceptionGenerated(event);
   }
  // Fired even after an error, so the table shows whatever rows were loaded before it.
  fireTableDataChanged();
  }
  
  public void display() {
     try {
        
        if (query != null)
        {
          // Runs the query text again with the saved scroll type and concurrency and replaces rs,
          // which setValueAt and deleteRow then position on.
          PreparedStatement ps = con.prepareStatement(query.toString(),rsType,rsConcur);
          rs = ps.executeQuery();
        }
        else
        rs.beforeFirst();
        
     	 rows.clear();
    	show();
    
     } catch (Exception e) {
    	 System.out.println(e.toString());
     }
  }
  
  public void refresh() {
     try {
       // Rewinds the current result set instead of running the query again; beforeFirst throws on
       // a forward-only set, and with a scroll-insensitive set later changes in the database are
       // not seen.
       rs.beforeFirst();
       rows.clear();
       show();
     } catch (Exception e) {
       System.out.println("Error Refresh :" + e.toString());
     }
    
  }
  
  public void toExcel() {
    if (query != null) {
      // Passes the connection and SQL text rather than the cached rows.
      new ARExcelOpener(con,query.toString());
    } else {
      new ARExcelOpener(rs);
    }
    
  }
  
  
  /**
   * Checks only the last row: [null, null] gives true, [null, "x"] gives false, and an empty table
   * or any exception gives false.
   */
  public boolean hasEmptyRow(){
     boolean kosong = true;
     int     idx = 0;
     try {
       
        if (rows.size()==0) return false;
        
        Vector tempRow = (Vector)rows.get(rows.size()-1);
        Object obj;
        while (kosong && idx < numColumns ) {
         obj = tempRow.get(idx);
         if (obj != null) kosong = false;
         idx++;
        }
        return (kosong);
     } catch(Exception e) {
       return false;
     }

   }

  public void addEmptyRow() {
    // INSERTED stays set after the reload below, so another insert is refused until an edit sets
    // CHANGED or commit, rollback or deleteRow resets status.
    if (status == INSERTED) {
      ARUtility.message("Ubah Dahulu Record Yang Baru Ditambahkan") ;
      return;
    }
    
    Vector tempRow = new Vector(numColumns);

    if (!isUpdatable) {
     JOptionPane.showMessageDialog(null,"Anda Tidak Bisa Menambah Record (Read Only)","Informasi",JOptionPane.ERROR_MESSAGE);
     return;
    }
    
    try {
      rs.moveToInsertRow();
      // isNullable returns 0 only for columns declared not null; nullable and unknown columns get
      // NULL, the others a placeholder from initValue so the insert is accepted.
      for (int i=0; i < numColumns; i++)    
      if( rsMetaData.isNullable(i+1) != 0 ){ rs.updateNull(i+1); tempRow.add(null); }
       else  { Object ob = initValue(i+1); rs.updateObject(i+1,ob); tempRow.add(ob); }
      
      rs.insertRow();
      rs.moveToCurrentRow();
      rows.add(tempRow);      
      status = INSERTED;
      fireTableRowsInserted(rows.size()-1,rows.size()-1);
      // Committing here also commits any edits still pending on the connection; display then
      // reloads, so the new row lands where the query's order puts it.
      con.commit();
      display();
    } 
    catch (Exception e) {
      System.out.println("Error Insert " + e.toString());
    }
  }
  
  
  /**
   * Unlike the other methods, columnIndex here is 1-based, so it goes to rsMetaData unchanged;
   * CHAR gives "?", INTEGER gives an Integer 0, and date and time types get a value built from the
   * current time by ARUtility.util2SqlDate.
   */
  private Object initValue(int columnIndex) throws Exception {
    

    String clsName = rsMetaData.getColumnClassName(columnIndex).toUpperCase();
   
    switch (rsMetaData.getColumnType(columnIndex)) {
        case  Types.BIGINT   :
        case  Types.SMALLINT : 
        case  Types.INTEGER  : return new Integer(0);
        case  Types.TINYINT  : return new Byte("0");
        
        case  Types.DECIMAL  :
        case  Types.NUMERIC  :
        case  Types.FLOAT    :
        case  Types.DOUBLE   :
        case  Types.REAL     : return new Double(0);
        
        case  Types.BIT      : return new Boolean(false);
        
        case  Types.CHAR     :
        case  Types.VARCHAR  :
        case  Types.LONGVARCHAR  :  return new String("?");

        case  Types.DATE     : return ARUtility.util2SqlDate(new java.util.Date());
        case  Types.TIME     : return ARUtility.util2SqlDate(new java.util.Date());
        
        case  Types.TIMESTAMP: if (dateTime == Types.TIMESTAMP)
                               {return ARUtility.util2SqlDate(new java.util.Date());}
                               if (dateTime == Types.TIME)
                               {return ARUtility.util2SqlDate(new java.util.Date());}
                               if (dateTime == Types.DATE)
                                 {return ARUtility.util2SqlDate(new java.util.Date());}
                               return ARUtility.util2SqlDate(new java.util.Date());
        default             : return new String("00");
    }
   }
  
  
  public void deleteRow(int rowIndex){
    // A negative index returns at once, as does a read-only result set below.
    if (rowIndex < 0 || rowIndex > rows.size()) return;

    if (!isUpdatable) {
     ARUtility.message("Record Tidak Bisa Dihapus (Read Only)");
     return;
    }
    
    try {
      // Positions rs on the matching 1-based row, then deletes it from the database and from the
      // cache before committing.
      rs.absolute(rowIndex+1);
      rs.deleteRow();
      rows.remove(rowIndex);
      fireTableRowsDeleted(rowIndex,rowIndex);
      // This commit also ends any other pending work on the connection, which is why status
      // returns to NO_CHANGE.
      con.commit();
      status = NO_CHANGE;
    }
    catch (Exception e) {
        ARUtility.message("Ada Error :" + e.toString());
    }
    
  }
  
  public boolean prepareQuery() {
    return true;
   }
    
   public boolean executeQuery() {
     return true;
   }
   
   public boolean cancelQuery() {
     return true;
   }

}
