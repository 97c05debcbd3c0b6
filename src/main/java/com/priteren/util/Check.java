/*
 * Retries delivery of a purchase record left in the "DATA" preferences. CheckOrderInfo loads six
 * saved strings into static fields and starts CheckTask only when every one of them is non-empty.
 * CheckTask posts those same fields as a form to a server endpoint chosen by gamesn. If the reply
 * parses as JSON with a "result" key, the saved record is removed; otherwise it stays for the next
 * call. The method and the task share the static fields, so the load must happen before execute.
 */
package com.priteren.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.priteren.Sword;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Check {
	/**
	 * Static copies of the saved record. CheckOrderInfo writes them and CheckTask later reads them
	 * on its background thread, so a second CheckOrderInfo call before a task runs changes what
	 * that task sends.
	 */
	private static String orderid;
	private static String receipt;
	private static String signature;
	private static String game_acc;
	private static String gamesn;
	private static String serversn;
	/**
	 * Kept so onPostExecute can clear the record from the same preferences file it was read from.
	 */
	private static SharedPreferences settings;
	public static final String TAG = "[check]";
	public static void CheckOrderInfo(Context ctx){
		settings = ctx.getSharedPreferences("DATA", Context.MODE_PRIVATE);
		orderid = settings.getString("orderid", "");
		receipt = settings.getString("receipt", "");
		signature = settings.getString("signature", "");
		game_acc = settings.getString("game_acc", "");
		gamesn = settings.getString("gamesn", "");
		serversn = settings.getString("serversn", "");
		// A record missing any one of the six keys counts as absent, and nothing is sent. The ""
		// default passed to getString makes a missing key count as empty.
		if(ExtrasUtils.isNotEmpty(orderid) && ExtrasUtils.isNotEmpty(receipt) 
				&& ExtrasUtils.isNotEmpty(signature) && ExtrasUtils.isNotEmpty(game_acc)
				&& ExtrasUtils.isNotEmpty(gamesn) && ExtrasUtils.isNotEmpty(serversn))
		{
			System.out.println("---> Have Record Of The Order");
			String data = "?signature="+signature +"&receipt="+receipt +"&orderid="+orderid +"&game_acc="+game_acc+"&gamesn="+Sword.gamesn+"&serversn="+serversn;
			Log.d(TAG,"the data : "+data);
			CheckTask task = new CheckTask();
			// The argument is ignored, because doInBackground builds its URL and form from the
			// static fields.
			task.execute("");
		}else{
			System.out.println("---> No Record Of The Order");
		}
	}
	//ASyncTask
	public static class CheckTask extends AsyncTask<String, Void, String> {
		private String error = "";
		protected String doInBackground(String... urls) {
			String resultData = "";
			error = "";
			// The script name includes the saved gamesn, so each game posts to its own endpoint.
			String url = "https://log.gamevendor.example/api/mg/walet_"+gamesn+".php";
			try {
				Log.d(TAG,"url= "+url);
				HttpParams httpParameters = new BasicHttpParams(); 
				// Connect and read timeouts are 10000 ms each, so a stalled server fails after
				// about 10 seconds instead of holding the task.
				HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
				HttpConnectionParams.setSoTimeout(httpParameters, 10000);
				HttpClient client = new DefaultHttpClient(httpParameters); 
				HttpPost post = new HttpPost(url);
				
				List<NameValuePair> pairs = new ArrayList<NameValuePair>(); 
				pairs.add(new BasicNameValuePair("signature",signature)); 
				pairs.add(new BasicNameValuePair("receipt",receipt)); 
				pairs.add(new BasicNameValuePair("orderid",orderid)); 
				pairs.add(new BasicNameValuePair("game_acc",game_acc)); 
				pairs.add(new BasicNameValuePair("gamesn",gamesn)); 
				pairs.add(new BasicNameValuePair("serversn",serversn));
				UrlEncodedFormEntity ent=new UrlEncodedFormEntity(pairs,"UTF-8"); 
				post.setEntity(ent); 
				HttpResponse response = client.execute(post); 

				HttpEntity resEntity = response.getEntity();  
				if (resEntity != null) {   
					resultData = EntityUtils.toString(resEntity);   
				}else{
					// With no body, "0" is returned. It is not a JSON object, so the parse in
					// onPostExecute throws and the saved record is kept for a later retry.
					resultData = "0";
				}
				// Releases the client's connections. This is skipped when execute throws, because
				// control jumps straight to the catch.
				client.getConnectionManager().shutdown();
			} catch (Exception e) {
				Log.e(TAG,error);
				e.printStackTrace();
				// Any network or I/O failure also yields "0", which keeps the record in the same
				// way.
				resultData = "0";
			}
			return resultData;
		}

		protected void onPostExecute(String resultData) {
			Log.d(TAG,"the result : "+resultData);
			try {
				JSONObject jsonobject = new JSONObject(resultData);
				// getString throws when "result" is absent, and that also leaves the record in
				// place.
				String result = jsonobject.getString("result");
				
				// Both branches remove the same six keys, so any reply that carries a "result"
				// value ends retries for this record, whatever that value is.
				if("1".equals(result)){
					settings.edit().remove("orderid")
					.remove("receipt")
					.remove("signature")
					.remove("game_acc")
					.remove("gamesn")
					.remove("serversn").commit();
					
				}else{
					settings.edit().remove("orderid")
					.remove("receipt")
					.remove("signature")
					.remove("game_acc")
					.remove("gamesn")
					.remove("serversn").commit();
				}
			} catch (JSONException e) {
				// A reply that is not JSON, or that lacks "result", ends here with the preferences
				// untouched.
				e.printStackTrace();
			}
		}
	}
	
}
