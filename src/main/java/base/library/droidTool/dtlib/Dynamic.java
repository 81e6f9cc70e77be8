package base.library.droidTool.dtlib;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Database writes for a model class known only by name at run time, fed with JSON (one object or
 * an array of them).
 */
public class Dynamic {
    DroidTool dt;

    public Dynamic(DroidTool dt) {
        this.dt = dt;
    }

    public enum dbOperation {
        add, update
    }

    /**
     * A model class with its Repository. The same repository serves every call made with this
     * DynamicClass, so columns left out once stay left out.
     */
    public static class DynamicClass {
        public Class<?> modelClass;
        public Object model;
        public Repository repository;
    }

    /**
     * @param model an instance to use, or null to create one. An unknown class is only printed;
     *              the DynamicClass then has no repository and writes through it do nothing.
     */
    public DynamicClass getDynamicClass(String classFullName, Object model) {
        DynamicClass dynamicClass = new DynamicClass();
        try {
            // classFullName must be the fully qualified class name.
            dynamicClass.modelClass = Class.forName(classFullName);
            // Without a public no-arg constructor, newInstance throws and the DynamicClass keeps a
            // null repository.
            dynamicClass.model = model != null ? model : dynamicClass.modelClass.newInstance();
            dynamicClass.repository = new Repository(dt.c, dynamicClass.model);
            // List fields (a checklist's steps) have no column in the table, so writes skip them.
            for (Field field : dynamicClass.modelClass.getFields()) {
                if (List.class.isAssignableFrom(field.getType()))
                    dynamicClass.repository.addExcludeFields(field.getName());
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // On failure modelClass may be set while model and repository stay null.
        return dynamicClass;
    }

    /**
     * Adds or updates every record in the JSON. parameters go on to Repository.add/update
     * (parameters[0] = include null values); update needs the where clause below.
     */
    public void repository(String json, DynamicClass dynamicClass, dbOperation operation, Object[] parameters) {
        repository(json, dynamicClass, operation, parameters, null, null);
    }

    public void repository(String json, DynamicClass dynamicClass, dbOperation operation, Object[] parameters,
                           String whereClause, String[] whereArgs) {
        if (dynamicClass.repository == null)
            return;
        // The whole JSON is parsed before any write, so malformed JSON throws before a record is
        // written.
        for (Object record : toModels(json, dynamicClass.modelClass)) {
            if (operation == dbOperation.add)
                dynamicClass.repository.add(record, parameters);
            else
                dynamicClass.repository.update(record, whereClause, whereArgs, parameters);
        }
    }

    /**
     * Leaves the named columns (such as the local key columns) out of every later add or update
     * through this DynamicClass, so values from the server cannot overwrite them. The JSON is not
     * read here.
     */
    public void repository(String json, DynamicClass dynamicClass, String... excludeColumns) {
        if (dynamicClass.repository == null)
            return;
        for (String column : excludeColumns) {
            // Excludes add up on the repository and stay for every later call.
            dynamicClass.repository.addExcludeFields(column);
        }
    }

    private ArrayList<Object> toModels(String json, Class<?> modelClass) {
        ArrayList<Object> models = new ArrayList<>();
        Gson gson = new Gson();
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                // Each element is mapped on its own; JSON keys must match the model's field names.
                models.add(gson.fromJson(item, modelClass));
            }
        } else {
            models.add(gson.fromJson(element, modelClass));
        }
        return models;
    }
}
