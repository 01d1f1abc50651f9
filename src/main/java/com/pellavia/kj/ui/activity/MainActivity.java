/*
 * Home screen that builds one list of chapter headers, knowledge-point rows and chapter footers,
 * all held in items behind a single UnitListAdapter. Past-exam rows are appended once the user
 * scrolls to the end. Data comes from DAOs through AsyncTasks whose main-thread completion
 * rewrites items and notifies the adapter. scrollPosition and dataLoaded together make sure the
 * past-exam section is appended once per unit load. The screen also shows the unread-message
 * count, stores messages fetched from the server, reloads messages on a broadcast, and adds a push
 * alias when an account other than "0" is logged in.
 */
package com.pellavia.kj.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.pellavia.android.annotation.InjectView;
import com.pellavia.android.common.util.LogUtil;
import com.pellavia.kj.R;
import com.pellavia.kj.adapter.ListItem;
import com.pellavia.kj.adapter.PositionItem;
import com.pellavia.kj.adapter.UnitListAdapter;
import com.pellavia.kj.cache.SessionManager;
import com.pellavia.kj.customwidget.LoadingDialog;
import com.pellavia.kj.dao.ExamCountDao;
import com.pellavia.kj.dao.ExerciseDao;
import com.pellavia.kj.dao.MessageDao;
import com.pellavia.kj.dao.OldExamDao;
import com.pellavia.kj.dao.StatsDao;
import com.pellavia.kj.dao.UnitDao;
import com.pellavia.kj.data.Exercise;
import com.pellavia.kj.data.MessageNotification;
import com.pellavia.kj.data.OldExam;
import com.pellavia.kj.data.OtherItem;
import com.pellavia.kj.data.UnitWithProgress;
import com.pellavia.kj.data.UserAnswer;
import com.pellavia.kj.fragment.MenuFragment;
import com.pellavia.kj.net.RequestManager;
import com.pellavia.kj.request.MessageRequest;
import com.pellavia.kj.ui.home.HomeHeaderView;
import com.pellavia.kj.ui.views.ExamHeaderItem;
import com.pellavia.kj.ui.views.ExamItem;
import com.pellavia.kj.ui.views.ExtendedListView;
import com.pellavia.kj.ui.views.KnowledgePointItem;
import com.pellavia.kj.ui.views.RefreshView;
import com.pellavia.kj.ui.views.UnitItem;
import com.pellavia.kj.util.Constants;
import com.pellavia.kj.util.Updater;
import com.pellavia.kj.util.Utils;
import com.umeng.message.b_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements ExtendedListView.ScrollListener {

    /**
     * A numeric string, parsed with Integer.parseInt wherever DAOs or intents need the subject id.
     */
    String subjectId = "26";
    /**
     * 自定义标题栏
     */
    private LinearLayout titleBar;
    TextView titleView;
    /**
     * 列表头部的view
     */
    private HomeHeaderView headerView;

    /**
     * 滚动条上显示位置的TextView
     */
    private TextView scrollBarText;

    private MenuFragment menuFragment;
    @InjectView(id = R.id.list_view)
    ExtendedListView listView;
    @InjectView(id = R.id.timeline)
    RelativeLayout timeline;

    /**
     * Flat row list backing the adapter; index 0 matches list position 1 because the header view
     * takes position 0.
     */
    private List<ListItem> items;
    private UnitListAdapter adapter;
    /**
     * One dialog shared by UnitLoadTask and OldExamLoadTask; each shows it in onPreExecute and
     * dismisses it once its rows are in place.
     */
    private LoadingDialog progressDialog;

    /**
     * 真题部分滚动到listview底部，请求数据
     */
    private int scrollPosition = -1;
    /**
     * scrollPosition is set by showUnits and checked in onScroll. dataLoaded stays true from the
     * start of a past-exam load until the next unit load resets it, so the exams are appended at
     * most once per unit load.
     */
    private boolean dataLoaded = false;

    private List<UnitWithProgress> units;
    private List<OldExam> oldExams;
    /**
     * 消息相关
     */
    private String username;
    private List<MessageNotification> notifications;
    private UmengReceiver umengReceiver;
    /**
     * Message code sent to messageHandler once fetched messages have been stored.
     */
    private int messageWhat = 1001;
    private Handler messageHandler = new MainMessageHandler(this);

    private com.umeng.message.i pushAgent;
    public Handler delayHandler = new Handler();
    /**
     * Registered with pushAgent in registerPush; delayHandler above is used by showUnits to
     * schedule ReloadRunnable.
     */
    public b_2 pushMessageListener = new PushListener(this);

    private HomeHeaderView.HeaderListener headerListener = new HeaderActionListener(this);

    LayoutInflater inflater;
    boolean firstLoad = true;
    int unusedCounter;
    SlidingMenu slidingMenu;
    private MenuFragment.MenuListener menuListener = new MenuActionListener(this);
    RefreshView refreshView;
    /**
     * Set by the first Back press; a second press while it is still set runs the normal back
     * handling.
     */
    boolean exitPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflater is needed by the adapter and by initTitleBar, so it is set before both.
        inflater = LayoutInflater.from(context);

        oldExams = new ArrayList<OldExam>();
        items = new ArrayList<ListItem>();
        adapter = new UnitListAdapter(this, inflater, items);
        // The header view is added before setAdapter so the list wraps the adapter with it; as a
        // result, list positions run one ahead of items indices.
        initHeader();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        scrollBarText = (TextView) listView.getContentView().findViewById(R.id.scroll_bar_text);
        actionBar.setOnInitListener(new ActionBarInitListener(this));
        // 初始化自定义标题栏
        initTitleBar();

        loadUserInfo();
        umengReceiver = new UmengReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.ACTION_MESSAGE);
        // Stays registered until onDestroy unregisters it.
        registerReceiver(umengReceiver, intentFilter);
        progressDialog = new LoadingDialog(context, new RefreshRunnableCallback(this));

        // username must be read before loadMessages and refreshProgress, because both query
        // MessageDao with it.
        username = SessionManager.getInstance().getAccount().getUsername();
        loadMessages();
        refreshProgress();
        scheduleRefresh();
        initSlidingMenu();
        registerPush();
    }

    private void registerPush() {
        // pushAgent is assigned here at the end of onCreate, before onResume can start an
        // AliasTask that uses it.
        pushAgent = com.umeng.message.i.a(this);
        pushAgent.j();
        pushAgent.a(pushMessageListener);
    }

    final void refresh() {
        addAliasIfLogged();
    }

    /**
     * 初始化标题栏
     */
    public void initTitleBar() {
        titleBar = (LinearLayout) inflater.inflate(R.layout.layout_titlebar_title, null);
        titleView = (TextView) titleBar.findViewById(R.id.tv_title);
        actionBar.setCustomView(titleBar);
    }

    private void addAliasIfLogged() {
        if (!"0".equals(SessionManager.getInstance().getAccount().getUsername())) {
            // A new task starts on every call, so each onResume launches one for a logged-in
            // account.
            new AliasTask().execute();
        }
    }

    private void scheduleRefresh() {
        // Posted on a Handler created on the main thread, so RefreshRunnable runs there one second
        // after onCreate.
        new Handler().postDelayed(new RefreshRunnable(this), 1000L);
    }

    final void openAccount() {
        Intent intent = new Intent();
        intent.putExtra("gotype", 1);
        intent.setClass(this, AccountActiviy.class);
        startActivity(intent);
    }

    final void goToLogin() {
        showLoginHint();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // Request code 102. onActivityResult ignores the code and reloads units and exams for any
        // activity that returns.
        startActivityForResult(intent, 102);
    }

    final void startBrushQuestions() {
        LogUtil.info("MainActivity", "onBrushQuestionItemClicked");
        Intent intent = new Intent();
        // exam_time and unit_name are fixed values for this entry; only the subject id comes from
        // subjectId.
        intent.putExtra("subject_id", Integer.parseInt(subjectId));
        intent.putExtra("exam_time", 100000);
        intent.putExtra("unit_name", "天天刷题");
        intent.setClass(this, BrushQuestionActivity.class);
        startActivityForResult(intent, 101);
    }

    private void showLoginHint() {
        Utils.showToast(context, "请先登录");
    }

    private void initHeader() {
        headerView = new HomeHeaderView(context, headerListener);
        listView.addHeaderView(headerView);
    }

    private void initSlidingMenu() {
        slidingMenu = new SlidingMenu(this);
        // The menu is configured before its fragment is created. The listener learns of the
        // fragment before the transaction commits, and onFragmentAttached sets the listener on any
        // MenuFragment passed to it.
        slidingMenu.d(0);
        slidingMenu.l(1);
        slidingMenu.p(R.dimen.shadow_width);
        slidingMenu.n(R.drawable.sliding_menu_shadow);
        slidingMenu.f(R.dimen.slidingmenu_offset);
        slidingMenu.b(0.35f);
        slidingMenu.a(this, 1);
        slidingMenu.b(R.layout.menu_frame);
        menuFragment = new MenuFragment();
        menuListener.onMenuCreated(menuFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, menuFragment).commit();
    }

    public void onFragmentAttached(SherlockFragment fragment, Bundle savedInstanceState) {
        if (fragment instanceof MenuFragment) {
            MenuFragment menuFragment = (MenuFragment) fragment;
            menuFragment.setMenuListener(menuListener);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The menu key calls slidingMenu.i() and returns false without passing the event on; all
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            slidingMenu.i();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count and the alias are refreshed every time the screen comes back to the
        // foreground, not only on create.
        refreshProgress();
        addAliasIfLogged();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onScroll(ExtendedListView view, int firstVisibleItem, View scrollBar) {
        // Position 0 is the header view, so list position p maps to items index p - 1. A row that
        // is not a PositionItem throws, and the error is only logged, leaving the text unchanged.
        if (firstVisibleItem > 0) {
            try {
                PositionItem p = (PositionItem) items.get(firstVisibleItem - 1);
                scrollBarText.setText(p.getPositionText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // After showUnits, scrollPosition equals items.size(). For example, with 30 unit rows it
        // is 30, which is reached when items[29], the last unit row, becomes the top visible row.
        if (scrollPosition == firstVisibleItem && !dataLoaded) {
            dataLoaded = true;
            loadOldExams();
        }

    }

    final void loadUnitsAndExams(boolean refresh) {
        new UnitLoadTask(refresh).execute();
    }

    private void loadMessages() {
        new LastMessageTask().execute();
    }

    private void requestMessage(final Context context, int message_id) {
        MessageRequest request = new MessageRequest(appContext);
        request.setUsername(username);
        request.setMessageId(message_id);
        // The result goes to MessageCallback together with this activity and its context.
        RequestManager.getInstance().send(request, new MessageCallback(this, this.context));
    }

    public void loadUserInfo() {
        Updater.getInstance(this).check(appContext, new UpdateCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "再按一次退出考证宝", Toast.LENGTH_SHORT).show();
            // ExitResetRunnable is posted after two seconds; until it runs, another Back press
            // takes the branch above.
            new Handler().postDelayed(new ExitResetRunnable(this), 2000);
        }
    }

    final void refreshProgress() {
        // Despite the method name, this only refreshes the header's unread-message count for
        // username.
        int count = MessageDao.getInstance().countUnread(username);
        headerView.setUnreadCount(count);
    }

    @Override
    protected void onDestroy() {
        // A null receiver means registration never happened, and unregistering a receiver that was
        // never registered would throw.
        if (umengReceiver != null) {
            this.unregisterReceiver(umengReceiver);
        }
        super.onDestroy();
    }

    private void loadOldExams() {
        new OldExamLoadTask().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // Runs for every request code and result, including cancels; passing false means no
        // ReloadRunnable is scheduled afterwards.
        loadUnitsAndExams(false);
    }

    private void updateHeaderStats() {
        headerView.setNickname(SessionManager.getInstance().getAccount().getNickname());
        headerView.setScore(SessionManager.getInstance().getAccount().getScore());

        // Counts are read by index: 0 is the total, 1 is done and 2 is wrong; the total also feeds
        // getPercent for the progress value.
        List<Integer> list = StatsDao.getInstance().getCounts();
        headerView.setTotal(list.get(0));
        headerView.setDone(list.get(1));
        headerView.setWrong(list.get(2));
        int progress = StatsDao.getInstance().getPercent(list.get(0));
        headerView.setProgress(progress);
    }

    class AliasTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return syncAlias(params);
        }

        protected Void syncAlias(Void... params) {
            try {
                // Runs off the main thread. The alias is added only when pushAgent.r() returns
                // true, and the outcome is only logged.
                if (pushAgent.r()) {
                    boolean isSuccess = pushAgent.a(SessionManager.getInstance().getAccount().getUsername(),
                            "telephone");
                    LogUtil.info("MainActivity", "addAlias:" + SessionManager.getInstance().getAccount().getUsername()
                            + " isSuccess:" + isSuccess);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    class OldExamLoadTask extends AsyncTask<Void, Void, List<OldExam>> {

        @Override
        protected List<OldExam> doInBackground(Void... params) {
            return loadExams(params);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            progressDialog.setMessage("正在加载真题...");
        }

        @Override
        protected void onPostExecute(List<OldExam> result) {
            showExams(result);
        }

        protected List<OldExam> loadExams(Void... params) {
            // Replaces oldExams with a fresh list on each run, then fills already_do and
            // question_count on each exam in place.
            oldExams = OldExamDao.getInstance().listBySubject(Integer.parseInt(subjectId));
            int i = 0;
            for (Iterator<OldExam> iterator = oldExams.iterator(); iterator.hasNext();) {
                OldExam exam = iterator.next();
                Exercise exercise = ExerciseDao.getInstance().findByKey(
                        Utils.buildExamKey(exam.getSubjectId(), exam.getExam_time()));
                List<Integer> unanswered = new ArrayList<Integer>();
                unanswered.add(-1);
                List<Integer> userChoices = null;
                List<Integer> defaultChoices = new ArrayList<Integer>();
                defaultChoices.add(-1);
                defaultChoices.add(-1);
                defaultChoices.add(-1);
                defaultChoices.add(-1);
                int question_count = ExamCountDao.getInstance().countQuestions(
                        Integer.parseInt(subjectId), exam.getExam_time());
                // unanswered_count starts equal to question_count, so an exam with no saved
                // exercise shows 0 done.
                int unanswered_count = question_count;
                // When findByKey finds nothing, the last of all exercises stored under the same
                // key is used instead.
                if (exercise == null) {
                    List<Exercise> exercises = ExerciseDao.getInstance().findAllByKey(
                            Utils.buildExamKey(exam.getSubjectId(), exam.getExam_time()));
                    if (exercises.size() > 0) {
                        exercise = exercises.get(exercises.size() - 1);
                    }
                }
                if (exercise != null) {
                    List<UserAnswer> userAnswers = exercise.getContent().getUserAnswer();
                    unanswered_count = 0;
                    for (UserAnswer userAnswer : userAnswers) {
                        userChoices = userAnswer.getUserChoice();
                        // An answer counts as unanswered if its choices are exactly [-1] or equal
                        // the default choice list of the same length. For example, 50 questions
                        // with 12 such answers give already_do 38.
                        if (userChoices.equals(unanswered) || userChoices.equals(Utils.createDefaultChoice(userChoices.size()))) {
                            unanswered_count++;
                        }
                    }
                }
                // Questions that have no UserAnswer entry at all are not counted as unanswered, so
                // they are included in already_do.
                int already_do = question_count - unanswered_count;
                exam.setAlready_do(already_do);
                exam.setQuestion_count(question_count);
                oldExams.set(i, exam);
                i++;
            }
            return oldExams;
        }

        protected void showExams(List<OldExam> result) {
            super.onPostExecute(result);
            int size = oldExams.size();
            // The ExamHeaderItem is added only when there is at least one exam; size is read from
            // oldExams, the same list that arrives here as result.
            if (size > 0) {
                ExamHeaderItem item = new ExamHeaderItem(size);
                items.add(item);
            }
            for (OldExam exam : result) {
                items.add(new ExamItem(context, exam));
            }
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
            dataLoaded = true;
            // Scrolls the appended exam section into view. For example, 30 unit rows plus a header
            // item and 5 exams give 36 items and a selection of 31, which is the ExamHeaderItem
            // once the header view offset is counted.
            listView.setSelection(items.size() - size);
        }
    }

    class UnitLoadTask extends AsyncTask<Void, Void, List<UnitWithProgress>> {

        private boolean refresh;

        public UnitLoadTask(boolean refresh) {
            super();
            this.refresh = refresh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing the dialog is wrapped in try/catch, so an error there is only logged and the
            // load still starts.
            try {
                progressDialog.show();
                progressDialog.setMessage("正在加载数据...");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected List<UnitWithProgress> doInBackground(Void... params) {
            return loadUnits(params);
        }

        protected List<UnitWithProgress> loadUnits(Void... params) {
            units = UnitDao.getInstance().listWithProgress(Integer.parseInt(subjectId));
            return units;
        }

        @Override
        protected void onPostExecute(List<UnitWithProgress> result) {
            showUnits(result);
        }

        protected void showUnits(List<UnitWithProgress> result) {
            super.onPostExecute(result);
            // The rows are rebuilt from scratch, which also drops any past-exam rows appended
            // earlier.
            items.clear();
            int chapter = 0;
            int section = 0;
            int unanswered_count = 0;
            int total = 0;
            String unitTitle = null;
            int header_index = 0;
            int answer_count = 0;
            for (UnitWithProgress unit : result) {
                // Rows must come in order: a chapter row (parent id 0) followed by its
                // knowledge-point rows. chapter counts every chapter row, including empty ones
                // that are skipped.
                if (unit.getUnit_parent_id() == 0) {
                    chapter++;
                    // A chapter with no sections adds no rows, so header_index still points at the
                    // next header that gets added.
                    if (unit.getUnit_count() <= 0) {
                        answer_count = 0;
                        continue;
                    }

                    section = 0;
                    items.add(new UnitItem(unit.getUnit_id(), unit.getUnit_name(), unit.getUnit_count(), unit
                            .getKp_count(), unit.getProgress(), chapter));

                    total = unit.getUnit_count();
                    unitTitle = unit.getUnit_name();
                    unanswered_count = unit.getUndo_count();
                    answer_count = 0;
                } else {
                    section++;
                    items.add(new KnowledgePointItem(context, unit.getUnit_id(), unit.getUnit_parent_id(), unit
                            .getUnit_parent_id(), unit.getUnit_name(), unit.getKp_count(), unit.getImportant_level(),
                            unit.getProgress(), true, chapter + "-" + section, unit.getGrasp_count(),
                            unit.getSubject_id() + "", section));
                    answer_count += unit.getGrasp_count();
                    // 章节最后一个知识点后，更新章节头并追加章节尾项
                    if (total == section) {
                        try {
                            // The summed grasp counts are written back to the chapter header. If
                            // the item at header_index is not a UnitItem, the exception is
                            // swallowed and the header keeps its count.
                            UnitItem unitItem = (UnitItem) items.get(header_index);
                            unitItem.setGraspCount(answer_count);
                        } catch (Exception e) {
                        }
                        OtherItem footerItem = new OtherItem(context, 1, unanswered_count, unit.getUnit_parent_id(),
                                unitTitle, unit.getSubject_id() + "", chapter);
                        items.add(footerItem);
                        header_index += total + 1 + 1;
                    }
                }
            }

            // Marks the list position that triggers the past-exam load in onScroll.
            scrollPosition = items.size();
            progressDialog.dismiss();
            timeline.setVisibility(View.VISIBLE);
            // Clearing the flag lets the past-exam load run again, because items no longer holds
            // those rows.
            dataLoaded = false;
            firstLoad = false;
            if (refresh) {
                // Only a load started with refresh true schedules ReloadRunnable, 100 ms after the
                // list is rebuilt.
                delayHandler.postDelayed(new ReloadRunnable(MainActivity.this), 100);
            }

            updateHeaderStats();
            adapter.notifyDataSetChanged();
        }
    }

    class LastMessageTask extends AsyncTask<Void, Void, List<MessageNotification>> {

        @Override
        protected List<MessageNotification> doInBackground(Void... params) {
            return loadLastMessage(params);
        }
        
        protected List<MessageNotification> loadLastMessage(Void... params) {
            notifications = MessageDao.getInstance().findByUsername(username);
            if (notifications != null) {
                // With exactly one stored notification, its id is sent as the message id. With
                // none, or a null list, id 0 is sent. With more than one, the count is only logged
                // and no request goes out.
                if (notifications.size() == 1) {
                    MessageNotification notification = notifications.get(0);
                    int id = notification.getMessage_id();
                    requestMessage(context, id);
                    Log.i("MainActivity", "---the last message_id is---" + id);
                } else if (notifications.size() > 1) {
                    Log.i("MainActivity", "---get the last message_id fail---");
                } else if (notifications.size() == 0) {
                    requestMessage(context, 0);
                }
            } else {
                requestMessage(context, 0);
            }
            return notifications;
        }
    }

    class MessageSyncTask extends AsyncTask<JSONArray, Void, Void> {

        @Override
        protected Void doInBackground(JSONArray... params) {
            return saveMessages(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onMessagesSaved(result);
        }

        protected Void saveMessages(JSONArray... params) {
            JSONArray array = params[0];
            try {
                int len = array.length();
                // All inserts share one transaction on the message table: it ends with true after
                // the loop, or with false as soon as any element fails to parse.
                SessionManager.getInstance().getDatabase().getMessageTable().beginTransaction();
                for (int i = 0; i < len; i++) {
                    JSONObject jsonObject = (JSONObject) array.get(i);
                    MessageNotification messageNotification = new MessageNotification();
                    // send_time is read with getInt and widened to long.
                    long sendTime = jsonObject.getInt("send_time");
                    String title = jsonObject.getString("n_title");
                    String url = jsonObject.getString("url");
                    int sendno = jsonObject.getInt("sendno");
                    messageNotification.setMessage_id(sendno);
                    messageNotification.setMessage_title(title);
                    messageNotification.setMessage_link(url);
                    messageNotification.setMessage_time(sendTime);
                    messageNotification.setUsername(username);
                    MessageDao.getInstance().insert(messageNotification);
                }

                SessionManager.getInstance().getDatabase().getMessageTable().endTransaction(true);
            } catch (JSONException e) {
                SessionManager.getInstance().getDatabase().getMessageTable().endTransaction(false);
                e.printStackTrace();
                return null;
            }
            return null;
        }

        protected void onMessagesSaved(Void result) {
            // The message code is sent to messageHandler after 50 ms, whether or not saving
            // succeeded.
            messageHandler.sendEmptyMessageDelayed(messageWhat, 50);
            super.onPostExecute(result);
        }
    }

    class UmengReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(MainActivity.class.getName(), "receive message");
            Log.i("MainActivity", "----------umeng receiver---------" + intent.getAction());
            // Every broadcast with Constants.ACTION_MESSAGE restarts the whole message load,
            // including the server request.
            loadMessages();
        }
    }
}
