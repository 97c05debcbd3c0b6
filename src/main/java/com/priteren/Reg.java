/*
 * Lets a user register an account from an email and a password typed twice, then hands the new
 * user id back to the activity that started it. A click on the register button runs RegMember,
 * which checks the input, shows a progress dialog, signs the data with MD5 and starts RegTask.
 * RegTask posts the form off the UI thread, then parses the JSON reply on the UI thread. It writes
 * Sword.uid and Sword.dialog, which are shared with code outside this class.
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

public class Reg extends Activity {// 註冊後自動登入
	
	String TAG = "[Reg]";
	
	/**
	 * These three fields are read again by RegMember on each click, so the values checked are
	 * always the current text.
	 */
	EditText edtRegName = null;
	EditText edtRegPassword = null;
	EditText edtRegPasswordAgain = null;
	
	private ImageButton bt_58playReg = null;
	private ImageButton bt_back = null;
	
	/**
	 * Shown just before the request starts; every branch of onPostExecute dismisses it.
	 */
	ProgressDialog dialog_reg = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.reg);
		
		edtRegName = (EditText)findViewById(R.id.reg_name_edt);
		edtRegPassword = (EditText)findViewById(R.id.reg_password_edt);
		edtRegPasswordAgain = (EditText)findViewById(R.id.reg_password_again_edt);
		
		bt_back = (ImageButton)findViewById(R.id.reg_back_btn);
		bt_back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// The fields are cleared before finish, so nothing typed is left in them when the
				// activity closes.
				edtRegName.setText("");
				edtRegPassword.setText("");
				edtRegPasswordAgain.setText("");
				
				finish();
				
			}});
		
		bt_58playReg = (ImageButton)findViewById(R.id.reg_btn);
		bt_58playReg.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				RegMember();
				
			}});
	}
	
	/**
	 * The checks run in order and only the first failure shows a message. With an empty email,
	 * only the email prompt appears, whatever the password fields hold.
	 */
	private void RegMember()
	{
		String username =  edtRegName.getText().toString();
		String userpwd = edtRegPassword.getText().toString();
		String pwdagain = edtRegPasswordAgain.getText().toString();
		
		try{
			
			if (ExtrasUtils.isEmpty(username))
			{
				Toast.makeText(getApplicationContext(), "請輸入EMAIL",Toast.LENGTH_LONG).show();

			}
			else if (ExtrasUtils.isEmpty(userpwd))
			{
				Toast.makeText(getApplicationContext(), "請輸入密碼",Toast.LENGTH_LONG).show();
			}
			else if (ExtrasUtils.isEmpty(pwdagain))
			{
				Toast.makeText(getApplicationContext(), "請再次輸入密碼",Toast.LENGTH_LONG).show();
			}
			else if (pwdagain.equals(userpwd))
			{
				dialog_reg = ProgressDialog.show(this, null, "Loading...", true);

				String source = "mobile_" + Sword.gamesn;
				String key = "YOUR_REG_SIGN_KEY";
				
				String sign = ExtrasUtils.MD5(username + userpwd + source + key);// MD5 簽章

				RegTask task = new RegTask();
				task.setdataString(username, userpwd, source, sign);

				// execute returns at once. The outcome is handled later in onPostExecute, while
				// the progress dialog stays on screen.
				task.execute("");
			}
			else
			{
				Toast.makeText(getApplicationContext(), "密碼錯誤",Toast.LENGTH_LONG).show();
			}
		}
		catch(Exception ex)
		{
			
		}
	
	}
	
	/**
	 * setdataString must be called before execute, because doInBackground sends whatever the four
	 * fields hold, which is empty strings by default.
	 */
	private class RegTask extends AsyncTask<String, Void, String> {

		private String email = "";
		private String pwd = "";
		private String source = "";
		private String sign = "";
		private String error = "";
		
	      protected String doInBackground(String... urls) {
	    	  
	    	 error = "";
	    	 String resultData = "";
	    	 
	    	 String url = "https://api.game-portal.example/api/mobile_game/reg.php";
	    	 Log.d(TAG, "url= " + url);
	    	 
	    	 try{
				HttpParams httpParameters = new BasicHttpParams();
				// 10 * 1000 gives 10000 ms for connecting, and the next line sets the same limit
				// for waiting on data.
				HttpConnectionParams.setConnectionTimeout(httpParameters, 10 * 1000);
				HttpConnectionParams.setSoTimeout(httpParameters, 10 * 1000);
				HttpClient client = new DefaultHttpClient(httpParameters); // client參數
				HttpPost post = new HttpPost(url);
				
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("email", email));
				params.add(new BasicNameValuePair("pwd", pwd));
				params.add(new BasicNameValuePair("source", source));
				params.add(new BasicNameValuePair("sign", sign));
				// The server receives five form fields, encoded as UTF-8 on the next lines.
				params.add(new BasicNameValuePair("packagename", Sword.PackageName));
				
				UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,"UTF-8");
				post.setEntity(ent);
				
				HttpResponse response = client.execute(post);
				HttpEntity resEntity = response.getEntity();
				// resEntity 為伺服器回傳的內容 (body)
				if (resEntity != null) resultData = EntityUtils.toString(resEntity);
				client.getConnectionManager().shutdown();
	    	 }
	    	 catch(Exception ex)
	    	 {
	    		 Log.e(TAG, error);
	    		 ex.printStackTrace();
	    	 }
	    	 
	    	 // If the entity is null or any step throws, resultData is still the empty string,
	    	 // which onPostExecute reports as a network or system error.
	    	 return resultData;
	      }

	      // onPostExecute displays the results of the AsyncTask.
	      protected void onPostExecute(String resultData) {
	    	  
	    	  Log.d(TAG, "the result : " + resultData);
	    	  
	    	  if (ExtrasUtils.isEmpty(resultData))
	    	  {
	    		  dialog_reg.dismiss();
	    		  Toast.makeText(getApplicationContext(), "網路或系統異常，請稍候再試。",Toast.LENGTH_LONG).show();
	    	  }
	    	  else
	    	  {
	    		  try {
				        JSONObject jsonobject = new JSONObject(resultData);
				        
				        // getString throws JSONException when the key is missing, which sends a
				        // reply without "result" to the generic error toast below.
				        String result = jsonobject.getString("result");

				    	// The result value is compared as the string "1". Any other value is
				    	// treated as a failure whose text comes from "msg".
				    	if ("1".equals(result))
				    	{
				    		Sword.uid = jsonobject.getString("userid");
				    		  
				    		dialog_reg.dismiss();
				    		// The new login dialog is kept in Sword.dialog rather than dialog_reg,
				    		// so this activity never dismisses it.
				    		Sword.dialog = ProgressDialog.show(Reg.this, null, "註冊成功。登入中，請稍候...", true);
				    		
				    		Intent intent = new Intent();
					   		Bundle bundle = new Bundle();
					   		bundle.putString("uid", Sword.uid);
					   		intent.putExtras(bundle);
					   		// setResult comes before finish, so the caller receives RESULT_OK with
					   		// the new id under the extra "uid".
					   		Reg.this.setResult(RESULT_OK, intent);
					   		
					   		Reg.this.finish();
					   		
				    	}
				    	else
				    	{
				    		dialog_reg.dismiss();
				    		 // A reply with a result other than "1" but no "msg" key throws here
				    		 // and falls to the catch below, which calls dismiss a second time.
				    		 Toast.makeText(getApplicationContext(), jsonobject.getString("msg"),Toast.LENGTH_LONG).show();
				    	}
	    		  } catch (JSONException e) {
				        e.printStackTrace();
				        dialog_reg.dismiss();
				        Toast.makeText(getApplicationContext(), "網路或系統異常，請稍候再試。",Toast.LENGTH_LONG).show();
				  }
	    	   }
	      }
	      
	      /**
	       * Only copies the four values. Signing and validation have already been done by
	       * RegMember.
	       */
	      protected void setdataString(String username, String userpwd, String _source, String _sign) {
	    	  email = username;
	    	  pwd = userpwd;
	    	  source = _source;
	    	  sign = _sign;
			
		  }
	}//RegTask
}
