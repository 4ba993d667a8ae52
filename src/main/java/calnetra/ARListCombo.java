/*
 * Gives an editable combo box a database lookup. When its own dropdown closes, an ARList popup
 * opens below it with the results of query, and the chosen row's column noFld-1 becomes the
 * selected item. Opening the dropdown cuts the item list to the current selection. Without both a
 * connection and a query, it acts as a plain editable combo.
 */
package calnetra;

import java.sql.Connection;

import javax.swing.JComboBox;

public class ARListCombo extends JComboBox {

    private ARList listCombo= null;
    private Connection con = null;
    private String query = null;
    private int noFld = 2;
    
    
    public ARListCombo() {
        menuListener();
        this.setEditable(true);
    }
    
    public ARListCombo(Connection cn) {
        con = cn;
        menuListener();
        this.setEditable(true);
    }
    
    public void setConnection(Connection cn) {
        con = cn;
    }
    
    public void setQuery(String sql) {
        query = sql;
    }
    
    public void setNoField(int fld) {
        noFld = fld;
    }
    
    private void menuListener() {
        this.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }

            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                menuInvisible(evt);
            }

            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                menuVisible(evt);
            }
        });
    }
    
    private void menuInvisible(javax.swing.event.PopupMenuEvent evt) {
        // The previous popup is disposed first, so each combo has at most one open.
        if (listCombo != null) listCombo.dispose();
        if (con != null && query != null ) {
            listCombo = new ARList(con,query,noFld,this);
        }
    }
    
    private void menuVisible(javax.swing.event.PopupMenuEvent evt) {
        
        if (con != null && query != null ) {
            Object ob = this.getSelectedItem();
            this.removeAllItems();
            this.addItem(ob);
        }
    }
}
