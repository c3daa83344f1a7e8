/*
 * Sends form-encoded HTTP POST requests to a news backend and returns each raw response body as a
 * single string. Every method follows the same path. It builds name-value pairs that always
 * include unique_id and wraps them in a UrlEncodedFormEntity. It then executes the request on a
 * fresh DefaultHttpClient, reads the reply line by line into a StringBuilder, and stores the text
 * in the shared static Result before returning it. Most endpoints are formed by appending a path
 * to MainActivity.BaseUrl, while the poll, ad-status and one-argument calls use complete URLs. All
 * calls block until the whole response has been read.
 */
package com.news.aryantv.co;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class JSON {

	/**
	 * Holds the last successfully read response body and is shared by every method and every
	 * caller. It is null until a request first succeeds, and it is only ever overwritten, never
	 * cleared.
	 */
	static String Result;

	// /////// Method For Send Post Request

	public static String sendPostRequest(String postLink, String catID) {

		HttpClient client = new DefaultHttpClient();
		// postLink is appended to MainActivity.BaseUrl with no separator added, so it must carry
		// its own path text exactly as the server expects it.
		HttpPost postRequest = new HttpPost(MainActivity.BaseUrl + postLink);
		Log.i("post link", "post link" + MainActivity.BaseUrl + postLink);
		BasicNameValuePair uniqId = new BasicNameValuePair("unique_id",
				"YOUR_UNIQUE_ID");
		BasicNameValuePair catid = null;

		// An empty catID means no catid field is sent. A null catID throws NullPointerException
		// here, before the try block, so no request is made.
		if (!catID.equals("")) {
			catid = new BasicNameValuePair("catid", "" + catID);
		}

		List<NameValuePair> allpair = new ArrayList<NameValuePair>();
		allpair.add(uniqId);

		// The same emptiness test as above guards the add, so catid is added only when it was
		// built and the list never holds a null pair.
		if (!catID.equals(""))
			allpair.add(catid);

		try {
			// The pairs are encoded in list order and joined by '&'. For example, catID "5" adds
			// catid=5 after the unique_id pair.
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(allpair);
			postRequest.setEntity(ent);

			try {
				// execute blocks until the server replies. The status code is not examined, so any
				// body the server sends is read and returned the same way.
				HttpResponse res = client.execute(postRequest);
				InputStream inputStream = res.getEntity().getContent();
				// No charset is given, so the body is decoded with the platform default charset.
				InputStreamReader inputstreamreader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputstreamreader);
				StringBuilder stringBuilder = new StringBuilder();
				String buff = "";
				// readLine drops line terminators, so lines are concatenated with nothing between
				// them. A body of "a\nb" is stored as "ab".
				while ((buff = bufferedReader.readLine()) != null) {
					stringBuilder.append(buff);
				}
				Result = stringBuilder.toString();
				Log.i("result","result"+stringBuilder.toString());

			} catch (ClientProtocolException e) {
				System.out
						.println("First Exception caz of HttpResponese :" + e);
				e.printStackTrace();
				// Protocol and I/O failures return null at once, and Result keeps its earlier
				// value. The finally block still runs before the method exits.
				return null;

			} catch (IOException e) {
				System.out
						.println("Second Exception caz of HttpResponse :" + e);
				e.printStackTrace();
				return null;

			}

		} catch (UnsupportedEncodingException e) {
			System.out
					.println("An Exception given because of UrlEncodedFormEntity argument :"
							+ e);
			// An encoding failure is only logged, so execution reaches the final return and hands
			// back whatever Result already held.
			e.printStackTrace();

		}
		catch (Throwable t) {
			// Any other throwable, such as a runtime exception while reading the reply, is logged
			// and the method also falls through to return the earlier Result.
			Log.e("result news", t.getMessage(), t);
		}
		finally {
			// Each call creates its own client, so shutting down its connection manager here
			// releases that call's connections on every exit path, including the return-null ones.
			client.getConnectionManager().shutdown();
		}
		// On success this is the body just read. On the logged-only failure paths it is the value
		// from a previous request, or null if none has succeeded yet.
		return Result;
	}

	// /////// Method For Send Post Request Comment

	public static String sendPostRequestComment(String newsid,
			String comment, String userid) {

		HttpClient client = new DefaultHttpClient();
		HttpPost postRequest = new HttpPost(MainActivity.BaseUrl + "addcomment");

		// userid is sent twice, as both user_name and user_id, so those two fields always carry
		// the same value in the addcomment request.
		BasicNameValuePair u_name = new BasicNameValuePair("user_name",
				userid);
		BasicNameValuePair u_comment = new BasicNameValuePair("comment", comment);
		BasicNameValuePair post_id = new BasicNameValuePair("news_id", newsid);
		BasicNameValuePair uniqId = new BasicNameValuePair("unique_id",
				"YOUR_UNIQUE_ID");
		BasicNameValuePair user_id = new BasicNameValuePair("user_id",
				userid);

		List<NameValuePair> allpair = new ArrayList<NameValuePair>();
		allpair.add(u_name);
		allpair.add(u_comment);
		allpair.add(post_id);
		allpair.add(uniqId);
		allpair.add(user_id);

		// This method has no Throwable handler, so a runtime exception propagates to the caller
		// once the finally block has shut the client down.
		try {
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(allpair);
			postRequest.setEntity(ent);

			try {
				HttpResponse res = client.execute(postRequest);
				InputStream inputStream = res.getEntity().getContent();
				InputStreamReader inputstreamreader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputstreamreader);
				StringBuilder stringBuilder = new StringBuilder();
				String buff = "";
				while ((buff = bufferedReader.readLine()) != null) {
					stringBuilder.append(buff);
				}
				Result = stringBuilder.toString();

			} catch (ClientProtocolException e) {
				System.out
						.println("First Exception caz of HttpResponese :" + e);
				e.printStackTrace();
				return null;

			} catch (IOException e) {
				System.out
						.println("Second Exception caz of HttpResponse :" + e);
				e.printStackTrace();
				return null;

			}

		} catch (UnsupportedEncodingException e) {
			System.out
					.println("An Exception given because of UrlEncodedFormEntity argument :"
							+ e);
			e.printStackTrace();

		}
		finally {
			client.getConnectionManager().shutdown();
		}
		return Result;
	}

	// ///// Method For Send Post Request email

	public static String sendPostRequestmail(String name, String email,
			String lastname, String sex, String country, String message) {

		HttpClient client = new DefaultHttpClient();
		HttpPost postRequest = new HttpPost(MainActivity.BaseUrl+"addcontact");

		BasicNameValuePair uniqId = new BasicNameValuePair("unique_id",
				"YOUR_UNIQUE_ID");
		BasicNameValuePair u_name = new BasicNameValuePair("name", name);
		BasicNameValuePair email_id = new BasicNameValuePair("email", email);
		BasicNameValuePair u_country = new BasicNameValuePair("country", country);
		BasicNameValuePair l_name = new BasicNameValuePair("last_name", lastname);
		BasicNameValuePair gen = new BasicNameValuePair("sex", sex);
		BasicNameValuePair u_message = new BasicNameValuePair("message", message);

		// Field order in the body follows the add order below, with unique_id first. The arguments
		// are sent exactly as passed, with no checks.
		List<NameValuePair> allpair = new ArrayList<NameValuePair>();
		allpair.add(uniqId);
		allpair.add(u_name);
		allpair.add(email_id);
		allpair.add(u_country);
		allpair.add(l_name);
		allpair.add(gen);
		allpair.add(u_message);

		try {
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(allpair);
			postRequest.setEntity(ent);

			try {
				HttpResponse res = client.execute(postRequest);
				InputStream inputStream = res.getEntity().getContent();
				InputStreamReader inputstreamreader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputstreamreader);
				StringBuilder stringBuilder = new StringBuilder();
				String buff = "";
				while ((buff = bufferedReader.readLine()) != null) {
					stringBuilder.append(buff);
				}
				// Result is written only after the whole body has been read, so a failure partway
				// through leaves the previous value in place.
				Result = stringBuilder.toString();
				
			} catch (ClientProtocolException e) {
				System.out
						.println("First Exception caz of HttpResponese :" + e);
				e.printStackTrace();
				return null;

			} catch (IOException e) {
				System.out
						.println("Second Exception caz of HttpResponse :" + e);
				e.printStackTrace();
				return null;

			}

		} catch (UnsupportedEncodingException e) {
			System.out
					.println("An Exception given because of UrlEncodedFormEntity argument :"
							+ e);
			e.printStackTrace();

		}
		finally {
			client.getConnectionManager().shutdown();
		}
		return Result;

	}

	// /////// Method For Send Post Request poll question get

	public String sendPostRequest_Poll_question_get() {

		// This is an instance method, so callers need a JSON object, yet it still writes the
		// shared static Result. It uses a fixed getpoll URL rather than MainActivity.BaseUrl, and
		// sends sub_id as "0".
		HttpClient client = new DefaultHttpClient();
		HttpPost postRequest = new HttpPost("http://newsapp.example/dashboard/index.php/api/getpoll");

		BasicNameValuePair uniqId = new BasicNameValuePair("unique_id",
				"YOUR_UNIQUE_ID");
		BasicNameValuePair sub_id = new BasicNameValuePair("sub_id", "0");
		List<NameValuePair> allpair = new ArrayList<NameValuePair>();
		allpair.add(uniqId);
		allpair.add(sub_id);

		try {
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(allpair);
			postRequest.setEntity(ent);

			try {
				HttpResponse res = client.execute(postRequest);
				InputStream inputStream = res.getEntity().getContent();
				InputStreamReader inputstreamreader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputstreamreader);
				StringBuilder stringBuilder = new StringBuilder();
				String buff = "";
				while ((buff = bufferedReader.readLine()) != null) {
					stringBuilder.append(buff);
				}
				Result = stringBuilder.toString();
				Log.i("result","result"+stringBuilder.toString());
			} catch (ClientProtocolException e) {
				System.out
						.println("First Exception caz of HttpResponese :" + e);
				e.printStackTrace();
				return null;

			} catch (IOException e) {
				System.out
						.println("Second Exception caz of HttpResponse :" + e);
				e.printStackTrace();
				return null;

			}

		} catch (UnsupportedEncodingException e) {
			System.out
					.println("An Exception given because of UrlEncodedFormEntity argument :"
							+ e);
			e.printStackTrace();

		}
		catch (Throwable t) {
			// As in sendPostRequest, other throwables are logged and the method returns whatever
			// Result held before the call.
			Log.e("result news", t.getMessage(), t);
		}
		finally {
			client.getConnectionManager().shutdown();
		}
		return Result;
	}

	// /////////// Method For Send Post poll

	public static String send_Post_poll() {
		String status="1";
		// The vote is encoded by field name. The option read from the static Poll_Main.vote_select
		// becomes the parameter name and status "1" its value, so a selection of "x" sends x=1
		// next to unique_id.
		String poll=Poll_Main.vote_select;
		HttpClient client = new DefaultHttpClient();
		HttpPost postRequest = new HttpPost("http://newsapp.example/dashboard/index.php/api/addpoll");

		BasicNameValuePair uniqId = new BasicNameValuePair("unique_id",
				"YOUR_UNIQUE_ID");
		BasicNameValuePair sub_id = new BasicNameValuePair("sub_id","0");
		BasicNameValuePair vote = new BasicNameValuePair(poll,status);
		
		List<NameValuePair> allpair = new ArrayList<NameValuePair>();
		allpair.add(uniqId);
		allpair.add(vote);
		
		Log.i("result 1","result 1 ");

		try {
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(allpair);
			postRequest.setEntity(ent);

			try {
				HttpResponse res = client.execute(postRequest);
				InputStream inputStream = res.getEntity().getContent();
				InputStreamReader inputstreamreader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputstreamreader);
				StringBuilder stringBuilder = new StringBuilder();
				String buff = "";
				while ((buff = bufferedReader.readLine()) != null) {
					stringBuilder.append(buff);
				}
				Result = stringBuilder.toString();
				// This logs the fresh body immediately. The log after the finally block shows the
				// same value on success.
				Log.i("result 3","result 3 "+Result);
			} catch (ClientProtocolException e) {
				System.out
						.println("First Exception caz of HttpResponese :" + e);
				e.printStackTrace();
				return null;

			} catch (IOException e) {
				System.out
						.println("Second Exception caz of HttpResponse :" + e);
				e.printStackTrace();
				return null;

			}

		} catch (UnsupportedEncodingException e) {
			System.out
					.println("An Exception given because of UrlEncodedFormEntity argument :"
							+ e);
			// With no Throwable handler here, runtime exceptions reach the caller, while an
			// encoding failure falls through to return the earlier Result.
			e.printStackTrace();

		}
		finally {
			client.getConnectionManager().shutdown();
		}
		// This runs after finally, so it logs the value returned on success and on encoding
		// failure, but it is skipped on the return-null paths.
		Log.i("result 2","result 2 "+Result);
		return Result;
	}

	
	// /////// Validate IDs Post Request

	public static String sendPostValidate(String postLink) {

		HttpClient client = new DefaultHttpClient();
		// This makes the same request as the two-argument sendPostRequest with an empty catID,
		// sending only unique_id to BaseUrl plus postLink.
		HttpPost postRequest = new HttpPost(MainActivity.BaseUrl + postLink);
		Log.i("post link", "post link" + MainActivity.BaseUrl + postLink);
		BasicNameValuePair uniqId = new BasicNameValuePair("unique_id",
				"YOUR_UNIQUE_ID");
		
		List<NameValuePair> allpair = new ArrayList<NameValuePair>();
		allpair.add(uniqId);
		

		try {
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(allpair);
			postRequest.setEntity(ent);

			try {
				HttpResponse res = client.execute(postRequest);
				InputStream inputStream = res.getEntity().getContent();
				InputStreamReader inputstreamreader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputstreamreader);
				StringBuilder stringBuilder = new StringBuilder();
				String buff = "";
				while ((buff = bufferedReader.readLine()) != null) {
					stringBuilder.append(buff);
				}
				Result = stringBuilder.toString();
				Log.i("result","result"+stringBuilder.toString());

			} catch (ClientProtocolException e) {
				System.out
						.println("First Exception caz of HttpResponese :" + e);
				// Here protocol and I/O failures are only logged and do not return null. The
				// method falls through and returns the previous Result, so callers cannot tell a
				// failure from an earlier success.
				e.printStackTrace();

			} catch (IOException e) {
				System.out
						.println("Second Exception caz of HttpResponse :" + e);
				e.printStackTrace();

			}

		} catch (UnsupportedEncodingException e) {
			System.out
					.println("An Exception given because of UrlEncodedFormEntity argument :"
							+ e);
			e.printStackTrace();

		}
		catch (Throwable t) {
			// Other throwables are logged under their own tag, and the method returns the previous
			// Result as well.
			Log.e("result_validate", t.getMessage(), t);
		}
		return Result;
	}

	
	// /////// Method For Send Post Request

	public static String sendPostRequest(String postLink) {

		HttpClient client = new DefaultHttpClient();
		// This overload uses postLink as the complete URL, without the MainActivity.BaseUrl prefix
		// that the two-argument version adds.
		HttpPost postRequest = new HttpPost(postLink);
		Log.i("post link", "post link" + postLink);
		BasicNameValuePair uniqId = new BasicNameValuePair("unique_id","YOUR_UNIQUE_ID");
		
		List<NameValuePair> allpair = new ArrayList<NameValuePair>();
		allpair.add(uniqId);
		

		try {
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(allpair);
			postRequest.setEntity(ent);

			try {
				HttpResponse res = client.execute(postRequest);
				InputStream inputStream = res.getEntity().getContent();
				InputStreamReader inputstreamreader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputstreamreader);
				StringBuilder stringBuilder = new StringBuilder();
				String buff = "";
				while ((buff = bufferedReader.readLine()) != null) {
					stringBuilder.append(buff);
				}
				Result = stringBuilder.toString();
				Log.i("result","result"+stringBuilder.toString());

			} catch (ClientProtocolException e) {
				System.out
						.println("First Exception caz of HttpResponese :" + e);
				e.printStackTrace();
				return null;

			} catch (IOException e) {
				System.out
						.println("Second Exception caz of HttpResponse :" + e);
				e.printStackTrace();
				return null;

			}

		} catch (UnsupportedEncodingException e) {
			System.out
					.println("An Exception given because of UrlEncodedFormEntity argument :"
							+ e);
			e.printStackTrace();

		}
		catch (Throwable t) {
			// Other throwables are logged, and the earlier Result is returned, after finally shuts
			// this call's client down.
			Log.e("result adv", t.getMessage(), t);
		}
		finally {
			client.getConnectionManager().shutdown();
		}
		return Result;
	}

	
	// /////// Method For Ad Status

		public String sendPostAdStatus(String ad_id, String ad_views) {

			HttpClient client = new DefaultHttpClient();
			// This is an instance method posting to a fixed adstatus URL, not to
			// MainActivity.BaseUrl. Its reply still goes through the static Result that the other
			// methods share.
			HttpPost postRequest = new HttpPost("http://newsapp.example/dashboard/index.php/api/adstatus");

			BasicNameValuePair uniqId = new BasicNameValuePair("unique_id",
					"YOUR_UNIQUE_ID");
			// ad_id and ad_views are sent as the strings given, after unique_id, in that order.
			BasicNameValuePair adId = new BasicNameValuePair("ad_id", ad_id);
			BasicNameValuePair adView = new BasicNameValuePair("ad_views", ad_views);

			List<NameValuePair> allpair = new ArrayList<NameValuePair>();
			allpair.add(uniqId);
			allpair.add(adId);
			allpair.add(adView);
			

			try {
				UrlEncodedFormEntity ent = new UrlEncodedFormEntity(allpair);
				postRequest.setEntity(ent);

				try {
					HttpResponse res = client.execute(postRequest);
					InputStream inputStream = res.getEntity().getContent();
					InputStreamReader inputstreamreader = new InputStreamReader(
							inputStream);
					BufferedReader bufferedReader = new BufferedReader(
							inputstreamreader);
					StringBuilder stringBuilder = new StringBuilder();
					String buff = "";
					while ((buff = bufferedReader.readLine()) != null) {
						stringBuilder.append(buff);
					}
					Result = stringBuilder.toString();

				} catch (ClientProtocolException e) {
					System.out
							.println("First Exception caz of HttpResponese :" + e);
					e.printStackTrace();
					return null;

				} catch (IOException e) {
					System.out
							.println("Second Exception caz of HttpResponse :" + e);
					e.printStackTrace();
					return null;

				}

			} catch (UnsupportedEncodingException e) {
				System.out
						.println("An Exception given because of UrlEncodedFormEntity argument :"
								+ e);
				e.printStackTrace();

			}
			finally {
				client.getConnectionManager().shutdown();
			}
			// This returns null only on protocol or I/O failure. An encoding failure returns the
			// earlier Result, and runtime exceptions reach the caller.
			return Result;
		}
	
	
}
