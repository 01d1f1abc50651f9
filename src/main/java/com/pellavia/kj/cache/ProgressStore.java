/*
 * Persists per-user study progress, counters, report text and a few flags in two stores: the app
 * config from getApp().getConfig() and the SharedPreferences from getPreferences(). Most counters
 * build their key from the numeric user id and the current course id. Switching course with
 * setCourseId therefore changes which values every later getter and setter sees. Reports are keyed
 * by type and the current session id instead. Writes through getPreferences() use commit(), which
 * saves synchronously before returning.
 */
package com.pellavia.kj.cache;

import com.pellavia.android.common.base.BasePreferences;
import com.pellavia.android.common.error.DataParseException;
import com.pellavia.kj.data.ReportData;

import java.util.Random;

/**
 * 持久化保存一些进度相关信息
 * 
 * @category 本地存储
 */
public class ProgressStore extends BasePreferences
{
	/**
	 * Created lazily by getInstance on its first call and shared by all later callers.
	 */
	private static ProgressStore instance;

	public static ProgressStore getInstance()
	{
		if (instance == null)
			instance = new ProgressStore();
		return instance;
	}

	// 用户ID
	public long getUserId()
	{
		// Parses the config's user id string; a non-numeric id throws NumberFormatException, and
		// so does every method below that builds a per-user key.
		return Long.parseLong(getApp().getConfig().getUserId());
	}

	// 用户名
	public String getUserName()
	{
		return getApp().getConfig().getUser().getName();
	}

	public void setCourseId(String courseId)
	{
		getApp().getConfig().setCourseId(courseId);
	}

	public String getCourseId()
	{
		return getApp().getConfig().getCourseId();
	}

	public void saveReport(int type, String report)
	{
		// Key is the report type joined to the session id, e.g. type 2 in session "abc" gives
		// "2_abc". A report saved in one session is therefore not found by loadReport in another.
		getApp().getConfig().putString(type + "_" + SessionManager.getInstance().getSession().getId(), report);
	}

	public ReportData loadReport(int type)
	{
		// Stays null when parsing fails, so callers must handle a null result.
		ReportData data = null;
		try
		{
			data = com.pellavia.android.json.JsonParser.parse(getApp().getConfig()
					.getString(type + "_" + SessionManager.getInstance().getSession().getId()), ReportData.class);
		} catch (DataParseException e)
		{
			e.printStackTrace();
		}
		return data;
	}

	// 报告队列中有记录时移除一条记录并返回true
	public boolean removeFirstRecord()
	{
		if (getApp().getConfig().getRecordCount() > 0)
		{
			// Only the count is lowered; no record content is kept here, so the queue is just this
			// number.
			getApp().getConfig().setRecordCount(getRecordCount() - 1);
			return true;
		}
		return false;
	}

	// 报告队列中剩余的报告数目
	public int getRecordCount()
	{
		return getApp().getConfig().getRecordCount();
	}

	// 重置报告队列中的记录
	public void clearRecords()
	{
		getApp().getConfig().setRecordCount(0);
	}

	// 判断是否需要显示引导页面
	public boolean shouldShowGuide()
	{
		// The stored flag records that the guide was shown, so it is negated: after
		// setGuideShown(true) this returns false.
		return !getApp().getConfig().getBoolean("IfShowTheGuidePager");
	}

	// 记录是否已显示过引导页面
	public void setGuideShown(boolean alreadyShowed)
	{
		getApp().getConfig()
				.putBoolean("IfShowTheGuidePager", alreadyShowed);
	}

	/**
	 * 当前进行的进度
	 */
	public void setProgressIndex(int index)
	{
		// Key is userId_courseId, e.g. user 0 on course "26" writes "0_26".
		getPreferences().edit().putInt(getUserId() + "_" + getCourseId(), index).commit();
	}

	public int getProgressIndex()
	{
		// Returns -1 when nothing was saved for this user and course.
		return getPreferences().getInt(getUserId() + "_" + getCourseId(), -1);
	}

	/**
	 * 保存章节进度（指定章节进行到的题目序号（索引））
	 * 
	 * @param sectionId
	 *            章节ID
	 * @param questionIndex
	 *            题目索引
	 */
	public void setSectionProgress(int sectionId, int questionIndex)
	{
		// Key adds the section id, e.g. section 3 gives "0_26_3", which keeps each section's index
		// apart from the course-level index under "0_26".
		getPreferences().edit()
				.putInt(getUserId() + "_" + getCourseId() + "_" + sectionId,
						questionIndex).commit();
	}

	public int getSectionProgress(int sectionId)
	{
		return getPreferences().getInt(
				getUserId() + "_" + getCourseId() + "_" + sectionId, -1);
	}

	/**
	 * 获取未关闭消息个数
	 * 
	 * @return 消息个数
	 */
	public int getMessageCount()
	{
		// Unlike the progress keys, this key has no user or course prefix, so one count is shared
		// by all users.
		return getPreferences().getInt("messageCount", 0);
	}

	/**
	 * 增加未关闭消息个数
	 */
	public void incrementMessageCount()
	{
		// Reads the count and writes it back plus one, e.g. a stored 4 becomes 5.
		int messageCount = getMessageCount() + 1;
		System.out.println("messageCount:" + messageCount);
		getPreferences().edit().putInt("messageCount", messageCount).commit();
	}

	/**
	 * 保存刷题目数
	 * 
	 * @param count
	 */
	public void setTotalQuestions(int count)
	{
		getPreferences().edit()
				.putInt(getUserId() + "_" + getCourseId()
						+ "_totalBrushQuestion",
						count).commit();
	}

	/**
	 * 保存练习中除未做外的题目数
	 * 
	 * @param count
	 *            题目数
	 */
	public void setAnsweredExceptUndo(int count)
	{
		getPreferences().edit()
				.putInt(getUserId() + "_" + getCourseId()
						+ "_totalBrushQuestionExceptUndo",
						count).commit();
	}

	/**
	 * 获取练习中除未做外的题目数
	 */
	public int getAnsweredExceptUndo()
	{
		return getPreferences().getInt(
				getUserId() + "_" + getCourseId()
						+ "_totalBrushQuestionExceptUndo",
				0);
	}

	/**
	 * 保存练习中做错的题目数
	 * 
	 * @param count
	 */
	public void setWrongCount(int count)
	{
		getPreferences().edit()
				.putInt(getUserId() + "_" + getCourseId()
						+ "_totalBrushQuestionWrong",
						count).commit();
	}

	/**
	 * 获取练习中做错的题目数
	 */
	public int getWrongCount()
	{
		return getPreferences().getInt(
				getUserId() + "_" + getCourseId()
						+ "_totalBrushQuestionWrong",
				0);
	}

	/**
	 * 累加做错的题目数
	 * 
	 * @param value
	 */
	public void addWrongCount(int value)
	{
		// Reads the current value and stores the sum, e.g. 7 wrong plus a value of 2 stores 9;
		// addAnswered and addTotalQuestions work the same way on their own keys.
		setWrongCount(getWrongCount() + value);
	}

	/**
	 * 刷题页面题目计数---累计刷题
	 * 
	 * @param value
	 */
	public void addAnswered(int value)
	{
		setAnsweredExceptUndo(getAnsweredExceptUndo() + value);
	}

	/**
	 * 刷题--保存累计题目
	 * 
	 * @param value
	 */
	public void addTotalQuestions(int value)
	{
		setTotalQuestions(getTotalQuestions() + value);
	}

	/**
	 * 获取刷题页面的总题个数,累计
	 */
	public int getTotalQuestions()
	{
		return getPreferences().getInt(getUserId() + "_" + getCourseId()
				+ "_totalBrushQuestion", 0);
	}

	/**
	 * 把做题组件的正确率保存到preference
	 * 
	 * @param rate
	 *            百分比
	 */
	public void setRightRate(String rate)
	{
		getPreferences().edit()
				.putString(
						getUserId() + "_" + getCourseId()
								+ "_brushRightRato", rate).commit();
	}

	/**
	 * 获取做题组件的正确率
	 * 
	 * @return 百分比
	 */
	public String getRightRate()
	{
		// Defaults to the text "0.0%" when no rate was saved; the rate is kept as a string, not a
		// number.
		return getPreferences().getString(
				getUserId() + "_" + getCourseId() + "_brushRightRato", "0.0%");
	}

	/**
	 * 保存考点掌握程度
	 * 
	 * @param point
	 *            百分比
	 */
	public void setKeyPointGrasp(int point)
	{
		getPreferences().edit()
				.putInt(getUserId() + "_" + getCourseId() + "_keyPointGrasp",
						point).commit();
	}

	/**
	 * 获取考点掌握数
	 */
	public int getKeyPointCount()
	{
		// A global key, like messageCount; setKeyPointGrasp writes a separate per-course key.
		return getPreferences().getInt("kp_count", 0);
	}

	/**
	 * 保存考点掌握数
	 * @param point
	 *            掌握数
	 */
	public void setKeyPointCount(int point)
	{
		getPreferences().edit().putInt("kp_count", point).commit();
	}
    
	/**
	 * 随机取出基准分（首次取时生成8到18之间的值并保存）
	 * @return 基准分
	 */
	public float getBaseScore()
	{
		int baseScore = getPreferences().getInt("baseScore", 0);
		// 0 means no score has been generated yet; generated values are never 0, so the score is
		// drawn once and then reused.
		if (baseScore == 0)
		{
			// nextInt(11) returns 0 to 10, so adding 8 gives 8 to 18 inclusive, e.g. a draw of 5
			// yields 13.
			baseScore = new Random().nextInt(11) + 8;
			getPreferences().edit().putInt("baseScore", baseScore).commit();
		}
		// The stored int is widened to float on return.
		return baseScore;
	}
	
	public void setHasFeedback(boolean hasFeedback)
	{
		getPreferences().edit().putBoolean("hasFeedback", hasFeedback).commit();
	}
	
	public boolean hasFeedback()
	{
		return getPreferences().getBoolean("hasFeedback", false);
	}
}
