package calnetra;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * A JTable bound to an ARTableModel. It adds sorting on the header, fixed column widths, date and
 * combo editors, per-cell tooltips, and child relations that are refreshed when a row is selected.
 */
public class ARTable extends JTable {

    protected ARTableModel model = null;
    protected EventListenerList listenerList = new EventListenerList();
    /**
     * Relations are kept in order. cRelation counts them and bounds the loop in showRelation.
     */
    private Vector vRelation = new Vector();
    private int cRelation = 0;
    /**
     * Preferred width in pixels for each column, by index. When it is null, or shorter than the
     * column count, the remaining columns are sized from their content.
     */
    private int[] columnWidth = null;
    /**
     * The listeners installed on the header, the table and its selection, kept so that setting a
     * model again adds no second one.
     */
    private ARTableModel.Sorter sorter = null;
    private CellMouseListener cellListener = null;
    private ListSelectionListener selectionListener = null;

    public ARTable() {
        columnWidth = null;
    }

    public ARTable(int[] lebarKolom) {
        columnWidth = lebarKolom;
    }

    /**
     * Installs the model first, because initComponent reads dataModel and sizes columns from the
     * new rows. A new model gets its own header sorter; the tooltip and selection listeners are
     * replaced, not added again.
     */
    public void setModel(ARTableModel m) {
        super.setModel(m);
        initComponent();
        listenSelection();
    }

    public void setModel(ARTableModel m, int[] lebarKolom) {
        super.setModel(m);
        columnWidth = lebarKolom;
        initComponent();
        listenSelection();
    }

    public void addRelation(ARRelation relasi) {
        if (relasi != null) {
            if (vRelation == null) {
                System.out.println("vektor null");
            } else {
                relasi.setParent(this);
                vRelation.add(relasi);
                cRelation++;
            }
        }
    }

    /**
     * setModel(ARTableModel) already registers a selection listener; listenSelection replaces it.
     */
    public void setModel(Connection con, String query, int rstype, int rsconcur) {
        ARTableModel model = new ARTableModel(con, query, rstype, rsconcur);
        setModel(model);
        listenSelection();
    }

    /**
     * The widths are stored before setModel so that initColumnSizes, run from initComponent, uses
     * them.
     */
    public void setModel(Connection con, String query, int rstype, int rsconcur, int[] lebarKolom) {
        ARTableModel model = new ARTableModel(con, query, rstype, rsconcur);
        columnWidth = lebarKolom;
        setModel(model);
        listenSelection();
    }

    public void setModel(Connection con, String
            query, int rstype, int rsconcur, String[] header) {
        ARTableModel model = new ARTableModel(con, query, rstype, rsconcur, header);
        setModel(model);
        listenSelection();
    }

    public void setModel(Connection con, String
            query, int rstype, int rsconcur, String[] header, int[] lebarKolom) {
        ARTableModel model = new ARTableModel(con, query, rstype, rsconcur, header);
        columnWidth = lebarKolom;
        setModel(model);
        listenSelection();
    }

    public ARTable(ARTableModel m) {
        super(m);
        model = (ARTableModel) dataModel;

        initColumnSizes();

        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        sorter = model.new Sorter(this);
        sorter.addMouseListenerToHeader();

        // Only cell (0,0) is checked. The whole model is treated as read-only, and gets the sort
        // hint, when that one cell is not editable.
        if (!model.isCellEditable(0, 0)) {
            getTableHeader().setToolTipText("Double click to sort");
        }
        cellListener = new CellMouseListener(this);
        addMouseMotionListener(cellListener);

        DateColumnFormat dateColumnFormat = new DateColumnFormat();
        setDefaultRenderer(java.sql.Date.class, dateColumnFormat.getRenderer());
        setDefaultEditor(java.sql.Date.class, dateColumnFormat.getEditor());
        listenSelection();
    }

    public ARTable(ARTableModel m, int[] lebarKolom) {
        super(m);
        columnWidth = lebarKolom;
        model = (ARTableModel) dataModel;

        initColumnSizes();

        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        sorter = model.new Sorter(this);
        sorter.addMouseListenerToHeader();

        if (!model.isCellEditable(0, 0)) {
            getTableHeader().setToolTipText("Double click to sort");
        }
        cellListener = new CellMouseListener(this);
        addMouseMotionListener(cellListener);

        // This constructor differs from the others in one way: java.sql.Date columns use
        // DateComboFormat instead of DateColumnFormat.
        DateComboFormat dateColumnFormat = new DateComboFormat();
        setDefaultRenderer(java.sql.Date.class, dateColumnFormat.getRenderer());
        setDefaultEditor(java.sql.Date.class, dateColumnFormat.getEditor());
        listenSelection();
    }

    public void initComponent() {
        ARTableModel lama = model;
        model = (ARTableModel) dataModel;

        initColumnSizes();

        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // the same model set again keeps its sorter, and with it the sorted column
        if (model != lama) {
            getTableHeader().removeMouseListener(sorter);
            sorter = model.new Sorter(this);
            sorter.addMouseListenerToHeader();
        }

        if (!model.isCellEditable(0, 0)) {
            getTableHeader().setToolTipText("Double click to sort");
        }
        removeMouseMotionListener(cellListener);
        cellListener = new CellMouseListener(this);
        addMouseMotionListener(cellListener);

        DateColumnFormat dateColumnFormat = new DateColumnFormat();
        setDefaultRenderer(java.sql.Date.class, dateColumnFormat.getRenderer());
        setDefaultEditor(java.sql.Date.class, dateColumnFormat.getEditor());
    }

    public void setARComboFormat(int colno, String[][] someData) {
        TableColumn aColumn = getColumnModel().getColumn(colno);
        ARComboColumnFormat arComboFormat = new ARComboColumnFormat();
        arComboFormat.setData(someData);
        aColumn.setCellEditor(arComboFormat.getEditor());
        aColumn.setCellRenderer(arComboFormat.getRenderer());
        ((ARTableModel) getModel()).addARComboBox("" + colno, new ARComboBox(someData));
    }

    public void setARComboFormat(int colno, Connection con, String query) {
        TableColumn aColumn = getColumnModel().getColumn(colno);
        ARComboColumnFormat arComboFormat = new ARComboColumnFormat();
        arComboFormat.setData(con, query);
        aColumn.setCellEditor(arComboFormat.getEditor());
        aColumn.setCellRenderer(arComboFormat.getRenderer());
        ((ARTableModel) getModel()).addARComboBox("" + colno, new ARComboBox(con, query));
    }

    public void setARDateCombo(int colno, JFrame owner) {
        TableColumn aColumn = getColumnModel().getColumn(colno);
        DateComboFormat arComboFormat = new DateComboFormat();
        aColumn.setCellEditor(arComboFormat.getEditor());
        aColumn.setCellRenderer(arComboFormat.getRenderer());
        ((ARTableModel) getModel()).addARDateCombo("" + colno, (ARDateCombo) arComboFormat.getEditor().getComponent());
    }

    public void commit() {
        if (((ARTableModel) getModel()).commit()) display();
    }

    /**
     * The model is rolled back and its rows re-read from the database, then set again so that
     * column sizes and listeners are rebuilt for the reloaded rows.
     */
    public void rollback() {
        ARTableModel mdl = (ARTableModel) getModel();
        mdl.rollback();
        mdl.display();
        setModel(mdl);
    }

    public void model2Excell() {
        ((ARTableModel) getModel()).toExcel();
    }

    public void display() {
        ARTableModel mdl = (ARTableModel) getModel();
        mdl.display();
        setModel(mdl);
    }

    /**
     * Each column gets the larger of its header width and its widest cell, plus 20 pixels of
     * padding. For example, a 60 px header over cells at most 95 px wide gives max(80, 115) = 115.
     * Every row is rendered, so the cost grows with rows times columns.
     */
    private void initColumnSizes() {
        TableColumn column = null;
        Component comp = null;
        int headerWidth = 0;
        int cellWidth = 0;
        int temp = 0;
        int numColumns = getColumnCount();
        int numRows = getRowCount();
        for (int i = 0; i < numColumns; i++) {
            column = getColumnModel().getColumn(i);
            comp = getTableHeader().getDefaultRenderer().getTableCellRendererComponent(this, column.getHeaderValue(), false, false, 0, i);
            headerWidth = comp.getPreferredSize().width;
            for (int j = 0; j < numRows; j++) {
                comp = getDefaultRenderer(model.getColumnClass(i)).getTableCellRendererComponent(this, getValueAt(j, i), false, false, j, i);
                temp = comp.getPreferredSize().width;
                // cellWidth is reset at the end of each column. Without that reset, one wide
                // column would widen every column after it.
                if (temp > cellWidth) {
                    cellWidth = temp;
                }
            }

            if (columnWidth == null) {
                column.setPreferredWidth(Math.max(headerWidth + 20, cellWidth + 20));
            } else if (i < columnWidth.length) {
                column.setPreferredWidth(columnWidth[i]);
            } else {
                column.setPreferredWidth(Math.max(headerWidth + 20, cellWidth + 20));
            }
            cellWidth = 0;
        }
    }

    public void addExceptionListener(ExceptionListener l) {
        listenerList.add(ExceptionListener.class, l);
    }

    public void removeExceptionListener(ExceptionListener l) {
        listenerList.remove(ExceptionListener.class, l);
    }

    public void fireExceptionGenerated(ExceptionEvent ex) {
        Object[] listeners = listenerList.getListenerList();
        // EventListenerList stores pairs of (class, listener). Stepping back by 2 visits the
        // listeners last-added first, and the type check skips other listener kinds.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ExceptionListener.class) {
                ((ExceptionListener) listeners[i + 1]).exceptionGenerated(ex);
            }
        }
    }

    /**
     * Provide tooltip values based on the current cell value.
     */
    class CellMouseListener extends MouseMotionAdapter {

        /**
         * Row and column of the last cell given a tooltip. A value of -1 means no cell is tracked.
         */
        private int row = -1;
        private int col = -1;
        private Object oldValue = null;
        private JTable table = null;

        /**
         * Construct a CellMouseListener for the given JTable.
         */
        public CellMouseListener(JTable aTable) {
            table = aTable;
        }

        /**
         * Called when the mouse pointer moves into a cell with the mouse pointer.
         * Uses java.awt.event.MouseEvent to determine the cell the mouse is over
         * and set the tooltip based on the value in that cell.
         */
        @Override
        public void mouseMoved(MouseEvent event) {

            Point p = event.getPoint();

            // Get row and column where mouse is
            int tempRow = table.rowAtPoint(p);
            int tempCol = table.columnAtPoint(p);

            // Mouse must be in a cell
            if ((tempRow == -1) || (tempCol == -1)) {
                return;
            }

            // Mouse must be in a selected row and column
            if (table.getSelectionModel().isSelectedIndex(tempRow)
                    && table.getColumnModel().getSelectionModel().isSelectedIndex(tempCol)) {

                // Get value in current cell
                Object obj = table.getValueAt(tempRow, tempCol);

                // Compare current cell to previous cell.
                // If the mouse was in the same cell in the last call to this method,
                //    then just return and do not recompute the tooltip.
                if ((row == tempRow) && (col == tempCol)
                        && ((obj == null && oldValue == null) || (obj != null && obj.equals(oldValue)))) {
                    return;
                }

                // Set new values
                row = tempRow;
                col = tempCol;
                oldValue = obj;
                // Set the tooltip based on the value in the cell
                // If the value object does not =null, then set
                // If its length=0, then set tooltip to null to turn off tooltip.
                if (obj != null) {
                    String value = obj.toString();
                    if (value.length() != 0) {
                        ((JComponent) table.getCellRenderer(row, col).getTableCellRendererComponent(table, null, false, false, row, col)).setToolTipText(value);
                    } else {
                        ((JComponent) table.getCellRenderer(row, col).getTableCellRendererComponent(table, null, false, false, row, col)).setToolTipText(null);
                    }
                    // If the value object is null, then turn the tooltip off
                    // by setting the tooltip to null.
                } else {
                    ((JComponent) table.getCellRenderer(row, col).getTableCellRendererComponent(table, null, false, false, row, col)).setToolTipText(null);
                }

            } else // Mouse not over selected cell
            {

                // If old row/col is valid, then it is the old cell and should be turned off.
                if ((row != -1) && (col != -1)) {
                    // If the old cell is different from the new cell,
                    if ((row != tempRow) || (col != tempCol)) {
                        ((JComponent) table.getCellRenderer(row, col).getTableCellRendererComponent(table, null, false, false, row, col)).setToolTipText(null);
                        row = -1;
                        col = -1;
                    }
                }
            }
        }
    }

    public void cetak() {
        try {
            MessageFormat headerFormat = new MessageFormat("Page {0}");
            MessageFormat footerFormat = new MessageFormat("- {0} -");
            // FIT_WIDTH scales the columns to the page width. {0} in the header and footer is
            // filled with the page number.
            print(PrintMode.FIT_WIDTH, headerFormat, footerFormat);
        } catch (java.awt.print.PrinterException pe) {
            System.err.println("Error printing: " + pe.getMessage());
        }
    }

    /**
     * At most one empty row may be pending. A second request is ignored while the model still
     * holds one.
     */
    public void addRow() {
        ARTableModel mdl = (ARTableModel) getModel();
        if (mdl.hasEmptyRow()) {
            return;
        }
        if (!mdl.addEmptyRow()) {
            System.out.println("Tidak Bisa menambah Record");
        }
    }

    public void deleteRow() {
        int rowIndex = getSelectedRow();

        if (rowIndex < 0) {
            ARUtility.message("Pilih Salah Satu Record Terlebih Dahulu");
            return;
        }

        // The confirmation is parented on the glass pane, so the table must already be inside a
        // root pane.
        if (ARUtility.confirmation((JComponent) getRootPane().getGlassPane(), "Anda Yakin Untuk Menghapus Data ?", "Konfirmasi")) {
            ARTableModel mdl = (ARTableModel) getModel();
            mdl.deleteRow(rowIndex);
            mdl.display();
            setModel(mdl);
        }
    }

    /**
     * Same as deleteRow, but without asking for confirmation. The induk argument is not used.
     */
    public void hapusBaris(JComponent induk) {
        int rowIndex = getSelectedRow();

        if (rowIndex < 0) {
            ARUtility.message("Pilih Salah Satu Record Terlebih Dahulu");
            return;
        }

        ARTableModel mdl = (ARTableModel) getModel();
        mdl.deleteRow(rowIndex);
        mdl.display();
        setModel(mdl);
    }

    public void toExcel() {
        new ARExcelOpener(this);
    }

    /**
     * listen for record selection event
     */
    private void listenSelection() {
        // Single selection is forced so that relations always follow exactly one row. Events that
        // clear the selection do not refresh them.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ListSelectionModel rowSM = getSelectionModel();
        rowSM.removeListSelectionListener(selectionListener);
        selectionListener = new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (!lsm.isSelectionEmpty()) {
                    showRelation();
                }

            }
        };
        rowSM.addListSelectionListener(selectionListener);
    }

    public void showRelation() {
        for (int i = 0; i < cRelation; i++) {
            ARRelation obj = (ARRelation) vRelation.get(i);
            obj.display();
        }
    }

    /**
     * Reads the model field set by initComponent or a constructor, not getModel(). The two can
     * differ if the model was installed some other way.
     */
    public boolean isChanged() {
        return model.isChanged();
    }

    /**
     * These three methods always return true. Setting the model again after each change rebuilds
     * the view for the changed query state.
     */
    public boolean prepareQuery() {
        ARTableModel mdl = (ARTableModel) getModel();
        mdl.prepareQuery();
        setModel(mdl);
        return true;
    }

    public boolean cancelQuery() {
        ARTableModel mdl = (ARTableModel) getModel();
        mdl.cancelQuery();
        setModel(mdl);
        return true;
    }

    public boolean executeQuery() {
        ARTableModel mdl = (ARTableModel) getModel();
        mdl.executeQuery();
        setModel(mdl);
        return true;
    }

}
