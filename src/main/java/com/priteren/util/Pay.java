/*
 * Drives a Google Play in-app purchase and reports it to the game server. buyProcess stores the
 * item, account and server, then queries owned items. An owned copy of the item is consumed first,
 * and then buyItem launches the purchase flow. On success, the purchase is consumed, its order id,
 * JSON and signature are saved in the "DATA" preferences, and PayTask posts them behind a progress
 * dialog. The reply decides the toast and whether the record is cleared. The activity must forward
 * results through getHasActivityResult.
 */
package com.priteren.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.finsky.billing.IabHelper;
import com.google.android.finsky.billing.IabResult;
import com.google.android.finsky.billing.Inventory;
import com.google.android.finsky.billing.Purchase;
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
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Pay {

	//For Debug
	public static final String TAG = "[pay]";

	//For In-app Billing
	private static Activity mActivity;
	/**
	 * Both this and mActivity are static, so every Pay instance shares them and each new Pay
	 * replaces them.
	 */
	public static IabHelper mHelper;
	/**
	 * Passed to launchPurchaseFlow. The activity result that carries it reaches the helper through
	 * getHasActivityResult.
	 */
	static final int RC_REQUEST = 10001; // arbitrary request code for the purchase flow

	//Variables
	private SharedPreferences settings;
	/**
	 * Per-purchase state. ItemID, game_acc and serversn come from buyProcess, and the other three
	 * come from the finished purchase. PayTask reads all of them when it runs.
	 */
	String signature,receipt,orderid,game_acc,ItemID,serversn;
	/**
	 * Shown after a successful purchase and dismissed on every path of PayTask.onPostExecute.
	 */
	ProgressDialog dialog_pay = null;


	//Constructor
	public Pay(Activity activity){
		mActivity = activity;
		Log.d(TAG, "mActivity: " + mActivity);
		//Set up in-app billing without starting a purchase
		String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAokUzwyZMDr4m9elcjLMe0w7+4l5AbxNevjs5+KkS2ZD71K3hO3W83tqEJxw+YqA1+CUhoAq1+3a1/Ief4UX04ySL4ejG2SUjszHq60sp6Tm58hhgcZBsD6EUcWKzM4VDehJbRfq3i4zRJTPeQDpMH4KBpLSWxvw5dYWjjPOFCVMNYASYrp0sD0L0qX9pr5dpFWknXV41ae4SaE0YZQMBlPnXMQlArJgwMJh3UM0Q1QE51LFh0KYHMLMrg4Ok7FxD50nZqC4pNg9CdbX8l//9qu8q60a0bkFI0AcI2B/ZI+WwD5fQkzy4Qlr9SuEohkJbdoAT2yFgNNBH321MfV7e2QIDAQAB";
		// This setup only logs its outcome. Unlike the one in init, it does not go on to an
		// inventory query.
		mHelper = new IabHelper(mActivity, base64EncodedPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					Log.d(TAG, "In-app Billing setup failed: " + result);
				} else {
					Log.d(TAG, "In-app Billing is set up OK");
				}
			}
		});
	}

	//Function:init()
	private void init() {
		String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAokUzwyZMDr4m9elcjLMe0w7+4l5AbxNevjs5+KkS2ZD71K3hO3W83tqEJxw+YqA1+CUhoAq1+3a1/Ief4UX04ySL4ejG2SUjszHq60sp6Tm58hhgcZBsD6EUcWKzM4VDehJbRfq3i4zRJTPeQDpMH4KBpLSWxvw5dYWjjPOFCVMNYASYrp0sD0L0qX9pr5dpFWknXV41ae4SaE0YZQMBlPnXMQlArJgwMJh3UM0Q1QE51LFh0KYHMLMrg4Ok7FxD50nZqC4pNg9CdbX8l//9qu8q60a0bkFI0AcI2B/ZI+WwD5fQkzy4Qlr9SuEohkJbdoAT2yFgNNBH321MfV7e2QIDAQAB";
		mHelper = new IabHelper(mActivity, base64EncodedPublicKey);
		
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					Log.d(TAG, "In-app Billing setup failed: " + result);
				} else {
					// Hooray, IAB is fully set up. Now, let's get an inventory of stuff we own.
					Log.d(TAG, "In-app Billing is set up OK");
					// Once setup succeeds, init goes straight into the pre-purchase inventory
					// check, so the pending buy continues once billing is ready.
					consumeItembefore();
				}
			}
		});
	}

	//BuyProcess
	public void buyProcess(String ItemId,String GameAcc,String Server){
		// These fields must be set before the inventory query, because its listeners and buyItem
		// read ItemID, and the saved record later uses game_acc and serversn.
		ItemID = ItemId;
		game_acc = GameAcc;
		serversn = Server; 
		Log.d(TAG, "ItemID: " + ItemID);
		Log.d(TAG, "game_acc: " + game_acc);
		Log.d(TAG, "serversn: " + serversn);
		Log.d(TAG, "mActivity: " + mActivity);
		//buy
		consumeItembefore();
	}

	// Function:buyItem()
	private void buyItem() {
		if (mHelper == null) {
			// With no helper, the flow restarts from init, which queries inventory again before
			// buying.
			init();
		}else{
			Log.d(TAG, "Go to Buy Item");
			// The last argument is the payload string handed to the purchase flow. The outcome
			// arrives in mPurchaseFinishedListener once getHasActivityResult forwards the activity
			// result.
			mHelper.launchPurchaseFlow(mActivity,ItemID, RC_REQUEST,mPurchaseFinishedListener,"bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
		}
	}

	// Function:consumeItembefore()
	public void consumeItembefore(){
		if (mHelper == null) {
			// With no helper, init builds one and re-enters this method after setup succeeds.
			init();
		}else{
			Log.d(TAG, "Consume Item Before Buy");
			mHelper.queryInventoryAsync(mReceivedInventoryListenerbefore);
		}
	}

	/**
	 * A failed query stops the buy, so no purchase flow opens.
	 */
	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListenerbefore = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,Inventory inventory) {
			if (result.isFailure()) {
				Log.d(TAG, "Before Inventory failed: "+result);
				Log.d(TAG, "Before Inventory : " +inventory);
			} else {
				Log.d(TAG, "Before Inventory Success");
				Log.d(TAG, "Before Inventory ItemID: " + ItemID);
				Log.d(TAG, "Before result: "+result);
				Log.d(TAG, "Before Inventory: " +inventory);
				Log.d(TAG, "Before inventory.getPurchase: " +inventory.getPurchase(ItemID));
				// An owned copy of the item is consumed first, and buyItem then runs from the
				// consume callback. Otherwise the purchase starts at once.
				if (inventory.hasPurchase(ItemID)) {
					//Consume is Exist and then we need to Consume It....
					mHelper.consumeAsync(inventory.getPurchase(ItemID),mConsumeFinishedListenerbefore);
				} else { 
					//Consume is Not Exist and we can buy now...
					buyItem();
				} 
			}
		}
	};

	// Function:consumeItemBefore()
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListenerbefore = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) { 
			Log.d(TAG, "Before consume ItemID: " + ItemID);
			if (result.isSuccess()) { 
				Log.d(TAG,"Before Consume Success purchase: " + purchase);
			} else {
				Log.d(TAG,"Before Consume failed: " + result);
			}  
			// buyItem runs whether or not the consume succeeded, so a failed consume still leads
			// to a purchase attempt.
			buyItem();
		} 
	};

	// Function:consumeItem() 
	public void consumeItem() {
		Log.d(TAG, "Consume Item After Buy");
		// Consuming right after the buy lets the same item be bought again. The server report does
		// not wait for this to finish.
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
	} 

	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,Inventory inventory) {
			if (result.isFailure()) {
				Log.d(TAG, "After Inventory failed: "+result);
				Log.d(TAG, "After Inventory : " +inventory);
			} else {
				Log.d(TAG, "After Inventory Success");
				Log.d(TAG, "After Inventory ItemID: " + ItemID);
				Log.d(TAG, "After result: "+result);
				Log.d(TAG, "After Inventory: " +inventory);
				Log.d(TAG, "After inventory.getPurchase: " +inventory.getPurchase(ItemID));
				// If the item is no longer listed, nothing is consumed and this branch ends.
				if (inventory.hasPurchase(ItemID)) {
					mHelper.consumeAsync(inventory.getPurchase(ItemID),mConsumeFinishedListener);
					} 
			}
		}
	};

	//Function:consumeItem()
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			// The outcome is only logged, and nothing else follows from it.
			if (result.isSuccess()) { 
				Log.d(TAG,"After Consume Success purchase: " + purchase);
			} else {
				Log.d(TAG,"After Consume failed: " + result);
			}                          
		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result,Purchase purchase)
		{
			Log.d(TAG, "In mPurchaseFinishedListener");
			Log.d(TAG, "In mPurchaseFinishedListener result: "+result);
			Log.d(TAG, "In mPurchaseFinishedListener purchase: "+purchase);
			if (result.isSuccess()) { 
				Log.d(TAG, "Buy Success result: " + result);
				Log.d(TAG, "Buy Success purchase: " + purchase);
				// Consumption starts before the purchase fields are read. The Purchase object
				// passed in still supplies them below.
				consumeItem();
				//GetData
				orderid = purchase.getOrderId();
				receipt = purchase.getOriginalJson();
				signature = purchase.getSignature();
				//outPut
				Log.d(TAG, "orderid: " + orderid);
				Log.d(TAG, "receipt: " + receipt);
				Log.d(TAG, "signature: " + signature);
				//Record
				settings = mActivity.getSharedPreferences("DATA", Context.MODE_PRIVATE);
				settings.edit()
				.putString("orderid", orderid)
				.putString("receipt", receipt)
				.putString("signature", signature)
				.putString("game_acc", game_acc)
				.putString("gamesn", Sword.gamesn)
				.putString("serversn", serversn)
				.putString("packagename", Sword.PackageName).commit(); 
				// An indeterminate dialog that stays up until PayTask's onPostExecute dismisses
				// it.
				dialog_pay = ProgressDialog.show(mActivity, null, "Loading...", true);
				String data = "?signature="+ signature+"&receipt="+ receipt +"&orderid="+ orderid +"&game_acc="+game_acc+"&gamesn="+Sword.gamesn+"&serversn="+serversn+"&packagename="+Sword.PackageName;
				Log.d(TAG,"the data : "+data);
				PayTask task = new PayTask();
				// The argument is unused, because the task posts the fields set above.
				task.execute(""); 
			} else {
				Log.d(TAG, "buy item failed: " + result);
			} 
		}
	};	

	//ASyncTask
	private class  PayTask extends AsyncTask<String, Void, String> {

		private  String error = "";
		protected String doInBackground(String... urls) {
			String resultData = "";
			error = "";
			// Both the URL and the gamesn form field use Sword.gamesn directly.
			String url = "https://log.gamevendor.example/api/mg/walet_"+Sword.gamesn+".php";
			try {
				Log.d(TAG,"url= "+url);
				HttpClient client = new DefaultHttpClient(); 
				HttpPost post = new HttpPost(url);
				List<NameValuePair> pairs = new ArrayList<NameValuePair>(); 
				pairs.add(new BasicNameValuePair("signature",signature)); 
				pairs.add(new BasicNameValuePair("receipt",receipt)); 
				pairs.add(new BasicNameValuePair("orderid",orderid)); 
				pairs.add(new BasicNameValuePair("game_acc",game_acc)); 
				pairs.add(new BasicNameValuePair("gamesn",Sword.gamesn)); 
				pairs.add(new BasicNameValuePair("serversn",serversn));
				pairs.add(new BasicNameValuePair("packagename",Sword.PackageName));
				UrlEncodedFormEntity ent=new UrlEncodedFormEntity(pairs,"UTF-8"); 
				post.setEntity(ent); 
				HttpResponse response = client.execute(post); 
				HttpEntity resEntity = response.getEntity();  
				if (resEntity != null) {   
					resultData = EntityUtils.toString(resEntity);   
				}
				client.getConnectionManager().shutdown();
			} catch (Exception e) {
				Log.e(TAG,error);
				e.printStackTrace();
			}
			return resultData;
		}

		protected void onPostExecute(String resultData) {
			Log.d(TAG,"the result : "+resultData);
			// An empty reply keeps the saved record and shows a long toast reporting a network or
			// system error and asking the user to contact support.
			if (ExtrasUtils.isEmpty(resultData))
			{
				dialog_pay.dismiss();
				String msg = "網路或系統異常，請洽客服。";
				Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
			}
			else
			{
				try {
					JSONObject jsonobject = new JSONObject(resultData);
					String result = jsonobject.getString("result");

					// A result of "1" clears the record and shows a short toast saying the in-game
					// currency will arrive automatically, with support to contact if it does not.
					if("1".equals(result)){
						dialog_pay.dismiss();
						settings.edit().remove("orderid")
						.remove("receipt")
						.remove("signature")
						.remove("game_acc")
						.remove("gamesn")
						.remove("serversn")
						.remove("packagename").commit();
						String msg = "稍後系統將會自動發送元寶，如未拿到請洽客服。";
						Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

					}else{
						dialog_pay.dismiss();
						// Any other result also clears the record, then shows the server's own msg
						// text.
						settings.edit().remove("orderid")
						.remove("receipt")
						.remove("signature")
						.remove("game_acc")
						.remove("gamesn")
						.remove("serversn")
						.remove("packagename").commit();
						// getString throws JSONException if "msg" is missing, and then the catch
						// below shows the error toast.
						String msg = jsonobject.getString("msg");
						Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					
					// If the reply is not JSON or lacks "result", the record is still saved. In
					// every case the dialog is dismissed and the generic error toast is shown.
					e.printStackTrace();
					dialog_pay.dismiss();
					Toast.makeText(mActivity.getApplicationContext(), "網路或系統異常，請洽客服。", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Call this from the activity's onActivityResult. It returns true only when a helper exists,
	 * data is non-null and the helper handles the result.
	 */
	public boolean getHasActivityResult(int requestCode, int resultCode, Intent data){
		// Pass on the activity result to the helper for handling
		if(mHelper != null)
		{
		    // A null Intent is turned away before the helper sees it.
		    if (data == null)
		    {
		        return false;
		    }
			if (mHelper.handleActivityResult(requestCode, resultCode, data)) {
				return true;
			}else{
				return false;
			}
		}
		else
		    return false;
	}
}
