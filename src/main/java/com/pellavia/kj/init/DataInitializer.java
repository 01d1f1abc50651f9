/*
 * Prepares first-run data and the guide screens. createGuidePages builds four pager views. The
 * start page also creates the shared static loadingDialog that InitTask later shows, so that page
 * must be built before an InitTask runs. InitTask runs initializeData off the UI thread: it copies
 * assets to the storage base dir, extracts trident_26.zip, inserts the course catalog and loads
 * the unit, knowledge point and topic JSON files. The config is then set to user "0", logged out,
 * course "26". Finally the session is marked initialized, the dialog is dismissed and MainActivity
 * is started in place of the current activity.
 */
package com.pellavia.kj.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellavia.android.common.UniApplication;
import com.pellavia.android.common.file.FileUtils;
import com.pellavia.kj.R;
import com.pellavia.kj.cache.CourseDao;
import com.pellavia.kj.cache.SessionManager;
import com.pellavia.kj.customwidget.LoadingDialog;
import com.pellavia.kj.entity.CourseItem;
import com.pellavia.kj.storage.StorageManager;
import com.pellavia.kj.storage.loader.KnowledgePointLoader;
import com.pellavia.kj.storage.loader.TopicLoader;
import com.pellavia.kj.storage.loader.UnitLoader;
import com.pellavia.kj.storage.loader.ZipExtractor;
import com.pellavia.kj.ui.activity.MainActivity;
import com.pellavia.kj.util.ActivityStack;
import com.pellavia.kj.util.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataInitializer
{
	/**
	 * Compile-time switch; while it is false, initializeData also loads the JSON question data.
	 */
	public static final boolean DEBUG = false;
	/**
	 * Shared state: createStartPage assigns it, and InitTask shows and dismisses it.
	 */
	private static LoadingDialog loadingDialog;

	// 创建引导页面
	public static List<View> createGuidePages(Context context)
	{
		// Page order is fixed: one image-and-text page, two text pages, then the start page.
		List<View> pagerList = new ArrayList<View>();
		pagerList
				.add(createImageTextPage(context, R.drawable.guide_page_bg,
						R.drawable.guide_page_image1,
						R.drawable.guide_page_image1_2, R.string.guide_top1,
						R.string.guide_bottom1));
		pagerList
				.add(createTextPage(context, R.drawable.guide_page_bg,
						R.drawable.guide_page_image2, R.string.guide_top2,
						R.string.guide_bottom2));
		pagerList
				.add(createTextPage(context, R.drawable.guide_page_bg,
						R.drawable.guide_page_image3, R.string.guide_top3,
						R.string.guide_bottom3));
		pagerList
				.add(createStartPage(context, R.drawable.guide_page_image4));

		return pagerList;
	}
	
	private static View createTextPage(Context context, int background,
			int topImage, int topTextRes, int bottomTextRes)
	{
		View view = LayoutInflater.from(context)
				.inflate(R.layout.page_item, null);
		ImageView topImg = (ImageView) view.findViewById(R.id.imgPage);
		ImageView bgImg = (ImageView) view.findViewById(R.id.img_bg);
		TextView topText = (TextView) view.findViewById(R.id.tv_top);
		TextView bottomText = (TextView) view.findViewById(R.id.tv_bottom);

		bgImg.setBackgroundResource(background);
		// Only the top image is set here; the second image view keeps whatever visibility the
		// page_item layout gives it.
		topImg.setBackgroundResource(topImage);
		topText.setText(topTextRes);
		bottomText.setText(bottomTextRes);

		return view;
	}

	private static View createImageTextPage(Context context, int background,
			int topImage, int bottomImage, int topTextRes, int bottomTextRes)
	{
		View view = LayoutInflater.from(context)
				.inflate(R.layout.page_item, null);
		ImageView topImg = (ImageView) view.findViewById(R.id.imgPage);
		ImageView bottomImg = (ImageView) view.findViewById(R.id.imgPage2);
		ImageView bgImg = (ImageView) view.findViewById(R.id.img_bg);
		TextView topText = (TextView) view.findViewById(R.id.tv_top);
		TextView bottomText = (TextView) view.findViewById(R.id.tv_bottom);

		bgImg.setBackgroundResource(background);
		topImg.setBackgroundResource(topImage);
		bottomImg.setBackgroundResource(bottomImage);
		// The second image view is made visible on this page type and on the start page.
		bottomImg.setVisibility(View.VISIBLE);
		topText.setText(topTextRes);
		bottomText.setText(bottomTextRes);

		return view;
	}

	private static View createStartPage(Context context, int image)
	{
		View view = LayoutInflater.from(context)
				.inflate(R.layout.page_item, null);
		ImageView pageImg = (ImageView) view.findViewById(R.id.imgPage);
		ImageView startImg = (ImageView) view.findViewById(R.id.imgPage2);
		ImageView bgImg = (ImageView) view.findViewById(R.id.img_bg);
		ImageButton startButton = (ImageButton) view
				.findViewById(R.id.btn_start_app);
		// The start button is shown only on the last page; StartButtonListener handles its clicks
		// with the same context.
		startButton.setVisibility(View.VISIBLE);
		startButton.setOnClickListener(new StartButtonListener(context));

		pageImg.setBackgroundResource(image);
		startImg.setImageResource(R.drawable.guide_page_image4_2);
		startImg.setVisibility(View.VISIBLE);

		// The cast assumes startImg's parent in page_item is a RelativeLayout; the added rule pins
		// the image to the bottom of that parent.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) startImg
				.getLayoutParams();
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		startImg.setLayoutParams(lp);
		bgImg.setBackgroundResource(R.drawable.guide_page_bg);
		// A new dialog is made on each call, so building the start page again replaces the dialog
		// that InitTask will use.
		loadingDialog = new LoadingDialog(context, new LoadingFinishListener());

		return view;
	}
	
	private static void launchMainActivity(Context context)
	{
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		context.startActivity(intent);
		// The context must be an Activity for this cast; it is handed to ActivityStack to finish
		// after MainActivity has been started.
		ActivityStack.getInstance().finishActivity((Activity) context);
	}

	static class InitTask extends AsyncTask<Context, Void, Context>
	{
		@Override
		protected void onPreExecute()
		{
			// Runs on the UI thread before doInBackground, so loadingDialog must already exist
			// from createStartPage.
			loadingDialog.show();
			loadingDialog.setMessage("正在初始化数据...");
			super.onPreExecute();
		}

		@Override
		protected Context doInBackground(Context... context)
		{
			// Runs on a background thread; the config values below are written only after
			// initializeData returns.
			initializeData();

			UniApplication.getInstance().getConfig().setUserId("0");
			UniApplication.getInstance()
					.getConfig().setLoggedIn(false);
			UniApplication.getInstance()
					.getConfig().setCourseId("26");

			// The first argument given to execute is passed on to onPostExecute, which uses it as
			// the Activity to leave.
			return context[0];
		}

		@Override
		protected void onPostExecute(Context context)
		{
			super.onPostExecute(context);
			// Set on the UI thread, only after the background work has finished.
			SessionManager.getInstance().getSession().setInitialized(true);
			loadingDialog.dismiss();
			launchMainActivity(context);
		}
	}

	/**
	 * 拷贝资源文件、提取培训班压缩包、添加培训班信息并加载题库数据
	 */
	public static void initializeData()
	{
		// Steps run in sequence: copy assets, extract trident_26.zip, insert the catalog, then
		// load the JSON files from paths under trident_26.
		copyAssets();
		extractCourseZip();
		insertCourseData();
		if(!DEBUG){						
				try
				{					
					
					// All three loads share one try, so an exception in an earlier loader skips
					// the later ones; the error is printed, not rethrown.
					UnitLoader.load(StorageManager.getInstance().getPath(
							"trident_26/unit.json"));
					KnowledgePointLoader.load(StorageManager.getInstance()
							.getPath("trident_26/kp.json"));
					TopicLoader.load(StorageManager.getInstance()
							.getPath("trident_26/topic.json"));
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				
		}
	}

	
	/*培训班信息的数据添加*/
	public static void insertCourseData(){

		// parentId 0 marks a top-level exam category. Each child course points at its category's
		// id. Only course 26 is flagged with download state 1.
		// 初级 开始
		CourseItem item = new CourseItem();
		// Five categories with parentId 0 (ids 6, 7, 8, 9 and 5) get 3, 2, 3, 6 and 2 courses, 16
		// in all. A fresh CourseItem is made for every row, so each insert gets its own object.
		item.setId(6);
		item.setParentId(0);
		item.setName("会计从业资格考试");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		// Id 26 matches the course id that InitTask writes to the config and the trident_26 files
		// that initializeData extracts and loads.
		item.setId(26);
		item.setSize(3326466);
		item.setParentId(6);
		item.setDownloadState(1);
		item.setName("会计基础");
		item.setUrl("http://packs.example/pack/trident_26.zip");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(29);
		item.setSize(1322545);
		item.setParentId(6);
		item.setUrl("http://packs.example/pack/trident_29.zip");
		item.setName("财经法规与会计职业道德");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(30);
		item.setSize(510919);
		item.setParentId(6);
		item.setName("初级会计电算化");
		item.setUrl("http://packs.example/pack/trident_30.zip");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		// Categories carry only an id, parentId and name; size and url are set only on courses.
		item.setId(7);
		item.setParentId(0);
		item.setName("全国会计专业技术初级资格考试");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(51);
		item.setSize(2100000);
		item.setParentId(7);
		item.setUrl("http://packs.example/pack/trident_51.zip");
		item.setName("初级会计实务");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(52);
		item.setSize(12900000);
		item.setParentId(7);
		item.setUrl("http://packs.example/pack/trident_52.zip");
		item.setName("经济法基础");
		CourseDao.getInstance().getCourseTable().insert(item);

		// 中级开始
		item = new CourseItem();
		item.setId(8);
		item.setParentId(0);
		item.setName("全国会计专业技术中级资格考试");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(43);
		item.setSize(5378598);
		item.setParentId(8);
		item.setUrl("http://packs.example/pack/trident_43.zip");
		item.setName("财务管理");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(44);
		item.setSize(2230068);
		item.setParentId(8);
		item.setUrl("http://packs.example/pack/trident_44.zip");
		item.setName("经济法（中级）");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(45);
		item.setSize(28113273);
		item.setParentId(8);
		item.setUrl("http://packs.example/pack/trident_45.zip");
		item.setName("中级会计实务");
		CourseDao.getInstance().getCourseTable().insert(item);

		// 注会开始
		item = new CourseItem();
		item.setId(9);
		item.setParentId(0);
		item.setName("注册会计师资格考试");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(47);
		item.setSize(4400000);
		item.setUrl("http://packs.example/pack/trident_47.zip");
		item.setParentId(9);
		item.setName("会计");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(46);
		item.setUrl("http://packs.example/pack/trident_46.zip");
		item.setParentId(9);
		item.setSize(28113273);
		item.setName("经济法（注会）");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(48);
		item.setSize(7300000);
		item.setParentId(9);
		item.setName("审计");
		item.setUrl("http://packs.example/pack/trident_48.zip");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(49);
		item.setSize(10100000);
		item.setParentId(9);
		item.setUrl("http://packs.example/pack/trident_49.zip");
		item.setName("财务成本管理");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(50);
		item.setSize(4500000);
		item.setUrl("http://packs.example/pack/trident_50.zip");
		item.setParentId(9);
		item.setName("公司战略与风险管");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(53);
		item.setSize(4300000);
		item.setUrl("http://packs.example/pack/trident_53.zip");
		item.setParentId(9);
		item.setName("税法");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(5);
		item.setParentId(0);
		item.setName("期货从业资格考试");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(25);
		item.setSize(1114001);
		item.setParentId(5);
		item.setUrl("http://packs.example/pack/trident_25.zip");
		item.setName("期货市场教程");
		CourseDao.getInstance().getCourseTable().insert(item);

		item = new CourseItem();
		item.setId(27);
		item.setSize(1853206);
		item.setParentId(5);
		item.setName("期货法律法规");
		item.setUrl("http://packs.example/pack/trident_27.zip");
		CourseDao.getInstance().getCourseTable().insert(item);	
		
		
	}
	
	/**
	 * 准备数据库
	 * @param context
	 */
	private static void prepareDatabase(Context context)
	{
		// Replaces any existing database with a fresh copy.
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		// 数据库已存在时先删除，再重新拷贝
		if (dbHelper.databaseExists())
		{
			Log.i("tag", "The database is exist.");
			dbHelper.deleteDatabase();
		}

		try
		{
			dbHelper.copyDatabase();
		} catch (IOException e)
		{
			// A copy failure becomes an Error, which catch (Exception) blocks do not catch.
			throw new Error("Error copying database");
		}
	}

	/**
	 * 将assets文件夹中的所有文件拷贝到存储目录中
	 */
	public static void copyAssets()
	{

		AssetManager assetManager = UniApplication.getInstance()
				.getAssets();
		String[] files = null;
		try
		{
			// Lists the top level of the assets only; each listed name is then copied as one file
			// into the base dir.
			files = assetManager.list("");
		} catch (IOException e)
		{
			Log.e("tag", "Failed to get asset file list.", e);
		}
		for (String filename : files)
		{
			InputStream in = null;
			OutputStream out = null;
			try
			{
				in = assetManager.open(filename);
				// Files keep their asset names; FileOutputStream truncates any file of the same
				// name already in the base dir.
				File outFile = new File(StorageManager.getInstance().getBaseDir(), filename);
				out = new FileOutputStream(outFile);
				copyStream(in, out);
				in.close();
				out.flush();
				out.close();
			} catch (IOException e)
			{
				// A failed file is logged, and the loop goes on with the next name.
				Log.e("tag", "Failed to copy asset file: " + filename, e);
			}
		}
	}

	private static void copyStream(InputStream in, OutputStream out)
			throws IOException
	{
		// Copies in 1024-byte chunks and writes only the bytes read each time: a 2500-byte asset
		// is written as 1024, 1024 and 452. The streams stay open for the caller to close.
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1)
		{
			out.write(buffer, 0, read);
		}
	}

	/**
	 * 提取培训班zip压缩包
	 */
	public static void extractCourseZip()
	{
		try
		{
			// An IOException is printed, not rethrown, so initializeData still goes on to insert
			// the catalog and run the loaders.
			ZipExtractor.extract(StorageManager.getInstance().getPath(
					"trident_26.zip"));
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 清理存储目录
	 */
	private static void clearTempDir()
	{
		// Empties the whole storage base dir, the same directory copyAssets writes into.
		FileUtils.clear(StorageManager.getInstance().getBaseDir());
	}

}
