/*
 * Lets a user change their password and then return to the caller logged in. Change checks that
 * all four fields are filled and that the new password was typed twice the same. It then shows
 * dialog_change, signs the request and hands the data to a ChangeTask. The task posts a form off
 * the main thread and handles the reply in onPostExecute. On result "1", onPostExecute stores the
 * returned userid in the static Sword.uid and sends it back with RESULT_OK before finishing. Every
 * other outcome dismisses dialog_change and shows a toast.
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

public class ChangePassword extends Activity {
	
	 String TAG = "[Change]";
	 
	 EditText edtChangeName = null;
	 EditText edtChangePwdOld = null;
	 EditText edtChangePwdNew = null;
	 EditText edtChangePwdAgain = null;
	 private ImageButton bt_58playChange = null;
	 private ImageButton bt_back = null;
	 
	 ProgressDialog dialog_change = null;
	 
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.change_password);
	  
	  //取得帳號密碼
	  edtChangeName = (EditText) findViewById(R.id.change_name_edt);
	  edtChangePwdOld = (EditText) findViewById(R.id.change_pwd_old_edt);
	  edtChangePwdNew = (EditText) findViewById(R.id.change_pwd_new_edt);
	  edtChangePwdAgain = (EditText) findViewById(R.id.change_password_again_edt);
	  
	  //返回按鍵
	  bt_back = (ImageButton) findViewById(R.id.change_back_btn);
	  bt_back.setOnClickListener(new View.OnClickListener() {
	
	   @Override
	   public void onClick(View v) {
		    // Clearing the fields and finishing without setResult leaves the caller with the
		    // default RESULT_CANCELED.
		    edtChangeName.setText("");
		    edtChangePwdOld.setText("");
		    edtChangePwdNew.setText("");
		    edtChangePwdAgain.setText("");
		    finish();
	   }
	  });
	  
	  //更改資料確認鍵
	  bt_58playChange = (ImageButton) findViewById(R.id.change_btn);
	  bt_58playChange.setOnClickListener(new View.OnClickListener() {

	   @Override
	   public void onClick(View v) {
	    Change();
	   }
	  });
	 }
	 
	//發送更改密碼
	 private void Change() {
		  //得到使用者輸入的帳號密碼
		  String username = edtChangeName.getText().toString();
		  String userpwdold = edtChangePwdOld.getText().toString();
		  String userpwdnew = edtChangePwdNew.getText().toString();
		  String pwdagain = edtChangePwdAgain.getText().toString();
		 try {
			  // Fields are checked top to bottom, and only the first empty one is reported per
			  // click.
			  if (ExtrasUtils.isEmpty(username)) {
			   Toast.makeText(getApplicationContext(), "請輸入EMAIL", Toast.LENGTH_LONG).show();
			   return;
			  }
			  if(ExtrasUtils.isEmpty(userpwdold)){
				  Toast.makeText(getApplicationContext(), "請輸入舊密碼", Toast.LENGTH_LONG).show();
				  return;
			  }
			  if(ExtrasUtils.isEmpty(userpwdnew)){
				  Toast.makeText(getApplicationContext(), "請輸入新密碼", Toast.LENGTH_LONG).show();
				  return;
			  }
			  if(ExtrasUtils.isEmpty(pwdagain)){
				  Toast.makeText(getApplicationContext(), "請再次輸入密碼", Toast.LENGTH_LONG).show();
				  return;
			  }
			  // A case-sensitive exact match is required; a mismatch shows a toast and sends
			  // nothing.
			  if(pwdagain.equals(userpwdnew)){
				  //傳送資料開始加載
				  dialog_change = ProgressDialog.show(ChangePassword.this, null, "Loading...", true);
				  //sign
				  String key = "YOUR_CHANGE_SIGN_KEY";
				  // The sign is MD5 over username, old password, new password and key concatenated
				  // in that order, with no separators. Changing the order or adding fields changes
				  // the sign.
				  String sign = ExtrasUtils.MD5(username + userpwdold + userpwdnew + key);
				  
				  ChangeTask task = new ChangeTask();
				  task.setdataString(username, userpwdold, userpwdnew, sign);
				  // The "" argument is ignored; doInBackground uses its own URL and the fields set
				  // just before.
				  task.execute("");
			  }
			  else{
				  Toast.makeText(getApplicationContext(), "密碼錯誤", Toast.LENGTH_LONG).show();
			  }
		 } catch (Exception e) { 
		  
		 }
	 }

	 /**
	  * Carries the form values from Change to a background POST and returns the raw response body,
	  * or "" when the request throws.
	  */
	 private class ChangeTask extends AsyncTask<String, Void, String> {
		  private String email = "";
		  private String pwdold = "";
		  private String pwdnew = "";
		  private String sign = "";
		  private String error = "";
		 @Override
		 protected String doInBackground(String... urls) {
			  error = "";
			  String resultData = "";
			  String url = "https://www.gameportal.example/api/mobile_game/change_password.php";

			  Log.d(TAG, "url= " + url);

			  try {
			   HttpParams httpParameters = new BasicHttpParams();
			   // Both connecting and waiting for data give up after 10000 ms, which surfaces as an
			   // exception and an empty result.
			   HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
			   HttpConnectionParams.setSoTimeout(httpParameters, 10000);
			   HttpClient client = new DefaultHttpClient(httpParameters);
			   HttpPost post = new HttpPost(url);

			   List<NameValuePair> params = new ArrayList<NameValuePair>();
			   params.add(new BasicNameValuePair("email", email));
			   params.add(new BasicNameValuePair("pwdold", pwdold));
			   params.add(new BasicNameValuePair("pwdnew", pwdnew));
			   params.add(new BasicNameValuePair("sign", sign));
			   // packagename comes from the static Sword.PackageName, so it has the value Sword
			   // holds when the task runs.
			   params.add(new BasicNameValuePair("packagename", Sword.PackageName));
			   UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params, "UTF-8");
			   post.setEntity(ent);
			   HttpResponse response = client.execute(post);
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

			  // An empty body covers timeouts, exceptions and responses without an entity, and all
			  // of them get the same generic toast.
			  if (ExtrasUtils.isEmpty(resultData)) {
			   dialog_change.dismiss();
			   Toast.makeText(getApplicationContext(), "網路或系統異常，請稍候再試。",Toast.LENGTH_LONG).show();
			  } else {
			   try {
			    JSONObject jsonobject = new JSONObject(resultData);
			    // get result
			    String result = jsonobject.getString("result");
			    if ("1".equals(result)) {
			    // get uid
			     Sword.uid = jsonobject.getString("userid");
			     dialog_change.dismiss();
			     // This progress dialog is stored in the static Sword.dialog and is not dismissed
			     // here.
			     Sword.dialog = ProgressDialog.show(ChangePassword.this, null, "修改成功。登入中，請稍候...", true); 
			    
			     //回傳資料傳回主要頁面
			     Intent intent = new Intent();
			     Bundle bundle = new Bundle();
			     bundle.putString("uid",Sword.uid);
			     intent.putExtras(bundle);
			     // The uid goes back under the key "uid", the same key
			     // MainActivity.onActivityResult reads for login results.
			     setResult(RESULT_OK, intent);
			     finish();
			    } else {
			    	// fail
			    	dialog_change.dismiss();
			    	Toast.makeText(getApplicationContext(), jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
				   }
			   } catch (JSONException e) {
				   e.printStackTrace();
				   dialog_change.dismiss();
				   Toast.makeText(getApplicationContext(), "網路或系統異常，請稍候再試。",Toast.LENGTH_LONG).show();
			   }
		  }
	 }
		  
	 /**
	  * Must be called before execute, because doInBackground reads these fields on the worker
	  * thread.
	  */
	 protected void setdataString(String username, String userpwdold, String userpwdnew, String sign ) {
		  email = username;
		  pwdold = userpwdold;
		  pwdnew = userpwdnew;
		  this.sign = sign;
	   }
	 }
}
