/*
 * Pairs a UUID with a table name, filled either by the two-argument constructor or by the empty
 * constructor followed by setters.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.verification;

public class VerificationDataFetch {
    public String UUID;
    public String TableName;


    public VerificationDataFetch(String UUID, String TableName){
        this.UUID = UUID;
        this.TableName = TableName;
    }

    /**
     * Both fields stay null until they are set.
     */
    public VerificationDataFetch(){

    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }
}
