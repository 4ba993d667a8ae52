/*
 * A table cell editor whose component is an ARComboBox built by the matching constructor, so the
 * cell holds an item's value while the box shows its text. Editing starts by selecting the item
 * for the cell's value and ends by returning the value of the chosen item.
 */
package calnetra;

import java.awt.Color;
import java.awt.Component;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.border.LineBorder;

public class ARComboEditor extends DefaultCellEditor {
    
    public ARComboEditor() {
          super(new ARComboBox());
    }

    public ARComboEditor(Object[] obj) {
          super(new ARComboBox(obj));
    }

    public ARComboEditor(Vector vec) {
          super(new ARComboBox(vec));
    }

    public ARComboEditor(Connection con, String sql){
          super(new ARComboBox(con, sql));
    }
    
    public ARComboEditor(String[][] matrik){
          super(new ARComboBox(matrik));
    }

    public boolean stopCellEditing(){
    // Reselects the item for the current value before committing; text that matches no item gives
    // "", which selects "", so unmatched typing is dropped.
    String value = ((ARComboBox)getComponent()).getSelectedValue();
    ((ARComboBox)getComponent()).setSelectedValue(value);
    return super.stopCellEditing();
  }

    public Component getTableCellEditorComponent(JTable table, 
          Object value, boolean isSelected, int row, int column) {
        ARComboBox tf = (ARComboBox)getComponent();
        tf.setSelectedValue(value);
        tf.setBorder(new LineBorder(Color.black));
        return tf;
    }

    /**
     * Normalises the same way, so "Jakarta" with value "JKT" is returned as "JKT" and unmatched
     * text as "".
     */
    public Object getCellEditorValue() {
        String value = ((ARComboBox)this.getComponent()).getSelectedValue();
        ((ARComboBox)getComponent()).setSelectedValue(value);
        return ((ARComboBox)this.getComponent()).getSelectedValue();
    }
}
