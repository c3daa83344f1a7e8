/*
 * Loads one RSS news feed into the news list, from the network when it can and from the feed's
 * cached rows when offline. doInBackground works only while NavigationMenuFragment.pressed still
 * equals menu_entry, so a task started for another menu entry skips the fetch. Online, parse
 * downloads the feed, fills Gallery_News_Fragment's static Name, Des, Image and Date arrays and
 * rewrites the rows stored under "programme"+Link. Offline, a runnable on the UI thread fills the
 * same arrays from those rows. onPostExecute then ends the pull-to-refresh and, under the same
 * menu check, binds the arrays through NewsAdapter_List_RSS with a click handler that opens
 * News_detailsActivity_RSS.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.news.aryantv.co.adapter.NewsAdapter_List_RSS;
import com.news.aryantv.co.details.News_detailsActivity_RSS;

import java.io.IOException;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class GetNews_RSS extends AsyncTask<Void, Integer, Void> {
	int menu_entry = 0;
	private ProgressDialog dialog;
	private Context context;
	private String Link;
	private Activity activity;
	/**
	 * menu_entry is compared with NavigationMenuFragment.pressed in both doInBackground and
	 * onPostExecute.
	 */
	public GetNews_RSS(Activity activity, String Link, int menu_entry) {
		this.activity = activity;
		this.Link = Link;
		this.menu_entry = menu_entry;
		context = activity;
		dialog = new ProgressDialog(context);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Gallery_News_Fragment.news_list.setMode(PullToRefreshBase.Mode.DISABLED);
		List<String> Data_Title = new ArrayList();
		try{
			Data_Title =Gallery_News_Fragment.dh.getData(2, "programme"+Link);
			}catch(Exception e){
				e.printStackTrace();
			}
		// The spinner shows only when the feed has no cached titles; with a cache, the old rows
		// stay in view while the refresh runs.
		if (Data_Title.size()==0) {
			Gallery_News_Fragment.pb.setVisibility(View.VISIBLE);
		}else {
			Gallery_News_Fragment.pb.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (NavigationMenuFragment.pressed == menu_entry) {
			if (Utils.isNetworkAvailable(activity)) {
				parse(Link);
				// Closes the fragment's store once parse has written its rows.
				Gallery_News_Fragment.dh.close();
			}else{
				// Reading the store and showing the alert are done on the main thread; the
				// runnable is posted before doInBackground returns, so it is queued ahead of
				// onPostExecute, which binds the arrays it fills.
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						List<String> Data_Title = new ArrayList();
						List<String> Data_Des = new ArrayList();
						List<String> Data_Image = new ArrayList();
						List<String> Data_Date = new ArrayList();
						try{
						Data_Title =Gallery_News_Fragment.dh.getData(2, "programme"+Link);
						Data_Des =Gallery_News_Fragment.dh.getData(3, "programme"+Link);
						Data_Image =Gallery_News_Fragment.dh.getData(4, "programme"+Link);
						Data_Date =Gallery_News_Fragment.dh.getData(5, "programme"+Link);
						}catch(Exception e){
							e.printStackTrace();
						}
						if(Data_Title.size()!=0){
							Gallery_News_Fragment.Name = new String[Data_Title.size()];
							Gallery_News_Fragment.Image = new String[Data_Title.size()];
							Gallery_News_Fragment.Des = new String[Data_Title.size()];
							Gallery_News_Fragment.Date = new String[Data_Title.size()];
							for (int i=0;i<Data_Title.size();i++) {
								Gallery_News_Fragment.Name[i] = Data_Title.get(i);
							}
							for(int i=0;i<Data_Des.size();i++){
								Gallery_News_Fragment.Des[i] = Data_Des.get(i);
							}
							for(int i=0;i<Data_Image.size();i++){
								Gallery_News_Fragment.Image[i] = Data_Image.get(i);
							}
							// The date loop runs to the image count and reads Data_Date at the
							// same index.
							for(int i=0;i<Data_Image.size();i++){
								Gallery_News_Fragment.Date[i] = Data_Date.get(i);
							}
							Gallery_News_Fragment.pb.setVisibility(View.INVISIBLE);
						}else{
							// No cached rows and no network: an alert whose OK button only
							// dismisses it.
							AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
							alertDialog.setMessage("No network connection!");
							alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {

								}
							});
							alertDialog.show();
						}
					}
				});
				

			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Network state is checked again here and can differ from the check made in
		// doInBackground.
		if (Utils.isNetworkAvailable(activity)) {
			Gallery_News_Fragment.news_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);	
		}
		// Called on every completion, even when the menu entry has changed, so the refresh
		// indicator always stops.
		Gallery_News_Fragment.news_list.onRefreshComplete();	
		if (NavigationMenuFragment.pressed == menu_entry) {
			Gallery_News_Fragment.pb.setVisibility(View.INVISIBLE);
			// Both branches bind the same adapter; offline adds only the toast.
			if (!Utils.isNetworkAvailable(activity)) {
				Toast.makeText(activity, "No network connection!",
						Toast.LENGTH_LONG).show();
				NewsAdapter_List_RSS adapter = new NewsAdapter_List_RSS(
						activity, Gallery_News_Fragment.Name, Gallery_News_Fragment.Des,
						Gallery_News_Fragment.Image,
						Gallery_News_Fragment.Date);
				Gallery_News_Fragment.news_list.setAdapter(adapter);
				Gallery_News_Fragment.news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						Intent article = new Intent(activity, News_detailsActivity_RSS.class);
						article.putExtra("Des", Gallery_News_Fragment.Des);
						article.putExtra("Title", Gallery_News_Fragment.Name);
						article.putExtra("Image", Gallery_News_Fragment.Image);
						article.putExtra("Date", Gallery_News_Fragment.Date);
						// Index is position minus one: position 3 opens item 2.
						article.putExtra("Current", position-1);
						activity.startActivity(article);
					}
				});
				
			} else {
				NewsAdapter_List_RSS adapter = new NewsAdapter_List_RSS(
						activity, Gallery_News_Fragment.Name, Gallery_News_Fragment.Des,
						Gallery_News_Fragment.Image,
						Gallery_News_Fragment.Date);
				Gallery_News_Fragment.news_list.setAdapter(adapter);
				Gallery_News_Fragment.news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						Intent article = new Intent(activity, News_detailsActivity_RSS.class);
						article.putExtra("Des", Gallery_News_Fragment.Des);
						article.putExtra("Title", Gallery_News_Fragment.Name);
						article.putExtra("Image", Gallery_News_Fragment.Image);
						article.putExtra("Date", Gallery_News_Fragment.Date);
						article.putExtra("Current", position-1);
						activity.startActivity(article);
					}
				});
				

			}

		}

	}
	
	/**
	 * Static and returns nothing: results go straight into Gallery_News_Fragment's static fields
	 * and store, and each handled exception is only printed.
	 */
	public static void parse(String NewsLink) {
		try {
			URL url = new URL(NewsLink);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();

			// Any status other than 200 leaves the arrays and the cached rows as they were.
			if (con.getResponseCode() == 200) {

				DocumentBuilderFactory dbf = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder db = dbf.newDocumentBuilder();
				// External entities in the feed resolve to nothing
				db.setEntityResolver(new EntityResolver() {
					@Override
					public InputSource resolveEntity(String publicId, String systemId) {
						return new InputSource(new StringReader(""));
					}
				});
				// The body of the connection that gave the status is parsed.
				Document doc = db.parse(con.getInputStream());
				doc.getDocumentElement().normalize();
				NodeList itemLst = doc.getElementsByTagName("item");
				// A second item list from the same document, kept in the fragment's nl field.
				Gallery_News_Fragment.nl = doc.getElementsByTagName("item");
				Gallery_News_Fragment.Des = new String[itemLst.getLength()];
				Gallery_News_Fragment.Name = new String[itemLst.getLength()];
				Gallery_News_Fragment.Image = new String[itemLst.getLength()];
				Gallery_News_Fragment.Date = new String[itemLst.getLength()];
				// Old rows are removed only after the whole feed has parsed, so a network or XML
				// failure keeps the previous cache.
				Gallery_News_Fragment.dh.clearall("programme"+NewsLink);
				for (int i = 0; i < itemLst.getLength(); i++) {
					Node item = itemLst.item(i);
					if (item.getNodeType() == Node.ELEMENT_NODE) {
						Element ielem = (Element) item;
						NodeList title = ielem.getElementsByTagName("title");
						NodeList date = ielem.getElementsByTagName("pubDate");
						NodeList description = ielem
								.getElementsByTagName("description");
						Log.i("result news", "result news"+(title.item(0) == null ? null : title.item(0).getChildNodes()
								.item(0)));						
						if (title.item(0) != null && title.item(0).getChildNodes()
								.item(0) != null) {
							try{
							// Uses the first child node of the first title element.
							Gallery_News_Fragment.Name[i] = title.item(0)
									.getChildNodes().item(0).getNodeValue();
							}catch(Exception e){
								e.printStackTrace();
							}
						} else {
							// An empty or missing title element becomes "".
							Gallery_News_Fragment.Name[i] = "";
						}
						try {

							
								// A missing description element makes item(0) null, and the catch
								// at the end then leaves Des, Image and Date null for this item.
								if (description.item(0)
										.getChildNodes().item(0) == null) {
									// An empty description leaves Image null for this item, since
									// only Des and Date are set here.
									Gallery_News_Fragment.Des[i] = "";
									Gallery_News_Fragment.Date[i] = Html.fromHtml(date.item(0).getChildNodes().item(0).getNodeValue()).toString();
								} else {
									Gallery_News_Fragment.Des[i] =description
											.item(0)
											.getChildNodes().item(0).getNodeValue();

									if (Gallery_News_Fragment.Des[i]
											.contains("<img ")) {
										try {
											String Des = Gallery_News_Fragment.Des[i].substring(Gallery_News_Fragment.Des[i].indexOf("<img "));
											String tag = Des.substring(0, Des.indexOf(">")+1);
											String img = Des.substring(Des.indexOf("src=")+5);
											int q =img.indexOf("\"");
											img = img.substring(0, q);
											// Resized image from the server's image cache
											String cachedImg = img.replace("files", "files/imagecache/android_1_img");
											// Removing the URL leaves an img tag with an empty
											// src, which Html.fromHtml renders as the U+FFFC
											// object character; the line below turns it into a
											// space.
											Gallery_News_Fragment.Des[i] = Gallery_News_Fragment.Des[i].replace(img, "");
											Gallery_News_Fragment.Des[i] = Html.fromHtml(Gallery_News_Fragment.Des[i]).toString().replace('\n', ' ').replace('\u00A0',' ').replace('\uFFFC', ' ').trim();
											Gallery_News_Fragment.Image[i] = cachedImg;
											Gallery_News_Fragment.Date[i] = Html.fromHtml(date.item(0).getChildNodes().item(0).getNodeValue()).toString();
											} catch (Exception e) {
											e.printStackTrace();
											Gallery_News_Fragment.Des[i] = Html.fromHtml(Gallery_News_Fragment.Des[i]).toString().replace('\n', ' ').replace('\u00A0',' ').replace('\uFFFC', ' ').trim();	
											Gallery_News_Fragment.Image[i] = "";
											Gallery_News_Fragment.Date[i] = Html.fromHtml(date.item(0).getChildNodes().item(0).getNodeValue()).toString();
										}
									} else {
										// No image: the text is cleaned the same way.
										Gallery_News_Fragment.Des[i] = Html.fromHtml(Gallery_News_Fragment.Des[i]).toString().replace('\n', ' ').replace('\u00A0',' ').replace('\uFFFC', ' ').trim();
										Gallery_News_Fragment.Image[i] = "";
										Gallery_News_Fragment.Date[i] = Html.fromHtml(date.item(0).getChildNodes().item(0).getNodeValue()).toString();
									}
								}

							

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Runs for every item with 1 as its first argument, even when parsing of that
					// item failed, in which case null fields are saved.
					Gallery_News_Fragment.dh.addfav(1, Gallery_News_Fragment.Name[i], Gallery_News_Fragment.Des[i], Gallery_News_Fragment.Image[i], Gallery_News_Fragment.Date[i], "programme"+NewsLink);

				}

			}
			con.disconnect();

		} catch (MalformedURLException e) {
			e.printStackTrace();

		} catch (DOMException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} catch (ParserConfigurationException e) {

			e.printStackTrace();
		} catch (SAXException e) {

			e.printStackTrace();
		}

	}
}
