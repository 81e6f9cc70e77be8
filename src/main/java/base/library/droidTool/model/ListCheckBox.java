package base.library.droidTool.model;

/**
 * One option of a multi-select checklist: code is the value kept for an answer, label the text
 * shown beside the box.
 */
public class ListCheckBox {
    public String code;
    public String label;
    /**
     * Set by the constructor for answers that start out chosen.
     */
    public boolean checked;

    public ListCheckBox(String code, String label, boolean checked) {
        this.code = code;
        this.label = label;
        this.checked = checked;
    }
}
