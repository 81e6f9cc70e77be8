package base.library.droidTool.model;

/**
 * One spinner choice: displayText is shown, valueText is the value kept in the model.
 */
public class SpinnerValue {
    public String displayText;
    public String valueText;

    public SpinnerValue(String displayText, String valueText) {
        this.displayText = displayText;
        // In GeoManager's lists, the valueText "0" is the "not selected" entry.
        this.valueText = valueText;
    }

    // ArrayAdapter shows toString() in the spinner
    @Override
    public String toString() {
        return displayText;
    }
}
