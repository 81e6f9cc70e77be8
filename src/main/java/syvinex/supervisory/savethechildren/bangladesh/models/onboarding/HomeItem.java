package syvinex.supervisory.savethechildren.bangladesh.models.onboarding;

import base.library.droidTool.DroidTool;

/**
 * One heading tile of the Home grid: icon, title and the number of records stored for the model
 * classes grouped under it. ItemResId keeps the title string id, which is the key the switchboard
 * routes a tap by. Row views are bound by these field names (ItemIcon, ItemTitle, ItemDataCount).
 */
public class HomeItem {
    public int ItemIcon;
    public String ItemTitle;
    public int ItemResId;
    public int ItemDataCount;

    /**
     * The count is read once, here, as the sum of every given table's row count.
     */
    public HomeItem(DroidTool dt, int icon, int title, Class<?>[] classes) {
        this.ItemIcon = icon;
        // dt.gStr resolves the title once; ItemResId keeps the raw id for routing.
        this.ItemTitle = dt.gStr(title);
        this.ItemResId = title;
        // An empty classes array leaves the count at 0; a null array throws NullPointerException.
        for (Class<?> clz : classes) {
            this.ItemDataCount += dt.tools.getRepo(clz).getAllDataCount();
        }
    }

    public int getItemResId() {
        return ItemResId;
    }
}
