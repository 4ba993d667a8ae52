/*
 * Mutable holder of a node's id, description and leaf flag; the flag is false unless the
 * three-argument constructor or setLeaf sets it. toString gives id(description), e.g. 7(Root) for
 * id 7 and description Root.
 */
package calnetra;

public class NodeInfo {
	private String id;
	private String description;
	private boolean leaf;
	
	public NodeInfo(String desc,String id) {
		description=desc;
		this.id=id;
		leaf=false;
	}
	
	public NodeInfo(String desc, String id, boolean lf) {
		description=desc;
		this.id=id;
		leaf=lf;
	}
	
	public String getId() {
	return id;
	}
	
	public String getDescription() {
	return description;
	}
	
	public boolean isLeaf() {
	return leaf;
	}
	
	public void setId(String id) {
	this.id=id;
	}
	
	public void setDescription(String dsc) {
	this.description=dsc;
	}
	
	public void setLeaf(boolean leaf) {
	this.leaf=leaf;
	}
	
	public String toString() {
	return id+"("+description+")";
	}
	
}
