/*
 * Supplies a matching cell renderer and cell editor for a JTable column backed by ARComboBox
 * text/value pairs. The renderer translates a cell through its own ARComboBox, myCombo, while the
 * editor keeps a separate, non-editable ARComboBox. setData fills both from the same query or rows
 * so their maps agree. A caller loads data with setData and then installs getRenderer and
 * getEditor on the column.
 */
package calnetra;

import java.awt.Color;
import java.awt.Component;
import java.sql.Connection;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * @description : Untuk membuat combo kolom pada komponen Table 
 * 
 */
public class ARComboColumnFormat {
    private ARComboBox myCombo;
    private DefaultTableCellRenderer renderer;
    private DefaultCellEditor editor;

    public ARComboColumnFormat() {
        myCombo = new ARComboBox();
        renderer = new ARComboRenderer();
        editor = new ARComboColumnEditor();
    }

    public void setData(Connection con, String sql){
        // Both boxes must be loaded, or the renderer and editor would translate with different
        // maps.
        myCombo.setData(con, sql);
        ((ARComboBox)editor.getComponent()).setData(con, sql);
    }
    
    public void setData(String[][] matrik){
        myCombo.setData(matrik);
        ((ARComboBox)editor.getComponent()).setData(matrik);
    }
            
    public DefaultTableCellRenderer getRenderer() {
        return renderer;
    }
    public DefaultCellEditor getEditor() {
        return editor;
    }

    private class ARComboColumnEditor extends DefaultCellEditor {
        public ARComboColumnEditor(){
            super(new ARComboBox());
            ((ARComboBox)getComponent()).setEditable(false);
        } 

        public boolean stopCellEditing(){
            return super.stopCellEditing();
        }

        public Component getTableCellEditorComponent(JTable table, 
              Object value, boolean isSelected, int row, int column) {
            // The cell's contents are read as a value, and the item showing it is selected.
            ARComboBox tf = (ARComboBox)getComponent();
            tf.setSelectedValue(value);
            tf.setBorder(new LineBorder(Color.black));
            return tf;
        }

        /**
         * Returns the shown text of the selected entry: with a row ("Jakarta", "JKT"), the value
         * "JKT" is found and getKey turns it back into "Jakarta".
         */
        public Object getCellEditorValue() {
            String value = ((ARComboBox)getComponent()).getSelectedValue();
            return ((ARComboBox)getComponent()).getKey(value);
        }
    }
    
    private class ARComboRenderer extends DefaultTableCellRenderer{
        public ARComboRenderer(){
            super();
        }
        
        /**
         * The cell is looked up in mapKey; when it matches no value, the text shown is myCombo's
         * current selected value, and a null cell shows blank.
         */
        public void setValue(Object value) {
            if (value!=null){
                Object ob = myCombo.getKey(value);
                if (ob==null)
                    setText(myCombo.getSelectedValue());
                else
                    setText(ob.toString());
            }else
                setText("");
        }
    
    }
}
