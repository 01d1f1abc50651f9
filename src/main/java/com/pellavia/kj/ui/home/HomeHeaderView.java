/*
 * Home-screen header that inflates its own layout and forwards clicks on its account and practice
 * areas to a HeaderListener. Its setters write labelled text into the header fields: nickname,
 * score, total, done, wrong, progress percentage and unread count.
 */
package com.pellavia.kj.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellavia.kj.R;

public class HomeHeaderView extends LinearLayout implements View.OnClickListener
{
	private final HeaderListener listener;

	public interface HeaderListener
	{
		void onAccountClicked();

		void onPracticeClicked();
	}

	public HomeHeaderView(Context context, HeaderListener listener)
	{
		super(context);
		this.listener = listener;
		LayoutInflater.from(context).inflate(R.layout.home_header, this);
		findViewById(R.id.header_account).setOnClickListener(this);
		findViewById(R.id.header_practice).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Only two views get this listener, so anything that is not the account area counts as a
		// practice click.
		if (v.getId() == R.id.header_account)
			listener.onAccountClicked();
		else
			listener.onPracticeClicked();
	}

	/**
	 * Shared by every setter; id must name a TextView in home_header, or the cast fails.
	 */
	private void set(int id, String text)
	{
		((TextView) findViewById(id)).setText(text);
	}

	public void setNickname(String nickname)
	{
		set(R.id.header_nickname, nickname == null ? "未登录" : nickname);
	}

	public void setScore(int score)
	{
		set(R.id.header_score, "积分 " + score);
	}

	public void setTotal(int total)
	{
		set(R.id.header_total, "总题数 " + total);
	}

	public void setDone(int done)
	{
		set(R.id.header_done, "已做 " + done);
	}

	public void setWrong(int wrong)
	{
		set(R.id.header_wrong, "做错 " + wrong);
	}

	/**
	 * The number is shown as given with a percent sign added, e.g. 40 becomes "进度 40%".
	 */
	public void setProgress(int progress)
	{
		set(R.id.header_progress, "进度 " + progress + "%");
	}

	public void setUnreadCount(int count)
	{
		set(R.id.header_unread, "消息 " + count);
	}
}
