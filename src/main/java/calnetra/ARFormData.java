/*
 * Shows the rows of an SQL query, passed in by the caller, one at a time in a Swing window, and
 * lets the user browse, filter, insert, edit and delete them through the result set itself.
 * prepareDisplay runs the query as a scroll-insensitive, updatable result set, builds one disabled
 * text field per column from the metadata, wires each button to one private method, and calls
 * getRowCount to place the cursor on the first row. Every move method changes the shared cursor
 * rSet and the counter curRow, then calls showData to copy the row into the fields. addData and
 * updateData lock navigation and unlock the fields; saveData writes the fields back through rSet
 * and unlocks navigation again. searchData appends a condition to query and prepares stmt again,
 * and clearFilter goes back to query_org.
 */
package calnetra;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class ARFormData extends JFrame
{
  /**
   * Parallel arrays indexed by column number minus one, filled from the result set metadata in
   * prepareDisplay.
   */
  String[] labels,namaField,fieldType;
  JTextField[] fields;
  JTextField recPos,fieldSearch= new JTextField();
  JComboBox comboSearch=new JComboBox();
  int[] fieldLength;
  JPanel panel,panelBtnX,panelBtnY;
  Connection con =null;
  ResultSet rSet=null;
  PreparedStatement stmt=null;
  int colCount=0;
  JButton btnLast,btnFirst,btnNext,btnPrev,btnNew,btnSave,
          btnDelete,btnClose,btnUpdate,btnSearch,btnClear;
  /**
   * statusUpdate tells saveData whether to insert a row or to update the current one. pembagi is
   * the display-size step that gridx uses to turn a column's width into grid cells, and maxGrid is
   * the number of steps.
   */
  int statusUpdate=0,rowCount,maxField=0,maxGrid=5,pembagi;
  /**
   * addData sets INSERT_DATA, and saveData and a cancel set NOT_CHANGE. saveData treats any value
   * other than INSERT_DATA as an update of the current row.
   */
  final int INSERT_DATA=2,UPDATE_DATA=1,NOT_CHANGE=0;
  /**
   * One pattern is used both to show dates and to parse typed dates. SimpleDateFormat is lenient
   * by default, so a day or month that is out of range rolls over instead of failing.
   */
  SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
  String query,query_org;
  /**
   * curRow is the 1-based position shown in recPos. jmlTanggal counts the date parameters that
   * searches have collected in inputTanggal so far.
   */
  int curRow=0,jmlTanggal=0;
  Date[] inputTanggal;
  String judul=null;

public ARFormData(Connection con,String sql,String judul)
{
  this.judul=judul;
  if (judul==null || judul.length()==0)
  {
    // A null or blank title falls back to the SQL text.
    this.judul=sql;
  }
  this.con=con;
  // The query is kept as written; searchData looks for "WHERE" case-blind. Keeping a second copy
  // lets clearFilter tell whether a filter has been appended.
  query=sql;
  query_org=sql;
  // prepareDisplay centres the frame with getWidth and getHeight, so the size has to be set before
  // it runs.
  setSize(600,350);
  try
  {
    prepareDisplay();
  }
  catch (Exception e)
  {
    // A failure while the statement is prepared or run is only shown, so the frame may stay partly
    // built.
    message(e.toString());
  }
  setTitle(this.judul);
}

public ARFormData(Connection con,String sql)
{
  this.con=con;
  query=sql;
  query_org=sql;
  setSize(600,350);
  try
  {
    prepareDisplay();
  }
  catch (Exception e)
  {
    message(e.toString());
  }
  // The title comes from the table name after FROM, so a query selecting everything from
  // kode_barang gets the title DATA KODE BARANG.
  judul="DATA "+getTable(query);
  setTitle(judul);
}

private int gridx(int fl)
{
 // Example: if the widest column has a display size of 100, pembagi is 20. A column of size 45
 // then spans 45/20+1 = 3 cells and gets longField, and a column of size 100 spans 6 cells and
 // gets bigField.
 return (fl/pembagi)+1;
}

private void showData()
{
  Object obj=null;

  try
  {
    // Nothing changes when the cursor is not on a row, for example on an empty result, so the
    // fields keep their old text.
    if(!rSet.isBeforeFirst() && !rSet.isAfterLast())
    {
      for (int i=1; i <= colCount; i++)
      {
        obj=rSet.getObject(i);

        if(fieldType[i-1].toUpperCase().contains("DATE"))
        {
          if(obj!=null)
          {
            // Date-typed columns come back as java.sql.Date or Timestamp, and both are subclasses
            // of java.util.Date, so the cast holds for them.
            Date tgl=(Date)obj;
            fields[i-1].setText(format.format(tgl));
          }
          else
          {
            fields[i-1].setText("");
          }
        }
        else
        {
          if(obj==null)
          {
            fields[i-1].setText("");
          }
          else
          {
            fields[i-1].setText(obj.toString());
          }
        }
      }

      if(rowCount>0)
      {
        // With a known count the position reads as current/total, for example 3/12.
        recPos.setText("Record Ke :"+curRow+"/"+rowCount);
      }
      else
      {
        recPos.setText("Record Ke :"+curRow);
      }
    }
  }
  catch(Exception e)
  {
    message(e.toString());
  }
}


private void moveNext()
{
  boolean pindah=false;
  try
  {
    // At the end of the rows next() returns false, so curRow and the display stay as they are.
    pindah=rSet.next();
    if(pindah)
    {
      curRow++;
      showData();
    }
  }
  catch(Exception e)
  {
    message(e.toString());
  }
}


private void movePrev()
{
  int noRow=0;
  boolean pindah=false;

  try
  {
    // A forward-only set cannot step back, so the query is run again and advanced row by row up to
    // the wanted position.
    if(rSet.getType()==ResultSet.TYPE_FORWARD_ONLY)
    {
      if(curRow > 1)
      {
        curRow--;
      }

      rSet.close();
      rSet=stmt.executeQuery();

      while(noRow<curRow)
      {
        pindah=rSet.next();
        if(pindah)
        {
          noRow++;
        }
        else
        {
          break;
        }
      }

      if(curRow> 1)
      {
        curRow--;
      }

      showData();
    }
    else //not TYPE_FORWARD_ONLY
    {
      // On a scrollable set previous() moves the cursor back one row, and curRow does not drop
      // below 1.
      rSet.previous();
      if(curRow> 1)
      {
        curRow--;
      }
      showData();
    }
  }
  catch(Exception e)
  {
    message(e.toString());
  }
}


private void moveFirst()
{
  boolean pindah=false;
  try
  {
    // A forward-only set cannot rewind, so the statement is executed again and the cursor is moved
    // onto its first row.
    if(rSet.getType()==ResultSet.TYPE_FORWARD_ONLY)
    {
      rSet.close();
      rSet=stmt.executeQuery();
      pindah=rSet.next();
      if(pindah)
      {
        curRow=1;
        showData();
      }
    }
    else //TYPE_SCROLL_INSENSITIVE
    {
      // On an empty scrollable set first() returns false and showData then shows nothing, although
      // curRow is set to 1.
      rSet.first();
      curRow=1;
      showData();
    }
  }
  catch(Exception e)
  {
    message(e.toString());
  }
}


/**
 * After the row is removed, the query is run again, so the count is recomputed and the display
 * starts from the first row.
 */
private void deleteData()
{
  String message="Anda Yakin Menghapus..?";
  // Any answer other than Yes, including closing the dialog, leaves the row in place.
  int jTutup=JOptionPane.showConfirmDialog(this,message,"Konfirmasi",JOptionPane.YES_NO_OPTION);
  if (jTutup==JOptionPane.YES_OPTION)
  {
    try
    {
      // deleteRow removes the row under the cursor from both the result set and the table behind
      // it.
      rSet.deleteRow();
      rSet.close();
      rSet=stmt.executeQuery();
      getRowCount();
    }
    catch(Exception e)
    {
      message(e.toString());
    }
  }
}


/**
 * addData switches the form to insert mode. Because the Update button is relabelled Cancel,
 * pressing it runs the cancel branch of updateData, which restores the buttons and shows the
 * current row again.
 */
private void addData()
{
  statusUpdate=INSERT_DATA;

  for (int i=1; i<= colCount; i++)
  {
     fields[i-1].setText("");
  }

  btnUpdate.setLabel("Cancel");
  btnFirst.setEnabled(false);
  btnLast.setEnabled(false);
  btnNext.setEnabled(false);
  btnPrev.setEnabled(false);
  btnNew.setEnabled(false);
  btnDelete.setEnabled(false);
  btnClose.setEnabled(false);
  btnSearch.setEnabled(false);
  btnSave.setEnabled(true);
  for (int i=1; i<= colCount; i++)
  {
    fields[i-1].setEnabled(true);
  }
}


private void moveLast()
{
  try
  {
    if(rSet.getType()==ResultSet.TYPE_FORWARD_ONLY)
    {
      // Forward-only: the query is run again and next() is called rowCount times, so the cursor
      // ends on the last counted row.
      curRow=0;
      rSet.close();
      rSet=stmt.executeQuery();
      while(curRow < rowCount)
      {
         curRow++;
         rSet.next();
      }
      showData();
    }
    else //not TYPE_FORWARD_ONLY
    {
      // Scrollable: last() jumps straight to the end, and the counter is taken from the count that
      // getRowCount computed.
      rSet.last();
      curRow=rowCount;
      showData();
    }
  }
  catch(Exception e)
  {
    message(e.toString());
  }
}


private void closeWindow()
{
  try
  {
    // Closing the statement also closes its current result set under JDBC. Errors are ignored so
    // that the window is still hidden.
    stmt.close();
  }
  catch (Exception e)
  {
  }
  this.hide();
}


private void saveData()
{
   Date tgl=null;
  // An empty text field is stored as SQL NULL. A date that does not parse as dd/MM/yyyy stops the
  // save with a message.
  if(statusUpdate==INSERT_DATA  )
  {
    try
    {
      // moveToInsertRow remembers the current row, so moveToCurrentRow can return to it after the
      // insert.
      rSet.moveToInsertRow();
      for (int i=1; i<= colCount; i++)
      {
        if(fieldType[i-1].toUpperCase().contains("DATE"))
        {
          tgl=null;
          try
          {
            tgl=format.parse(fields[i-1].getText());
          }catch (Exception e)
          {
            // A parse failure on non-empty text is rethrown to the outer catch and aborts the
            // insert. Empty text leaves tgl null and the column is set to NULL.
            if (fields[i-1].getText().length()>0) throw e;
          }

          if(tgl!=null)
          {
            // The parsed date carries no time of day, so the stored value is midnight in the JVM's
            // time zone.
            rSet.updateDate(i,new java.sql.Date(tgl.getTime()));
          }
          else
          {
            rSet.updateNull(i);
          }
        }
        else
        {
          String nilai=fields[i-1].getText();
          if(nilai==null || nilai.equals(""))
          {
            rSet.updateNull(i);
          }
          else
          {
            // Values go in as strings, and the driver converts them to the column's type or
            // throws. That error lands in the catch below.
            rSet.updateObject(i,fields[i-1].getText());
          }
        }

      }
      // insertRow writes the row to the table. It does not change rowCount or curRow.
      rSet.insertRow();
      rSet.moveToCurrentRow();
      statusUpdate=NOT_CHANGE;
    }
    catch(Exception e)
    {
      message(e.toString());
      // leave the insert row and drop what was put in it, so the move buttons work again
      try
      {
        rSet.moveToCurrentRow();
        rSet.cancelRowUpdates();
      }
      catch(Exception ex)
      {}
    }

    statusUpdate=NOT_CHANGE;
  }
  else
  {
    try
    {
      for (int i=1; i<= colCount; i++)
      {
        // As on insert, any type name containing DATE (so DATETIME too) is written as a date.
        if(fieldType[i-1].toUpperCase().contains("DATE"))
        {
          tgl=null;
          try
          {
            tgl=format.parse(fields[i-1].getText());
          }catch (Exception e)
          {
            if (fields[i-1].getText().length()>0) throw e;
          }

          if(tgl!=null)
          {
            rSet.updateDate(i,new java.sql.Date(tgl.getTime()));
          }
          else
          {
            rSet.updateNull(i);
          }
        }
        else
        {
          String nilai=fields[i-1].getText();
          if(nilai==null || nilai.equals(""))
          {
            rSet.updateNull(i);
          }
          else
          {
            // On update a column is addressed by its metadata name, while insert uses its index. A
            // name lookup picks the first column that carries that name.
            rSet.updateObject(namaField[i-1],fields[i-1].getText());
          }
        }
      }


      // updateRow writes every pending column change of the current row in one statement.
      rSet.updateRow();
    }
    catch (Exception e)
    {
      message(e.toString());
      try
      {
        // Discarding the pending changes keeps them from being sent by a later updateRow.
        rSet.cancelRowUpdates();
      }
      catch(Exception ex)
      {}
    }

  }

  // The buttons are restored whether the save worked or not, and the fields are locked again.
  btnUpdate.setLabel("Update");
  btnFirst.setEnabled(true);
  btnLast.setEnabled(true);
  btnNext.setEnabled(true);
  btnPrev.setEnabled(true);
  btnNew.setEnabled(true);
  btnDelete.setEnabled(true);
  btnClose.setEnabled(true);
  btnSave.setEnabled(false);
  btnSearch.setEnabled(true);
  btnClear.setEnabled(true);

  for (int i=1; i <= colCount; i++)
  {
    fields[i-1].setEnabled(false);
  }

}


private void updateData()
{
  String lbl=btnUpdate.getLabel();
  // The button's label is the mode switch: "Update" enters edit mode, and "Cancel" leaves either
  // edit mode or insert mode.
  if (lbl.equalsIgnoreCase("UPDATE"))
  {
    btnUpdate.setLabel("Cancel");
    btnFirst.setEnabled(false);
    btnLast.setEnabled(false);
    btnNext.setEnabled(false);
    btnPrev.setEnabled(false);
    btnNew.setEnabled(false);
    btnDelete.setEnabled(false);
    btnClose.setEnabled(false);
    btnSave.setEnabled(true);
    btnSearch.setEnabled(false);
    btnClear.setEnabled(false);

    // statusUpdate stays NOT_CHANGE in this branch, so a later save updates the current row.
    for (int i=1; i <= colCount; i++)
    {
      fields[i-1].setEnabled(true);
    }
  }
  else
  {
    btnUpdate.setLabel("Update");
    btnFirst.setEnabled(true);
    btnLast.setEnabled(true);
    btnNext.setEnabled(true);
    btnPrev.setEnabled(true);
    btnNew.setEnabled(true);
    btnDelete.setEnabled(true);
    btnClose.setEnabled(true);
    btnSave.setEnabled(false);
    btnSearch.setEnabled(true);
    btnClear.setEnabled(true);

    statusUpdate=NOT_CHANGE;
    // Reloading the row overwrites whatever was typed, which is what makes Cancel discard edits.
    showData();

    for (int i=1; i<= colCount; i++)
    {
      fields[i-1].setEnabled(false);
    }
  }
}


private void message(String msg)
{
  // A null parent centres the dialog on the screen instead of on this frame.
  JOptionPane.showMessageDialog(null,msg, "Informasi",JOptionPane.WARNING_MESSAGE);
}



private String labelField(String lbl)
{
  StringBuffer sb=new StringBuffer();
  // Example: the column name tgl_lahir becomes TGL LAHIR. StringTokenizer skips empty tokens, so
  // repeated underscores become one space, and an empty name gives "".
  StringTokenizer st = new StringTokenizer(lbl,"_");
  int jml=0;
  String tkn;
  while(st.hasMoreTokens())
  {
    tkn=st.nextToken();
    if(jml==0)
    {
      sb.append(tkn);
    }
    else
    {
      sb.append(" "+tkn);
    }

    jml++;
  }
  return sb.toString().toUpperCase();
}



private String getTable(String sql)
{
  // The SQL is split only on spaces, so a table name joined to FROM by a tab or line break is not
  // found. Without FROM, or with nothing after it, the result is "".
  StringTokenizer st = new StringTokenizer(sql," ");
  boolean ketemu=false;
  String tkn;
  while(!ketemu && st.hasMoreTokens())
  {
    tkn=st.nextToken();
    if(tkn.equalsIgnoreCase("FROM"))
    {
      ketemu=true;
    }
  }

  if(st.hasMoreTokens())
  {
    tkn=st.nextToken();
    return labelField(tkn);
  }
  return "";
}


private void searchData()
{
  int idx;
  String fldName,tipeFld,tmpSql;

  String dicari=fieldSearch.getText();
  if (dicari==null || dicari.equals(""))
  {
    message("Filter Harus Diisi.");
    return;
  }

  StringBuffer new_query=new StringBuffer();
  new_query.append(query);
  idx=comboSearch.getSelectedIndex();
  // The combo items were inserted in column order, so the selected index is also the index into
  // the column arrays.
  fldName=namaField[idx];
  tipeFld=fieldType[idx];

  //pasang kondisi
  tmpSql="";
  // Text columns match anywhere in the value. Other columns but dates must parse as a BigDecimal,
  // so only a number reaches the SQL text.
  if(tipeFld.contains("CHAR"))
  {
    // quotes are doubled so the text stays inside the SQL literal
    tmpSql=fldName+" LIKE '%"+dicari.replace("'","''")+"%'";
  }
  else
  {
    if(!tipeFld.contains("DATE"))
    {
      // only a valid number is put into the SQL text
      try
      {
        // Example: the input " 12.5 " gives a condition such as qty=12.5. Input that is not a
        // number shows the parse error and leaves the query unchanged.
        tmpSql=fldName+"="+new java.math.BigDecimal(dicari.trim());
      }
      catch (NumberFormatException e)
      {
        message(e.toString());
        return;
      }
    }
    else  // Date
    {
      // Dates are bound as parameters, and jmlTanggal counts them across successive searches so
      // each "?" gets its own value in order.
      tmpSql=fldName+"=?";
      try
      {
        // inputTanggal holds five dates. Beyond that the store throws, and the catch below reports
        // it without changing the query.
        inputTanggal[jmlTanggal]=format.parse(dicari);
        jmlTanggal++;
      }
      catch (Exception e)
      {
        message(e.toString());
        return;
      }
    }
  }

 //susun SQL baru
 if(query.toUpperCase().contains("WHERE"))
 {
   // Example: the query SELECT * FROM t plus the name filter ab becomes SELECT * FROM t WHERE name
   // LIKE '%ab%'. A second search on qty with 3 then appends AND qty=3, because query now contains
   // WHERE.
   new_query.append(" AND "+tmpSql);
 }
 else
 {
   new_query.append(" WHERE "+tmpSql);
 }

 // query keeps the accumulated conditions, and clearFilter compares it with query_org.
 query=new_query.toString();
 try
 {
   rSet.close();

   stmt=con.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE,
               ResultSet.CONCUR_UPDATABLE);
   for(int i=0;i<jmlTanggal;i++)
   {
     // Conditions are appended left to right, so the i-th collected date belongs to the i-th "?".
     stmt.setDate(i+1,new java.sql.Date(inputTanggal[i].getTime()));
   }
   rSet=stmt.executeQuery();
 }
 catch(Exception e)
 {
   message(e.toString());
 }


 curRow=1;
 // getRowCount recomputes the count and shows the first matching row. It swallows its own errors,
 // so a failed query only shows the earlier message.
 getRowCount();
}



private void clearFilter()
{
// kalau belum ada filter ya.. gak usah di kerjakan (return)
  if(query.equals(query_org)) return;

  // Resetting the date count makes the next date search bind its value as parameter 1 again.
  jmlTanggal=0;
  query=query_org;
  fieldSearch.setText("");

  try
  {
   rSet.close();
   stmt=con.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE,
               ResultSet.CONCUR_UPDATABLE);
   rSet=stmt.executeQuery();
  }
  catch(Exception e)
  {
   message(e.toString());
  }

  getRowCount();
}



/**
 * The result set must be freshly executed, with the cursor before the first row, when this method
 * is called. Any SQL error is silently ignored.
 */
public void getRowCount()
{
  boolean pindah=false;
  try
  {
     if(rSet.getType()==ResultSet.TYPE_FORWARD_ONLY)
     {
       // A forward-only set can only be counted by walking it, after which the query is run again
       // to get back to the start.
       while(rSet.next())
       {
         rowCount++;
       }

       rSet.close();
       rSet=stmt.executeQuery();
       pindah= rSet.next();
       if(pindah)
       {
         curRow++;
         showData();
       }
     }
     else  //ResultSet.TYPE_SCROLL_INSENSITIVE
     {
       // next() tests for emptiness. An empty result sets the count to 0 and blanks every field.
       pindah=rSet.next();
       if(!pindah)
       {
         rowCount=0;
         for(int i=1;i<= colCount; i++)
         {
           fields[i-1].setText("");
         }
       }
       else
       {
         // getRow on the last row is the row count, for example 12 for twelve rows. first() then
         // returns to the start for display.
         rSet.last();
         rowCount=rSet.getRow();
         rSet.first();
         curRow=1;
         showData();
       }
     }
  }
  catch(Exception e)
  {}
}


@SuppressWarnings("Convert2Diamond")
private void prepareDisplay()throws SQLException
{
  // Room for five date parameters in the filter conditions.
  inputTanggal=new Date[5];
  statusUpdate=NOT_CHANGE;
  JPanel panel = new JPanel(new BorderLayout());
  JPanel panelBtnX = new JPanel();
  JPanel panelBtnY = new JPanel();
  JPanel panelSearch = new JPanel();
  panel.setSize(570,310);
  JScrollPane jsp=new JScrollPane(panel);

  panelBtnX.setLayout(new GridBagLayout());
  panelBtnY.setLayout(new GridBagLayout());
  panel.setLayout(new GridBagLayout());
  panelSearch.setLayout(new GridBagLayout());

  panel.setBorder(new EmptyBorder( new Insets( 5,10,5,5 ) ) );
  panelBtnX.setBorder(new EmptyBorder( new Insets( 5,5,5,5 ) ) );
  panelBtnY.setBorder(new EmptyBorder( new Insets( 10,10,10,10 ) ) );
  panelSearch.setBorder(new EmptyBorder( new Insets( 5,5,5,5 ) ) );

  // The form panel sits in a scroll pane, so tables with many columns can be scrolled.
  this.getContentPane().add("Center",jsp);
  // Closing with the title-bar button disposes the frame without going through closeWindow.
  this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
  GridBagConstraints gbc = new GridBagConstraints();
  GridBagConstraints gbcx = new GridBagConstraints();
  GridBagConstraints gbcy = new GridBagConstraints();
  GridBagConstraints gbcs = new GridBagConstraints();

  Dimension shortField = new Dimension(20,25);
  Dimension mediumField = new Dimension(50,25);
  Dimension longField = new Dimension(100,25);
  Dimension hugeField = new Dimension(200,25);
  Dimension bigField = new Dimension(300,25);

  recPos=new JTextField();
  recPos.setPreferredSize(hugeField);
  fieldSearch.setPreferredSize(hugeField);

  gbc.insets = new Insets(2, 2, 2, 2);
  gbc.anchor = GridBagConstraints.WEST;
  gbcx.insets = new Insets(3, 3, 3,3);
  gbcx.anchor = GridBagConstraints.WEST;

  gbcy.insets = new Insets(6, 3, 6,3);
  gbcy.anchor = GridBagConstraints.WEST;

  gbcs.insets = new Insets(3, 3, 3,3);
  gbcs.anchor = GridBagConstraints.WEST;

  btnFirst=new JButton("|<");
  btnFirst.setFont(new Font("Dialog",Font.BOLD,15));

  btnLast=new JButton(">|");
  btnLast.setFont(new Font("Dialog",Font.BOLD,15));

  btnNext=new JButton(">");
  btnNext.setFont(new Font("Dialog",Font.BOLD,15));

  btnPrev=new JButton("<");
  btnPrev.setFont(new Font("Dialog",Font.BOLD,15));

  btnNew=new JButton("New");
  btnSave=new JButton("Save");
  btnClose=new JButton("Close");
  btnDelete=new JButton("Delete");
  btnUpdate=new JButton("Update");

  btnSearch=new JButton("Search");
  btnClear=new JButton("Clear Filter");

  btnSave.setEnabled(false);

  //pasang komponen search
  gbcs.fill = GridBagConstraints.HORIZONTAL;
  gbcs.gridy=0;gbcs.gridx=0;gbcs.gridwidth = 1;
  panelSearch.add(new JLabel("Filter :"), gbcs);

  gbcs.gridx=1; gbcs.gridwidth = 1;
  panelSearch.add(comboSearch, gbcs);

  gbcs.gridx=2; gbcs.gridwidth = 2;
  panelSearch.add(fieldSearch, gbcs);

  gbcs.gridx=4; gbcs.gridwidth = 1;
  panelSearch.add(btnSearch, gbcs);

  gbcs.gridx=5; gbcs.gridwidth = 1;
  panelSearch.add(btnClear, gbcs);

  //add komponen panel X
  gbcx.fill = GridBagConstraints.HORIZONTAL;
  gbcx.gridy=0;
  gbcx.gridx=0;gbcx.gridwidth = 1; gbcx.weightx=1;
  panelBtnX.add(btnPrev, gbcx);

  gbcx.gridx=1; gbcx.gridwidth = 1;
  panelBtnX.add(btnFirst, gbcx);

  gbcx.gridx=2; gbcx.gridwidth = 2;
  panelBtnX.add(recPos, gbcx);

  gbcx.gridx=4; gbcx.gridwidth = 1;
  panelBtnX.add(btnNext, gbcx);

  gbcx.gridx=5; gbcx.gridwidth = 1;
  panelBtnX.add(btnLast, gbcx);

  //add component panel Y
  gbcy.fill = GridBagConstraints.HORIZONTAL;
  gbcy.gridy=0;gbcy.gridx=0;gbcy.gridwidth = 1;
  panelBtnY.add(btnUpdate, gbcy);


  gbcy.gridy=1; gbcy.gridwidth = 1;
  panelBtnY.add(btnNew, gbcy);

  gbcy.gridy=2; gbcy.gridwidth = 1;
  panelBtnY.add(btnDelete, gbcy);

  gbcy.gridy=3; gbcy.gridwidth = 1;
  panelBtnY.add(btnSave, gbcy);

  gbcy.gridy=4; gbcy.gridwidth = 1;
  panelBtnY.add(btnClose, gbcy);


  // Each button calls one private method. Swing runs these listeners on the event dispatch thread,
  // so the database calls run there too.
  btnNext.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
      moveNext();
    }
  });


  btnPrev.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
      movePrev();
    }
  });


  btnClose.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
      closeWindow();
    }
  });


  btnSave.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
     saveData();
    }
  });


  btnDelete.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
     deleteData();
    }
  });


  btnNew.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
      addData();
    }
  });


  btnFirst.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
      moveFirst();
    }
  });


  btnLast.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
      moveLast();
    }
  });


  btnUpdate.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
      updateData();
    }
  });


  btnSearch.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
      searchData();
    }
  });


  btnClear.addActionListener(new ActionListener()
    {
    @Override
    public void actionPerformed(ActionEvent ev)
    {
      clearFilter();
    }
  });


  // Scroll-insensitive, updatable mode is what previous, first, last and the row insert, update
  // and delete calls need. JDBC lets a driver fall back to another type, which is why the move
  // methods also handle forward-only sets.
  stmt=con.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE,
                            ResultSet.CONCUR_UPDATABLE);
  rSet=stmt.executeQuery();

  ResultSetMetaData rsmd = rSet.getMetaData();

  colCount = rsmd.getColumnCount();
  labels = new String[colCount];
  namaField = new String[colCount];
  fields = new JTextField[colCount];
  fieldType =new String[colCount];
  fieldLength = new int[colCount];

  gbc.gridy=0;
  for (int i=1; i <= colCount; i++)
  {
    namaField[i-1]= rsmd.getColumnName(i);
    labels[i-1] = labelField(rsmd.getColumnName(i));
    fieldType[i-1] = rsmd.getColumnTypeName(i);
    fieldLength[i-1] = rsmd.getColumnDisplaySize(i);
    fields[i-1] = new JTextField();
    fields[i-1].setEnabled(false);
    fields[i-1].setFont(new Font("Dialog",Font.BOLD,12));
    // Combo positions match column indices; searchData relies on this.
    comboSearch.insertItemAt(labels[i-1], i-1);
    if(fieldLength[i-1] > maxField)
    {
      maxField=fieldLength[i-1]; }
  }

  comboSearch.setSelectedIndex(0);
  // Example: a widest display size of 50 gives pembagi 10. A size-10 column then spans 2 cells
  // with mediumField. For widths under 5, pembagi is forced to 1 so that gridx never divides by
  // zero.
  pembagi=maxField/maxGrid;
  if (pembagi==0) pembagi=1;

  for (int i=1; i<= colCount; i++)
  {
    gbc.gridx = 0;
    gbc.gridwidth = 1;
    gbc.weightx=0;
    panel.add(new JLabel(labels[i-1]), gbc);gbc.gridx = 1;
    gbc.gridwidth = gridx(fieldLength[i-1]);

    if (gbc.gridwidth==1)
    {
      fields[i-1].setPreferredSize(shortField);gbc.weightx=1;
    }
    else
    {
      if(gbc.gridwidth==2)
       { fields[i-1].setPreferredSize(mediumField);gbc.weightx=0.5;}
      else
       if (gbc.gridwidth==3)
      {fields[i-1].setPreferredSize(longField); gbc.weightx=0;}
       else
        if (gbc.gridwidth==4)
      { fields[i-1].setPreferredSize(hugeField); gbc.weightx=0; }
         else
          { fields[i-1].setPreferredSize(bigField);gbc.weightx=0; }
    }

    gbc.fill=GridBagConstraints.HORIZONTAL;
    panel.add(fields[i-1], gbc);
    gbc.gridx+=gbc.gridwidth;
    gbc.gridwidth=1;
    // An empty label fills the cell after each field, and gridy then moves on to the next column's
    // row.
    panel.add(new JLabel(""), gbc);gbc.gridy++;
  }

  this.getContentPane().add(panelBtnX, BorderLayout.SOUTH);
  this.getContentPane().add(panelBtnY, BorderLayout.EAST);
  this.getContentPane().add(panelSearch, BorderLayout.NORTH);

  recPos.setEditable(false);

  curRow=1;
  // getRowCount counts the rows and shows the first one before the frame appears.
  getRowCount();

 Dimension dim = getToolkit().getScreenSize();
 // The frame is centred with the size set by the constructor.
 this.setLocation(dim.width/2 - getWidth()/2,
      dim.height/2 - getHeight()/2);

  this.setVisible(true);
}

}
