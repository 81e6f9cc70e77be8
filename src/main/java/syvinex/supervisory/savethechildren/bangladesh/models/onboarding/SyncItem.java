package syvinex.supervisory.savethechildren.bangladesh.models.onboarding;

import base.library.droidTool.DroidTool;

/**
 * One upload tile of the Sync tab: icon, title, the table to upload and how many of its records
 * are not synced yet. TableName is the key SyncDataHandler switches on; ItemTitle is the item name
 * the sync service shows. Row views are bound by these field names (ItemIcon, ItemTitle,
 * ItemDataCount).
 */
public class SyncItem {
    public int ItemIcon;
    public String ItemTitle;
    public int ItemResId;
    public String TableName;
    /**
     * Fixed at construction; a new SyncItem is needed to show a new count.
     */
    public int ItemDataCount;

    /**
     * The count is read once, here, as the sum of the unsynced rows (Status != 1) of the given
     * tables. The second class array and the two string arrays are empty at every call site and
     * are not used.
     */
    public SyncItem(DroidTool dt, int icon, int title, String tableName, Class<?>[] classes,
                    Class<?>[] extraClasses, String[] extraNames, String[] extraValues) {
        this.ItemIcon = icon;
        this.ItemTitle = dt.gStr(title);
        this.ItemResId = title;
        // TableName is stored as given and never compared with classes, so the two must name the
        // same data.
        this.TableName = tableName;
        // An empty classes array gives 0; a null one throws NullPointerException.
        for (Class<?> clz : classes) {
            this.ItemDataCount += dt.tools.getRepo(clz).getNotSyncDataCount();
        }
    }

    public String getItemTitle() {
        return ItemTitle;
    }

    public String getTableName() {
        return TableName;
    }
}
