/*
 * Login screen that posts the typed email, password, an MD5 sign and the package name to the
 * portal's login endpoint from a background task. On result "1" it returns the userid to its
 * caller as the "uid" extra and finishes. Registration and password change come back through
 * onActivityResult, whose RESULT_OK intent becomes this screen's result. onCreate must run first,
 * since it sets the static PackageName the request sends.
 */
package com.priteren;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.priteren.util.ExtrasUtils;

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

public class Sword extends Activity {// 登入頁，登入、註冊或修改密碼後將 uid 傳回遊戲
	
	String TAG = "[Sword]";
	
	public static String PackageName = "";
	public static String gamesn = "";
	/**
	 * Userid from the latest successful login; a failed attempt leaves the earlier value in place.
	 */
	public static String uid = "";
	/**
	 * This class only dismisses it, after a registration or password change returns RESULT_OK; the
	 * null check covers the case where nothing has set it.
	 */
	public static ProgressDialog dialog = null;
	
	static final int REQUEST_REG = 1;
	static final int REQUEST_CHANGE = 2;
	
	EditText edtLoginName = null;
	EditText edtLoginPassword = null;
	
	private ImageButton bt_58playLogin = null;
	private ImageButton bt_gotoReg = null;
	private TextView tv_gotoChange = null;
	private TextView tv_gotoForget = null;
	
	ProgressDialog dialog_login = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.sword);
		
		PackageName = getPackageName();
		gamesn = getString(R.string.gamesn);
		
		edtLoginName = (EditText)findViewById(R.id.login_name_edt);
		edtLoginPassword = (EditText)findViewById(R.id.login_password_edt);
		
		bt_58playLogin = (ImageButton)findViewById(R.id.login_btn);
		bt_58playLogin.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				LogInMember();
				
			}});
		
		bt_gotoReg = (ImageButton)findViewById(R.id.goto_reg_btn);
		bt_gotoReg.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Started for a result, so a registration that logs the player in can be passed on
				// by onActivityResult.
				startActivityForResult(new Intent(Sword.this, Reg.class), REQUEST_REG);
			}});
		
		tv_gotoChange = (TextView)findViewById(R.id.goto_change_password);
		tv_gotoChange.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Sword.this, ChangePassword.class), REQUEST_CHANGE);
			}});
		
		tv_gotoForget = (TextView)findViewById(R.id.goto_forgot_password);
		tv_gotoForget.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Sword.this, ForgetPassword.class));
			}});
	}
	
	// 註冊或修改密碼成功後已登入，將 uid 傳回開啟登入頁的畫面
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Other request codes and a cancelled child leave this screen open.
		if ((requestCode == REQUEST_REG || requestCode == REQUEST_CHANGE) && resultCode == RESULT_OK)
		{
			if (dialog != null) dialog.dismiss();
			
			// The child's intent is forwarded as is, so its extras reach whoever opened this
			// screen.
			setResult(RESULT_OK, data);
			finish();
		}
	}
	
	/**
	 * Checks the email before the password and shows a toast without sending anything when either
	 * is empty; the test checks length only, so a password of spaces passes.
	 */
	private void LogInMember()
	{
		String username = edtLoginName.getText().toString();
		String userpwd = edtLoginPassword.getText().toString();
		
		try{
			
			if (ExtrasUtils.isEmpty(username))
			{
				Toast.makeText(getApplicationContext(), "請輸入EMAIL",Toast.LENGTH_LONG).show();
			}
			else if (ExtrasUtils.isEmpty(userpwd))
			{
				Toast.makeText(getApplicationContext(), "請輸入密碼",Toast.LENGTH_LONG).show();
			}
			else
			{
				dialog_login = ProgressDialog.show(this, null, "Loading...", true);
				
				String key = "YOUR_LOGIN_SIGN_KEY";
				String sign = ExtrasUtils.MD5(username + userpwd + key);// MD5 簽章
				
				LogInTask task = new LogInTask();
				task.setdataString(username, userpwd, sign);
				
				// The fields are set before execute so the worker thread reads them; the ""
				// argument is never read.
				task.execute("");
			}
		}
		catch(Exception ex)
		{
			
		}
	}
	
	/**
	 * Posts on a worker thread and handles the reply on the main thread; an empty string stands
	 * for every failure, from a timeout to a reply with no body.
	 */
	private class LogInTask extends AsyncTask<String, Void, String> {

		private String email = "";
		private String pwd = "";
		private String sign = "";
		private String error = "";
		
	      protected String doInBackground(String... urls) {
	    	  
	    	 error = "";
	    	 String resultData = "";
	    	 
	    	 String url = "https://www.gameportal.example/api/mobile_game/login.php";
	    	 Log.d(TAG, "url= " + url);
	    	 
	    	 try{
				HttpParams httpParameters = new BasicHttpParams();
				// Connecting and reading each wait up to 10 000 ms, so an unreachable server fails
				// instead of leaving the loading dialog up.
				HttpConnectionParams.setConnectionTimeout(httpParameters, 10 * 1000);
				HttpConnectionParams.setSoTimeout(httpParameters, 10 * 1000);
				HttpClient client = new DefaultHttpClient(httpParameters); // client參數
				HttpPost post = new HttpPost(url);
				
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("email", email));
				params.add(new BasicNameValuePair("pwd", pwd));
				params.add(new BasicNameValuePair("sign", sign));
				params.add(new BasicNameValuePair("packagename", PackageName));
				
				post.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
				
				HttpResponse response = client.execute(post);
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) resultData = EntityUtils.toString(resEntity);
				client.getConnectionManager().shutdown();
	    	 }
	    	 catch(Exception ex)
	    	 {
	    		 Log.e(TAG, error);
	    		 ex.printStackTrace();
	    	 }
	    	 
	    	 return resultData;
	      }

	      protected void onPostExecute(String resultData) {
	    	  
	    	  Log.d(TAG, "the result : " + resultData);
	    	  dialog_login.dismiss();
	    	  
	    	  if (ExtrasUtils.isEmpty(resultData))
	    	  {
	    		  Toast.makeText(getApplicationContext(), "網路或系統異常，請稍候再試。",Toast.LENGTH_LONG).show();
	    		  return;
	    	  }
	    	  try {
	    		  JSONObject jsonobject = new JSONObject(resultData);
	    		  
	    		  // Only the string "1" counts as success; any other value shows the server's
	    		  // "msg" and keeps the screen open. A missing key or a non-JSON body throws
	    		  // JSONException and ends in the network toast.
	    		  if ("1".equals(jsonobject.getString("result")))
	    		  {
	    			  uid = jsonobject.getString("userid");
	    			  
	    			  Intent intent = new Intent();
	    			  intent.putExtra("uid", uid);
	    			  Sword.this.setResult(RESULT_OK, intent);
	    			  
	    			  Sword.this.finish();
	    		  }
	    		  else
	    		  {
	    			  Toast.makeText(getApplicationContext(), jsonobject.getString("msg"),Toast.LENGTH_LONG).show();
	    		  }
	    	  } catch (JSONException e) {
	    		  e.printStackTrace();
	    		  Toast.makeText(getApplicationContext(), "網路或系統異常，請稍候再試。",Toast.LENGTH_LONG).show();
	    	  }
	      }
	      
	      protected void setdataString(String username, String userpwd, String _sign) {
	    	  email = username;
	    	  pwd = userpwd;
	    	  sign = _sign;
	      }
	}//LogInTask
}
