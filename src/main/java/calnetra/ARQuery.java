package calnetra;

/**
 * Builds a SELECT statement from separate clause strings. Values added through the input* methods
 * become "?" placeholders, collected in order in input.
 */
public class ARQuery {
    private String field ="";  // select [field] from
    private String where ="";  // where [where]
    private String order ="";
    private String group ="";
    private String table ="";
    private java.util.Vector input;

   public ARQuery(String table,String field) {
       this.table=table;
       this.field=field;
       input = new java.util.Vector();
    }

    public ARQuery(){
        field="";  // select [field] from
        where="";  // where [where]
        order="";
        group="";
        table="";
        input = new java.util.Vector();

    }

    public void setTable(String table){
        this.table=table;
    }
    public void setField(String field){
        this.field=field;
    }
    public void setWhere(String where){
        this.where=where;
    }
    public void setOrder(String order) {
        this.order=order;
    }
    public void setGroup(String group) {
        this.group=group;
    }
    /**
     * Empty clauses are left out. ORDER BY is written before GROUP BY, so a query that sets both
     * comes out in that sequence.
     */
    public String toString(){
        StringBuffer hasil = new StringBuffer("");
        if (field.length()>0) hasil.append("SELECT "+field);
        if (table.length()>0) hasil.append(" FROM "+table);
        if (where.length()>0) hasil.append(" WHERE "+where);
        if (order.length()>0) hasil.append(" ORDER BY "+order);
        if (group.length()>0) hasil.append(" GROUP BY "+group);
        return hasil.toString();
    }



    public void addField(String sql) {
        if (sql==null) return;
        if (sql.length()==0) return;
        // Parts are joined with a comma. Null or empty input is ignored, so calling this
        // repeatedly never leaves a stray separator.
        if (field.length()>0) field = field+","+sql;
        else field=sql;
    }
    public void addWhere(String sql) {
        if (sql==null) return;
        if (sql.length()==0) return;
        if (where.length()>0) where = where+" AND "+sql;
        else where=sql;
    }
    /**
     * logic is placed verbatim between the existing condition and sql, for example "AND" or "OR".
     * When WHERE is empty, logic is dropped.
     */
    public void addWhere(String logic,String sql) {
        if (sql==null) return;
        if (sql.length()==0) return;
        if (where.length()>0) where = where+" "+logic+" "+sql;
        else where=sql;
    }
    public void addOrder(String sql) {
        if (sql==null) return;
        if (sql.length()==0) return;
        if (order.length()>0) order = order+","+sql;
        else order=sql;
    }
    public void addGroup(String sql) {
        if (sql==null) return;
        if (sql.length()==0) return;
        if (group.length()>0) group = group+","+sql;
        else group=sql;
    }
    public String getTable() {
        return table;
    }

    public String getField() {
        return field;
    }

    public String getWhere() {
        return where;
    }

    public String getOrder(){
        return order;
    }
    public String getGroup(){
        return group;
    }
    /**
     * Splits a query into its clauses. The whole text is upper-cased first, so literals and
     * identifiers come back upper-case. The query must start with "SELECT" (6 characters) and
     * contain FROM; otherwise substring throws.
     */
    public void parseQuery(String query) {
        String theQ = query.toUpperCase().trim();
        // lastIndexOf finds the last occurrence of each keyword, so a keyword inside a subquery or
        // column name can split the query in the wrong place.
        int idxFrom = theQ.lastIndexOf("FROM");
        int idxOrder = theQ.lastIndexOf("ORDER");
        int idxGroup = theQ.lastIndexOf("GROUP");
        int idxWhere = theQ.lastIndexOf("WHERE");
        String tbl="";
        String ord = "";
        String grp = "";
        String srt = "";
        String fld="";
        String orderBy="";
        String groupBy="";

        fld=theQ.substring(6,idxFrom).trim();
        if (idxWhere>0) {
            tbl=theQ.substring(idxFrom+4,idxWhere).trim();
        } else {
            tbl = theQ.substring(idxFrom+4,theQ.length()).trim();
        }
        //extrak where
        if (idxWhere>0) {
            // WHERE ends at ORDER, or else at GROUP, or else at the end of the text.
            if (idxOrder>0)
                srt = theQ.substring(idxWhere+5,idxOrder).trim();
            else if (idxGroup>0)
                srt = theQ.substring(idxWhere+5,idxGroup).trim();
            else
                srt = theQ.substring(idxWhere+5,theQ.length()).trim();
        }
        //extrak order
        if (idxOrder>0) {
            if (idxGroup>0)
                orderBy = theQ.substring(idxOrder,idxGroup);
            else
                orderBy = theQ.substring(idxOrder,theQ.length());

           // Tokens are concatenated with no separator. For example, "ORDER BY A, B" becomes
           // "A,B", but "ORDER BY A DESC" becomes "ADESC".
           java.util.StringTokenizer st = new java.util.StringTokenizer(orderBy," ");
            while (st.hasMoreTokens()) {
                String str = st.nextToken();
                if (str.equals("ORDER")) continue;
                if (str.equals("BY")) continue;
                if (str.equals("GROUP")) continue;
                ord=ord+str.trim();
            }
        }

        //extrak group
        if (idxGroup>0) {
            groupBy = theQ.substring(idxGroup,theQ.length());
            java.util.StringTokenizer st = new java.util.StringTokenizer(groupBy," ");
            while (st.hasMoreTokens()) {
                String str = st.nextToken();
                if (str.equals("GROUP")) continue;
                if ((str.equals("ORDER")) || (str.equals("BY"))) continue;
                grp=grp+str.trim();
            }
        }

        field=fld;
        table=tbl;
        where=srt;
        order=ord;
        group=grp;
    }
    public java.util.Vector getInput(){
        return input;
    }
    /**
     * Appends field+logic+"?" joined by AND and records obj as the matching parameter. The order
     * of input must stay in step with the "?" marks in the WHERE text.
     */
    public void inputString(String field,String logic,String obj){
        if (where.length()>0) where=where+" AND "+field+logic+"?";
        else where = field+logic+"?";
        input.add(obj);
    }
    public void inputSqlDate(String field,String logic,java.sql.Date obj){
        if (where.length()>0) where=where+" AND "+field+logic+"?";
        else where = field+logic+"?";
        input.add(obj);
    }
    public void inputInteger(String field,String logic,Integer obj){
        if (where.length()>0) where=where+" AND "+field+logic+"?";
        else where = field+logic+"?";
        input.add(obj);
    }



}
