/*
 * A combo box that shows one text per item but reports a separate value for it, held in two maps:
 * mapValue from shown text to value and mapKey from value back to shown text. Items come from
 * plain arrays or vectors, where each item is mapped to itself. They can also come from the first
 * two columns of a query result or from two-cell string rows. getSelectedValue turns the current
 * choice into its value, and setSelectedValue picks the item whose value is given. addObject,
 * insertItemAt and the remove methods change the list and both maps together.
 */
package calnetra;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComboBox;

public class ARComboBox extends JComboBox {

    /**
     * Shown text to value; when two items share a text, the later put wins, so both report the
     * same value.
     */
    private HashMap mapValue = new HashMap();
    /**
     * Value to shown text, the reverse of mapValue; a repeated value keeps the text of the last
     * item put with it.
     */
    private HashMap mapKey = new HashMap();
    private Object oldSelected;


    public ARComboBox() {
          removeAllItems();
          setEditable(true);
          addFocusListener(new FocusAdapter(){
              public void focusGained(FocusEvent evt) { focus(evt); }
          });
    }

    public ARComboBox(Object[] obj) {
          super(obj);
          // The super constructor already added the items, and this call removes them; the loop
          // adds each one back with its map entries.
          removeAllItems();
          setEditable(true);
          for (int i=0; i<obj.length; i++){
              // Array items are their own values, so getSelectedValue returns the item's text
              // itself.
              mapValue.put(obj[i], obj[i]);
              mapKey.put(obj[i], obj[i]);
              addItem(obj[i]);
          }
    }

    public ARComboBox(Vector vec) {
          // As with the array constructor, the items given to super are removed and added back
          // with their map entries. super keeps vec itself as its list, so they are read from a
          // copy.
          super(vec);
          Vector isi = new Vector(vec);
          removeAllItems();
          setEditable(true);
          for (int i=0; i<isi.size(); i++){
             mapValue.put(isi.elementAt(i), isi.elementAt(i));
             mapKey.put(isi.elementAt(i), isi.elementAt(i));
             addItem(isi.elementAt(i));
          }
    }


    /**
     * mengeset nilai dari db dengan field & query tertentu
     * @param con
     * @param query
     */
    public void setData(Connection con, String query) {
        // List and maps are cleared first, so a second call replaces the earlier data instead of
        // appending to it.
        this.removeAllItems();
        // Any exception ends loading quietly and keeps whatever items were added before it.
        try {
            PreparedStatement stmt = con.prepareStatement(query);
            ResultSet rSet = stmt.executeQuery();
            ResultSetMetaData rsmd = rSet.getMetaData();
            int colCount = rsmd.getColumnCount();
            // A result with fewer than two columns leaves the box empty, since there is no value
            // column to pair with the text.
            if (colCount<2) return;
            // A blank entry mapped to itself heads the list, so choosing it, or calling
            // setSelectedValue with an unknown value, gives an empty value.
            mapValue.put("","");
            mapKey.put("","");
            addItem("");
            while (rSet.next()) {
              // Column 1 is the shown text and column 2 its value: a row ("Jakarta", "JKT") shows
              // Jakarta, getSelectedValue then gives "JKT", and setSelectedValue("JKT") selects
              // Jakarta.
              String fld1 = rSet.getString(1);
              String fld2 = rSet.getString(2);
              mapValue.put(fld1, fld2);
              mapKey.put(fld2, fld1);
              addItem(fld1);
            }
            rSet.close();
            stmt.close();
            this.oldSelected = getSelectedValue();
        }
        catch(Exception e) {
        }
    }

    /**
     * mengeset nilai dari db dengan field & query tertentu
     * @param con
     * @param query
     */
    public ARComboBox(Connection con, String query) {
          // Loads the same way as setData(Connection, String), but the box is also made editable
          // and oldSelected is left unset.
          removeAllItems();
          setEditable(true);
          try {
            PreparedStatement stmt = con.prepareStatement(query);
            ResultSet rSet = stmt.executeQuery();
            ResultSetMetaData rsmd = rSet.getMetaData();
            int colCount = rsmd.getColumnCount();
            if (colCount<2) return;
            mapValue.put("","");
            mapKey.put("","");
            addItem("");
            while (rSet.next()) {
              String fld1 = rSet.getString(1);
              String fld2 = rSet.getString(2);
              mapValue.put(fld1, fld2);
              mapKey.put(fld2, fld1);
              addItem(fld1);
            }
            rSet.close();
            stmt.close();
          }
          catch(Exception e) {
          }
    }


    /**
     * Unlike the query version, no blank entry is added and editability is left as it was.
     */
    public void setData(String[][] matrik){
          removeAllItems();
           for (int i=0; i<matrik.length; i++) {
             String[] row = matrik[i];
             // Rows with fewer than two cells are skipped; cells past the second are ignored.
             if (row.length<2){
                 continue;
             }
             mapValue.put(row[0], row[1]);
             mapKey.put(row[1], row[0]);
             addItem(row[0]);
           }
    }


    public ARComboBox(String[][] matrik) {
          removeAllItems();
          setEditable(true);
           for (int i=0; i<matrik.length; i++) {
             String[] row = matrik[i];
             if (row.length<2){
                 continue;
             }
             mapValue.put(row[0], row[1]);
             mapKey.put(row[1], row[0]);
             addItem(row[0]);
           }
    }

    /**
     * Plain objects map to themselves, so their value equals their shown text.
     */
    public void addObject(Object obj){
        super.addItem(obj);
        mapValue.put(obj, obj);
        mapKey.put(obj, obj);
    }


    public void insertItemAt(Object obj, int idx){
        super.insertItemAt(obj,idx);
        mapValue.put(obj, obj);
        mapKey.put(obj, obj);
    }

    public String getSelectedValue() {
        // The cast needs the selected item to be a String or null; an unmapped selection, such as
        // typed text in the editable box, gives "".
        String selItem = (String)super.getSelectedItem();
        Object obj = mapValue.get(selItem);
        if (obj==null)
            return "";
        return obj.toString();
    }

    /**
     * Same lookup as getSelectedValue, but for a given item instead of the current one.
     */
    public String getSelectedValue(Object ob) {
        String selItem = (String)ob;
        Object obj = mapValue.get(selItem);
        if (obj==null)
            return "";
        return obj.toString();
    }

    public void setSelectedValue(Object value) {
        // An unknown value selects "" instead of leaving the old choice in place.
        Object obj = mapKey.get(value);
        if (obj==null)
            setSelectedItem("");
        else
            setSelectedItem(obj.toString());
    }

    /**
     * Maps a value back to the text shown for it, or null if no item has that value.
     */
    public Object getKey(Object obj){
        return mapKey.get(obj);
    }

    public void removeAllItems(){
        // The maps are cleared together with the list so no text or value outlives its item.
        super.removeAllItems();
        mapValue.clear();
        mapKey.clear();
    }

    public void removeItemAt(int idx){
        // The value is read before the item goes, since it is needed to drop the matching mapKey
        // entry; as maps are keyed by text and by value, other items sharing either also lose
        // their mapping.
        Object val = getItemAt(idx);
        Object key = mapValue.get(val);
        mapValue.remove(val);
        mapKey.remove(key);
        super.removeItemAt(idx);
    }


    // no action on focus gain
    private void focus(FocusEvent evt) {
    }
}
