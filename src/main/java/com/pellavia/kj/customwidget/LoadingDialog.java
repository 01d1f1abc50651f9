/*
 * A modal loading dialog that shows an animated image and a message, and ignores the back key, so
 * it stays until code dismisses it. The animation starts in onCreate. setMessage stores the text
 * and posts a MessageUpdater for this dialog to a Handler.
 */
package com.pellavia.kj.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellavia.kj.R;

/**
 * @category 加载对话框, 在某些对话框挂起时显示
 * 
 */
public class LoadingDialog extends Dialog
{
	private ImageView loadingImage;
	private AnimationDrawable animation;
	String messageText;
	TextView message;
	private OnFinishListener listener;
	private Context context;

	public interface OnFinishListener
	{
		void onFinish();
	}

	public LoadingDialog(Context context, OnFinishListener listener)
	{
		super(context, R.style.LoadingDialogStyle);
		this.listener = listener;
		this.context = context;
	}

	public LoadingDialog(Context context, OnFinishListener listener,
			int activityType)
	{
		super(context, R.style.LoadingDialogStyle);
		this.listener = listener;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_dialog_layout);
		loadingImage = ((ImageView) findViewById(R.id.img_loading));
		message = ((TextView) findViewById(R.id.tv_content));
		// The image's background must be an AnimationDrawable in the layout, or this cast fails.
		animation = ((AnimationDrawable) loadingImage.getBackground());
		animation.start();

	}

	@Override
	public void onBackPressed()
	{
		// 忽略该动作，不给用户手动隐藏该窗口机会
	}

	public void setMessage(String infoMsg)
	{
		this.messageText = infoMsg;
		// new Handler() binds to the calling thread's Looper, so setMessage must be called from a
		// thread that has one, such as the UI thread.
		new Handler().post(new MessageUpdater(this));
	}
}
