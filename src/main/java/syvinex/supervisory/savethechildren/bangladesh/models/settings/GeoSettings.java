/*
 * Pairs an item name with a count for that item. The only constructor requires both values, though
 * either can be changed later through its setter.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.settings;

public class GeoSettings {
    public String ItemName;
    public int ItemDataCount;


    public GeoSettings(String itemName, int itemDataCount) {
        ItemName = itemName;
        ItemDataCount = itemDataCount;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getItemDataCount() {
        return ItemDataCount;
    }

    public void setItemDataCount(int itemDataCount) {
        ItemDataCount = itemDataCount;
    }
}
