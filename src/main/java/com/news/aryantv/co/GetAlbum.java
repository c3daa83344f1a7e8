/*
 * Fetches the album list in the background and stores it in Gallery_Images_Fragment's static
 * arrays and in its "images" cache table, then binds the grid and its tap handler on the UI
 * thread. It relies on that fragment having set pb, dh and albums before execute is called. When
 * the network is gone or the request returns null, the arrays are left as they were, so the grid
 * shows the earlier or empty data.
 */
package com.news.aryantv.co;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.news.aryantv.co.adapter.AlbumsAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAlbum extends AsyncTask<Void, Integer, Void>
{

	private ProgressDialog dialog;
	private Context context;
	private Activity activity;
	public GetAlbum(Activity activity)
	{
		this.activity=activity;
		this.context=activity;
		dialog=new ProgressDialog(context);
	}


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Gallery_Images_Fragment.pb.setVisibility(View.VISIBLE);
		Log.i("Hotel Images", "Hotel Images ");
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		// The network is checked again here because it can drop between scheduling and running;
		// without a network no request is made and the arrays stay unchanged.
		if(Utils.isNetworkAvailable(activity))
		{
			try
			{
				// Posts to "albums" with an empty body; the reply must be a JSON object holding an
				// "albums" array, or parsing throws into the catch below.
				String result=JSON.sendPostRequest("albums","");

				if(result!=null)
				{
					Log.i("result", "result"+result);
					JSONObject object=new JSONObject(result);
					JSONArray Data=object.getJSONArray("albums");
					// The arrays are replaced with new ones sized to the reply, so an empty
					// "albums" array gives an empty grid and an empty cache.
					Gallery_Images_Fragment.Id=new String[Data.length()];
					Gallery_Images_Fragment.Name=new String[Data.length()];
					Gallery_Images_Fragment.Thumb=new String[Data.length()];
					Gallery_Images_Fragment.Des=new String[Data.length()];
					// The cache is cleared only once a list has arrived, so a failed request keeps
					// the saved albums for the next offline view.
					Gallery_Images_Fragment.dh.clearall("images");

					for(int i=0;i<Data.length();i++)
					{
						// A missing key or a non-numeric id (Integer.parseInt) throws into the
						// catch below, ending the loop with later array entries null and the cache
						// holding only the rows added so far.
						object=Data.getJSONObject(i);
						Gallery_Images_Fragment.Name[i]=object.getString("title");
						Gallery_Images_Fragment.Id[i]=object.getString("id");
						// The thumbnail is the item's path appended to a fixed base URL, so a path
						// of x.jpg becomes that base followed by x.jpg.
						Gallery_Images_Fragment.Thumb[i]="http://media.example/dashboard/"+object.getString("path");
						Gallery_Images_Fragment.Des[i]=object.getString("description");

						// Cache the album for offline viewing
						Gallery_Images_Fragment.dh.addfav(Integer.parseInt(Gallery_Images_Fragment.Id[i]),Gallery_Images_Fragment.Name[i],Gallery_Images_Fragment.Des[i],
								Gallery_Images_Fragment.Thumb[i],null,"images");
					}

				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}


	@Override
	protected void onPostExecute(Void result) 
	{
		super.onPostExecute(result);
		Gallery_Images_Fragment.pb.setVisibility(View.INVISIBLE);
		// The adapter is rebuilt only while an activity reference exists; it reads the static
		// arrays as doInBackground left them.
		if(activity!=null)
		{
			AlbumsAdapter adapter=new AlbumsAdapter(activity, Gallery_Images_Fragment.Name, Gallery_Images_Fragment.Thumb, Gallery_Images_Fragment.Des);
			Gallery_Images_Fragment.albums.setAdapter(adapter);
		}

		// Same tap rule as the offline path: the first tap starts GetImages for that album's id
		// and turns the grid's clickable flag off.
		Gallery_Images_Fragment.albums.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				if(Gallery_Images_Fragment.albums.isClickable())
				{
					GetImages subtask=new GetImages(activity,Gallery_Images_Fragment.Id[position]);
					subtask.execute();
					Log.i("Yes", "Yes");
					Gallery_Images_Fragment.albums.setClickable(false);
				}else
				{			
					Log.i("no", "no");
				}
			}
		});
	}
}
