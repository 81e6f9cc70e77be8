/*
 * Holds one group entry as five strings: its own id, a type id, a category id, a display name and
 * a geo type. The no-argument constructor leaves every field null. toString prints all five fields
 * quoted, so an unset field shows as 'null'.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.settings;

public class GroupNameE {
    public String GroupId;

    public String TypeId;

    public String CategoryId;

    public String GroupName;

    /**
     * GeoType is free text and is not checked against any list of allowed values.
     */
    public String GeoType;

    public GroupNameE() {

    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getGeoType() {
        return GeoType;
    }

    public void setGeoType(String geoType) {
        GeoType = geoType;
    }

    @Override
    public String toString() {
        return "GroupNameE{" +
                "GroupId='" + GroupId + '\'' +
                ", TypeId='" + TypeId + '\'' +
                ", CategoryId='" + CategoryId + '\'' +
                ", GroupName='" + GroupName + '\'' +
                ", GeoType='" + GeoType + '\'' +
                '}';
    }
}
