/*
 * Builds SpinnerValue arrays for dropdowns from local Repository tables, plus two lookups of a
 * user's component and designation ids. Every spinner method puts a "not selected" entry with
 * value "0" at index 0 and returns only that entry when the query yields no rows. The designation
 * and user spinners take the id picked in the component spinner, so they are meant to be rebuilt
 * after that choice. Filter values come from the DroidTool preferences or from the arguments, and
 * they are concatenated into the clause text passed to getAll.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import android.text.TextUtils;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.RcNSchool;
import base.library.droidTool.model.SpinnerValue;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.login.Component;
import syvinex.supervisory.savethechildren.bangladesh.models.login.User;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserDesignation;
import syvinex.supervisory.savethechildren.bangladesh.models.push.UserDesignationComponent;
import syvinex.supervisory.savethechildren.bangladesh.models.settings.GroupNameE;

public class DynamicDataLoad {
    DroidTool dt;
    /**
     * Read once in the constructor, so a language change made later is not seen by an existing
     * instance. Only getRcNSchoolSpinner uses it.
     */
    private String language;

    Repository<GroupNameE> repoGroup;
    Repository<User> repoUser;
    Repository<UserDesignation> repoDesignation;
    Repository<Component> repoComponent;
    Repository<RcNSchool> repoRcNSchool;

    /**
     * Each repository is bound to DroidTool's context and to a blank model instance of the type it
     * returns.
     */
    public DynamicDataLoad(DroidTool dt) {
        this.dt = dt;

        repoUser = new Repository<>(this.dt.c, new User());
        repoComponent = new Repository<>(this.dt.c, new Component());
        repoDesignation = new Repository<>(this.dt.c, new UserDesignation());
        repoGroup = new Repository<>(this.dt.c, new GroupNameE());
        repoRcNSchool = new Repository<>(this.dt.c, new RcNSchool());

        language = this.dt.pref.getString("Language");
    }

    public SpinnerValue[] getGroupSpinner() {
        SpinnerValue[] spinnerValues = null;

        // Keeps groups whose GeoType equals the stored userGeoType preference or the fixed value
        // '4', restricted to TypeId '3' and CategoryId '301'. The cast sorts GroupId numerically,
        // so "10" comes after "9" rather than after "1".
        String selectQuery = " where (GeoType = '" + dt.pref.getString("userGeoType") + "' OR GeoType = '4') AND  TypeId = '3' and CategoryId ='301' order by cast(GroupId as INTEGER)";

        GroupNameE[] list = repoGroup.getAll(selectQuery, GroupNameE[].class);

        // A null result and an empty array both end with the single placeholder entry.
        if (list != null) {
            if (list.length > 0) {
                // The array is one longer than the list because slot 0 is the placeholder. For
                // example, 3 groups give 4 entries, with list[i] stored at i + 1.
                spinnerValues = new SpinnerValue[1 + list.length];

                spinnerValues[0] = new SpinnerValue(dt.gStr(R.string.not_selected), "0");

                for (int i = 0; i < list.length; i++) {
                    // The label adds the id in brackets with a trailing space, for example name
                    // "North" and id "12" give "North (12) " with the value "12".
                    spinnerValues[i + 1] = new SpinnerValue(list[i].getGroupName() + " (" + list[i].getGroupId() + ") ", list[i].getGroupId());
                }
            } else {
                spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
            }
        } else {
            spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
        }

        return spinnerValues;
    }

    public SpinnerValue[] getComponentSpinner() {
        SpinnerValue[] spinnerValues = null;

        // The empty clause adds no filter or ordering of its own to the component query.
        String selectQuery = "";

        Component[] list = repoComponent.getAll(selectQuery, Component[].class);

        if (list.length > 0) {
            spinnerValues = new SpinnerValue[1 + list.length];

            spinnerValues[0] = new SpinnerValue(dt.gStr(R.string.not_selected), "0");

            for (int i = 0; i < list.length; i++) {
                spinnerValues[i + 1] = new SpinnerValue(list[i].getComponentName(), list[i].getComponentId());
            }
        } else {
            spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
        }

        return spinnerValues;
    }

    public SpinnerValue[] getDesignationSpinner(String componentId) {
        SpinnerValue[] spinnerValues = null;

        // A null or empty id, or the placeholder "0", returns only the placeholder without
        // querying. Choosing "not selected" as the component therefore empties the designation
        // list.
        if(TextUtils.isEmpty(componentId) || componentId.equals("0")) {

            spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
        }else {

            // The id is placed inside quotes, so ComponentId is compared as text.
            String selectQuery = " where ComponentId = '" + componentId + "'";

            UserDesignation[] list = repoDesignation.getAll(selectQuery, UserDesignation[].class);

            if (list.length > 0) {
                spinnerValues = new SpinnerValue[1 + list.length];

                spinnerValues[0] = new SpinnerValue(dt.gStr(R.string.not_selected), "0");

                for (int i = 0; i < list.length; i++) {
                    spinnerValues[i + 1] = new SpinnerValue(list[i].getDesignationName(), list[i].getDesignationId());
                }
            } else {
                spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
            }
        }

        return spinnerValues;
    }

    public SpinnerValue[] getUserSpinner(String componentId, String designationId) {
        SpinnerValue[] spinnerValues = null;

        // Only componentId is guarded here. A designationId of "0" still runs a query with
        // DesignationId = '0'.
        if(TextUtils.isEmpty(componentId) || componentId.equals("0")) {

            spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
        }else {

            String selectQuery = " where ComponentId = '" + componentId + "' and DesignationId = '" + designationId + "' ";

            User[] list = repoUser.getAll(selectQuery, User[].class);

            if (list.length > 0) {
                spinnerValues = new SpinnerValue[1 + list.length];

                spinnerValues[0] = new SpinnerValue(dt.gStr(R.string.not_selected), "0");

                for (int i = 0; i < list.length; i++) {
                    // UserId is numeric and is turned into a string with String.valueOf because
                    // spinner values are strings.
                    spinnerValues[i + 1] = new SpinnerValue(list[i].getFullName(), String.valueOf(list[i].getUserId()));
                }
            } else {
                spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
            }
        }

        return spinnerValues;
    }

    /**
     * Returns the ComponentId of the first user row matching userId, or "0" when no row matches,
     * which is the same value as the placeholder entry.
     */
    public String getComponentId(int userId) {
        String componentId = "";

        // userId is an int, so it is inserted without quotes.
        String selectQuery = " where UserId = " + userId + " ";

        User[] list = repoUser.getAll(selectQuery, User[].class);

        if (list.length > 0) {
            componentId = list[0].getComponentId();
        } else {
            componentId = "0";
        }

        return componentId;
    }

    /**
     * Same lookup as getComponentId, but returns the first matching row's DesignationId, or "0"
     * when there is none.
     */
    public String getDesignationId(int userId) {
        String designationId = "";

        String selectQuery = " where UserId = " + userId + " ";

        User[] list = repoUser.getAll(selectQuery, User[].class);

        if (list.length > 0) {
            designationId = list[0].getDesignationId();
        } else {
            designationId = "0";
        }

        return designationId;
    }

    public SpinnerValue[] getRcNSchoolSpinner() {
        SpinnerValue[] spinnerValues = null;

        // All four location codes stored in preferences must match. Results are sorted numerically
        // by RcNSchoolCode through the cast.
        String selectQuery = " WHERE " +
                "DistrictCode = '" + dt.pref.getString("DistrictCode") + "' AND " +
                "UpazilaCode = '" + dt.pref.getString("UpazilaCode") + "' AND " +
                "UnionCode = '" + dt.pref.getString("UnionCode") + "' AND " +
                "VillageCode = '" + dt.pref.getString("VillageCode") + "' " +
                "ORDER BY CAST(RcNSchoolCode as INTEGER)";

        RcNSchool[] list = repoRcNSchool.getAll(selectQuery, RcNSchool[].class);

        if (list != null) {
            if (list.length > 0) {
                spinnerValues = new SpinnerValue[1 + list.length];

                spinnerValues[0] = new SpinnerValue(dt.gStr(R.string.not_selected), "0");

                for (int i = 0; i < list.length; i++) {
                    // Only the exact value "bn" selects the Bangla name; any other language value
                    // shows the English name.
                    if (language.equals("bn")) {
                        spinnerValues[i + 1] = new SpinnerValue(list[i].getRcNSchoolNameBangla(), list[i].getRcNSchoolCode());
                    } else {
                        spinnerValues[i + 1] = new SpinnerValue(list[i].getRcNSchoolName(), list[i].getRcNSchoolCode());
                    }
                }
            } else {
                spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
            }
        } else {
            spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
        }

        return spinnerValues;
    }

    /**
     * Lists users with their component and designation names, newest UserId first because of the
     * DESC ordering. Because both joins are INNER, a user whose ComponentId or DesignationId has
     * no matching row is left out.
     */
    public SpinnerValue[] getUserDesignationComponent() {
        SpinnerValue[] spinnerValues = null;
        String orderBy = " ORDER BY User.UserId DESC ";
        // The column list is passed as the first argument to getAllWithColumnTableName, and its
        // column names are what the UserDesignationComponent results carry.
        String selQuery = "" +
                " User.UserId, " +
                "User.UserName, " +
                "User.FullName, " +
                "User.ComponentId, " +
                "Component.ComponentName, " +
                "User.DesignationId, " +
                "UserDesignation.DesignationName, " +
                "User.PhoneNumber " +
                "";

        String leftJoin = "" +
                " INNER JOIN Component ON User.ComponentId = Component.ComponentId " +
                " INNER JOIN UserDesignation ON User.DesignationId = UserDesignation.DesignationId " +
                "";

        // Join clause and ordering are passed together as one argument
        UserDesignationComponent[] list = repoUser.getAllWithColumnTableName(selQuery, leftJoin + orderBy, UserDesignationComponent[].class);


        if (list != null) {
            if (list.length > 0) {
                spinnerValues = new SpinnerValue[1 + list.length];

                spinnerValues[0] = new SpinnerValue(dt.gStr(R.string.not_selected), "0");

                for (int i = 0; i < list.length; i++) {
                    // The label is the full name followed directly by "(ComponentName,
                    // DesignationName)" with no space before the bracket. The value is the UserId
                    // as a string, for example user 42 gives "42".
                    spinnerValues[i + 1] = new SpinnerValue(list[i].getFullName() + "("
                                    + list[i].getComponentName() + ", "
                                    + list[i].getDesignationName() + ")",
                            String.valueOf(list[i].getUserId()));
                }
            } else {
                spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
            }
        } else {
            spinnerValues = new SpinnerValue[]{new SpinnerValue(dt.gStr(R.string.not_selected), "0")};
        }

        return spinnerValues;
    }
}
