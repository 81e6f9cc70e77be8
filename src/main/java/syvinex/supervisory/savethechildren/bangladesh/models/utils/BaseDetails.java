/*
 * Mutable record for one issue entry: a numeric id and a UUID string, the issue text, an
 * implementer and a follow-up id, a deadline, two status codes and remarks. Fields are public with
 * matching getters and setters, and toString lists all nine for logging.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.utils;

public class BaseDetails {

    // properties
    public long RecordId;
    /**
     * UUID is a string kept alongside the numeric RecordId, so a record can carry both
     * identifiers; the no-argument constructor leaves it null.
     */
    public String UUID;
    public String Issue;
    /**
     * Implementer and FollowupBy are int ids, while Deadline is an unparsed string, so any date
     * ordering must be done after parsing it.
     */
    public int Implementer;
    public String Deadline;
    public int FollowupBy;
    /**
     * Status and ImplementationStatus are separate int codes; nothing here ties them together, so
     * setting one leaves the other unchanged.
     */
    public int Status;
    public int ImplementationStatus;
    public String IssueRemarks;

    public BaseDetails() {
    }

    public long getRecordId() {
        return RecordId;
    }

    public void setRecordId(long recordId) {
        RecordId = recordId;
    }

    public String getUUID() {
        return UUID;
    }

    /**
     * The parameter has the same name as the field, hence this.UUID; without it the assignment
     * would only write the parameter to itself.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getIssue() {
        return Issue;
    }

    public void setIssue(String issue) {
        Issue = issue;
    }

    public int getImplementer() {
        return Implementer;
    }

    public void setImplementer(int implementer) {
        Implementer = implementer;
    }

    public String getDeadline() {
        return Deadline;
    }

    public void setDeadline(String deadline) {
        Deadline = deadline;
    }

    public int getFollowupBy() {
        return FollowupBy;
    }

    public void setFollowupBy(int followupBy) {
        FollowupBy = followupBy;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getImplementationStatus() {
        return ImplementationStatus;
    }

    public void setImplementationStatus(int implementationStatus) {
        ImplementationStatus = implementationStatus;
    }

    public String getIssueRemarks() {
        return IssueRemarks;
    }

    public void setIssueRemarks(String issueRemarks) {
        IssueRemarks = issueRemarks;
    }

    @Override
    public String toString() {
        // Strings are quoted and ints printed bare, so a null Issue shows as null while an empty
        // one shows as two quotes.
        return "BaseDetails{" +
                "RecordId=" + RecordId +
                ", UUID='" + UUID + '\'' +
                ", Issue='" + Issue + '\'' +
                ", Implementer=" + Implementer +
                ", Deadline='" + Deadline + '\'' +
                ", FollowupBy=" + FollowupBy +
                ", Status=" + Status +
                ", ImplementationStatus=" + ImplementationStatus +
                ", IssueRemarks='" + IssueRemarks + '\'' +
                '}';
    }
}
