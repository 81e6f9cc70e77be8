package syvinex.supervisory.savethechildren.bangladesh.models.onboarding;

import base.library.droidTool.DroidTool;

/**
 * One entry of a heading's bottom-sheet sub-menu: icon, title and the number of records stored
 * for its model class. ItemResId keeps the title string id, which ActivityUI.inflateSubMenu hands
 * to the switchboard on a tap. Row views are bound by these field names (ItemIcon, ItemTitle,
 * ItemDataCount).
 */
public class HomeSubItem {
    public int ItemIcon;
    public String ItemTitle;
    public int ItemResId;
    public int ItemDataCount;

    public HomeSubItem() {

    }

    /**
     * The count is read once, here, as the sum of every given table's row count.
     */
    public HomeSubItem(DroidTool dt, int icon, int title, Class<?>[] classes) {
        this.ItemIcon = icon;
        this.ItemTitle = dt.gStr(title);
        this.ItemResId = title;
        for (Class<?> clz : classes) {
            this.ItemDataCount += dt.tools.getRepo(clz).getAllDataCount();
        }
    }

    public int getItemIcon() {
        return ItemIcon;
    }

    public void setItemIcon(int itemIcon) {
        ItemIcon = itemIcon;
    }

    public String getItemTitle() {
        return ItemTitle;
    }

    public void setItemTitle(String itemTitle) {
        ItemTitle = itemTitle;
    }

    public int getItemResId() {
        return ItemResId;
    }

    public void setItemResId(int itemResId) {
        ItemResId = itemResId;
    }

    public int getItemDataCount() {
        return ItemDataCount;
    }

    public void setItemDataCount(int itemDataCount) {
        ItemDataCount = itemDataCount;
    }
}
