/*
 * Feeds an expandable list with group titles taken in order from a list and child titles looked up
 * by group title in a map. Group and child positions resolve through the header list first, then
 * through the map, so both collections must agree on titles. Group rows get a bold font, an open
 * or closed indicator that is hidden when the group has no children, and a fixed icon chosen by
 * position. Child rows get a regular font and their text.
 */
package com.news.aryantv.co;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class CustomExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Static, so all instances share it, and it holds whichever context the most recent
     * constructor call passed.
     */
    public static Context _context;
    /**
     * Position in this list is the group position used by every group and child method.
     */
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    
    /**
     * Keeps the caller's list and map by reference, so later changes to them show up here.
     */
    public CustomExpandableListAdapter(Context context, List<String> listDataHeader,
            HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        
    	// Expects the title to have a child list in the map; a missing entry gives a
    	// NullPointerException when the child is read.
    	return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
        
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        
    	// Ids equal the child position, so they repeat across groups; hasStableIds reports false
    	// to match.
    	return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        
    	final String childText = (String) getChild(groupPosition, childPosition);
 
        // Reuses a recycled row when one is given and inflates the child layout only when none is.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }
        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);
        
        // Loads the typeface from assets on every bind, for each child row shown.
        Typeface font = Typeface.createFromAsset(_context.getAssets(),"font/NOTOSANS-REGULAR.TTF");
        txtListChild.setTypeface(font);
        
        
        txtListChild.setText(childText);
 
        
        
        return convertView;
       
    }

    @Override
    public int getChildrenCount(int groupPosition) {
      List<String> children = this._listDataChild.get(this._listDataHeader.get(groupPosition));
	  // A title with no map entry counts as having zero children, which also hides its indicator
	  // in getGroupView.
	  if(children == null){
    	  
    	  return 0;
      }
      else
      {
    	return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size(); 
      }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
    	
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
                
        // Both branches inflate a fresh group layout, so each bind starts from the layout's
        // defaults rather than from a recycled row's state.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        else{
        	LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        
        
        // The indicator background tracks the expanded flag passed in by the list: plus_open when
        // expanded, plus_close otherwise.
        if(isExpanded){
        	
        	ImageView imgView = (ImageView) convertView.findViewById(R.id.group_indicator);
        	imgView.setBackgroundDrawable(this._context.getResources().getDrawable(R.drawable.plus_open));
        }
        else
        {
        	ImageView imgView = (ImageView) convertView.findViewById(R.id.group_indicator);
        	imgView.setBackgroundDrawable(this._context.getResources().getDrawable(R.drawable.plus_close));
        }
        
            // groups without children hide the expand indicator
            if(getChildrenCount(groupPosition) < 1){
        	// INVISIBLE keeps the indicator's space, so titles in groups with and without children
        	// line up.
        	convertView.findViewById(R.id.group_indicator).setVisibility(View.INVISIBLE);
            }else{
                convertView.findViewById(R.id.group_indicator).setVisibility(View.VISIBLE);    
            }
            
        
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        Typeface font = Typeface.createFromAsset(_context.getAssets(),"font/NOTOSANS-BOLD.TTF");
        lblListHeader.setTypeface(font);
        
        lblListHeader.setText(headerTitle);
        
        //setting the drawable image for each group
        if(groupPosition == 0){
            
                // Position 0 shows the home icon. Its text size is set in pixels because
                // getDimension already returns a pixel value; any other unit would scale it twice.
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_home,0 , 0 , 0);
            lblListHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,_context.getResources().getDimension(R.dimen.text_size));
        }
        else if(groupPosition == 1){
            
                // Each position from 1 to 10 gets its own left icon; other positions keep only the
                // text.
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_news,0 , 0 , 0);
        }
        else if(groupPosition == 2){
            
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_sports,0 , 0 , 0);
        }
        else if(groupPosition == 3){
            
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_enter,0 , 0 , 0);
        }
        else if(groupPosition == 4){
            
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_busines,0 , 0 , 0);
        }
        else if(groupPosition == 5){
            
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_gallery,0 , 0 , 0);
        }
        else if(groupPosition == 6){
            
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_videos,0 , 0 , 0);
        }
        else if(groupPosition == 7){
            
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_poll,0 , 0 , 0);
        }
        else if(groupPosition == 8){
            
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_twitter,0 , 0 , 0);
        }
        else if(groupPosition == 9){
            
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_tvsc,0 , 0 , 0);
        }
        else if(groupPosition == 10){
            
                // Position 10 is the last with an icon, so a group at position 11 or later shows
                // no drawable.
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slider_settings,0 , 0 , 0);
        }
        
        
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

}
