/*
 * Builds trees of accounts from a table where INDUK names each row's parent, and checks
 * ARTreeTable and ARTreeTableWithProgress. akun creates and fills AKUN on a named in-memory
 * database. The first test sees children read only after a node expands; the second runs the build
 * in the background, polls isDone, and builds twice to check that no node is repeated.
 */
package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class ARTreeTableTest {

    /**
     * Rows with a NULL INDUK become top-level nodes; 12 is inserted before 11, yet the trees list
     * Kas (11) first.
     */
    static Connection akun(String url, String user, String pass) throws Exception {
        Connection con = DriverManager.getConnection(url, user, pass);
        Statement st = con.createStatement();
        st.execute("CREATE TABLE AKUN (KODE VARCHAR(10), NAMA VARCHAR(30), INDUK VARCHAR(10))");
        st.execute("INSERT INTO AKUN VALUES ('1','Aktiva',NULL)");
        st.execute("INSERT INTO AKUN VALUES ('12','Bank','1')");
        st.execute("INSERT INTO AKUN VALUES ('11','Kas','1')");
        st.execute("INSERT INTO AKUN VALUES ('111','Kas Kecil','11')");
        st.execute("INSERT INTO AKUN VALUES ('2','Pasiva',NULL)");
        return con;
    }

    @Test
    public void pohonDariOdbc() throws Exception {
        // The tree is given no connection; this property points the no-argument
        // ARUtility.getConnection at the same in-memory database that akun fills.
        System.setProperty("odbc.oracleodbc", "jdbc:hsqldb:mem:pohon");
        Connection con = akun("jdbc:hsqldb:mem:pohon", "db_user", "db_password");
        ARTreeTable pohon = new ARTreeTable(null, "AKUN", "KODE", "NAMA", "INDUK", "Rekening");
        JTree tree = pohon.getTree();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        assertEquals("Rekening", root.toString());
        assertEquals(2, root.getChildCount());
        DefaultMutableTreeNode aktiva = (DefaultMutableTreeNode) root.getChildAt(0);
        assertEquals("1(Aktiva)", aktiva.toString());

        tree.expandRow(1);
        // the children are read after the expansion, on the event thread
        for (int i = 0; i < 100 && !(aktiva.getChildCount() == 2 && "12(Bank)".equals(aktiva.getLastChild().toString())); i++) {
            Thread.sleep(50);
        }
        assertEquals("11(Kas)", aktiva.getChildAt(0).toString());
        assertEquals("12(Bank)", aktiva.getChildAt(1).toString());
        // Kas has a child, so it keeps a placeholder; Bank is a leaf
        assertEquals(1, aktiva.getChildAt(0).getChildCount());
        assertEquals(0, aktiva.getChildAt(1).getChildCount());
        NodeInfo info = pohon.getNodeInfo(aktiva);
        assertEquals("1", info.getId());
        assertEquals("Aktiva", info.getDescription());

        // hideCode drops the code prefix from the labels, and refresh reads the table again,
        // picking up the new top-level account Modal.
        pohon.hideCode();
        assertEquals("Aktiva", aktiva.toString());
        con.createStatement().execute("INSERT INTO AKUN VALUES ('3','Modal',NULL)");
        pohon.refresh();
        assertEquals(3, ((DefaultMutableTreeNode) pohon.getTree().getModel().getRoot()).getChildCount());
    }

    @Test(timeout = 30000)
    public void pohonDiLatarBelakang() throws Exception {
        Connection con = akun("jdbc:hsqldb:mem:pohonProgres", "SA", "");
        ARTreeTableWithProgress pohon = new ARTreeTableWithProgress(con, "AKUN", "KODE", "NAMA", "INDUK", "Rekening");
        // The task length is the row count of AKUN, five, and the current count reaches it when
        // the build is done.
        assertEquals(5, pohon.getLengthOfTask());
        // the tree is taken before the build, as a window showing the progress would
        JTree tree = pohon.getTree();
        pohon.go();
        while (!pohon.isDone()) Thread.sleep(20);
        assertEquals(5, pohon.getCurrent());
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        assertEquals(2, root.getChildCount());
        // the tree is told: it shows its root and the two top rows
        assertEquals(3, tree.getRowCount());
        // a second build shows each node once
        pohon.setDone(false);
        // isDone is reset first, since the wait loop below would otherwise return at once.
        pohon.go();
        while (!pohon.isDone()) Thread.sleep(20);
        root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        assertEquals(2, root.getChildCount());
        DefaultMutableTreeNode aktiva = (DefaultMutableTreeNode) root.getChildAt(0);
        assertEquals("1(Aktiva)", aktiva.toString());
        assertEquals("11(Kas)", aktiva.getChildAt(0).toString());
        assertEquals("111(Kas Kecil)", aktiva.getChildAt(0).getChildAt(0).toString());
        // Bank, the second child of Aktiva, has no rows under it, so its NodeInfo is a leaf.
        assertTrue(((NodeInfo) ((DefaultMutableTreeNode) aktiva.getChildAt(1)).getUserObject()).isLeaf());
    }
}
