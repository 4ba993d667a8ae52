/*
 * Builds a lazily loaded JTree over a database table whose rows each hold a code, a name and a
 * parent code. prepare reads the rows with no parent as children of a root labelled with the
 * title. It gives each of them a Boolean placeholder child so it shows an expand handle. Expanding
 * a node makes NodeExpansionListener queue NodeData.expand on the event thread, which swaps the
 * placeholder for the node's child rows, sorted by label, and gives a placeholder to each child
 * that has children of its own. IconCellRenderer draws placeholders with a fixed loading text and
 * other nodes with their label.
 */
package calnetra;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ARTreeTable {

    /**
     * Replaced together with m_model by refresh, so a caller holding the tree from getTree keeps
     * the old one until it asks again.
     */
    protected JTree m_tree;
    protected DefaultTreeModel m_model;
    /**
     * Shared by the top-level query in prepare and refresh and by the child queries in NodeData.
     */
    Connection con;
    /**
     * These four names are put into the query text as they are; in the child queries only the
     * parent code value is bound as a parameter.
     */
    private String codeField;
    private String parentField;
    private String nameField;
    private String table;
    private String filter = "";
    private String treeName;
    private ARQuery query;
    /**
     * Read by every NodeData.toString when it is called, so it changes both the labels of existing
     * nodes and the sort order used by expand.
     */
    private boolean showCode = true;

    public ARTreeTable(Connection con, String table, String codeField, String nameField, String parentField, String judul) {
        prepare(con, table, codeField, nameField, parentField, judul);
    }

    public ARTreeTable(Connection con, String table, String codeField, String nameField, String parentField, String judul, String filter) {
        this.filter = filter;
        prepare(con, table, codeField, nameField, parentField, judul);
    }

    /**
     * Only the top level is read here; deeper levels wait until their parent is expanded.
     */
    private void prepare(Connection con, String table, String codeField, String nameField, String parentField, String judul) {
        this.con = con;
        this.table = table;
        this.codeField = codeField;
        this.nameField = nameField;
        this.parentField = parentField;
        this.treeName = judul;

        // Create a tree table root node

        DefaultMutableTreeNode top = new DefaultMutableTreeNode(treeName);
        // Read the records from the table.
        try {

            if (con == null) {
                con = ARUtility.getConnection("sun.jdbc.odbc.JdbcOdbcDriver", "jdbc:odbc:oracleodbc", "db_user", "db_password");
                this.con = con;
            }
            // Kept in a field so that refresh can run the same top-level query, filter included,
            // without building it again.
            query = new ARQuery();
            query.addField(codeField);
            query.addField(nameField);
            query.addWhere(parentField + " IS NULL");
            query.addWhere(filter);
            query.addOrder(codeField);

            query.setTable(table);

            PreparedStatement stmt = con.prepareStatement(query.toString());
            ResultSet rSet = stmt.executeQuery();
            while (rSet.next()) {
                String kd = rSet.getString(1);
                String nm = rSet.getString(2);
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(new NodeData(kd, nm));
                top.add(node);
                // The placeholder child makes JTree treat the node as expandable without asking
                // the database whether it has children; expand removes it.
                node.add(new DefaultMutableTreeNode(new Boolean(true)));
            }
            rSet.close();
            stmt.close();
        } catch (Exception e) {
            System.out.println(e.toString());
        }

        // The root's user object is the title String, so getNodeData returns null for it and
        // expanding the root loads nothing.
        m_model = new DefaultTreeModel(top);
        m_tree = new JTree(m_model);
        m_tree.putClientProperty("JTree.lineStyle", "Angled");
        TreeCellRenderer renderer = new IconCellRenderer();
        m_tree.setCellRenderer(renderer);
        m_tree.addTreeExpansionListener(new NodeExpansionListener());
        m_tree.getSelectionModel().
                setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_tree.setShowsRootHandles(true);
    }

    /**
     * Repeats the load from prepare with the stored query and this.con, then builds a new model
     * and a new JTree rather than reloading the old one.
     */
    public void refresh() {
        DefaultMutableTreeNode top = new DefaultMutableTreeNode(treeName);

        // Read the records from the table.
        try {
            PreparedStatement stmt = con.prepareStatement(query.toString());
            ResultSet rSet = stmt.executeQuery();
            while (rSet.next()) {
                String kd = rSet.getString(1);
                String nm = rSet.getString(2);
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(new NodeData(kd, nm));
                top.add(node);
                node.add(new DefaultMutableTreeNode(new Boolean(true)));
            }
            rSet.close();
            stmt.close();
        } catch (Exception e) {
            System.out.println(e.toString());
        }

        m_model = new DefaultTreeModel(top);
        m_tree = new JTree(m_model);
        m_tree.putClientProperty("JTree.lineStyle", "Angled");
        TreeCellRenderer renderer = new IconCellRenderer();
        m_tree.setCellRenderer(renderer);
        m_tree.addTreeExpansionListener(new NodeExpansionListener());
        m_tree.getSelectionModel().
                setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_tree.setShowsRootHandles(true);
    }

    public JTree getTree() {
        return m_tree;
    }

    public NodeData createNodeData(String kd, String nm) {
        return new NodeData(kd, nm);
    }

    /**
     * Takes effect on the next repaint of existing nodes and on later expansions, because toString
     * reads the flag each time.
     */
    public void hideCode() {
        showCode = false;
    }

    /**
     * User object of every loaded node; kode is also the value matched against the parent column
     * when its children are read.
     */
    class NodeData {

        protected String kode;
        protected String nama;
        ARQuery queryAnak;

        public NodeData(String kd, String nm) {
            kode = kd;
            nama = nm;
        }

        public String getKode() {
            return kode;
        }

        public String getNama() {
            return nama;
        }

        @Override
        public String toString() {
            if (showCode) {
                return kode + "(" + nama + ")";
            } else {
                return nama;
            }
        }

        /**
         * Compares the full labels without case. With codes shown, "A01(Kas)" sorts before
         * "B01(Bank)" by code; after hideCode the same nodes sort by name, so "Bank" comes first.
         */
        public int compareTo(NodeData toCompare) {
            return toString().
                    compareToIgnoreCase(toCompare.toString());
        }

        /**
         * Counts the rows whose parent column equals kd. A count of 3 gives false. A count of 0,
         * or a query that throws, leaves the result true, so the node is treated as a leaf.
         */
        public boolean isLeaf(String kd) {
            boolean hasil = true;
            queryAnak = new ARQuery();
            queryAnak.setTable(table);
            queryAnak.addField("COUNT(*)");
            queryAnak.addWhere(parentField + "=?");
            queryAnak.addWhere(filter);
            try {
                PreparedStatement st = con.prepareStatement(queryAnak.toString());
                st.setString(1, kd);
                ResultSet rs = st.executeQuery();
                while (rs.next()) {
                    int jml = rs.getInt(1);
                    if (jml > 0) {
                        hasil = false;
                    }
                }
                rs.close();
                st.close();
            } catch (Exception e) {
            }
            return hasil;
        }

        /**
         * Returns true when the children were rebuilt and the model should be reloaded, and false
         * when there was nothing to do.
         */
        public boolean expand(DefaultMutableTreeNode parent) {
            DefaultMutableTreeNode flag = (DefaultMutableTreeNode) parent.getFirstChild();
            if (flag == null) // No flag
            {
                return false;
            }
            Object obj = flag.getUserObject();
            // A first child that holds NodeData means the placeholder was already replaced, so a
            // second expansion queries nothing.
            if (!(obj instanceof Boolean)) {
                return false; // Already expanded
            }
            // The placeholder is removed before the leaf test, so a parent with no child rows ends
            // up with no children and loses its handle after the reload.
            parent.removeAllChildren(); // Remove Flag

            if (isLeaf(((NodeData) parent.getUserObject()).kode)) {
                return true;
            }

            // Execute query.
            queryAnak = new ARQuery();
            // Unlike the top-level query, this one has no ORDER BY; the order comes from the
            // insertion sort below.
            queryAnak.setTable(table);
            queryAnak.addField(codeField);
            queryAnak.addField(nameField);
            queryAnak.addWhere(parentField + "=?");
            queryAnak.addWhere(filter);
            // Kept sorted as rows arrive. Each new node goes before the first entry whose label is
            // greater, or at the end if none is.
            Vector v = new Vector();
            try {
                PreparedStatement st = con.prepareStatement(queryAnak.toString());
                st.setString(1, ((NodeData) parent.getUserObject()).kode);
                ResultSet rs = st.executeQuery();
                while (rs.next()) {
                    String kd = rs.getString(1);
                    String nm = rs.getString(2);
                    NodeData newNode = new NodeData(kd, nm);
                    boolean isAdded = false;
                    for (int i = 0; i < v.size(); i++) {
                        NodeData nd = (NodeData) v.elementAt(i);
                        // With v holding "A01(Kas)" and "C01(Bank)", a new "B01(Piutang)" is
                        // greater than the first and less than the second, so it is inserted at
                        // index 1.
                        if (newNode.compareTo(nd) < 0) {
                            v.insertElementAt(newNode, i);
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        v.addElement(newNode);
                    }
                }
                rs.close();
                st.close();
            } catch (Exception e) {
            }

            // Nodes are added only after the ResultSet is closed, and each child runs its own
            // COUNT query through isLeaf to decide on a placeholder.
            for (int i = 0; i < v.size(); i++) {
                NodeData nd = (NodeData) v.elementAt(i);
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(nd);
                parent.add(node);
                if (!isLeaf(nd.kode)) {
                    node.add(new DefaultMutableTreeNode(new Boolean(true)));
                }
            }
            return true;
        }
    }

    /** Extract the DefaultMutableTreeNode from a TreePath */
    DefaultMutableTreeNode getTreeNode(TreePath path) {
        return (DefaultMutableTreeNode) (path.getLastPathComponent());
    }

    /** Extract the NodeData object from a DefaultMutableTreeNode */
    NodeData getNodeData(DefaultMutableTreeNode node) {
        // Returns null for the root, whose object is a String, and for a placeholder, whose object
        // is a Boolean.
        if (node == null) {
            return null;
        }
        Object obj = node.getUserObject();
        if (obj instanceof NodeData) {
            return (NodeData) obj;
        } else {
            return null;
        }
    }

    /** Build a NodeInfo from the NodeData of a DefaultMutableTreeNode */
    public NodeInfo getNodeInfo(DefaultMutableTreeNode node) {
        if (node == null) {
            return null;
        }
        Object obj = node.getUserObject();
        if (obj instanceof NodeData) {
            // NodeInfo is built with the name first and the code second.
            return new NodeInfo(((NodeData) obj).nama, ((NodeData) obj).kode);
        } else {
            return null;
        }
    }

    /** Update the NodeData of a DefaultMutableTreeNode from a NodeInfo */
    public void setNodeInfo(DefaultMutableTreeNode node, NodeInfo nd) {
        // Only the NodeData fields change. The tree shows the new label after the model is
        // notified, for example through reload(node).
        Object obj = node.getUserObject();
        if (obj instanceof NodeData) {
            ((NodeData) obj).nama = nd.getDescription();
            ((NodeData) obj).kode = nd.getId();
        }
    }

    public DefaultTreeModel getDefaultTreeModel() {
        return m_model;
    }

    /**
     * Both reload methods act on the current m_model, which refresh replaces.
     */
    public void reload() {
        m_model.reload();
    }

    public void reload(DefaultMutableTreeNode node) {
        m_model.reload(node);
    }

    //Make sure updating the tree model
    //only occurs within the event dispatching thread.
    class NodeExpansionListener implements TreeExpansionListener {

        /**
         * Runs when JTree expands a node. The new children appear only once the queued task has
         * run and reloaded that node.
         */
        public void treeExpanded(TreeExpansionEvent event) {
            DefaultMutableTreeNode node = getTreeNode(event.getPath());
            final NodeData fnode = getNodeData(node);

            // The node's children are read and changed on the event thread, after the expansion,
            // so that the tree never sees them half made and two expansions run one after the
            // other.
            Runnable runnable = new Runnable() {

                public void run() {
                    // A false result from expand means the node was already loaded, so the reload
                    // that would collapse and redraw it is skipped.
                    if (fnode != null && fnode.expand(node)) {
                        m_model.reload(node);
                    }
                }
            };
            SwingUtilities.invokeLater(runnable);
        }

        public void treeCollapsed(TreeExpansionEvent event) {
        }
    }

    /**
     * A single label is reconfigured and returned for every cell. m_selected carries each call's
     * selection state to paintComponent.
     */
    class IconCellRenderer extends JLabel
            implements TreeCellRenderer {

        protected Color m_textSelectionColor;
        protected Color m_textNonSelectionColor;
        protected Color m_bkSelectionColor;
        protected Color m_bkNonSelectionColor;
        protected Color m_borderSelectionColor;
        protected boolean m_selected;

        public IconCellRenderer() {
            super();
            m_textSelectionColor = UIManager.getColor(
                    "Tree.selectionForeground");
            m_textNonSelectionColor = UIManager.getColor(
                    "Tree.textForeground");
            m_bkSelectionColor = UIManager.getColor(
                    "Tree.selectionBackground");
            m_bkNonSelectionColor = UIManager.getColor(
                    "Tree.textBackground");
            m_borderSelectionColor = UIManager.getColor(
                    "Tree.selectionBorderColor");
            // Not opaque, so JLabel does not fill the background itself; paintComponent paints it
            // beside the icon instead.
            setOpaque(false);
        }

        public Component getTreeCellRendererComponent(
                JTree tree,
                Object value,
                boolean sel,
                boolean expanded,
                boolean leaf,
                int row,
                boolean hasFocus) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
            Object obj = node.getUserObject();
            // Placeholders would otherwise show the Boolean's text while their parent's children
            // are being loaded.
            setText(obj.toString());
            if (obj instanceof Boolean) {
                setText("Mengambil Data......");
            }
            setFont(tree.getFont());
            setForeground(sel ? m_textSelectionColor : m_textNonSelectionColor);
            setBackground(sel ? m_bkSelectionColor : m_bkNonSelectionColor);
            m_selected = sel;
            return this;
        }

        @Override
        public void paintComponent(Graphics g) {
            Color bColor = getBackground();
            Icon icon = getIcon();

            g.setColor(bColor);
            // When an icon and text are both set, the fill starts after the icon and the gap. A
            // 16-pixel icon with a 4-pixel gap starts the fill at x = 20, so the icon is not
            // covered.
            int offset = 0;
            if (icon != null && getText() != null) {
                offset = (icon.getIconWidth() + getIconTextGap());
            }
            g.fillRect(offset, 0, getWidth() - 1 - offset,
                    getHeight() - 1);

            // The selection border is drawn over the same area as the fill, before the label
            // paints its text on top.
            if (m_selected) {
                g.setColor(m_borderSelectionColor);
                g.drawRect(offset, 0, getWidth() - 1 - offset, getHeight() - 1);
            }
            super.paintComponent(g);
        }
    }
}
