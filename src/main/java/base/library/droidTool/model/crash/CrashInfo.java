package base.library.droidTool.model.crash;

/**
 * One uncaught exception, kept until it is uploaded ("CrashInfo" sync). Status 1 marks a row as
 * uploaded; ServerRecordId is the server's id for it. RecordId must stay first in toString,
 * since Repository builds the table from that text.
 */
public class CrashInfo {
    public long RecordId;
    /**
     * This is kept apart from RecordId, the local key. The server gives its own id.
     */
    public long ServerRecordId;
    public String UUID;
    public int UserId;
    public String DeviceId;
    public String AppVersion;
    public String DeviceModel;
    public String OsVersion;
    public String CrashDate;
    public String ThreadName;
    public String ErrorMessage;
    public String StackTrace;
    /**
     * Any value other than 1 means the row still waits for upload.
     */
    public int Status;

    public CrashInfo() {
    }

    @Override
    public String toString() {
        // Repository builds the table from this text, so a new field must be added here too or it
        // gets no column.
        return "CrashInfo{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", UserId=" + UserId +
                ", DeviceId='" + DeviceId + '\'' +
                ", AppVersion='" + AppVersion + '\'' +
                ", DeviceModel='" + DeviceModel + '\'' +
                ", OsVersion='" + OsVersion + '\'' +
                ", CrashDate='" + CrashDate + '\'' +
                ", ThreadName='" + ThreadName + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", StackTrace='" + StackTrace + '\'' +
                ", Status=" + Status +
                '}';
    }
}
