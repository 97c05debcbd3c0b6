/*
 * Asks the server to handle a forgotten password for the entered email. Forget rejects an empty
 * field. Otherwise it shows dialog_forget, signs the raw email and builds a query string that a
 * ForgetTask appends to its URL. The task sends it as a GET off the main thread. onPostExecute
 * dismisses the dialog on every branch and shows the server's msg, or a generic error. The
 * activity stays open afterwards; only a success clears the email field.
 */
package com.priteren;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.priteren.util.ExtrasUtils;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassword extends Activity {
	 String TAG = "[Forget]";
	 
	 EditText edtForgetName = null;
	 private ImageButton bt_58playForget = null;
	 private ImageButton bt_back = null;
	 
	 ProgressDialog dialog_forget = null;
	 
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.forgot_password);
	  
	  //取得帳號
	  edtForgetName = (EditText) findViewById(R.id.forget_name_edt);
	  
	  //返回按鍵
	  bt_back = (ImageButton) findViewById(R.id.forget_back_btn);
	  bt_back.setOnClickListener(new View.OnClickListener() {
	
	   @Override
	   public void onClick(View v) {
		    edtForgetName.setText("");
		    finish();
	   }
	  });
	  
	  //送出確認鍵
	  bt_58playForget = (ImageButton) findViewById(R.id.forget_btn);
	  bt_58playForget.setOnClickListener(new View.OnClickListener() {

	   @Override
	   public void onClick(View v) {
	    Forget();
	   }
	  });
	 }
	 
	//發送忘記密碼
	 private void Forget() {
		  //得到使用者輸入的帳號
		  String username = edtForgetName.getText().toString();
		 try {
			  // An empty email only shows a toast; no dialog is shown and no request is made.
			  if (ExtrasUtils.isEmpty(username)) {
			   Toast.makeText(getApplicationContext(), "請輸入EMAIL", Toast.LENGTH_LONG).show();
			   return;
			  }
			  else{
				  //傳送資料開始加載
				  dialog_forget = ProgressDialog.show(ForgetPassword.this, null, "Loading...", true);
				  //sign
				  String key = "YOUR_FORGET_SIGN_KEY";
				  String sign = ExtrasUtils.MD5(username + key);
				  // The string starts with "?" because doInBackground appends it directly to the
				  // bare endpoint URL.
				  String data = "?email="+URLEncoder.encode(username, "UTF-8")+"&sign=" + sign;
				  Log.d(TAG,"the data : "+data);
				  
				  ForgetTask task = new ForgetTask();
				  task.setdataString(data);
				  // The "" argument is not read; the query comes from setdataString.
				  task.execute("");
			  }
		 } catch (Exception e) { 
		  
		 }
	 }

	 private class ForgetTask extends AsyncTask<String, Void, String> {
		  private String dataString = "";
		  private String error = "";
		 @Override
		 protected String doInBackground(String... urls) {
			  error = "";
			  String resultData = "";
			  String url = "https://www.gameportal.example/api/mobile_game/forget_password.php";
			  try{
				   // Done inside the try block so that any failure, from here on, ends with an
				   // empty result.
				   url += dataString;
				   Log.d(TAG, "url= " + url);
				  
				   HttpParams httpParameters = new BasicHttpParams();
				   HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
				   // 10000 ms limits for both connecting and reading; a timeout throws and gives
				   // an empty result.
				   HttpConnectionParams.setSoTimeout(httpParameters, 10000);
				   HttpClient client = new DefaultHttpClient(httpParameters);
				   HttpGet get = new HttpGet(url);
				   HttpResponse response = client.execute(get);
				   HttpEntity resEntity = response.getEntity();
				   
				   if (null != resEntity) {
				    resultData = EntityUtils.toString(resEntity);
				   }     
				   client.getConnectionManager().shutdown();
			  } catch (Exception e) {
				   Log.e(TAG, error);
				   e.printStackTrace();
			  }
			  return resultData;
		 }

		 @Override
		 protected void onPostExecute(String resultData) {
			  Log.d(TAG, "the result : " + resultData);
			  if (ExtrasUtils.isEmpty(resultData)) {
			   dialog_forget.dismiss();
			   Toast.makeText(getApplicationContext(), "網路或系統異常，請稍候再試。",Toast.LENGTH_LONG).show();
			  } else {
			   try {
				   JSONObject jsonobject = new JSONObject(resultData);
				   // get result
				   String result = jsonobject.getString("result");
				   // Success and failure both show the server's msg; only success also clears the
				   // email field.
				   if ("1".equals(result)) {
				     dialog_forget.dismiss();
				     edtForgetName.setText("");
				     Toast.makeText(getApplicationContext(), jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
				    } else {
				    	// fail
				    	dialog_forget.dismiss();
				    	Toast.makeText(getApplicationContext(), jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
				    }
				   } catch (JSONException e) {
					   e.printStackTrace();
					   dialog_forget.dismiss();
					   Toast.makeText(getApplicationContext(), "網路或系統異常，請稍候再試。",Toast.LENGTH_LONG).show();
				   }
			  }
		  }
	
		 /**
		  * Must run before execute so the worker thread sees the query string.
		  */
		 protected void setdataString(String data) {
		   dataString = data;
	  }
	 }
}
