/*
 * Holds one verification notice. It records who the notice went to and who sent it as int ids, the
 * sender's name, a time stamp string, a model name and two status ints. Only the no-argument
 * constructor exists, so every field starts at its default and is filled through the public fields
 * or the setters.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.push;

public class PushVerification {
    public long RecordId;
    public String Title;
    public String Message;
    public int NotifiedTo;
    public int NotifiedBy;
    public String NotifiedByName;
    /**
     * TimeStamp is a String with no format enforced, so any ordering or parsing depends on the
     * text the caller supplies.
     */
    public String TimeStamp;
    public String ModelName;
    public int Status;
    /**
     * Status and SeenStatus are separate ints with no range check, and both start at 0.
     */
    public int SeenStatus;

    public PushVerification() {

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

    public int getNotifiedTo() {
        return NotifiedTo;
    }

    public void setNotifiedTo(int notifiedTo) {
        NotifiedTo = notifiedTo;
    }

    public int getNotifiedBy() {
        return NotifiedBy;
    }

    public void setNotifiedBy(int notifiedBy) {
        NotifiedBy = notifiedBy;
    }

    public String getNotifiedByName() {
        return NotifiedByName;
    }

    public void setNotifiedByName(String notifiedByName) {
        NotifiedByName = notifiedByName;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getSeenStatus() {
        return SeenStatus;
    }

    public void setSeenStatus(int seenStatus) {
        SeenStatus = seenStatus;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order. Quoted string fields show null as 'null'.
        return "PushVerification{" +
                "RecordId=" + RecordId +
                ", Title='" + Title + '\'' +
                ", Message='" + Message + '\'' +
                ", NotifiedTo=" + NotifiedTo +
                ", NotifiedBy=" + NotifiedBy +
                ", NotifiedByName='" + NotifiedByName + '\'' +
                ", TimeStamp='" + TimeStamp + '\'' +
                ", ModelName='" + ModelName + '\'' +
                ", Status=" + Status +
                ", SeenStatus=" + SeenStatus +
                '}';
    }
}
