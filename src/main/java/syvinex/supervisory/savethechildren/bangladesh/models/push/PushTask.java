/*
 * Describes a task message aimed at one user, with public fields plus getters and setters. The
 * no-argument constructor leaves everything at defaults. The eight-argument constructor fills in
 * the caller's values and sets Title, ModelName, MessageType and AppId to fixed constants, so
 * every task built that way shares the same heading and type. Neither constructor sets RecordId,
 * TaskStatus, SeenStatus, TaskRemarks or Status. These stay 0 or null until a setter or a direct
 * field write changes them.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.push;

public class PushTask {
    public long RecordId;
    public String TaskId;
    public String AppId;
    public String Title;
    public String Message;
    public String ModelName;
    public String TableName;
    public int MessageType;
    public int MessageTo;
    /**
     * In Notice, MessageFrom is a String, but here the sender is an int and the display name is
     * kept apart in MessageFromName. Code that copies between the two classes must convert.
     */
    public int MessageFrom;
    public String MessageFromName;
    public String MessageDate;
    public String TaskDate;
    public int TaskStatus;
    public int SeenStatus;
    public String TaskRemarks;
    public int Status;

    public PushTask() {

    }

    /**
     * The parameter order differs from the field order: messageTo comes before message, and
     * tableName comes last. The last four parameters are all Strings (messageFromName,
     * messageDate, taskDate, tableName), so passing two of them in the wrong order still compiles
     * and silently stores the wrong values.
     */
    public PushTask(String taskId, int messageTo,String message,
                    int messageFrom, String messageFromName, String messageDate, String taskDate, String tableName) {
        TaskId = taskId;
        MessageTo = messageTo;
        // The title, model name and message type are fixed here rather than taken from arguments.
        // Every task built with this constructor reads "New Task has been Assigned", with
        // ModelName "PushTask" and MessageType 1. Callers must use the setters afterwards to
        // change any of these.
        Title = "New Task has been Assigned";
        Message = message;
        ModelName = "PushTask";
        MessageType = 1;
        AppId = "YOUR_FIREBASE_APP_ID";
        TaskDate = taskDate;
        TableName = tableName;
        MessageFrom = messageFrom;
        MessageFromName = messageFromName;
        MessageDate = messageDate;
    }

    public long getRecordId() {
        return RecordId;
    }

    public void setRecordId(long recordId) {
        RecordId = recordId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public int getMessageTo() {
        return MessageTo;
    }

    public void setMessageTo(int messageTo) {
        MessageTo = messageTo;
    }

    public int getMessageFrom() {
        return MessageFrom;
    }

    public void setMessageFrom(int messageFrom) {
        MessageFrom = messageFrom;
    }

    public String getMessageFromName() {
        return MessageFromName;
    }

    public void setMessageFromName(String messageFromName) {
        MessageFromName = messageFromName;
    }

    public String getMessageDate() {
        return MessageDate;
    }

    public void setMessageDate(String messageDate) {
        MessageDate = messageDate;
    }

    public String getTaskDate() {
        return TaskDate;
    }

    public void setTaskDate(String taskDate) {
        TaskDate = taskDate;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        TaskStatus = taskStatus;
    }

    public int getSeenStatus() {
        return SeenStatus;
    }

    public void setSeenStatus(int seenStatus) {
        SeenStatus = seenStatus;
    }

    public String getTaskRemarks() {
        return TaskRemarks;
    }

    public void setTaskRemarks(String taskRemarks) {
        TaskRemarks = taskRemarks;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @Override
    public String toString() {
        // Prints all seventeen fields in declaration order. String fields are quoted and ints are
        // not, so a null string appears as 'null'.
        return "PushTask{" +
                "RecordId=" + RecordId +
                ", TaskId='" + TaskId + '\'' +
                ", AppId='" + AppId + '\'' +
                ", Title='" + Title + '\'' +
                ", Message='" + Message + '\'' +
                ", ModelName='" + ModelName + '\'' +
                ", TableName='" + TableName + '\'' +
                ", MessageType=" + MessageType +
                ", MessageTo=" + MessageTo +
                ", MessageFrom=" + MessageFrom +
                ", MessageFromName='" + MessageFromName + '\'' +
                ", MessageDate='" + MessageDate + '\'' +
                ", TaskDate='" + TaskDate + '\'' +
                ", TaskStatus=" + TaskStatus +
                ", SeenStatus=" + SeenStatus +
                ", TaskRemarks='" + TaskRemarks + '\'' +
                ", Status=" + Status +
                '}';
    }
}
