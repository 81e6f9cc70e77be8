/*
 * Holds one notice record as plain mutable data with no checks or conversions. The no-argument
 * constructor leaves each field at its Java default: 0 for the numbers and null for the strings.
 * Every field is public and also has a matching getter and setter, so callers may use either.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.push;

public class Notice {
    public long RecordId;
    public String Title;
    public String Message;
    public String ModelName;
    public int MessageType;
    public String MessageFrom;
    public String MessageDate;
    /**
     * SeenStatus has no range check, and a new Notice holds 0 here until it is set.
     */
    public int SeenStatus;

    public Notice() {

    }

    public long getRecordId() {
        return RecordId;
    }

    public void setRecordId(long recordId) {
        RecordId = recordId;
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

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getMessageFrom() {
        return MessageFrom;
    }

    public void setMessageFrom(String messageFrom) {
        MessageFrom = messageFrom;
    }

    public String getMessageDate() {
        return MessageDate;
    }

    public void setMessageDate(String messageDate) {
        MessageDate = messageDate;
    }

    public int getSeenStatus() {
        return SeenStatus;
    }

    public void setSeenStatus(int seenStatus) {
        SeenStatus = seenStatus;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order and quotes the string values. A null string
        // prints as 'null' in quotes, which looks the same as the text "null". A field added to
        // the class must also be added here to show up.
        return "Notice{" +
                "RecordId=" + RecordId +
                ", Title='" + Title + '\'' +
                ", Message='" + Message + '\'' +
                ", ModelName='" + ModelName + '\'' +
                ", MessageType=" + MessageType +
                ", MessageFrom='" + MessageFrom + '\'' +
                ", MessageDate='" + MessageDate + '\'' +
                ", SeenStatus=" + SeenStatus +
                '}';
    }
}
