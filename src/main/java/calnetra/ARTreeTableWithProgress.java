/*
 * Builds a Swing JTree from a table whose rows point to a parent row through a parent-code column,
 * and exposes progress counters for polling. A constructor counts the matching rows once into
 * lengthOfTask. go() resets the shared flags and builds an ActualTask inside a SwingWorker's
 * construct(). The task walks the table depth-first from the rows with a null parent, then
 * installs the new root on the event thread. Each fetched row increments current, which callers
 * read through getCurrent, isDone and getMessage; stop() sets canceled.
 */
package calnetra;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

public class ARTreeTableWithProgress{
	private int lengthOfTask;
	/**
	 * Rows fetched so far across every recursion level of createNode, compared against
	 * lengthOfTask.
	 */
	private volatile int current = 0;
	private volatile boolean done = false;
	private volatile boolean canceled = false;
	private boolean showCode = true;
	private String statMessage;
	private Connection con;
	private JTree tree;
	private DefaultMutableTreeNode top;
	/**
	 * Table and column names and the filter go into the SQL text as given; only the parent code is
	 * bound as a parameter.
	 */
	private String codeField, parentField, nameField, table, filter, treeName;
	private ARQuery querySum, queryInduk, queryAnak;

	/**
	 * tree and top stay null here, and none of the setters create them.
	 */
	public ARTreeTableWithProgress(){
		con			= null;
		table		= "";
		codeField	= "";
		nameField	= "";
		parentField	= "";
		filter		= "";
		treeName	= table;
	}

	/**
	 * lengthOfTask is counted once here, so later setTable or setFilter calls do not change it.
	 */
	public ARTreeTableWithProgress(Connection con, String table, String codeField, String nameField, String parentField, String judul, String filter){
		this.con			= con;
		this.table			= table;
		this.codeField		= codeField;
		this.nameField		= nameField;
		this.parentField	= parentField;		
		this.filter			= filter;
		this.treeName		= judul;
		this.top			= new DefaultMutableTreeNode(new NodeInfo(treeName,"",false));
		this.tree			= new JTree(top);
		this.tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		this.lengthOfTask 	= getLength();
	}

	public ARTreeTableWithProgress(Connection con, String table, String codeField, String nameField, String parentField, String judul){
		this.con			= con;
		this.table			= table;
		this.codeField		= codeField;
		this.nameField		= nameField;
		this.parentField	= parentField;		
		this.filter			= "";
		this.treeName		= judul;
		this.top			= new DefaultMutableTreeNode(new NodeInfo(treeName,"",false));
		this.tree			= new JTree(top);
		this.tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		this.lengthOfTask 	= getLength();
	}

 	/**
 	 * Returns the COUNT(*) of rows matching the filter, taking the last row read; any exception
 	 * leaves it at 0.
 	 */
 	private int getLength(){
		querySum = new ARQuery();
		querySum.addField("COUNT(*)");
		querySum.setTable(table);
		querySum.addWhere(filter);
		int totRecord = 0;
		try {
			PreparedStatement stmtMax= con.prepareStatement(querySum.toString());
			ResultSet rSetMax = stmtMax.executeQuery();
			while (rSetMax.next()) totRecord	= rSetMax.getInt(1);
			rSetMax.close();
			stmtMax.close();
		} catch(Exception e){
		}
		return totRecord;
	}

	public JTree getTree(){
		return tree;
	}

	public void go(){
		final SwingWorker worker = new SwingWorker(){
			public Object construct(){
				// Reset before each build so a repeated go() counts from zero and is not ended at
				// once by an old done or canceled flag.
				current 	= 0;
				done 		= false;
				canceled	= false;
				statMessage = null;
				return new ActualTask();
			}
		};
		worker.start();
	}

	public int getLengthOfTask(){
		return lengthOfTask;
	}

	public int getCurrent(){
		return current;
	}

	public void stop(){
		// createNode checks canceled before handling each row, and the ActualTask loop checks it
		// once a second.
		canceled	= true;
		statMessage = null;
	}

	public boolean isDone(){
		return done;
	}

	public void setDone(boolean value){
		done=value;
	}

	public String getMessage(){
		return statMessage;
	}
	
	public void setShowCode(boolean sts){
		showCode=sts;
	}

	public void setCodeField(String field){
		codeField=field;
	}
	public void setParentField(String field){
		parentField=field;
	}
	public void setNameField(String field){
		nameField=field;
	}

	public void setTable(String name){
		table=name;
	}

	public void setFilter(String condition){
		filter=condition;
	}

	public void setTreeName(String name){
		treeName=name;
	}

	/**
	 * Its constructor runs the whole build. createTopNode sets done when it finishes, so the
	 * once-a-second status loop runs only if done has been cleared by then.
	 */
	class ActualTask {
		ActualTask() {
			createTopNode();
			while (!canceled && !done) {
				try {
					Thread.sleep(1000);
					if (current >= lengthOfTask) {
						done = true;
						current = lengthOfTask;
					}
					statMessage = "Completed " + current + " out of " + lengthOfTask + ".";
				}catch (InterruptedException e) {
					System.out.println("ActualTask interrupted");
				}
			}
		}

		public void createTopNode(){
			// Each build fills a new root, so a second go() adds no node twice. The tree made in
			// the constructor gets it on the event thread, with the model's event.
			final DefaultMutableTreeNode akar = new DefaultMutableTreeNode(top.getUserObject());
			createNode(akar,null);
			top = akar;
			try {
				SwingUtilities.invokeAndWait(new Runnable(){
					public void run(){
						((DefaultTreeModel) tree.getModel()).setRoot(akar);
					}
				});
			} catch(Exception e){
				System.out.println(e.toString());
			}
			done=true;
		}

		/**
		 * With kode null it selects the root rows (parent IS NULL); otherwise it selects the
		 * children of kode, ordered by code. A branch is filled before the next sibling is read.
		 * Example: rows A (no parent) and A1 (parent A) give root A, then a recursive call adds
		 * leaf A1, and current ends at 2.
		 */
		public void createNode(DefaultMutableTreeNode top, String kode){
			try	{
				PreparedStatement stmt;     
				if (kode == null){
					queryInduk = new ARQuery();
					queryInduk.addField(codeField);
					queryInduk.addField(nameField);
					queryInduk.addWhere(parentField + " IS NULL");
					queryInduk.addWhere(filter);
					queryInduk.addOrder(codeField);
					queryInduk.setTable(table);
					stmt = con.prepareStatement(queryInduk.toString());
				}
				else {
					queryInduk = new ARQuery();
					queryInduk.addField(codeField);
					queryInduk.addField(nameField);
					queryInduk.addWhere(parentField + "=?");
					queryInduk.addWhere(filter);
					queryInduk.addOrder(codeField);
					queryInduk.setTable(table);
					stmt = con.prepareStatement(queryInduk.toString());
					stmt.setString(1, kode);
				}
				ResultSet rSet		= stmt.executeQuery();	
				while( rSet.next() ){
					current++;
					// setDone(true) or stop() from another thread ends the walk at the next row,
					// after that row has been counted.
					if (isDone() || canceled) break;
					String kd 			= rSet.getString(1);
					String nm 			= rSet.getString(2);
					// One extra count query per row decides whether to recurse.
					if (isLeaf(kd)) {
						DefaultMutableTreeNode anak	= new DefaultMutableTreeNode(new NodeInfo(nm,kd,true));
						top.add(anak);
					} else {
						DefaultMutableTreeNode anak	= new DefaultMutableTreeNode(new NodeInfo(nm,kd,false));
						top.add(anak);
						createNode(anak,kd);
					}
				}
				rSet.close();
				stmt.close();
			} catch(Exception e){
				System.out.println(e.toString());
			}
		}

		/**
		 * Counts the rows whose parent is kd, ignoring the filter, so a node whose children are
		 * all filtered out still becomes a branch with no children. Stays true if the query fails
		 * or returns no row.
		 */
		public boolean isLeaf(String kd){
			boolean hasil=true;
			queryAnak = new ARQuery();
			queryAnak.setTable(table);
			queryAnak.addField("COUNT(*)");
			queryAnak.addWhere(parentField+"=?");
			try {
				PreparedStatement st = con.prepareStatement(queryAnak.toString());
				st.setString(1, kd);
				ResultSet rs = st.executeQuery();
				while (rs.next()){
					int jml = rs.getInt(1);
					if (jml>0) hasil=false;
				}
				rs.close();
				st.close();
			} catch(Exception e){}
			return hasil;
		}



	}

}
