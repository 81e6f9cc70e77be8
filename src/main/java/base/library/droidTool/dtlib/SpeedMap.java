package base.library.droidTool.dtlib;

import android.view.View;

import base.library.droidTool.DroidTool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Maps a form to one detail row per question instead of one field per question. A row holds the
 * master key (fkColumn), QuestionId (the question view's id entry name, e.g. "Q1") and Answer
 * (the view's value as text, read and shown as Mapper does).
 */
public class SpeedMap {
    DroidTool dt;
    Mapper mapper;

    public SpeedMap(DroidTool dt, Mapper mapper) {
        this.dt = dt;
        this.mapper = mapper;
    }

    /**
     * Makes a row for each of the views Q1..Q(count), then for each extra view name in names, that
     * the screen shows. A name that a CheckList holds is answered from that list.
     */
    public <T> ArrayList<T> ModelFromUI2(String fkColumn, int fkValue, Class<T> modelClass, int count,
                                         String[] names, CheckList[] lists) {
        ArrayList<String> questions = new ArrayList<>();
        // For example, count 3 gives Q1, Q2, Q3, followed by the names; a count of 0 or less gives
        // no Q views.
        for (int i = 1; i <= count; i++) {
            questions.add("Q" + i);
        }
        // names must not be null; pass an empty array instead. A name given twice gives two rows.
        questions.addAll(Arrays.asList(names));

        ArrayList<T> rows = new ArrayList<>();
        for (String question : questions) {
            String answer;
            CheckList list = getList(question, lists);
            if (list != null) {
                // A list answers even when the screen has no view of that name.
                answer = list.getSelectedIndexCode(question);
            } else {
                View view = mapper.findView(question, null);
                if (view == null) {
                    // A question with no view, or with a view that holds no value, gets no row.
                    continue;
                }
                answer = mapper.getViewValue(view);
                if (answer == null) {
                    continue;
                }
            }
            try {
                // Needs a public no-argument constructor. A missing fkColumn, QuestionId or Answer
                // field throws, and that row is skipped while the rest go on.
                T row = modelClass.newInstance();
                // Passed as text, so the key field may be int, long or String.
                mapper.setField(row, modelClass.getField(fkColumn), String.valueOf(fkValue));
                mapper.setField(row, modelClass.getField("QuestionId"), question);
                mapper.setField(row, modelClass.getField("Answer"), answer);
                rows.add(row);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rows;
    }

    /**
     * Shows each row's Answer in the view or CheckList named by its QuestionId. The rows name
     * their own views, so names (the extra names given to ModelFromUI2) is not needed here.
     */
    public void UIFromModel2(ArrayList<?> rows, String[] names, CheckList[] lists) {
        for (Object row : rows) {
            Field questionField = mapper.getField(row, "QuestionId");
            Field answerField = mapper.getField(row, "Answer");
            if (questionField == null || answerField == null) {
                continue;
            }
            String question = mapper.getFieldValue(row, questionField);
            String answer = mapper.getFieldValue(row, answerField);
            // A row with no QuestionId is skipped. A null Answer is still shown and empties the
            // view.
            if (question == null) {
                continue;
            }
            CheckList list = getList(question, lists);
            if (list != null) {
                list.setSelectedIndexCode(question, answer);
            } else {
                View view = mapper.findView(question, null);
                if (view != null) {
                    mapper.setViewValue(view, question, answer);
                }
            }
        }
    }

    private CheckList getList(String name, CheckList[] lists) {
        // lists must not be null; pass an empty array. The first list holding the name wins.
        for (CheckList list : lists) {
            // A list holds the name when getName gives a non-empty text.
            if (!list.getName(name).isEmpty()) {
                return list;
            }
        }
        return null;
    }
}
