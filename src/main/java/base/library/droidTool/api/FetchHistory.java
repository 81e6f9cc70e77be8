package base.library.droidTool.api;

/**
 * Paging state of one table's download: the last page stored and the server's total. A failed
 * fetch keeps its row, so the next fetch of that table goes on after the stored page; a
 * successful one removes it (DataFetchServiceNew).
 */
public class FetchHistory {
    public long RecordId;
    public String TableName;
    public int PageNo;
    public int PageSize;
    public int TotalCount;

    public FetchHistory() {

    }

    /**
     * Repository reads the table columns from this text, the primary key first.
     */
    @Override
    public String toString() {
        return "FetchHistory{" +
                "RecordId=" + RecordId +
                ", TableName='" + TableName + '\'' +
                ", PageNo=" + PageNo +
                ", PageSize=" + PageSize +
                ", TotalCount=" + TotalCount +
                '}';
    }
}
