package syvinex.supervisory.savethechildren.bangladesh.models.checklist.new_architecture;

/**
 * One answered question of a new-architecture checklist: RecordId links it to its master row,
 * QuestionId is the question's view id name (for example "Q1") and Answer its value as text.
 */
public class MCheckListNewArchitectureDetails {
    public long RowId;
    /**
     * Must equal the master row's RecordId; no object reference links the two.
     */
    public long RecordId;
    public String QuestionId;
    public String Answer;

    public MCheckListNewArchitectureDetails() {

    }

    @Override
    public String toString() {
        // There is no base class, so this toString lists all four fields, with both ids unquoted.
        return "MCheckListNewArchitectureDetails{" +
                "RowId=" + RowId +
                ", RecordId=" + RecordId +
                ", QuestionId='" + QuestionId + '\'' +
                ", Answer='" + Answer + '\'' +
                '}';
    }
}
