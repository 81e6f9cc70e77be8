package base.library.droidTool.geo.models;

import java.util.List;

/**
 * The "UserGeo" download: the user's whole location hierarchy in one object, one list per level.
 * The field names are the JSON keys. Not a table; FetchPostHandler stores each list in its own.
 */
public class UserGeo {
    /**
     * Each field may share its element type's name because Java keeps field names and type names
     * apart. The names must stay as they are to match the JSON keys.
     */
    public List<District> District;
    public List<Upazila> Upazila;
    public List<Unions> Unions;
    public List<Village> Village;

    public UserGeo() {
    }

    public List<District> getDistrict() {
        return District;
    }

    public List<Upazila> getUpazila() {
        return Upazila;
    }

    public List<Unions> getUnions() {
        return Unions;
    }

    public List<Village> getVillage() {
        return Village;
    }
}
