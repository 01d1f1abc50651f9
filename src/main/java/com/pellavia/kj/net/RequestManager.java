/*
 * Sends a request's form body by POST to its server path and delivers the parsed JSON reply on the
 * main thread. Each send runs its own AsyncTask on the shared thread pool, so requests can
 * overlap. A reply counts as a success only when its code field is 0.
 */
package com.pellavia.kj.net;

import android.os.AsyncTask;

import com.pellavia.kj.request.BaseRequest;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RequestManager
{
	public static final String SERVER = "http://m.packs.example/api/";
	private static final RequestManager instance = new RequestManager();

	public static RequestManager getInstance()
	{
		return instance;
	}

	public void send(BaseRequest request, ResponseCallback callback)
	{
		// The thread pool executor lets requests run in parallel instead of queuing behind other
		// AsyncTasks on the serial executor.
		new RequestTask(request, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	static class RequestTask extends AsyncTask<Void, Void, JSONObject>
	{
		private final BaseRequest request;
		private final ResponseCallback callback;

		RequestTask(BaseRequest request, ResponseCallback callback)
		{
			this.request = request;
			this.callback = callback;
		}

		@Override
		protected JSONObject doInBackground(Void... params)
		{
			try
			{
				HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + request.getPath()).openConnection();
				// setDoOutput makes HttpURLConnection send the body written below with POST.
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
				out.close();
				InputStream in = connection.getInputStream();
				String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				in.close();
				return new JSONObject(body);
			} catch (Exception e)
			{
				e.printStackTrace();
				// Null stands for any transport or parse failure; onPostExecute turns it into a
				// failure callback.
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject response)
		{
			if (response == null)
				callback.onFailure("网络连接失败");
			else if (response.optInt("code", -1) == 0)
				callback.onSuccess(response);
			else
				callback.onFailure(response.optString("message"));
		}
	}
}
