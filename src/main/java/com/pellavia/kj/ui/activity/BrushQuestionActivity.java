/*
 * Runs a one-question-at-a-time practice session over the topics of a subject, exam time and unit.
 * Each answer is saved through TopicDao, written into the Exercise stored under the subject/exam
 * key, and tallied in ProgressStore, whose right rate is recomputed; then the next topic is shown.
 * After the last topic the activity returns RESULT_OK to the caller that started it with request
 * code 101.
 */
package com.pellavia.kj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pellavia.android.annotation.InjectView;
import com.pellavia.kj.R;
import com.pellavia.kj.cache.ProgressStore;
import com.pellavia.kj.dao.ExerciseDao;
import com.pellavia.kj.dao.TopicDao;
import com.pellavia.kj.data.Exercise;
import com.pellavia.kj.data.Topic;
import com.pellavia.kj.data.UserAnswer;
import com.pellavia.kj.util.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BrushQuestionActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(id = R.id.tv_question)
    TextView questionText;
    @InjectView(id = R.id.options)
    LinearLayout optionsLayout;

    private List<Topic> topics;
    /**
     * Answers for this subject and exam time, one UserAnswer per topic, in the same order as
     * topics.
     */
    private Exercise exercise;
    private String examKey;
    /**
     * Position in topics of the question on screen; it starts at 0 and only grows.
     */
    private int index;

    /**
     * context must be an Activity because of the cast below; exam items pass unitId 0 and
     * knowledge-point items pass examTime 0.
     */
    public static void start(Context context, int subjectId, int examTime, int unitId, String unitName) {
        Intent intent = new Intent(context, BrushQuestionActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("exam_time", examTime);
        intent.putExtra("unit_id", unitId);
        intent.putExtra("unit_name", unitName);
        ((Activity) context).startActivityForResult(intent, 101);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_brush;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int subjectId = getIntent().getIntExtra("subject_id", 0);
        int examTime = getIntent().getIntExtra("exam_time", 0);
        setTitle(getIntent().getStringExtra("unit_name"));
        topics = TopicDao.getInstance().list(subjectId, examTime, getIntent().getIntExtra("unit_id", 0));
        // The key is subjectId + "_" + examTime, e.g. 3 and 2015 give "3_2015"; unitId is not part
        // of it.
        examKey = Utils.buildExamKey(subjectId, examTime);
        exercise = ExerciseDao.getInstance().findByKey(examKey);
        // A stored Exercise is reused only if it holds exactly one answer per loaded topic;
        // otherwise a fresh one gets one default [-1] answer per topic, so set(index, ...) in
        // onClick stays in range.
        if (exercise == null || exercise.getContent().getUserAnswer().size() != topics.size()) {
            exercise = new Exercise();
            for (int i = 0; i < topics.size(); i++) {
                exercise.getContent().getUserAnswer().add(new UserAnswer(Utils.createDefaultChoice(1)));
            }
        }
        showQuestion();
    }

    private void showQuestion() {
        // Reaching past the last topic ends the session; with no topics this happens on the first
        // call.
        if (index >= topics.size()) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        Topic topic = topics.get(index);
        questionText.setText((index + 1) + "/" + topics.size() + " " + topic.getContent());
        optionsLayout.removeAllViews();
        // Options are stored as a JSON string array, e.g. ["A","B"]; each button's tag is its
        // zero-based index, which onClick compares with the topic's answer.
        String[] options = new Gson().fromJson(topic.getOptions(), String[].class);
        for (int i = 0; i < options.length; i++) {
            Button button = new Button(this);
            button.setText(options[i]);
            button.setTag(i);
            button.setOnClickListener(this);
            optionsLayout.addView(button);
        }
        // Counted when a question is displayed, not when it is answered.
        ProgressStore.getInstance().addTotalQuestions(1);
    }

    @Override
    public void onClick(View v) {
        int choice = (Integer) v.getTag();
        Topic topic = topics.get(index);
        boolean right = choice == topic.getAnswer();
        TopicDao.getInstance().saveAnswer(topic.getTopic_id(), choice);
        exercise.getContent().getUserAnswer().set(index, new UserAnswer(Arrays.asList(choice)));
        ExerciseDao.getInstance().save(examKey, exercise);

        ProgressStore store = ProgressStore.getInstance();
        store.addAnswered(1);
        if (!right) {
            store.addWrongCount(1);
        }
        int answered = store.getAnsweredExceptUndo();
        // With 8 answered and 2 wrong this is (8 - 2) * 100 / 8 = 75.0, shown as "75.0%";
        // Locale.US keeps the decimal separator a dot.
        store.setRightRate(String.format(Locale.US, "%.1f%%", (answered - store.getWrongCount()) * 100f / answered));
        store.setProgressIndex(index);
        showToast(right, right ? R.string.answer_right : R.string.answer_wrong);
        // index advances only after the stores are updated, so setProgressIndex gets the index of
        // the question just answered.
        index++;
        showQuestion();
    }
}
