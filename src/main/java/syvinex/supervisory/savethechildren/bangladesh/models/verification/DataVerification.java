/*
 * Holds the data for one operation record: int id, type and status, and string table name, primary
 * key, UUID and child tables. Every field is public and also has a matching getter and setter, so
 * callers can read and write it either way.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.verification;

public class DataVerification {
    public int OperationId;
    public int OperationType;
    public String TableName;
    public String PrimaryKey;
    public String UUID;
    public String ChildTables;
    public int OperationStatus;

    /**
     * Leaves the int fields at 0 and the strings null, so a usable instance has to be filled
     * through the setters or direct field writes.
     */
    public DataVerification() {

    }

    public int getOperationId() {
        return OperationId;
    }

    public void setOperationId(int operationId) {
        OperationId = operationId;
    }

    public int getOperationType() {
        return OperationType;
    }

    public void setOperationType(int operationType) {
        OperationType = operationType;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public String getPrimaryKey() {
        return PrimaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        PrimaryKey = primaryKey;
    }

    public String getUUID() {
        return UUID;
    }

    /**
     * The parameter has the same name as the field, so `this.` is what makes the assignment reach
     * the field.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getChildTables() {
        return ChildTables;
    }

    public void setChildTables(String childTables) {
        ChildTables = childTables;
    }

    public int getOperationStatus() {
        return OperationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        OperationStatus = operationStatus;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not. An unset string therefore
        // prints as 'null' inside quotes, for example TableName='null'.
        return "DataVerification{" +
                "OperationId=" + OperationId +
                ", OperationType=" + OperationType +
                ", TableName='" + TableName + '\'' +
                ", PrimaryKey='" + PrimaryKey + '\'' +
                ", UUID='" + UUID + '\'' +
                ", ChildTables='" + ChildTables + '\'' +
                ", OperationStatus=" + OperationStatus +
                '}';
    }
}
