package base.library.droidTool.model;

/**
 * A card of SwipeCard's picker. The rows bind its public fields by view id name; SwipeCard reads
 * none of them itself, so none are declared here.
 */
public class SwipeItem {
}
